// Stand-in for com.google.android.gms.maps.MapView (see GoogleMap): a plain view holding one
// GoogleMap, handed to the callback on the main thread once it is ready, as a map loads after
// the screen is shown; a tap on the view is a tap on the map at its camera target.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        map.click(map.getCameraTarget());
        return handled;
    }
}
