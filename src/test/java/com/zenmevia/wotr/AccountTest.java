/*
 * Robolectric tests that drive the account screens end to end. They fill the sign-up form and its
 * chained state, district, block and village spinners, check the validation alerts and verify OTPs
 * taken from the test backend. They then check the database rows and shared preferences written on
 * success. Other tests cover a wrong OTP followed by a resend, an OTP arriving in an SMS broadcast
 * built by smsDeliverPdu, and the login screen's sign-in, language switch, sign-up and exit.
 */
package com.zenmevia.wotr;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import com.zenmevia.wotr.View.Activity.FarmerListActivity;
import com.zenmevia.wotr.View.Activity.LoginActivity;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Activity.OTPActivity;
import com.zenmevia.wotr.View.Activity.SignUpActivity;
import com.zenmevia.wotr.databinding.ActivityLoginBinding;
import com.zenmevia.wotr.databinding.ActivityOtpBinding;
import com.zenmevia.wotr.databinding.ActivitySignUpBinding;
import com.zenmevia.wotr.host.AppHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import android.os.Environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up, sign-in with an OTP, the OTP from an SMS and the login screen. */
public class AccountTest extends AppTest {
    /**
     * Passed with an all-zero results array, and 0 is PackageManager.PERMISSION_GRANTED, so every
     * entry counts as granted.
     */
    private static final String[] PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA", "android.permission.INTERNET", "android.permission.READ_PHONE_STATE"};

    @Test
    public void newFarmerSignsUpAndReachesTheMainScreen() throws Exception {
        grantPermissionsAndLocation(19.52, 74.36);
        SignUpActivity signUp = (SignUpActivity) AppHost.startApp();
        ActivitySignUpBinding form = binding(signUp);
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, "Ashvi Road, Sangamner");
        // The shadow of the activity's geocoder returns this one address, which the form and the
        // saved profile must then show.
        shadowOf((Geocoder) field(signUp, "geocoder")).setFromLocation(Collections.singletonList(address));

        // The system answers the permission request: location, address and the state list follow.
        signUp.onRequestPermissionsResult(11111, PERMISSIONS, new int[PERMISSIONS.length]);
        // Waiting for more than one entry means the state list has loaded.
        AppHost.waitFor(() -> form.spinState.getCount() > 1);
        assertEquals("Ashvi Road, Sangamner", form.tvSetLocation.getText().toString());
        choose(form.spinState, "Maharashtra", form.spinDistrict);
        // Each choice fills the next spinner, and Maharashtra must give the district spinner 3
        // entries.
        assertEquals(3, form.spinDistrict.getCount());
        choose(form.spinDistrict, "Ahmednagar", form.spinBlock);
        choose(form.spinBlock, "Sangamner", form.spinVillage);
        choose(form.spinVillage, "Nimgaon", null);
        type(form.etPassword, "sita2026");
        click(form.btnLogin);
        // The password is filled but the user name is still empty, so the first alert must ask for
        // the user name.
        assertEquals(signUp.getString(R.string.enterUsername), alertMessage());
        type(form.etUserName, "Sita Jadhav");

        // Nine digits are one short, which must raise the mobile-digit alert; the ten-digit number
        // below passes.
        type(form.etMobileNo, "987650009");
        click(form.btnLogin);
        assertEquals(signUp.getString(R.string.mobileDigit), alertMessage());

        type(form.etMobileNo, "9876500099");
        click(form.btnLogin);
        OTPActivity otp = nextScreen(signUp, OTPActivity.class);
        ActivityOtpBinding code = binding(otp);
        type(code.etOTP, backend.otpFor("9876500099"));
        click(code.btnVerify);
        nextScreen(otp, MainActivity.class);

