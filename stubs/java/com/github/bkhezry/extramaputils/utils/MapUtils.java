// Stand-in for extramaputils (see model/ExtraMarker): makes a map show a ViewOption's elements,
// in place of what it showed before.
package com.github.bkhezry.extramaputils.utils;

import android.content.Context;

import com.github.bkhezry.extramaputils.model.ExtraMarker;
import com.github.bkhezry.extramaputils.model.ExtraPolygon;
import com.github.bkhezry.extramaputils.model.ViewOption;
import com.google.android.gms.maps.GoogleMap;

import java.util.Arrays;

public final class MapUtils {
    private MapUtils() {
    }

    public static void showElements(ViewOption viewOption, GoogleMap googleMap, Context context) {
        googleMap.clear();
        for (ExtraMarker marker : viewOption.getMarkers()) {
            googleMap.addMarker(marker.getCenter(), marker.getName());
        }
        for (ExtraPolygon polygon : viewOption.getPolygons()) {
            googleMap.addPolygon(Arrays.asList(polygon.getPoints()));
        }
        googleMap.moveCamera(viewOption.getCenterLatLng());
    }
}
