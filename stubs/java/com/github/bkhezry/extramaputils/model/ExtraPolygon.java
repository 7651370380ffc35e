// Stand-in for extramaputils (see ExtraMarker): a closed polygon; its area in square metres is
// the spherical area enclosed by its points.
package com.github.bkhezry.extramaputils.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class ExtraPolygon implements Parcelable {
    private final LatLng[] points;
    private final float zIndex;
    private final int strokeWidth;
    private final int strokeColor;
    private final int fillColor;

    public ExtraPolygon(LatLng[] points, float zIndex, int strokeWidth, int strokeColor, int fillColor) {
        this.points = points;
        this.zIndex = zIndex;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
    }

    public LatLng[] getPoints() {
        return points;
    }

    public double getArea() {
        double total = 0;
        for (int i = 0; i < points.length; i++) {
            LatLng a = points[i];
            LatLng b = points[(i + 1) % points.length];
            total += Math.toRadians(b.longitude - a.longitude)
                    * (2 + Math.sin(Math.toRadians(a.latitude)) + Math.sin(Math.toRadians(b.latitude)));
        }
        return Math.abs(total * ExtraPolyline.EARTH_RADIUS * ExtraPolyline.EARTH_RADIUS / 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(points, flags);
        dest.writeFloat(zIndex);
        dest.writeInt(strokeWidth);
        dest.writeInt(strokeColor);
        dest.writeInt(fillColor);
    }

    public static final Creator<ExtraPolygon> CREATOR = new Creator<ExtraPolygon>() {
        @Override
        public ExtraPolygon createFromParcel(Parcel in) {
            return new ExtraPolygon(in.createTypedArray(LatLng.CREATOR), in.readFloat(),
                    in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public ExtraPolygon[] newArray(int size) {
            return new ExtraPolygon[size];
        }
    };
}
