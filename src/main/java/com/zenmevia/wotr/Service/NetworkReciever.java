/*
 * Relays every broadcast it receives, whatever its action or extras, as an in-process local
 * broadcast with no extras, whose action is this class name followed by "WIFI".
 */
package com.zenmevia.wotr.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class NetworkReciever extends BroadcastReceiver {
    public static final String ACTION_LOCATION_BROADCAST = NetworkReciever.class.getName() + "WIFI";

    @Override
    public void onReceive(Context context, Intent intent) {
        sendBroadcastMessage(context);
    }

    private void sendBroadcastMessage(Context context)
    {
        Intent intent = new Intent(ACTION_LOCATION_BROADCAST);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
