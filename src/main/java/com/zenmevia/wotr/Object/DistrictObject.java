/*
 * Gson-mapped district record linking a district code to its state code, with English, short and
 * local-language names, an intervention-start string and two int fields. Each JSON key matches the
 * field name. The accessors copy values in and out unchanged.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistrictObject {
    /**
     * StateCode lets a district be matched to its parent state, in the same way BlockObject
     * carries both codes.
     */
    @SerializedName("StateCode")
    @Expose
    private String StateCode;
    @SerializedName("DistrictCode")
    @Expose
    private String DistrictCode;
    @SerializedName("DistrictName")
    @Expose
    private String DistrictName;
    @SerializedName("DistrictShort")
    @Expose
    private String DistrictShort;

    /**
     * This is null when the server omits it, so display code that prefers the local name needs a
     * fallback.
     */
    @SerializedName("DistrictNameLocalLang")
    @Expose
    private String DistrictNameLocalLang;

    /**
     * Kept as an unparsed string; format depends entirely on the sender.
     */
    @SerializedName("InterventionStart")
    @Expose
    private String InterventionStart;

    /**
     * The int fields default to 0 when their keys are absent, so 0 cannot be told apart from
     * missing.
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
    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String DistrictCode) {
        this.DistrictCode = DistrictCode;
    }
    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }
    public String getDistrictShort() {
        return DistrictShort;
    }

    public void setDistrictShort(String DistrictShort) {
        this.DistrictShort = DistrictShort;
    }
    public String getDistrictNameLocalLang() {
        return DistrictNameLocalLang;
    }

    public void setDistrictNameLocalLang(String DistrictNameLocalLang) {
        this.DistrictNameLocalLang = DistrictNameLocalLang;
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
