/*
 * Checks what signing in sets up: the user's name, downloaded weather forecast rows, a messaging
 * topic subscription, an hourly alarm and the unseen-notification count. Further tests confirm
 * that each drawer item, home row, toolbar icon and logout leads to the screen it should, and that
 * the language switch reaches both the local user table and the backend. runStartedService is
 * shared with FeedbackNotificationsTest, where it runs a service the app has only recorded as
 * started.
 */
package com.zenmevia.wotr;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.support.v4.app.Fragment;
import android.view.Menu;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zenmevia.wotr.Service.NotificationService;
import com.zenmevia.wotr.Service.ReceiverService;
import com.zenmevia.wotr.View.Activity.CropListActivity;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Activity.NotificationsListActivity;
import com.zenmevia.wotr.View.Fragment.AdvisoryFragment;
import com.zenmevia.wotr.View.Fragment.CropAdvisoryFragment;
import com.zenmevia.wotr.View.Fragment.CulturalAdvisoryFragment;
import com.zenmevia.wotr.View.Fragment.FeedbackFragment;
import com.zenmevia.wotr.View.Fragment.HomeFragment;
import com.zenmevia.wotr.View.Fragment.PestCropListFragment;
import com.zenmevia.wotr.View.Fragment.RVFarmFragment;
import com.zenmevia.wotr.View.Fragment.RegistrationFragment;
import com.zenmevia.wotr.View.Fragment.SyncFragment;
import com.zenmevia.wotr.databinding.ActivityMainBinding;
import com.zenmevia.wotr.databinding.FragmentHomeBinding;
import com.zenmevia.wotr.host.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import android.os.Environment;
import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its drawer and toolbar. */
public class MainScreenTest extends AppTest {

