/*
 * Gson wrapper for the "mst_state" array of StateObject records. It stays null if the key is
 * missing.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StateListObject {

    @SerializedName("mst_state")
    @Expose
    private ArrayList<StateObject> state = null;

    public ArrayList<StateObject> getState() {
        return state;
    }

    public void setState(ArrayList<StateObject> state) {
        this.state = state;
    }
}
