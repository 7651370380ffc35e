/*
 * Gson-mapped state record holding a state code with English, short and local-language names, a
 * language code and an active value. Each @SerializedName ties the identical JSON key to its
 * field. Accessors pass values through unchecked.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateObject {
    /**
     * StateCode is the key that DistrictObject and BlockObject also carry, which lets the records
     * be matched as strings.
     */
    @SerializedName("StateCode")
    @Expose
    private String StateCode;
    @SerializedName("StateName")
    @Expose
    private String StateName;
    @SerializedName("StateShort")
    @Expose
    private String StateShort;

    /**
     * This is null when the server omits it, independent of StateName.
     */
    @SerializedName("StateNameLocalLang")
    @Expose
    private String StateNameLocalLang;

    /**
     * The int fields default to 0 when absent, so a missing value reads the same as an explicit 0.
     */
    @SerializedName("LanguageCode")
    @Expose
    private int LanguageCode;

    @SerializedName("Active")
    @Expose
    private int Active;

    public String getStateCode() {
        return StateCode;
    }

    public void setStateCode(String StateCode) {
        this.StateCode = StateCode;
    }
    public String getStateName() {
        return StateName;
    }

    public void setStateName(String StateName) {
        this.StateName = StateName;
    }
    public String getStateShort() {
        return StateShort;
    }

    public void setStateShort(String StateShort) {
        this.StateShort = StateShort;
    }
    public String getStateNameLocalLang() {
        return StateNameLocalLang;
    }

    public void setStateNameLocalLang(String StateNameLocalLang) {
        this.StateNameLocalLang = StateNameLocalLang;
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
