package com.zenmevia.wotr.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplexObject {
    /**
     * The complex fertilizer ID, or "-1" for a fertilizer the farmer typed in.
     */
    @SerializedName("ID")
    @Expose
    private String id;

    /**
     * "1" when the fertilizer suits the crop's needs, "0" when it gives too much.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
