/*
 * Tests a farmer's pest counts with photos and disease records. The pest test filters crops by
 * season, rejects a save without an image, and plays the camera itself by writing a JPEG to the
 * capture intent's output URI and delivering the result. It then checks the uploaded row and photo
 * bytes, the re-download of a deleted photo and a synced delete. The disease test ticks grid
 * items, checks that each saved disease gets its own GUID, saves one while offline and deletes one
 * that was synced. Private helpers handle the navigation and saving that the disease steps repeat.
 */
package com.zenmevia.wotr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenmevia.wotr.View.Activity.DiseasesActivity;
import com.zenmevia.wotr.View.Activity.DiseasesListActivity;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Activity.PestActivity;
import com.zenmevia.wotr.View.Activity.PestListActivity;
import com.zenmevia.wotr.databinding.ActivityDiseasesBinding;
import com.zenmevia.wotr.databinding.ActivityDiseasesListBinding;
import com.zenmevia.wotr.databinding.ActivityPestBinding;
import com.zenmevia.wotr.databinding.ActivityPestListBinding;
import com.zenmevia.wotr.databinding.FragmentPestCropListBinding;
import com.zenmevia.wotr.host.AppHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pest counts with photos, and diseases, of a farmer's crops. */
public class PestsTest extends AppTest {
    /**
     * Returned to the permission callback with a results array of zeros. Zero is
     * PackageManager.PERMISSION_GRANTED, so every permission counts as granted.
     */
    private static final String[] PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA", "android.permission.INTERNET", "android.permission.READ_PHONE_STATE"};

