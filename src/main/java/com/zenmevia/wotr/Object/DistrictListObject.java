/*
 * Gson wrapper for the "mst_district" array. The list stays null if the response has no such key.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DistrictListObject {
    @SerializedName("mst_district")
    @Expose
    private ArrayList<DistrictObject> district = null;

    public ArrayList<DistrictObject> getDistrict() {
        return district;
    }

    public void setDistrict(ArrayList<DistrictObject> district) {
        this.district = district;
    }
}