    @Test
    public void mainScreenOpensForAFarmer() {
        MainActivity main = (MainActivity) signIn("9876500002");

        assertEquals("Ramesh Shinde", ((TextView) main.findViewById(R.id.tvName)).getText().toString());
        // More than five weather forecast rows must have been downloaded during sign-in.
        assertTrue(query("select * from tbl_weather_forecast").size() > 5);
        // The messaging topic subscribed to is the sign-in mobile number.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("9876500002"));
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm repeats every hour, and its PendingIntent targets
        // ReceiverService.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.interval);
        assertEquals(ReceiverService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // NotificationService asks the backend for the farmer's unseen notifications.
        runStartedService(NotificationService.class);
        AppHost.waitFor(() -> prefs().getInt("NotificationCount", 0) == 2);

        // A new app version downloads the tables again; the badge shows the count.
        prefs().edit().putInt("VersionCode", 0).commit();
        main = (MainActivity) AppHost.open(new Intent(app(), MainActivity.class));
        assertEquals("2", ((TextView) main.findViewById(R.id.tvBadge)).getText().toString());
        // VersionCode becomes positive again once the tables have been downloaded anew.
        AppHost.waitFor(() -> prefs().getInt("VersionCode", 0) > 0);
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity main = (MainActivity) signIn("9876500002");
        // A LinkedHashMap keeps insertion order, so the drawer items are tried in this sequence,
        // ending on home. Pests and diseases both use PestCropListFragment.
        Map<Integer, Class<? extends Fragment>> screens = new LinkedHashMap<>();
        screens.put(R.id.advisory_fragment, AdvisoryFragment.class);
        screens.put(R.id.crop_advisory_fragment, CropAdvisoryFragment.class);
        screens.put(R.id.cultural_advisory_fragment, CulturalAdvisoryFragment.class);
        screens.put(R.id.farm_fragment, RVFarmFragment.class);
        screens.put(R.id.registration_fragment, RegistrationFragment.class);
        screens.put(R.id.pest_fragment, PestCropListFragment.class);
        screens.put(R.id.diseases_fragment, PestCropListFragment.class);
        screens.put(R.id.feedback_fragment, FeedbackFragment.class);
        screens.put(R.id.sync_fragment, SyncFragment.class);
        screens.put(R.id.home_fragment, HomeFragment.class);
        Menu drawer = ((ActivityMainBinding) binding(main)).navigationView.getMenu();
        for (Map.Entry<Integer, Class<? extends Fragment>> screen : screens.entrySet()) {
            // Each drawer action is checked against the fragment then shown in the same
            // MainActivity.
            drawer.performIdentifierAction(screen.getKey(), 0);
            AppHost.waitFor(() -> true);
            assertEquals(screen.getValue(), shownFragment(main).getClass());
        }

        drawer.performIdentifierAction(R.id.share_fragment, 0);
        // Share starts a chooser whose wrapped intent carries the app name as its subject.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.app_name), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));
        click(main.findViewById(R.id.ivNotification));
        assertEquals(NotificationsListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        drawer.performIdentifierAction(R.id.crop_fragment, 0);
        nextScreen(main, CropListActivity.class);

        // Opening the crop list has moved on from the old MainActivity, so logout is tried on a
        // new one.
        main = (MainActivity) AppHost.open(new Intent(app(), MainActivity.class));
        click(main.findViewById(R.id.ivLogout));
        assertEquals(main.getString(R.string.wantLogout), alertMessage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        // Confirming logout sends the user to the home screen.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        File backup = new File(app().getFilesDir(), "WOTR/Backup/WOTRdb");
        // Logout copies the database into the app's files directory with the same length, and
        // writes no copy to external storage.
        assertEquals(app().getDatabasePath("WOTRdb").length(), backup.length());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "WOTR/Backup/WOTRdb").exists());
    }

    @Test
    public void homeScreenRowsOpenTheirScreens() {
        MainActivity main = (MainActivity) signIn("9876500002");
        FragmentHomeBinding home = shownBinding(main);
        assertEquals("9876500002", home.tvMobileNo.getText().toString());
        assertEquals("Ashvi, Sangamner", home.tvAddress.getText().toString());

        // Home rows 0 to 4 are expected to open these fragments in this order, each in a new
        // MainActivity.
        Class<?>[] screens = {AdvisoryFragment.class, CropAdvisoryFragment.class, CulturalAdvisoryFragment.class,
                RVFarmFragment.class, RegistrationFragment.class};
        for (int row = 0; row < screens.length; row++) {
            click(row(home.rvList, row).findViewById(R.id.card_view));
            MainActivity opened = nextScreen(main, MainActivity.class);
            assertEquals(screens[row], shownFragment(opened).getClass());
        }
    }

    @Test
    public void languageSwitchShowsTheAppInMarathiAndBack() {
        MainActivity main = (MainActivity) signIn("9876500002");
        SwitchCompat language = main.findViewById(R.id.switchButton);
        // Checking the switch restarts MainActivity in the other language.
        language.setChecked(true);
        main = nextScreen(main, MainActivity.class);

        // Choosing Marathi stores DefaultLanguage 2 in the local user row and in row index 1 of
        // the backend's mst_users. Switching back stores 1 and shows the English title again.
        assertEquals("2", query("select DefaultLanguage from mst_users").get(0).get("DefaultLanguage"));
        assertEquals("2", backend.rows("mst_users").get(1).get("DefaultLanguage"));
        assertEquals("मुख्यपृष्ठ", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());

        ((SwitchCompat) main.findViewById(R.id.switchButton)).setChecked(false);
        main = nextScreen(main, MainActivity.class);
        assertEquals("Home", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("1", backend.rows("mst_users").get(1).get("DefaultLanguage"));
    }

    /** Runs the service the app started last of this class, as Android would. */
    static void runStartedService(Class<? extends Service> type) {
        // Takes started intents in queue order and drops any for other classes until one matches.
        // A null queue entry would throw, so the service must have been started. The match runs
        // with start ID 1.
        Intent started;
        do {
            started = shadowOf(app()).getNextStartedService();
        } while (!type.getName().equals(started.getComponent().getClassName()));
        Robolectric.buildService(type, started).create().startCommand(0, 1);
    }
}
