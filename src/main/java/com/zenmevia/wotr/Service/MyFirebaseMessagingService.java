/*
 * Turns each incoming Firebase message into a system notification that opens
 * NotificationsListActivity, and bumps a launcher badge count kept in shared preferences.
 * Everything after the null check runs inside one try block. A message without a notification
 * payload, title or body therefore throws, is logged, and leaves both the notification and the
 * badge unchanged.
 */
package com.zenmevia.wotr.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Activity.NotificationsListActivity;
import com.zenmevia.wotr.utils.Validate;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    String text = "", title = "";
    Validate validate;
    DataProvider dataProvider;
    /**
     * The suffix is appended directly to the class name, giving
     * "com.zenmevia.wotr.Service.MyFirebaseMessagingServiceNotificationsCountBroadcast"; receivers
     * must register for this exact string.
     */
    public static final String ACTION_LOCATION_BROADCAST = MyFirebaseMessagingService.class.getName() + "NotificationsCountBroadcast";

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        ContentValues cv = new ContentValues();
        if (remoteMessage == null)
            return;

        try {
            text = remoteMessage.getNotification().getBody().toString();
            title = remoteMessage.getNotification().getTitle().toString();
            validate = new Validate(MyFirebaseMessagingService.this);
            dataProvider = new DataProvider(MyFirebaseMessagingService.this);

            Intent intent = new Intent(MyFirebaseMessagingService.this, NotificationsListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this pending intent fire only once. FLAG_ACTIVITY_CLEAR_TOP
            // clears any activities above an existing NotificationsListActivity instead of
            // stacking a new copy on top.
            PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this);
            mBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
            mBuilder.setContentText(remoteMessage.getNotification().getBody());
            mBuilder.setAutoCancel(true);
            mBuilder.setSmallIcon(R.mipmap.ic_appicon);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_appicon));
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // Every message is posted with the same id 0 on the next line, so a new message
            // replaces the previous notification rather than adding another.
            mBuilder.setContentIntent(pendingIntent);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, mBuilder.build());
            // The badge counter is read, incremented, shown and written back: a stored 3 puts 4 on
            // the icon and saves 4.
            int iMsgCount = validate.RetriveSharepreferenceInt("BadgeCount");
            iMsgCount = iMsgCount + 1;
            ShortcutBadger.applyCount(MyFirebaseMessagingService.this, iMsgCount);
            validate.SaveSharepreferenceInt("BadgeCount", iMsgCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a local broadcast with ACTION_LOCATION_BROADCAST and no extras; only receivers
     * registered through LocalBroadcastManager in this process get it.
     */
    private void sendBroadcastMessage() {
        Intent intent = new Intent(ACTION_LOCATION_BROADCAST);
        LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this).sendBroadcast(intent);
    }
}
