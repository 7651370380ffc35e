package com.zenmevia.wotr;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Environment;
import android.location.LocationManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.DataProvider.DatabaseHelper;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Activity.OTPActivity;
import com.zenmevia.wotr.databinding.ActivityMainBinding;
import com.zenmevia.wotr.databinding.ActivityOtpBinding;
import com.zenmevia.wotr.host.AppHost;
import com.zenmevia.wotr.stub.Backend;
import com.zenmevia.wotr.stub.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: each starts with the backend stand-in at its seed and a fresh app database,
 * and drives the app as its user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void freshBackendAndDatabase() throws Exception {
        backend = StubServer.start();
        backend.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The app keeps its open database in static fields; each test has a new data folder.
        for (String name : new String[]{"instance", "sqliteDb"}) {
            Field field = DatabaseHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Grants the permissions the app asks for, and gives the device a GPS fix. */
    protected static void grantPermissionsAndLocation(double latitude, double longitude) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        moveTo(latitude, longitude);
    }

    /**
     * A registered user signs in on a fresh phone as the app offers it: "already registered" on
     * the sign-up screen, the mobile number, the OTP from the SMS; returns the screen that opens.
     */
    protected Activity signIn(String mobileNo) {
        Activity signUp = AppHost.startApp();
        click(signUp.findViewById(R.id.tvText));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.etMobileNo), mobileNo);
        click(dialog.findViewById(R.id.btnGetOTP));
        Activity otp = nextScreen(signUp, OTPActivity.class);
        ActivityOtpBinding code = binding(otp);
        type(code.etOTP, backend.otpFor(mobileNo));
        click(code.btnVerify);
        return AppHost.follow(otp);
    }

    /** The data binding of an activity's layout. */
    protected static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Chooses an item of the main screen's drawer. */
    protected static void chooseInDrawer(MainActivity main, int item) {
        ((ActivityMainBinding) binding(main)).navigationView.getMenu().performIdentifierAction(item, 0);
        AppHost.waitFor(() -> true);
    }

    /** Chooses an item of the main screen's drawer and returns the binding of the screen it shows. */
    protected static <T extends ViewDataBinding> T openFromDrawer(MainActivity main, int item) {
        chooseInDrawer(main, item);
        return shownBinding(main);
    }

    /** The screen (fragment) the main screen shows. */
    protected static Fragment shownFragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_id);
    }

    /** The data binding of the screen the main screen shows. */
    protected static <T extends ViewDataBinding> T shownBinding(MainActivity main) {
        return DataBindingUtil.getBinding(shownFragment(main).getView());
    }

    /** Reads a field of a screen that the test needs to reach, e.g. its Geocoder. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** Waits for the screen the activity opens next and opens it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T nextScreen(Activity from, Class<T> type) {
        Activity next = AppHost.follow(from);
        assertEquals(type, next.getClass());
        return (T) next;
    }

    protected static void type(TextView view, String text) {
        view.setText(text);
        AppHost.waitFor(() -> true);
    }

    protected static void click(View view) {
        view.performClick();
        AppHost.waitFor(() -> true);
    }

    /** Chooses an item of a spinner and waits until the list it fills has items. */
    protected static void choose(Spinner spinner, String item, Spinner filled) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                AppHost.waitFor(() -> filled == null || filled.getCount() > 1);
                return;
            }
        }
        throw new AssertionError(item + " is not in the list");
    }

    /** Lays the screen out on a phone-sized window, so that lists and grids create their rows. */
    protected static void layOut(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    /** Gives the device a GPS fix here. */
    protected static void moveTo(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /** A row of a list, laid out as the screen shows it. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The last dialog shown that holds this view. */
    protected static Dialog dialogWith(int viewId) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog shows that view");
    }

    /** The message of the alert the app shows last (its dialog_layout or dialog_logout text). */
    protected static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.txt_alert_message);
        return message == null ? null : message.getText().toString();
    }

    /** The server's rows of a table that belong to a farmer. */
    protected List<Map<String, String>> serverRows(String table, String farmerGuid) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : backend.rows(table)) {
            if (farmerGuid.equals(row.get("FarmerGUID"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    protected static ArrayList<HashMap<String, String>> query(String sql) {
        return new DataProvider(app()).getDynamicVal(sql);
    }

    /** The app's preferences (Validate's file). */
    protected static SharedPreferences prefs() {
        return app().getSharedPreferences("WOTR_SharedPreference", Context.MODE_PRIVATE);
    }
}
