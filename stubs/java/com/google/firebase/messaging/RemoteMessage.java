// Stand-in for com.google.firebase.messaging.RemoteMessage (see FirebaseMessagingService): a push
// message with an optional notification (title, body) and its data entries.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public static final String TITLE = "title";
    public static final String BODY = "body";

    private final Notification notification;
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle extras) {
        String title = extras.getString(TITLE);
        String body = extras.getString(BODY);
        notification = title == null && body == null ? null : new Notification(title, body);
        // Firebase keeps only String extras outside its reserved google., gcm. and few other keys;
        // this stub keeps all but title and body.
        for (String key : extras.keySet()) {
            if (!TITLE.equals(key) && !BODY.equals(key)) {
                data.put(key, String.valueOf(extras.get(key)));
            }
        }
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
