/*
 * Gson wrapper that reads the "response" array into StatusObject entries, leaving null when the
 * key is absent.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StatusListObject {

    @SerializedName("response")
    @Expose
    private ArrayList<StatusObject> status = null;

    public ArrayList<StatusObject> getStatus() {
        return status;
    }

    public void setStatus(ArrayList<StatusObject> status) {
        this.status = status;
    }
}
