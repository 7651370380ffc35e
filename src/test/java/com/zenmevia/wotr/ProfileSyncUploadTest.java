/*
 * Drives the app under Robolectric through the profile form, the sync screen and the background
 * upload, checking the outcome both in the local tables and in the backend's rows. Each test signs
 * in with a phone number, opens a screen, clicks, and then polls with AppHost.waitFor until the
 * expected alert text or table state appears. Backend answers land asynchronously, so every check
 * of upload or download results sits behind such a wait. The offline tests swap the shadowed
 * active NetworkInfo to null and keep the original object to restore it later.
 */
package com.zenmevia.wotr;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RadioButton;

import com.zenmevia.wotr.Service.ConnectionService;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Fragment.RegistrationFragment;
import com.zenmevia.wotr.databinding.FragmentRegistrationBinding;
import com.zenmevia.wotr.databinding.FragmentSyncBinding;
import com.zenmevia.wotr.host.AppHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The farmer's profile and location, the sync screen and the background upload. */
public class ProfileSyncUploadTest extends AppTest {
    /**
     * Passed to onRequestPermissionsResult with a zero-filled int array of the same length; 0 is
     * PackageManager.PERMISSION_GRANTED, so every listed permission counts as granted.
     */
    private static final String[] PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA", "android.permission.INTERNET", "android.permission.READ_PHONE_STATE"};

