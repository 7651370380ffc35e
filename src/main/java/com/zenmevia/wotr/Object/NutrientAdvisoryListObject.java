/*
 * Gson wrapper that maps the "tbl_nutrient_advisory_details" array to a list of
 * NutrientAdvisoryObject, null if absent.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NutrientAdvisoryListObject {
        @SerializedName("tbl_nutrient_advisory_details")
        private ArrayList<NutrientAdvisoryObject>  getNutrient = null;

    public ArrayList<NutrientAdvisoryObject> getGetNutrient() {
        return getNutrient;
    }

    public void setGetNutrient(ArrayList<NutrientAdvisoryObject> getNutrient) {
        this.getNutrient = getNutrient;
    }
}
