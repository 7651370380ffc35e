/*
 * Shows a Google map described by a ViewOption that the launching intent carries. onCreate takes
 * the optionView parcel from the Bundle extra named args and requests the map asynchronously, and
 * onMapReady passes that option and the ready map to MapUtils.showElements.
 */
package com.zenmevia.wotr.View.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.github.bkhezry.extramaputils.model.ViewOption;
import com.github.bkhezry.extramaputils.utils.MapUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.zenmevia.wotr.R;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private ViewOption viewOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // Requires the intent to carry an args Bundle holding optionView; without the Bundle,
        // extras is null and getParcelable throws before the map is requested.
        Bundle extras = getIntent().getParcelableExtra("args");
        viewOption = extras.getParcelable("optionView");

        mapFragment.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        MapUtils.showElements(viewOption, googleMap, MapsActivity.this);
    }
}
