/*
 * Holder for an ID and a last-updated string. With no @SerializedName, Gson matches the JSON keys
 * "ID" and "LastUpdatedDate" by field name.
 */
package com.zenmevia.wotr.Object;

public class MasterResponseObject {

    private int ID;
    private String LastUpdatedDate;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }
    public void setLastUpdatedDate(String LastUpdatedDate) {
        this.LastUpdatedDate = LastUpdatedDate;
    }


}
