/*
 * Nutrient advisory row tying an advisory to a farmer, user, farm and crop, with date, batch,
 * advisory identifiers, details text and type. No field carries @SerializedName, so Gson matches
 * JSON keys to the exact field names, case included. The accessors only copy values.
 */
package com.zenmevia.wotr.Object;

public class NutrientAdvisoryObject {

    /**
     * The int fields ID, UserID and CropID read as 0 when their keys are missing.
     */
    private int ID;
    /**
     * The GUID fields are plain strings. Their format is not checked here.
     */
    private String FarmerGUID;
    private int UserID;
    private String FarmGUID;
    private int CropID;
    /**
     * AdvisoryDate is kept unparsed as a string.
     */
    private String AdvisoryDate;
    /**
     * AdvisoryBatchGUID can be shared by several rows, while AdvisoryGUID is stored per row;
     * nothing here enforces either.
     */
    private String AdvisoryBatchGUID;
    private String AdvisoryGUID;
    /**
     * AdvisoryDetails and AdvisoryType are free strings, with no length or value limits here.
     */
    private String AdvisoryDetails;
    private String AdvisoryType;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
    public String getFarmerGUID() {
        return FarmerGUID;
    }

    public void setFarmerGUID(String FarmerGUID) {
        this.FarmerGUID = FarmerGUID;
    }
    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }
    public String getFarmGUID() {
        return FarmGUID;
    }

    public void setFarmGUID(String FarmGUID) {
        this.FarmGUID = FarmGUID;
    }
    public int getCropID() {
        return CropID;
    }

    public void setCropID(int CropID) {
        this.CropID = CropID;
    }
    public String getAdvisoryDate() {
        return AdvisoryDate;
    }

    public void setAdvisoryDate(String AdvisoryDate) {
        this.AdvisoryDate = AdvisoryDate;
    }
    public String getAdvisoryBatchGUID() {
        return AdvisoryBatchGUID;
    }

    public void setAdvisoryBatchGUID(String AdvisoryBatchGUID) {
        this.AdvisoryBatchGUID = AdvisoryBatchGUID;
    }
    public String getAdvisoryGUID() {
        return AdvisoryGUID;
    }

    public void setAdvisoryGUID(String AdvisoryGUID) {
        this.AdvisoryGUID = AdvisoryGUID;
    }
    public String getAdvisoryDetails() {
        return AdvisoryDetails;
    }

    public void setAdvisoryDetails(String AdvisoryDetails) {
        this.AdvisoryDetails = AdvisoryDetails;
    }
    public String getAdvisoryType() {
        return AdvisoryType;
    }

    public void setAdvisoryType(String AdvisoryType) {
        this.AdvisoryType = AdvisoryType;
    }

}
