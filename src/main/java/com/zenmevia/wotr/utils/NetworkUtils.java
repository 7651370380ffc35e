package com.zenmevia.wotr.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private NetworkUtils() {
        // This class is not publicly instantiable
    }

    /**
     * Finds whether internet is available.
     *
     * @param context the context
     * @return true, if is connected
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is reported as offline.
        if (connMgr != null) {
            NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
            // Counts "connecting" as connected, so true can come before traffic can flow.
            return activeInfo != null && activeInfo.isConnectedOrConnecting();
        }
        return false;
    }

}
