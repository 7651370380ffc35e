// Stand-in for extramaputils (com.github.bkhezry.extramaputils), not served in a fitting version:
// a named map marker at a point, with an icon resource.
package com.github.bkhezry.extramaputils.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class ExtraMarker implements Parcelable {
    private final String name;
    private final LatLng center;
    private final int icon;

    public ExtraMarker(String name, LatLng center, int icon) {
        this.name = name;
        this.center = center;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public LatLng getCenter() {
        return center;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(center, flags);
        dest.writeInt(icon);
    }

    public static final Creator<ExtraMarker> CREATOR = new Creator<ExtraMarker>() {
        @Override
        public ExtraMarker createFromParcel(Parcel in) {
            return new ExtraMarker(in.readString(),
                    in.<LatLng>readParcelable(LatLng.class.getClassLoader()), in.readInt());
        }

        @Override
        public ExtraMarker[] newArray(int size) {
            return new ExtraMarker[size];
        }
    };
}
