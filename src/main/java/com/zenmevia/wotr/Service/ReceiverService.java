package com.zenmevia.wotr.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives MainActivity's hourly alarm and starts ConnectionService, which uploads the edited
 * rows and the default language.
 */
public class ReceiverService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, ConnectionService.class));
    }
}
