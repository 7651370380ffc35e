/*
 * Holds the name, mobile number and location address from a sign-up form, and checks them in a
 * fixed order, returning a code for the first rule that fails.
 */
package com.zenmevia.wotr.Model;

import android.databinding.BaseObservable;
import android.text.TextUtils;

public class SignUpModel extends BaseObservable {
    /**
     * These fields are package-private, so classes in this package can set them without going
     * through the setters.
     */
    String Name;
    String MobileNo;
    String LocationAddress;

    public SignUpModel(){

    }
    public SignUpModel(String name,String mobileno,String locationaddress){

        this.Name = name;
        this.MobileNo=mobileno;
        this.LocationAddress=locationaddress;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }
    public String getLocationAddress() {
        return LocationAddress;
    }

    public void setLocationAddress(String LocationAddress) {
        this.LocationAddress = LocationAddress;
    }


    // Validates all fields
    public int isValidData() {
        int Isvalid = 0;
        // The codes are 0 for valid, 1 for an empty name, 2 for an empty mobile number, 4 for an
        // empty address, and 3 for a mobile number under 10 characters.
        if (TextUtils.isEmpty(getName())) {
            Isvalid=1;
        } else if (TextUtils.isEmpty(getMobileNo())) {
            Isvalid=2;
        }else if (TextUtils.isEmpty(getLocationAddress())) {
            Isvalid=4;
        }else if (!TextUtils.isEmpty(getMobileNo()) &&getMobileNo().length()<10) {
            Isvalid=3;
        }

        return Isvalid;
    }
}
