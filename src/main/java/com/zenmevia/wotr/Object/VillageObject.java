/*
 * Gson data holder for one village row. Every field is private and is bound by @SerializedName to
 * a JSON key with the same capitalised name; each field is reached only through its getter and
 * setter. It carries the state, district, block and panchayat codes that place the village, the
 * village code, three forms of the name, a cluster code, a language code and an active marker.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VillageObject {
    @SerializedName("StateCode")
    @Expose
    private String StateCode;
    @SerializedName("DistrictCode")
    @Expose
    private String DistrictCode;
    @SerializedName("BlockCode")
    @Expose
    private String BlockCode;
    @SerializedName("PanchayatCode")
    @Expose
    private String PanchayatCode;
    @SerializedName("VillageCode")
    @Expose
    private String VillageCode;
    @SerializedName("VillageName")
    @Expose
    private String VillageName;
    /**
     * VillageName, VillageShort and VillageNameLocalLang are separate strings with no fallback
     * between them, so a missing local-language name stays null rather than reusing VillageName.
     */
    @SerializedName("VillageShort")
    @Expose
    private String VillageShort;
    @SerializedName("VillageNameLocalLang")
    @Expose
    private String VillageNameLocalLang;
    @SerializedName("ClusterCode")
    @Expose
    private String ClusterCode;
    @SerializedName("LanguageCode")
    @Expose
    private String LanguageCode;
    /**
     * Active is a string, not a boolean, so callers must compare its text themselves; no
     * conversion happens here.
     */
    @SerializedName("Active")
    @Expose
    private String Active;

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

    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String villageName) {
        VillageName = villageName;
    }

    public String getVillageShort() {
        return VillageShort;
    }

    public void setVillageShort(String villageShort) {
        VillageShort = villageShort;
    }

    public String getVillageNameLocalLang() {
        return VillageNameLocalLang;
    }

    public void setVillageNameLocalLang(String villageNameLocalLang) {
        VillageNameLocalLang = villageNameLocalLang;
    }

    public String getClusterCode() {
        return ClusterCode;
    }

    public void setClusterCode(String clusterCode) {
        ClusterCode = clusterCode;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public String getActive() {
        return Active;
    }

    public void setActive(String active) {
        Active = active;
    }
}
