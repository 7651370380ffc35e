/*
 * Gson-mapped user row carrying credentials, device details, location codes, audit fields, an OTP
 * and upload and edit flags. Fields are public and also have getters and setters, so reading or
 * writing either way has the same effect. Each @SerializedName repeats its field name, which keeps
 * the JSON key fixed if a field is later renamed. No field has @Expose, so a Gson instance set to
 * skip unexposed fields would map none of them.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.SerializedName;

public class MstUsersObject {

    /**
     * Plain ints; nothing here limits these flags to particular values, and absent keys leave 0.
     */
    @SerializedName("IsUploaded")
    public int IsUploaded;
    @SerializedName("IsEdited")
    public int IsEdited;

    /**
     * UserID is numeric, while FarmerID and StaffID are strings. A missing UserID reads as 0, and
     * a missing string ID reads as null.
     */
    @SerializedName("UserID")
    public int UserID;
    @SerializedName("Username")
    public String Username;
    @SerializedName("Password")
    public String Password;
    @SerializedName("FarmerID")
    public String FarmerID;
    @SerializedName("DeviceType")
    public int DeviceType;
    /**
     * The device identifier is kept as a string, so any leading zeros survive.
     */
    @SerializedName("DeviceIMEI")
    public String DeviceIMEI;
    @SerializedName("UserLevel")
    public int UserLevel;
    /**
     * FirstSetUp, CreatedOn and UpdatedOn stay raw strings, with no date parsing or ordering
     * checks.
     */
    @SerializedName("FirstSetUp")
    public String FirstSetUp;
    @SerializedName("CreatedOn")
    public String CreatedOn;
    /**
     * CreatedBy and UpdatedBy are ints, unlike the string StaffID, so linking them needs a
     * conversion.
     */
    @SerializedName("CreatedBy")
    public int CreatedBy;
    @SerializedName("UpdatedOn")
    public String UpdatedOn;
    @SerializedName("UpdatedBy")
    public int UpdatedBy;
    @SerializedName("Active")
    public int Active;
    @SerializedName("StaffID")
    public String StaffID;
    /**
     * The state, district, block and village codes are strings, matching the code fields in
     * StateObject, DistrictObject and BlockObject.
     */
    @SerializedName("StateCode")
    public String StateCode;
    @SerializedName("DistrictCode")
    public String DistrictCode;
    @SerializedName("BlockCode")
    public String BlockCode;
    @SerializedName("MobileNo")
    public String MobileNo;
    /**
     * Held as an int here, while OTPModel keeps the entered OTP as a String, so comparing the two
     * needs a conversion.
     */
    @SerializedName("OTP")
    public int OTP;
    @SerializedName("VillageCode")
    public String VillageCode;

    /**
     * Each accessor reads or writes the matching public field with no validation or side effects.
     */
    public int getIsUploaded() {
        return IsUploaded;
    }

    public void setIsUploaded(int isUploaded) {
        IsUploaded = isUploaded;
    }

    public int getIsEdited() {
        return IsEdited;
    }

    public void setIsEdited(int isEdited) {
        IsEdited = isEdited;
    }

    public String getVillageCode() {
        return VillageCode;
    }

    public void setVillageCode(String VillageCode) {
        this.VillageCode = VillageCode;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String Username) {
        this.Username = Username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getFarmerID() {
        return FarmerID;
    }

    public void setFarmerID(String FarmerID) {
        this.FarmerID = FarmerID;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int DeviceType) {
        this.DeviceType = DeviceType;
    }

    public String getDeviceIMEI() {
        return DeviceIMEI;
    }

    public void setDeviceIMEI(String DeviceIMEI) {
        this.DeviceIMEI = DeviceIMEI;
    }

    public int getUserLevel() {
        return UserLevel;
    }

    public void setUserLevel(int UserLevel) {
        this.UserLevel = UserLevel;
    }

    public String getFirstSetUp() {
        return FirstSetUp;
    }

    public void setFirstSetUp(String FirstSetUp) {
        this.FirstSetUp = FirstSetUp;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String CreatedOn) {
        this.CreatedOn = CreatedOn;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public String getUpdatedOn() {
        return UpdatedOn;
    }

    public void setUpdatedOn(String UpdatedOn) {
        this.UpdatedOn = UpdatedOn;
    }

    public int getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(int UpdatedBy) {
        this.UpdatedBy = UpdatedBy;
    }

    public int getActive() {
        return Active;
    }

    public void setActive(int Active) {
        this.Active = Active;
    }

    public String getStaffID() {
        return StaffID;
    }

    public void setStaffID(String StaffID) {
        this.StaffID = StaffID;
    }

    public String getStateCode() {
        return StateCode;
    }

    public void setStateCode(String StateCode) {
        this.StateCode = StateCode;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String DistrictCode) {
        this.DistrictCode = DistrictCode;
    }

    public String getBlockCode() {
        return BlockCode;
    }

    public void setBlockCode(String BlockCode) {
        this.BlockCode = BlockCode;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public int getOTP() {
        return OTP;
    }

    public void setOTP(int OTP) {
        this.OTP = OTP;
    }
}
