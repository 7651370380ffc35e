/*
 * Gson wrapper that reads the "complex_result" array into a list of ComplexObject entries, leaving
 * null when the key is missing.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ComplexListObject {
    @SerializedName("complex_result")
    @Expose
    private ArrayList<ComplexObject> complex = null;

    public ArrayList<ComplexObject> getComplex() {
        return complex;
    }

    public void setComplex(ArrayList<ComplexObject> complex) {
        this.complex = complex;
    }
}
