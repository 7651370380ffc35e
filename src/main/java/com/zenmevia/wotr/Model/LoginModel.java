/*
 * Holds the mobile number and password from a login form and reports, as an integer code, the
 * first rule the pair breaks.
 */
package com.zenmevia.wotr.Model;

import android.databinding.BaseObservable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class LoginModel extends BaseObservable {
    @NonNull
    private String MobileNo;

    @NonNull
    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(@NonNull String mobileNo) {
        MobileNo = mobileNo;
    }

    @NonNull
    private String Password;

    public LoginModel(){

    }

    public LoginModel(@NonNull String mobileNo){

    }

    @NonNull
    public String getPassword() {
        return Password ;
    }

    public void setPassword(@NonNull String password) {
        Password = password;
    }

    // Validates all fields
    public int isValidData() {
       // Returns 0 when valid, 1 for a null or empty mobile number, 3 for an empty password, and 2
       // for a number under 10 characters; "98765" with password "x" gives 2.
       int Isvalid = 0;
        if (TextUtils.isEmpty(getMobileNo())) {
            Isvalid=1;
        } else if (TextUtils.isEmpty(getPassword())) {
            Isvalid=3;
        }else if (!TextUtils.isEmpty(getMobileNo()) && getMobileNo().length()<10) {
            Isvalid=2;

        }

        return Isvalid;
    }
}
