// Stand-in for extramaputils (see ExtraMarker): what a map shows (centre, markers, polygons,
// polylines), parcelable so that it can be handed to another screen.
package com.github.bkhezry.extramaputils.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class ViewOption implements Parcelable {
    public enum StyleDef { RETRO }

    private final StyleDef styleName;
    private final LatLng centerLatLng;
    private final List<ExtraMarker> markers;
    private final List<ExtraPolygon> polygons;
    private final List<ExtraPolyline> polylines;
    private final boolean forceCenterMap;

    public ViewOption(StyleDef styleName, LatLng centerLatLng, List<ExtraMarker> markers,
                      List<ExtraPolygon> polygons, List<ExtraPolyline> polylines, boolean forceCenterMap) {
        this.styleName = styleName;
        this.centerLatLng = centerLatLng;
        this.markers = markers;
        this.polygons = polygons;
        this.polylines = polylines;
        this.forceCenterMap = forceCenterMap;
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    public List<ExtraMarker> getMarkers() {
        return markers;
    }

    public List<ExtraPolygon> getPolygons() {
        return polygons;
    }

    public List<ExtraPolyline> getPolylines() {
        return polylines;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(styleName == null ? null : styleName.name());
        dest.writeParcelable(centerLatLng, flags);
        dest.writeTypedList(markers);
        dest.writeTypedList(polygons);
        dest.writeTypedList(polylines);
        dest.writeInt(forceCenterMap ? 1 : 0);
    }

    public static final Creator<ViewOption> CREATOR = new Creator<ViewOption>() {
        @Override
        public ViewOption createFromParcel(Parcel in) {
            String style = in.readString();
            LatLng center = in.readParcelable(LatLng.class.getClassLoader());
            List<ExtraMarker> markers = new ArrayList<>();
            in.readTypedList(markers, ExtraMarker.CREATOR);
            List<ExtraPolygon> polygons = new ArrayList<>();
            in.readTypedList(polygons, ExtraPolygon.CREATOR);
            List<ExtraPolyline> polylines = new ArrayList<>();
            in.readTypedList(polylines, ExtraPolyline.CREATOR);
            return new ViewOption(style == null ? null : StyleDef.valueOf(style), center,
                    markers, polygons, polylines, in.readInt() == 1);
        }

        @Override
        public ViewOption[] newArray(int size) {
            return new ViewOption[size];
        }
    };
}
