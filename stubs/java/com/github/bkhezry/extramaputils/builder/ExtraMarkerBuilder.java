// Stand-in for extramaputils (see model/ExtraMarker): builds an ExtraMarker.
package com.github.bkhezry.extramaputils.builder;

import com.github.bkhezry.extramaputils.model.ExtraMarker;
import com.google.android.gms.maps.model.LatLng;

public class ExtraMarkerBuilder {
    private String name;
    private LatLng center;
    private int icon;

    public ExtraMarkerBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ExtraMarkerBuilder setCenter(LatLng center) {
        this.center = center;
        return this;
    }

    public ExtraMarkerBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public ExtraMarker build() {
        return new ExtraMarker(name, center, icon);
    }
}
