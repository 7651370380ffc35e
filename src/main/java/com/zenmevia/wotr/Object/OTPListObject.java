/*
 * Gson wrapper that reads the "response" array into OTPObject entries.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OTPListObject {

    /**
     * StatusListObject maps the same "response" key. The class chosen for parsing decides how the
     * array elements are read.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<OTPObject> status = null;

    public ArrayList<OTPObject> getStatus() {
        return status;
    }

    public void setStatus(ArrayList<OTPObject> status) {
        this.status = status;
    }
}