    @Test
    public void profileSaveUploadsAndLocationChangeMovesTheFarmer() throws Exception {
        MainActivity main = (MainActivity) signIn("9876500002");
        RegistrationFragment profile = openProfile(main);
        FragmentRegistrationBinding form = DataBindingUtil.getBinding(profile.getView());
        assertEquals("Ramesh Shinde", form.etUserName.getText().toString());
        assertEquals(2, form.rbGender.getChildCount());

        ((RadioButton) form.rbGender.getChildAt(1)).setChecked(true);
        click(form.btnSave);
        // The save alert comes first; the upload result only shows after its OK button is pressed.
        assertEquals(main.getString(R.string.SaveSuccessfully), alertMessage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        AppHost.waitFor(() -> main.getString(R.string.DataUploadSuccessfully).equals(alertMessage()));
        assertEquals("2", farmerOnServer("F-0002").get("Gender"));
        // 0 means the edit was uploaded; refusedUploadShowsTheFailure checks that a failed upload
        // leaves it at 1.
        assertEquals("0", query("select IsEdited from tbl_farmerprofile").get(0).get("IsEdited"));

        // Moving to another village: the lists come from the server, then the tables again.
        click(form.btnChangeLocation);
        // Simulates the permission grant that the location change waits for; 11111 is the request
        // code the fragment is given back.
        profile.onRequestPermissionsResult(11111, PERMISSIONS, new int[PERMISSIONS.length]);
        // More than one entry means the state list from the server has arrived.
        AppHost.waitFor(() -> form.spinState.getCount() > 1);
        // The third argument is the spinner that depends on this choice; it is null for the
        // village, the last level.
        choose(form.spinState, "Maharashtra", form.spinDistrict);
        choose(form.spinDistrict, "Ahmednagar", form.spinBlock);
        choose(form.spinBlock, "Akole", form.spinVillage);
        choose(form.spinVillage, "Rajur", null);
        click(form.btnSave);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        AppHost.waitFor(() -> main.getString(R.string.LocationUpdate).equals(alertMessage()));
        assertEquals("410201", farmerOnServer("F-0002").get("VillageCode"));
        Map<String, String> local = query("select VillageCode, BlockCode from tbl_farmerprofile").get(0);
        assertEquals("410201", local.get("VillageCode"));
        // The forecast rows now carry block 4102, so they were fetched again for the new place.
        assertEquals("4102", query("select distinct BlockCode from tbl_weather_forecast").get(0).get("BlockCode"));
    }

    @Test
    public void refusedUploadShowsTheFailure() {
        MainActivity main = (MainActivity) signIn("9876500005");
        FragmentRegistrationBinding form = DataBindingUtil.getBinding(openProfile(main).getView());
        ((RadioButton) form.rbGender.getChildAt(0)).setChecked(true);
        click(form.btnSave);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        AppHost.waitFor(() -> main.getString(R.string.DataUploadFail).equals(alertMessage()));
        assertEquals("1", query("select IsEdited from tbl_farmerprofile").get(0).get("IsEdited"));
    }

    @Test
    public void syncScreenDownloadsAndUploads() {
        MainActivity main = (MainActivity) signIn("9876500002");
        FragmentSyncBinding sync = openFromDrawer(main, R.id.sync_fragment);

        // Master download: the same success text also ends the farmer-data download below.
        click(sync.btnMasterData);
        AppHost.waitFor(() -> main.getString(R.string.MasterDownloadSuccessfully).equals(alertMessage()));
        // Each language keeps its own rows.
        assertEquals(4, query("select * from mst_state").size());
        // Dismissed so that the still-open dialog, whose text is the same, cannot satisfy the next
        // wait before that download ends.
        ShadowDialog.getLatestDialog().dismiss();

        // Emptying the table makes the row found afterwards proof that the download wrote it.
        query("delete from tbl_farmerprofile");
        click(sync.btnDownloadData);
        AppHost.waitFor(() -> main.getString(R.string.MasterDownloadSuccessfully).equals(alertMessage()));
        assertEquals("F-0002", query("select FarmerGUID from tbl_farmerprofile").get(0).get("FarmerGUID"));
        ShadowDialog.getLatestDialog().dismiss();

        // Marks the profile as edited with a new value, so the upload has something to send and
        // the server row shows whether it arrived.
        new com.zenmevia.wotr.DataProvider.DataProvider(app())
                .executeSql("update tbl_farmerprofile set YearAssociation='2019', IsEdited=1");
        click(sync.btnUploadData);
        AppHost.waitFor(() -> main.getString(R.string.DataUploadSuccessfully).equals(alertMessage()));
        assertEquals("2019", farmerOnServer("F-0002").get("YearAssociation"));

        // The phone is turned while a download runs (the backend holds its answer till then): the rows
        // still arrive, and the old screen shows nothing.
        ShadowDialog.getLatestDialog().dismiss();
        query("delete from tbl_farmerprofile");
        // Holding the backend's monitor keeps its answer back until the old activity is destroyed.
        // Leaving the block releases it, and only then can the rows be written.
        synchronized (backend) {
            click(sync.btnDownloadData);
            main.recreate();
            AppHost.waitFor(main::isDestroyed);
        }
        AppHost.waitFor(() -> query("select * from tbl_farmerprofile").size() == 1);
    }

    @Test
    public void editsMadeOfflineAreUploadedByTheHourlyAlarm() {
        MainActivity main = (MainActivity) signIn("9876500002");
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the save stops at the No_network_access alert, and the edit stays
        // pending locally.
        shadowOf(network).setActiveNetworkInfo(null);

        FragmentRegistrationBinding form = DataBindingUtil.getBinding(openProfile(main).getView());
        ((RadioButton) form.rbGender.getChildAt(1)).setChecked(true);
        click(form.btnSave);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals(main.getString(R.string.No_network_access), alertMessage());
        // A second pending change, in mst_users, which the alarm-driven run must also upload
        // (checked on the last line).
        new com.zenmevia.wotr.DataProvider.DataProvider(app()).executeSql("update mst_users set DefaultLanguage=2");

        // Back online, the hourly alarm fires: ReceiverService starts ConnectionService.
        shadowOf(network).setActiveNetworkInfo(online);
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // The PendingIntent of the alarm the app scheduled; its saved intent is broadcast as the
        // alarm would deliver it.
        PendingIntent hourly = shadowOf(alarms).getNextScheduledAlarm().operation;
        app().sendBroadcast(shadowOf(hourly).getSavedIntent());
        // An always-true condition makes waitFor idle the main looper exactly once, so the
        // receiver handles the broadcast.
        AppHost.waitFor(() -> true);
        // The service is run explicitly because Robolectric only records the started service.
        MainScreenTest.runStartedService(ConnectionService.class);
        AppHost.waitFor(() -> "0".equals(query("select IsEdited from tbl_farmerprofile").get(0).get("IsEdited")));
        assertEquals("2", farmerOnServer("F-0002").get("Gender"));
        AppHost.waitFor(() -> "2".equals(backend.rows("mst_users").get(1).get("DefaultLanguage")));
    }

    @Test
    public void connectivityBroadcastRetriesTheForecastDownload() {
        signIn("9876500002");
        // The main screen's own forecast download lands first.
        AppHost.waitFor(() -> !prefs().getString("AdvisoryUpdateDate", "").isEmpty());
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        query("delete from tbl_weather_forecast");
        // Clears the date the first wait keyed on, along with the forecast rows, before reopening
        // the main screen offline.
        prefs().edit().putString("AdvisoryUpdateDate", "").commit();
        shadowOf(network).setActiveNetworkInfo(null);
        AppHost.open(new Intent(app(), MainActivity.class));
        // Offline, reopening the main screen must leave the forecast table empty.
        assertEquals(0, query("select * from tbl_weather_forecast").size());

        shadowOf(network).setActiveNetworkInfo(online);
        // The connectivity broadcast, sent after the network is restored, is what must trigger the
        // retried download.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.waitFor(() -> query("select * from tbl_weather_forecast").size() > 0);
    }

    /**
     * Picks the profile item in the drawer and casts whatever fragment is then shown; a
     * ClassCastException means the drawer opened another screen.
     */
    private static RegistrationFragment openProfile(MainActivity main) {
        chooseInDrawer(main, R.id.registration_fragment);
        return (RegistrationFragment) shownFragment(main);
    }

    private Map<String, String> farmerOnServer(String farmerGuid) {
        return serverRows("tbl_farmerprofile", farmerGuid).get(0);
    }
}
