/*
 * Covers a staff user who picks a village, works through that village's farmer list (search, open,
 * back) and adds a farmer through sign-up and OTP, then shares, logs out and restarts on the same
 * day. A second test checks that an outdated master-data date triggers a download at the first
 * start of the day. Screens are followed with nextScreen, and local tables and shared preferences
 * are read to confirm each step's effect.
 */
package com.zenmevia.wotr;

import android.app.Activity;
import android.content.Intent;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.View.Activity.FarmerListActivity;
import com.zenmevia.wotr.View.Activity.LocationActivity;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Activity.OTPActivity;
import com.zenmevia.wotr.View.Activity.SignUpActivity;
import com.zenmevia.wotr.databinding.ActivityFarmerListBinding;
import com.zenmevia.wotr.databinding.ActivityLocationBinding;
import com.zenmevia.wotr.databinding.ActivityOtpBinding;
import com.zenmevia.wotr.databinding.ActivitySignUpBinding;
import com.zenmevia.wotr.host.AppHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A staff user's village and farmer list, and the start of a returning user. */
public class StaffAndReturnTest extends AppTest {

    @Test
    public void staffUserWorksForTheFarmersOfAVillage() {
        // Unlike farmer numbers, this staff number lands on LocationActivity after sign-in.
        LocationActivity location = (LocationActivity) signIn("9876500001");
        ActivityLocationBinding place = binding(location);
        // The block is fixed for this user: the spinner is disabled and preset to Sangamner.
        assertFalse(place.spinBlock.isEnabled());
        assertEquals("Sangamner", place.spinBlock.getSelectedItem());
        click(place.btnSetLocation);
        // Setting the location without a village is refused with the SelectVillage alert.
        assertEquals(location.getString(R.string.SelectVillage), alertMessage());
        ShadowDialog.getLatestDialog().dismiss();

        choose(place.spinVillage, "Ashvi", null);
        click(place.btnSetLocation);
        FarmerListActivity list = nextScreen(location, FarmerListActivity.class);
        ActivityFarmerListBinding farmers = binding(list);
        assertEquals(2, farmers.rvFarmerList.getAdapter().getItemCount());
        // Searching for "kav" narrows the two farmers of Ashvi down to one.
        type(farmers.etSearch, "kav");
        click(farmers.btnSearch);
        assertEquals(1, farmers.rvFarmerList.getAdapter().getItemCount());
        click(row(farmers.rvFarmerList, 0).findViewById(R.id.card_view));
        MainActivity main = nextScreen(list, MainActivity.class);
        // Opening a farmer's card stores that farmer's GUID in the preferences before the main
        // screen appears.
        assertEquals("F-0003", prefs().getString("FarmerGUID", ""));
        main.onBackPressed();
        nextScreen(main, FarmerListActivity.class);

        // Adding a farmer: sign-up with the location fixed, OTP, then the community download.
        click(farmers.btnAdd);
        SignUpActivity signUp = nextScreen(list, SignUpActivity.class);
        ActivitySignUpBinding form = binding(signUp);
        // Sign-up opened from the list keeps the staff user's village, disabled and preset.
        assertFalse(form.spinVillage.isEnabled());
        assertEquals("Ashvi", form.spinVillage.getSelectedItem());
        type(form.etUserName, "Meena Kale");
        type(form.etMobileNo, "9876500077");
        click(form.btnLogin);
        OTPActivity otp = nextScreen(signUp, OTPActivity.class);
        // The OTP is taken from the backend for the new number.
        type(((ActivityOtpBinding) binding(otp)).etOTP, backend.otpFor("9876500077"));
        click(((ActivityOtpBinding) binding(otp)).btnVerify);
        location = nextScreen(otp, LocationActivity.class);
        // The new farmer is stored locally with Ashvi's village code.
        assertEquals("410101", query("select VillageCode from tbl_farmerprofile where Username='Meena Kale'")
                .get(0).get("VillageCode"));

        click(location.findViewById(R.id.ivShare));
        Intent chooser = shadowOf(location).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(location.getString(R.string.app_name), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));
        click(location.findViewById(R.id.ivLogout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        // After logout is confirmed, the activity starts the home screen.
        assertTrue(shadowOf(location).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // The next start, on the same day, goes straight to the village choice.
        assertEquals(LocationActivity.class, AppHost.startApp().getClass());
    }

    @Test
    public void firstStartOfTheDayDownloadsNewerMasters() {
        signIn("9876500002");
        // An older stored master date, with MasterCheckDate cleared, makes the start check for
        // newer masters.
        new DataProvider(app()).executeSql("update mst_setting_last_update set LastUpdatedDate='46000'");
        prefs().edit().putString("MasterCheckDate", "").commit();

        Activity screen = AppHost.startApp();

        assertEquals(MainActivity.class, screen.getClass());
        // The stored date is replaced by the backend's 46355, so the masters were downloaded.
        assertEquals("46355", query("select LastUpdatedDate from mst_setting_last_update").get(0).get("LastUpdatedDate"));
    }
}
