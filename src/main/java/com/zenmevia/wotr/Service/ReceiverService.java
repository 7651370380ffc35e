package com.zenmevia.wotr.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Receives MainActivity's hourly alarm and starts ConnectionService, which uploads the edited
 * rows and the default language. From Android O the app is in the background here, so the service
 * is started as a foreground service, as MainActivity starts NotificationService.
 */
public class ReceiverService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, ConnectionService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }
}
