/*
 * Gson-mapped block record holding its parent state and district codes, its long and short names,
 * a local-language name, a start string and two integer fields. Each @SerializedName ties a JSON
 * key to its field. The getters and setters only pass values through. They do no checks.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockObject {
    @SerializedName("StateCode")
    @Expose
    private String StateCode;
    @SerializedName("DistrictCode")
    @Expose
    private String DistrictCode;
    @SerializedName("BlockCode")
    @Expose
    private String BlockCode;
    @SerializedName("BlockName")
    @Expose
    private String BlockName;
    @SerializedName("BlockShort")
    @Expose
    private String BlockShort;

    /**
     * A second name string, filled independently of BlockName; missing keys leave it null.
     */
    @SerializedName("BlockNameLocalLang")
    @Expose
    private String BlockNameLocalLang;

    /**
     * Stored as the raw JSON string; nothing here parses it into a date.
     */
    @SerializedName("InterventionStart")
    @Expose
    private String InterventionStart;

    /**
     * A primitive int, so a missing key leaves 0 rather than null.
     */
    @SerializedName("LanguageCode")
    @Expose
    private int LanguageCode;

    /**
     * Any integer is accepted, and no range is enforced here.
     */
    @SerializedName("Active")
    @Expose
    private int Active;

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
    public String getBlockName() {
        return BlockName;
    }

    public void setBlockName(String BlockName) {
        this.BlockName = BlockName;
    }
    public String getBlockShort() {
        return BlockShort;
    }

    public void setBlockShort(String BlockShort) {
        this.BlockShort = BlockShort;
    }
    public String getBlockNameLocalLang() {
        return BlockNameLocalLang;
    }

    public void setBlockNameLocalLang(String BlockNameLocalLang) {
        this.BlockNameLocalLang = BlockNameLocalLang;
    }
    public String getInterventionStart() {
        return InterventionStart;
    }

    public void setInterventionStart(String InterventionStart) {
        this.InterventionStart = InterventionStart;
    }
    public int getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(int LanguageCode) {
        this.LanguageCode = LanguageCode;
    }
    public int getActive() {
        return Active;
    }

    public void setActive(int Active) {
        this.Active = Active;
    }
}
