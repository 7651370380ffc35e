// Stand-in for extramaputils (see ExtraMarker): a line through points; its length in metres is
// the sum of the great-circle distances between them.
package com.github.bkhezry.extramaputils.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class ExtraPolyline implements Parcelable {
    static final double EARTH_RADIUS = 6371009;
    private final LatLng[] points;

    public ExtraPolyline(LatLng[] points) {
        this.points = points;
    }

    public double getLength() {
        double length = 0;
        for (int i = 1; i < points.length; i++) {
            length += distance(points[i - 1], points[i]);
        }
        return length;
    }

    static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(points, flags);
    }

    public static final Creator<ExtraPolyline> CREATOR = new Creator<ExtraPolyline>() {
        @Override
        public ExtraPolyline createFromParcel(Parcel in) {
            return new ExtraPolyline(in.createTypedArray(LatLng.CREATOR));
        }

        @Override
        public ExtraPolyline[] newArray(int size) {
            return new ExtraPolyline[size];
        }
    };
}
