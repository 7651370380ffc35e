/*
 * Gson wrapper that reads the "mst_setting_last_update" array into MasterResponseObject entries.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MasterResponseListObject {
    @SerializedName("mst_setting_last_update")
    private ArrayList<MasterResponseObject> getLastUpdatedDate = null;

    public ArrayList<MasterResponseObject> getGetLastUpdatedDate() {
        return getLastUpdatedDate;
    }

    public void setGetLastUpdatedDate(ArrayList<MasterResponseObject> getLastUpdatedDate) {
        this.getLastUpdatedDate = getLastUpdatedDate;
    }
}
