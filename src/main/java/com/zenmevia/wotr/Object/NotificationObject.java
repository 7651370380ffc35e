/*
 * Gson holder whose String field count receives the JSON "total" value. Callers must parse it
 * themselves to get a number.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationObject {

    @SerializedName("total")
    @Expose
    public String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

}
