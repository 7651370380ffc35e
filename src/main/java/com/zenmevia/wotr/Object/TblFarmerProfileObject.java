/*
 * Gson data holder for one farmer profile record, with each public field bound by @SerializedName
 * to the JSON key of the same name. It holds the location code chain from state down to village,
 * the user's identity and contact numbers, several int-coded choices, coordinates, audit stamps
 * and two int flags. Every field is public and also has a plain getter and setter, so callers can
 * use either path with the same effect. No field carries @Expose, so a Gson built to exclude
 * fields without that annotation would map none of them.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.SerializedName;

public class TblFarmerProfileObject {
    /**
     * The five location codes are kept as strings, so leading zeros or non-numeric codes survive a
     * round trip unchanged; a key missing from the JSON leaves the field null.
     */
    @SerializedName("StateCode")
    public String StateCode;
    @SerializedName("DistrictCode")
    public String DistrictCode;
    @SerializedName("BlockCode")
    public String BlockCode;
    @SerializedName("PanchayatCode")
    public String PanchayatCode;
    @SerializedName("VillageCode")
    public String VillageCode;
    @SerializedName("UserCode")
    public String UserCode;
    @SerializedName("Username")
    public String Username;
    /**
     * SocialCategory and Gender are int codes whose meaning is not defined here; when the key is
     * missing Gson leaves them at 0, which cannot be told apart from a sent 0.
     */
    @SerializedName("SocialCategory")
    public int SocialCategory;
    @SerializedName("Gender")
    public int Gender;
    /**
     * Both mobile numbers are strings, which keeps leading zeros and any prefix exactly as sent.
     */
    @SerializedName("Mobile1")
    public String Mobile1;
    @SerializedName("Mobile2")
    public String Mobile2;
    @SerializedName("YearAssociation")
    public String YearAssociation;
    @SerializedName("SmartPhone")
    public int SmartPhone;
    @SerializedName("NotificationPreference")
    public int NotificationPreference;
    /**
     * Coordinates are strings rather than doubles, so no parsing or precision change happens here;
     * callers must convert them before any arithmetic.
     */
    @SerializedName("Latitude")
    public String Latitude;
    @SerializedName("Longitude")
    public String Longitude;
    @SerializedName("LocationAddress")
    public String LocationAddress;
    /**
     * CreatedOn and UpdateOn are raw strings with no date parsing; the key is spelled "UpdateOn"
     * while the id field beside it is "UpdatedBy", and both spellings must match the payload
     * exactly or the value is silently dropped.
     */
    @SerializedName("CreatedOn")
    public String CreatedOn;
    @SerializedName("CreatedBy")
    public int CreatedBy;
    @SerializedName("UpdateOn")
    public String UpdateOn;
    @SerializedName("UpdatedBy")
    public int UpdatedBy;
    @SerializedName("FarmerGUID")
    public String FarmerGUID;
    /**
     * IsEdited has the same name as the column ConnectionService filters on (IsEdited = 1) when it
     * gathers tbl_farmerprofile rows to upload; like IsUploaded it is an int flag that defaults to
     * 0 when absent.
     */
    @SerializedName("IsEdited")
    public int IsEdited;
    @SerializedName("IsUploaded")
    public int IsUploaded;

    /**
     * Each accessor reads or writes its public field directly, with no validation or conversion,
     * so null strings pass through unchanged.
     */
    public String getStateCode() {
        return StateCode;
    }

    public void setStateCode(String stateCode) {
        StateCode = stateCode;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    public String getBlockCode() {
        return BlockCode;
    }

    public void setBlockCode(String blockCode) {
        BlockCode = blockCode;
    }

    public String getPanchayatCode() {
        return PanchayatCode;
    }

    public void setPanchayatCode(String panchayatCode) {
        PanchayatCode = panchayatCode;
    }

    public String getVillageCode() {
        return VillageCode;
    }

    public void setVillageCode(String villageCode) {
        VillageCode = villageCode;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public int getSocialCategory() {
        return SocialCategory;
    }

    public void setSocialCategory(int socialCategory) {
        SocialCategory = socialCategory;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public String getMobile1() {
        return Mobile1;
    }

    public void setMobile1(String mobile1) {
        Mobile1 = mobile1;
    }

    public String getMobile2() {
        return Mobile2;
    }

    public void setMobile2(String mobile2) {
        Mobile2 = mobile2;
    }

    public String getYearAssociation() {
        return YearAssociation;
    }

    public void setYearAssociation(String yearAssociation) {
        YearAssociation = yearAssociation;
    }

    public int getSmartPhone() {
        return SmartPhone;
    }

    public void setSmartPhone(int smartPhone) {
        SmartPhone = smartPhone;
    }

    public int getNotificationPreference() {
        return NotificationPreference;
    }

    public void setNotificationPreference(int notificationPreference) {
        NotificationPreference = notificationPreference;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLocationAddress() {
        return LocationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        LocationAddress = locationAddress;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }

    public String getUpdateOn() {
        return UpdateOn;
    }

    public void setUpdateOn(String updateOn) {
        UpdateOn = updateOn;
    }

    public int getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        UpdatedBy = updatedBy;
    }

    public String getFarmerGUID() {
        return FarmerGUID;
    }

    public void setFarmerGUID(String farmerGUID) {
        FarmerGUID = farmerGUID;
    }

    public int getIsEdited() {
        return IsEdited;
    }

    public void setIsEdited(int isEdited) {
        IsEdited = isEdited;
    }

    public int getIsUploaded() {
        return IsUploaded;
    }

    public void setIsUploaded(int isUploaded) {
        IsUploaded = isUploaded;
    }
}