    @Test
    public void farmerCountsPestsWithAPhoto() throws Exception {
        grantPermissionsAndLocation(19.51, 74.35);
        MainActivity main = (MainActivity) signIn("9876500003");
        FragmentPestCropListBinding crops = openFromDrawer(main, R.id.pest_fragment);
        // Two crops in all: the Rabi and Kharif buttons each narrow the list to one, and Kharif,
        // the last chosen, leaves Soyabean.
        assertEquals(2, crops.rvCropList.getAdapter().getItemCount());
        click(crops.btnRabi);
        assertEquals(1, crops.rvCropList.getAdapter().getItemCount());
        click(crops.btnKharif);
        assertEquals(1, crops.rvCropList.getAdapter().getItemCount());
        click(row(crops.rvCropList, 0).findViewById(R.id.card_view));
        PestListActivity list = nextScreen(main, PestListActivity.class);
        assertEquals("Soyabean", ((ActivityPestListBinding) binding(list)).tvCropName.getText().toString());

        click(((ActivityPestListBinding) binding(list)).btnAdd);
        PestActivity pest = nextScreen(list, PestActivity.class);
        ActivityPestBinding form = binding(pest);
        // On this screen btnLogin is the save button; with no photo taken it only raises the
        // capture-image alert.
        click(form.btnLogin);
        assertEquals(pest.getString(R.string.PleaseCaptureImage), alertMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // The camera: the app asks for the permissions, then for a picture into its folder.
        click(form.FButtonCamera);
        pest.onRequestPermissionsResult(11111, PERMISSIONS, new int[PERMISSIONS.length]);
        // Robolectric records the camera intent without running any camera, so the test writes the
        // picture itself.
        Intent capture = shadowOf(pest).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 64 by 48 JPEG is written through the content resolver to the URI the app supplied as
        // EXTRA_OUTPUT.
        try (OutputStream out = app().getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The expected file lies in the app's external pictures directory under WOTR, named by the
        // URI's last segment.
        File photo = new File(pest.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "WOTR/" + output.getLastPathSegment());
        shadowOf(pest).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(photo.getName(), form.tvImageName.getText().toString());

        // Retaking the photo: the camera opens again and the new picture replaces the first.
        click(form.FButtonCamera);
        pest.onRequestPermissionsResult(11111, PERMISSIONS, new int[PERMISSIONS.length]);
        capture = shadowOf(pest).getNextStartedActivityForResult().intent;
        // The retake writes to the first capture's URI, so the second picture is expected in the
        // same file.
        try (OutputStream out = app().getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(pest).receiveResult(capture, Activity.RESULT_OK, null);
        // A width of 30 shows that the image view now holds the second, 30 by 40 picture.
        assertEquals(30, ((BitmapDrawable) form.ivPest.getDrawable()).getBitmap().getWidth());

        choose(form.spinNamePest, "Whitefly", null);
        type(form.etNoPest, "12");
        ((RadioButton) form.rbUOM.getChildAt(0)).setChecked(true);
        click(form.btnLogin);
        assertEquals(pest.getString(R.string.SaveSuccessfully), alertMessage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        AppHost.waitFor(() -> pest.getString(R.string.DataUploadSuccessfully).equals(alertMessage()));
        // The server row records the pest as "1" rather than by its name.
        assertEquals("1", backend.rows("tbl_farmerpest").get(0).get("PestName"));
        byte[] stored = backend.file(photo.getName());
        // The uploaded file must match the local photo byte for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), stored);

        click(form.btn);
        list = nextScreen(pest, PestListActivity.class);
        ActivityPestListBinding entries = binding(list);
        assertEquals(1, entries.rvPestList.getAdapter().getItemCount());
        // A list row shows the pest name with its count in parentheses.
        assertEquals("Whitefly ( 12 )", ((TextView) row(entries.rvPestList, 0).findViewById(R.id.tvName)).getText().toString());

        // On a phone without the photo, opening the entry downloads it.
        assertTrue(photo.delete());
        click(row(entries.rvPestList, 0).findViewById(R.id.card_view));
        PestActivity opened = nextScreen(list, PestActivity.class);
        // The wait is first for the file to exist, then for it to reach its full uploaded length,
        // since a file can appear before all its bytes are written.
        AppHost.waitFor(photo::exists);
        AppHost.waitFor(() -> photo.length() == stored.length);
        assertEquals("12", ((ActivityPestBinding) binding(opened)).etNoPest.getText().toString());

        click(((ActivityPestBinding) binding(opened)).btn);
        list = nextScreen(opened, PestListActivity.class);
        entries = binding(list);
        click(row(entries.rvPestList, 0).findViewById(R.id.btnDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertEquals(0, entries.rvPestList.getAdapter().getItemCount());
        // Deleting keeps the local row with IsDeleted 1; the server row goes away once the delete
        // is synced.
        assertEquals("1", query("select IsDeleted from tbl_farmerpest").get(0).get("IsDeleted"));
        AppHost.waitFor(() -> backend.rows("tbl_farmerpest").isEmpty());
    }

    @Test
    public void farmerRecordsDiseasesOfACrop() {
        MainActivity main = (MainActivity) signIn("9876500003");
        FragmentPestCropListBinding crops = openFromDrawer(main, R.id.diseases_fragment);
        // The Rabi season's only crop, Wheat, is opened.
        click(crops.btnRabi);
        click(row(crops.rvCropList, 0).findViewById(R.id.card_view));
        DiseasesListActivity list = nextScreen(main, DiseasesListActivity.class);
        assertEquals("Wheat", ((ActivityDiseasesListBinding) binding(list)).tvCropName.getText().toString());

        DiseasesActivity diseases = openDiseases(list);
        ActivityDiseasesBinding grid = binding(diseases);
        assertEquals(2, grid.gvDiseases.getAdapter().getCount());
        click(grid.btnSave);
        assertEquals(diseases.getString(R.string.SelectDiseases), alertMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // Ticking the second disease satisfies the save that was just rejected for having nothing
        // selected.
        tick(grid, 1);
        saveAndUpload(diseases, grid);
        assertEquals(1, backend.rows("tbl_farmerdiseases").size());

        // Adding another disease beside the saved one: each keeps its own GUID.
        click(grid.btnClose);
        list = nextScreen(diseases, DiseasesListActivity.class);
        assertEquals(1, ((ActivityDiseasesListBinding) binding(list)).rvDiseasesList.getAdapter().getItemCount());
        diseases = openDiseases(list);
        grid = binding(diseases);
        tick(grid, 0);
        saveAndUpload(diseases, grid);
        List<java.util.HashMap<String, String>> saved = query("select DiseasesGUID from tbl_farmerdiseases");
        HashSet<String> guids = new HashSet<>();
        for (Map<String, String> row : saved) {
            guids.add(row.get("DiseasesGUID"));
        }
        // The two saved rows carry two distinct DiseasesGUID values.
        assertEquals(2, guids.size());

        // A disease of the other crop is recorded offline and waits for its upload.
        click(grid.btnClose);
        list = nextScreen(diseases, DiseasesListActivity.class);
        diseases = openDiseases(firstCropOf(list, R.id.btnKharif));
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after this offline save; a null
        // active network makes the app see no connection.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        tick(binding(diseases), 0);
        click(((ActivityDiseasesBinding) binding(diseases)).btnSave);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The save is kept locally, and the upload stops at the no-network alert.
        assertEquals(diseases.getString(R.string.No_network_access), alertMessage());
        shadowOf(network).setActiveNetworkInfo(online);
        diseases.onBackPressed();
        list = firstCropOf(nextScreen(diseases, DiseasesListActivity.class), R.id.btnRabi);

        ActivityDiseasesListBinding dates = binding(list);
        click(row(dates.rvDiseasesList, 0).findViewById(R.id.btnDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        // One local row is flagged deleted and the backend drops to one row. One live row still
        // has IsEdited=1, in line with the Kharif record saved offline and not yet uploaded.
        assertEquals(1, query("select * from tbl_farmerdiseases where IsDeleted=1").size());
        AppHost.waitFor(() -> backend.rows("tbl_farmerdiseases").size() == 1);
        assertEquals(1, query("select * from tbl_farmerdiseases where IsEdited=1 and IsDeleted=0").size());
    }


    /** Back from a disease list to the main screen's crops, and into the first crop of a season. */
    private static DiseasesListActivity firstCropOf(DiseasesListActivity list, int season) {
        // Back out to the main screen's crop list, choose the season by its button ID and open the
        // first crop shown.
        list.onBackPressed();
        MainActivity main = nextScreen(list, MainActivity.class);
        FragmentPestCropListBinding crops = shownBinding(main);
        click(crops.getRoot().findViewById(season));
        click(row(crops.rvCropList, 0).findViewById(R.id.card_view));
        return nextScreen(main, DiseasesListActivity.class);
    }

    private static DiseasesActivity openDiseases(DiseasesListActivity list) {
        click(((ActivityDiseasesListBinding) binding(list)).btnAdd);
        DiseasesActivity diseases = nextScreen(list, DiseasesActivity.class);
        // The grid is laid out here because a GridView creates its child views only after layout,
        // and tick reaches the checkboxes through getChildAt.
        layOut(diseases);
        return diseases;
    }

    /**
     * position indexes the grid's visible children, so the grid must already be laid out.
     */
    private static void tick(ActivityDiseasesBinding grid, int position) {
        ((CheckBox) ((ViewGroup) grid.gvDiseases.getChildAt(position)).findViewById(R.id.checkPest)).setChecked(true);
    }

    private static void saveAndUpload(DiseasesActivity diseases, ActivityDiseasesBinding grid) {
        click(grid.btnSave);
        assertEquals(diseases.getString(R.string.SaveSuccessfully), alertMessage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        AppHost.waitFor(() -> diseases.getString(R.string.DataUploadSuccessfully).equals(alertMessage()));
        // The success alert is dismissed so it does not cover the next step.
        ShadowDialog.getLatestDialog().dismiss();
    }
}
