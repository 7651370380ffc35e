// Stand-in for com.google.android.gms.maps.MapsInitializer (see GoogleMap): there is no map
// engine to start, so initialising always succeeds.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        return 0;
    }
}