        List<HashMap<String, String>> users = query("select Username, MobileNo, RoleID from mst_users");
        assertEquals(1, users.size());
        assertEquals("Sita Jadhav", users.get(0).get("Username"));
        // A self sign-up must store the user with role 3.
        assertEquals("3", users.get(0).get("RoleID"));
        Map<String, String> profile = query("select * from tbl_farmerprofile").get(0);
        // The village code and the address come from the Nimgaon choice and the geocoded address.
        assertEquals("410102", profile.get("VillageCode"));
        assertEquals("Ashvi Road, Sangamner", profile.get("LocationAddress"));
        assertEquals(profile.get("FarmerGUID"), prefs().getString("FarmerGUID", ""));
    }

    @Test
    public void registeredFarmerOnANewPhoneNeedsTheRightOtp() {
        SignUpActivity signUp = (SignUpActivity) AppHost.startApp();
        click(signUp.findViewById(R.id.tvText));
        type(ShadowDialog.getLatestDialog().findViewById(R.id.etMobileNo), "9876500002");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnGetOTP));
        OTPActivity otp = nextScreen(signUp, OTPActivity.class);
        ActivityOtpBinding code = binding(otp);
        String first = backend.otpFor("9876500002");

        // Picks a code that is sure to differ from the real one, so the verify must fail.
        type(code.etOTP, first.equals("1111") ? "2222" : "1111");
        click(code.btnVerify);
        AppHost.waitFor(() -> alertMessage() != null);
        assertEquals(otp.getString(R.string.VerifyingOTPFail), alertMessage());
        // A failed OTP keeps the user on this screen.
        assertFalse(otp.isFinishing());

        ShadowDialog.getLatestDialog().dismiss();
        click(code.btnResendOTP);
        AppHost.waitFor(() -> alertMessage() != null);
        assertEquals(otp.getString(R.string.OTPSendRegisteredNo), alertMessage());
        // The backend is asked again after the resend instead of reusing first.
        type(code.etOTP, backend.otpFor("9876500002"));
        click(code.btnVerify);
        nextScreen(otp, MainActivity.class);
        // The number belongs to an existing farmer, whose name must now be in the local profile
        // table.
        assertEquals("Ramesh Shinde", query("select Username from tbl_farmerprofile").get(0).get("Username"));
    }

    @Test
    public void otpFromAnSmsFillsTheCodeField() {
        SignUpActivity signUp = (SignUpActivity) AppHost.startApp();
        click(signUp.findViewById(R.id.tvText));
        type(ShadowDialog.getLatestDialog().findViewById(R.id.etMobileNo), "9876500003");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnGetOTP));
        OTPActivity otp = nextScreen(signUp, OTPActivity.class);

        String code = backend.otpFor("9876500003");
        // The SMS arrives as the system broadcast with a single raw PDU, and the OTP screen must
        // copy the code out of its text.
        app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{smsDeliverPdu("Your OTP is " + code)}));
        AppHost.waitFor(() -> true);
        assertEquals(code, ((ActivityOtpBinding) binding(otp)).etOTP.getText().toString());
    }

    @Test
    public void loginScreenSignsInOffersSignUpAndExits() {
        signIn("9876500002");
        LoginActivity login = (LoginActivity) AppHost.open(new Intent(app(), LoginActivity.class));
        ActivityLoginBinding form = binding(login);
        type(form.etMobileNumber, "9876500002");
        type(form.etPassword, "ramesh12");
        click(form.btnLogin);
        nextScreen(login, MainActivity.class);

        // A staff user's password is not on this phone: the login download brings it.
        login = (LoginActivity) AppHost.open(new Intent(app(), LoginActivity.class));
        form = binding(login);
        type(form.etMobileNumber, "9876500001");
        type(form.etPassword, "staff123");
        click(form.btnLogin);
        nextScreen(login, FarmerListActivity.class);

        login = (LoginActivity) AppHost.open(new Intent(app(), LoginActivity.class));
        click(login.findViewById(R.id.floating_hindi));
        // The Hindi button stores language 2 and reopens the login screen, whose login button is
        // then labelled in Hindi.
        assertEquals(2, prefs().getInt("LanguageID", 0));
        login = nextScreen(login, LoginActivity.class);
        assertEquals("लॉगिन", ((ActivityLoginBinding) binding(login)).btnLogin.getText().toString());
        click(((ActivityLoginBinding) binding(login)).btnSignUp);
        nextScreen(login, SignUpActivity.class);

        login = (LoginActivity) AppHost.open(new Intent(app(), LoginActivity.class));
        click(((ActivityLoginBinding) binding(login)).btnExit);
        // Exit must send the user to the home screen.
        assertTrue(shadowOf(login).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        File backup = new File(app().getFilesDir(), "WOTR/Backup/WOTRdb");
        // Exit also leaves a copy of the database in the app's internal files folder, the same
        // size as the live file, and none on external storage.
        assertEquals(app().getDatabasePath("WOTRdb").length(), backup.length());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "WOTR/Backup/WOTRdb").exists());
    }

    /** An SMS-DELIVER PDU (3GPP TS 23.040) with a 7-bit text from a short sender. */
    private static byte[] smsDeliverPdu(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        int[] header = {0x00, 0x04, 0x04, 0x81, 0x21, 0x43, 0x00, 0x00, 0x62, 0x21, 0x71, 0x21, 0x00, 0x00, 0x00, text.length()};
        for (int b : header) {
            pdu.write(b);
        }
        int bits = 0;
        int acc = 0;
        for (char c : text.toCharArray()) {
            // Packs each character into 7 bits, low bits first. For "Hi", 0x48 fills bits 0 to 6,
            // then 0x69 << 7 makes acc 0x34C8 with 14 bits, so 0xC8 is written and 0x34 is left
            // with 6 bits.
            acc |= (c & 0x7f) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(acc & 0xff);
                acc >>= 8;
                bits -= 8;
            }
        }
        // The leftover bits, 0x34 in the example, go out as a last byte padded with zeros.
        if (bits > 0) {
            pdu.write(acc);
        }
        return pdu.toByteArray();
    }
}
