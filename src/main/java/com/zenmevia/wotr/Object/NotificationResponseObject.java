/*
 * Gson wrapper whose "notification_count" array holds NotificationObject entries. The list stays
 * null when the key is missing, and each count reaches callers as text.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationResponseObject {
    @SerializedName("notification_count")
    @Expose
    private ArrayList<NotificationObject> Notification = null;

    public ArrayList<NotificationObject> getNotification() {
        return Notification;
    }

    public void setNotification(ArrayList<NotificationObject> notification) {
        this.Notification = notification;
    }
}
