/*
 * Holds the mst_village JSON array as a list of VillageObject; if the key is absent the list stays
 * null, not empty, so callers must null-check.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VillageListObject {

    @SerializedName("mst_village")
    @Expose
    private ArrayList<VillageObject> village = null;


    public ArrayList<VillageObject> getVillage() {
        return village;
    }

    public void setVillage(ArrayList<VillageObject> village) {
        this.village = village;
    }

}
