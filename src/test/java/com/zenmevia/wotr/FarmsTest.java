/*
 * Drives one farm through its whole life under Robolectric, one screen after another. It starts
 * from an empty farm list and a rejected blank save, then fills the form and captures four
 * boundary points at simulated locations. It then checks the row the backend stores, reopens the
 * farm to find its markers and polygon on both the embedded and the full-screen map, and renames
 * it. The two mapOf helpers turn the asynchronous map callback into a plain return by waiting
 * through AppHost.
 */
package com.zenmevia.wotr;

import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.zenmevia.wotr.View.Activity.FarmActivity;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Activity.MapsActivity;
import com.zenmevia.wotr.databinding.ActivityFarmBinding;
import com.zenmevia.wotr.databinding.FragmentRvfarmBinding;
import com.zenmevia.wotr.host.AppHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Farms: list, add with GPS points and map, edit. */
public class FarmsTest extends AppTest {
    /**
     * Four latitude/longitude corners 0.001 degrees apart, forming a small rectangle. Each pair
     * becomes the current location before the matching coordinate row is tapped. The rectangle
     * spans roughly 111 m by 105 m at this latitude, about 11,600 square metres, which is why the
     * map's area text is only checked for its leading "11".
     */
    private static final double[][] CORNERS = {{19.5100, 74.3500}, {19.5100, 74.3510}, {19.5110, 74.3510}, {19.5110, 74.3500}};

    @Test
    public void farmerAddsAFarmWithItsBoundaryAndSeesItOnTheMap() {
        // The location is set to the first corner before sign-in, so a location is already present
        // when the farm screen opens.
        grantPermissionsAndLocation(19.51, 74.35);
        MainActivity main = (MainActivity) signIn("9876500002");
        FragmentRvfarmBinding list = openFromDrawer(main, R.id.farm_fragment);
        // This account starts with no farms, so the single row seen later is the one added here.
        assertEquals(0, list.rvFarmList.getAdapter().getItemCount());

        click(list.btnAdd);
        FarmActivity farm = nextScreen(main, FarmActivity.class);
        ActivityFarmBinding form = binding(farm);
        // Saving before anything is typed must stop at the farm-name check; the dialog is
        // dismissed so the form can be filled.
        click(form.btnSave);
        assertEquals(farm.getString(R.string.EnterFarmName), alertMessage());
        ShadowDialog.getLatestDialog().dismiss();

        type(form.etFarmName, "North field");
        choose(form.spinFarmType, "Own", null);
        choose(form.spinIrrigation, "Irrigated", null);
        choose(form.spinIrrigationSources, "Well", null);
        choose(form.spinLocalLandUnit, "Acre", null);
        type(form.etArea, "2.5");
        type(form.etN, "20");
        type(form.etP, "15");
        type(form.etK, "10");
        // The loop below expects rvLatlong to have a row for each corner after this count of 4 is
        // typed.
        type(form.etGPSCoordinatesFarm, "4");
        // Corner i is made the current location before row i's capture icon is tapped, so row i
        // takes corner i.
        for (int i = 0; i < CORNERS.length; i++) {
            moveTo(CORNERS[i][0], CORNERS[i][1]);
            click(row(form.rvLatlong, i).findViewById(R.id.ivLatLong));
        }
        click(form.btnSave);
        assertEquals(farm.getString(R.string.SaveSuccessfully), alertMessage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The OK button of the save dialog starts the upload; the wait ends only when the
        // upload-success alert is showing.
        AppHost.waitFor(() -> farm.getString(R.string.DataUploadSuccessfully).equals(alertMessage()));
        Map<String, String> stored = serverRows("tbl_farmerfarm", "F-0002").get(0);
        assertEquals("North field", stored.get("FarmName"));
        assertEquals("F-0002", stored.get("FarmerGUID"));
        // GeoCoordinates holds Lat as a quoted string, and 19.511 is the northern edge of CORNERS.
        assertTrue(stored.get("GeoCoordinates").contains("\"Lat\":\"19.511\""));

        // Back to the farm list, then the farm again: its boundary shows on the map.
        click(form.btnClose);
        main = nextScreen(farm, MainActivity.class);
        list = shownBinding(main);
        assertEquals(1, list.rvFarmList.getAdapter().getItemCount());
        TextView crops = row(list.rvFarmList, 0).findViewById(R.id.tvCrop);
        // A farm just created has no crops, so its crop text contains 0.
        assertTrue(crops.getText().toString().contains("0"));
        click(row(list.rvFarmList, 0).findViewById(R.id.card_view));
        FarmActivity edit = nextScreen(main, FarmActivity.class);
        ActivityFarmBinding editForm = binding(edit);
        assertEquals("North field", editForm.etFarmName.getText().toString());
        GoogleMap map = mapOf(editForm.mapFarm);
        // One marker per stored corner and a single polygon joining them, both rebuilt from the
        // saved coordinates.
        assertEquals(4, map.getMarkerTitles().size());
        assertEquals(1, map.getPolygons().size());
        assertTrue(editForm.tvAreaMap.getText().toString().startsWith("11"));

        click(editForm.mapFarm);
        MapsActivity full = nextScreen(edit, MapsActivity.class);
        GoogleMap fullMap = mapOf((SupportMapFragment) full.getSupportFragmentManager().findFragmentById(R.id.map));
        // The full-screen map must show the same markers and polygon as the embedded one.
        assertEquals(map.getMarkerTitles(), fullMap.getMarkerTitles());
        assertEquals(map.getPolygons(), fullMap.getPolygons());

        // The edit form is still used after the map screen has opened, so the rename goes through
        // the first FarmActivity.
        type(editForm.etFarmName, "North field east");
        click(editForm.btnSave);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        AppHost.waitFor(() -> edit.getString(R.string.DataUploadSuccessfully).equals(alertMessage()));
        // Saving an edited farm replaces the existing server row: there is still only one row, now
        // carrying the new name.
        assertEquals(1, serverRows("tbl_farmerfarm", "F-0002").size());
        assertEquals("North field east", serverRows("tbl_farmerfarm", "F-0002").get(0).get("FarmName"));
    }


    /**
     * getMapAsync hands the map to a callback later. A one-element array gives the lambda
     * somewhere to store it, because captured locals must be effectively final. waitFor blocks
     * until the map has been set.
     */
    private static GoogleMap mapOf(com.google.android.gms.maps.MapView view) {
        GoogleMap[] shown = new GoogleMap[1];
        view.getMapAsync(map -> shown[0] = map);
        AppHost.waitFor(() -> shown[0] != null);
        return shown[0];
    }

    /**
     * Same waiting pattern as the MapView overload, for the map inside the full-screen
     * MapsActivity fragment.
     */
    private static GoogleMap mapOf(SupportMapFragment fragment) {
        GoogleMap[] shown = new GoogleMap[1];
        fragment.getMapAsync(map -> shown[0] = map);
        AppHost.waitFor(() -> shown[0] != null);
        return shown[0];
    }
}
