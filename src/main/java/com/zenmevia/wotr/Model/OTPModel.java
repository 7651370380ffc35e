/*
 * Holds an entered OTP string for binding and grades it with an integer code.
 */
package com.zenmevia.wotr.Model;

import android.databinding.BaseObservable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class OTPModel extends BaseObservable {


    @NonNull
    private String OTP;

    public OTPModel(){

    }
    @NonNull
    public String getOTP() {
        return OTP ;
    }

    public void setOTP(@NonNull String OTP) {
        this.OTP = OTP;
    }

    public OTPModel(@NonNull String otp){
        this.OTP = otp;

    }

    // Validates all fields
    public int isValidData() {
        int Isvalid = 0;
        // Gives 0 when valid, 1 when null or empty, and 2 when shorter than 4 characters; "12"
        // gives 2, while "12345" gives 0 because there is no upper limit.
        if (TextUtils.isEmpty(getOTP())) {
            Isvalid=1;
        }  else if (!TextUtils.isEmpty(getOTP()) && getOTP().length()<4) {
            Isvalid=2;

        }

        return Isvalid;
    }

}
