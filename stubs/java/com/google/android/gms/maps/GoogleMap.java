// Stand-in for com.google.android.gms.maps.GoogleMap: play-services-maps is served only on
// AndroidX, and the map renderer is a device service. This map draws nothing; it keeps what it is
// shown (markers, polygons, camera target) and passes a tap to its click listener.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final List<String> markerTitles = new ArrayList<>();
    private final List<LatLng> markerPositions = new ArrayList<>();
    private final List<List<LatLng>> polygons = new ArrayList<>();
    private LatLng cameraTarget;
    private OnMapClickListener onMapClickListener;

    public void addMarker(LatLng position, String title) {
        markerPositions.add(position);
        markerTitles.add(title);
    }

    public void addPolygon(List<LatLng> points) {
        polygons.add(Collections.unmodifiableList(new ArrayList<>(points)));
    }

    /** Removes every marker and polygon. */
    public void clear() {
        markerTitles.clear();
        markerPositions.clear();
        polygons.clear();
    }

    public void moveCamera(LatLng target) {
        cameraTarget = target;
    }

    public List<String> getMarkerTitles() {
        return Collections.unmodifiableList(markerTitles);
    }

    public List<List<LatLng>> getPolygons() {
        return Collections.unmodifiableList(polygons);
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** A tap on the map at the given point. */
    void click(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }
}
