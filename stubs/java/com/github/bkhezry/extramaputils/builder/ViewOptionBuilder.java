// Stand-in for extramaputils (see model/ExtraMarker): builds a ViewOption.
package com.github.bkhezry.extramaputils.builder;

import com.github.bkhezry.extramaputils.model.ExtraMarker;
import com.github.bkhezry.extramaputils.model.ExtraPolygon;
import com.github.bkhezry.extramaputils.model.ExtraPolyline;
import com.github.bkhezry.extramaputils.model.ViewOption;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewOptionBuilder {
    private ViewOption.StyleDef styleName;
    private LatLng center;
    private final List<ExtraMarker> markers = new ArrayList<>();
    private final List<ExtraPolygon> polygons = new ArrayList<>();
    private final List<ExtraPolyline> polylines = new ArrayList<>();
    private boolean forceCenterMap;

    public ViewOptionBuilder withStyleName(ViewOption.StyleDef styleName) {
        this.styleName = styleName;
        return this;
    }

    public ViewOptionBuilder withCenterCoordinates(LatLng center) {
        this.center = center;
        return this;
    }

    public ViewOptionBuilder withMarkers(List<ExtraMarker> markers) {
        this.markers.addAll(markers);
        return this;
    }

    public ViewOptionBuilder withPolygons(ExtraPolygon... polygons) {
        this.polygons.addAll(Arrays.asList(polygons));
        return this;
    }

    public ViewOptionBuilder withForceCenterMap(boolean forceCenterMap) {
        this.forceCenterMap = forceCenterMap;
        return this;
    }

    public ViewOption build() {
        return new ViewOption(styleName, center, markers, polygons, polylines, forceCenterMap);
    }
}
