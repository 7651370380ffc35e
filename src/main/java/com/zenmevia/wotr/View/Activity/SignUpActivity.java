/*
 * Runs a sign-up screen: it loads cascading state, district, block and village lists from a remote
 * API into four spinners, reads the device position through GPSTracker, turns it into an address
 * line, and serves the SignUpInterface callbacks. The activity passes itself to
 * SignUpViewModelFactory. Each list load follows the same path: an Import method shows a progress
 * dialog and starts a thread, a Download method enqueues a Retrofit call, and its callback fills
 * the list and spinner adapter and then dismisses the dialog. Shared fields carry the chosen
 * codes, the loaded lists, the current progress dialog and the coordinates between these
 * callbacks. SaveJSON has to run before UploadData, because the upload reads the values SaveJSON
 * stores. For role 2 the spinners are filled from the local database and locked instead of being
 * downloaded.
 */
package com.zenmevia.wotr.View.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.SignUpInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.Model.SignUpModel;
import com.zenmevia.wotr.Object.BlockListObject;
import com.zenmevia.wotr.Object.BlockObject;
import com.zenmevia.wotr.Object.DistrictListObject;
import com.zenmevia.wotr.Object.DistrictObject;
import com.zenmevia.wotr.Object.MstUsersObject;
import com.zenmevia.wotr.Object.OTPListObject;
import com.zenmevia.wotr.Object.OTPObject;
import com.zenmevia.wotr.Object.StateListObject;
import com.zenmevia.wotr.Object.StateObject;
import com.zenmevia.wotr.Object.StatusListObject;
import com.zenmevia.wotr.Object.StatusObject;
import com.zenmevia.wotr.Object.TblFarmerProfileObject;
import com.zenmevia.wotr.Object.VillageListObject;
import com.zenmevia.wotr.Object.VillageObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.ViewModelFactory.SignUpViewModelFactory;
import com.zenmevia.wotr.databinding.ActivitySignUpBinding;
import com.zenmevia.wotr.utils.GPSTracker;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.LoginViewModel;
import com.zenmevia.wotr.viewmodel.SignUpViewModel;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements UpdateTextInterface so updateText can relabel the form after a locale change, and
 * SignUpInterface for the validation, save, upload and navigation hooks.
 */
public class SignUpActivity extends AppCompatActivity implements SignUpInterface, UpdateTextInterface {
    /**
     * DataProvider over the local database, used for raw queries, counts and the Save calls that
     * insert or update rows.
     */
    DBInterface dBInterface;
    /**
     * A new runner is created for every successful state response, because an AsyncTask instance
     * can only be executed once.
     */
    AsyncTaskRunner asyncTaskRunner;

    private Location mylocation;
    /**
     * Created lazily by enableLoc only while null, so the location-settings prompt is built at
     * most once per activity instance; disconnected in onDestroy.
     */
    private GoogleApiClient googleApiClient;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
    protected static final String TAG = "LocationOnOff";
    /**
     * Request code that displayLocationSettingsRequest passes when it starts the system resolution
     * dialog.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    private static final int REQUEST_CHECK_SETTINGS_GPS = 1;
    /**
     * Request code that enableLoc passes when it starts the system dialog asking to turn location
     * on.
     */
    static final int REQUEST_LOCATION = 199;
    EditText et_UserName, et_MobileNumber;
    TextView tv_SetLocation;
    Toolbar mToolbar;
    TextView tvText, mTitle;
    APIInterface apiInterface;
    Retrofit retrofit;
    private LoginViewModel loginViewModel;
    private SignUpModel signUpModel;
    /**
     * Row maps keyed by column name as returned by getDynamicVal; FillSpinner stores rows of the
     * mst_users query in tbl_farmerprofile.
     */
    public ArrayList<HashMap<String, String>> mst_users = new ArrayList<>();
    public ArrayList<HashMap<String, String>> tbl_farmerprofile = new ArrayList<>();
    /**
     * Refreshed from the database on every getUser_2 and getfarmer call, so they hold the latest
     * query result rather than a fixed snapshot.
     */
    public ArrayList<MstUsersObject> userlogin = new ArrayList<MstUsersObject>();
    public ArrayList<TblFarmerProfileObject> farmerlogin = new ArrayList<TblFarmerProfileObject>();
    /**
     * Only one dialog reference exists: each Import, upload or OTP request replaces it, and every
     * network callback dismisses whichever dialog is current at that moment.
     */
    ProgressDialog progressDialog;
    private ArrayList<OTPObject> otp = new ArrayList<>();
    GPSTracker gps;
    Validate validate;
    List<Address> addresses;
    /**
     * Both stay 0.0 until GPSTracker gives a fix. Callers treat a position as usable only when
     * both are above zero, so 19.1/73.2 leads to geocoding while 0.0, or any negative value, does
     * not.
     */
    Double Latitude = 0.0, Longitude = 0.0;
    Geocoder geocoder;
    int iUserCount = 0;
    /**
     * An empty sFarmerGUID or StaffID makes the matching save method insert a new row with a fresh
     * random key. A non-empty value makes it update the row with that key instead.
     */
    String sFarmerGUID = "", StaffID = "";
    /**
     * 1 selects the "en" locale and 2 selects "mr"; a stored value of 0 is read as 1 in onCreate.
     */
    int iLanguageID = 0;
    /**
     * Counts granted results in the current permission callback and is reset to 0 at the start of
     * each callback.
     */
    int iPermissionValue = 0;
    ArrayAdapter<String> adapter;
    /**
     * Index 0 is the user table and index 1 the farmer profile table, used by SaveMstUsers and
     * SaveTblFarmerProfile respectively.
     */
    String[] sTableName = new String[]{"mst_users", "tbl_farmerprofile"};
    /**
     * JSON keys paired by index with sJSONNameValue. CreateJsonObject returns null unless both
     * arrays have the same length (12 here).
     */
    String[] sJSONName = new String[]{"Username", "Password", "DeviceType", "DeviceIMEI", "StateCode",
            "DistrictCode", "BlockCode", "VillageCode", "MobileNo", "Latitude", "Longitude", "LocationAddress"};
    /**
     * Null until SaveJSON fills it with twelve values in the same order as sJSONName.
     */
    String[] sJSONNameValue;
    /**
     * Read from preferences in onCreate. Role 2 takes the locked, database-filled spinner path;
     * any other role downloads the lists and can refresh them.
     */
    int iRoleID = 0;
    /**
     * Set by the mobile-number dialog in CustomAlert and read by GetOTP when it builds the OTP
     * request.
     */
    String sMobileNo = "";
    /**
     * Each name list starts with a prompt string at index 0, so spinner position p maps to entry
     * p-1 of the matching object list.
     */
    private ArrayList<StateObject> state = new ArrayList<StateObject>();
    ArrayList<String> stateName = new ArrayList<String>();
    private ArrayList<DistrictObject> district = new ArrayList<DistrictObject>();
    ArrayList<String> districtName = new ArrayList<String>();
    private ArrayList<BlockObject> block = new ArrayList<BlockObject>();
    ArrayList<String> blockname = new ArrayList<String>();
    private ArrayList<VillageObject> village = new ArrayList<VillageObject>();
    ArrayList<String> villagename = new ArrayList<String>();
    private ArrayList<StatusObject> status = new ArrayList<StatusObject>();
    LocationManager manager;
    /**
     * Download flags: failed calls reset them to 0, and the district, block and village callbacks
     * set theirs to 1 once the list is loaded.
     */
    int iDownloadState = 0, iDownloadDistrict = 0, iDownloadBlock = 0, iDownloadVillage = 0;
    /**
     * Codes of the current selection. An empty code means that level has not been chosen yet, and
     * the swipe-refresh handler uses this to pick which level to reload.
     */
    String sStateCode = "", sDistrictCode = "", sBlockCode = "", sVillageCode = "";
    ActivitySignUpBinding activitySignUpBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySignUpBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        // The factory receives this activity and a ResourceProvider, and the resulting view model
        // is bound into the layout.
        activitySignUpBinding.setViewModel(ViewModelProviders.of(this, new SignUpViewModelFactory(this, new ResourceProvider(this))).get(SignUpViewModel.class));
        validate = new Validate(this);
        dBInterface = new DataProvider(this);
        signUpModel = new SignUpModel();

        // The first check only shows a toast. The third check runs enableLoc when the device has a
        // GPS provider that is switched off, so that the user is prompted to turn it on.
        manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGPSDevice(SignUpActivity.this)) {
            Toast.makeText(SignUpActivity.this, "Gps already enabled", Toast.LENGTH_SHORT).show();
        }
        if (!hasGPSDevice(SignUpActivity.this)) {
            Toast.makeText(SignUpActivity.this, "Gps not Supported", Toast.LENGTH_SHORT).show();
        }
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGPSDevice(SignUpActivity.this)) {
            Log.e("GpsCheck", "Gps already enabled");
            enableLoc();
        } else {
            Log.e("GpsCheck", "Gps already enabled");
        }
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        tvText = mToolbar.findViewById(R.id.tvText);
        setSupportActionBar(mToolbar);
        mTitle.setText(getString(R.string.SignUp));
        // Stores LoadFragment=1 in preferences before any other setup reads it.
        validate.SaveSharepreferenceInt("LoadFragment", 1);
        iRoleID = validate.RetriveSharepreferenceInt("RoleID");
        // A missing language preference (0) falls back to 1, the English locale.
        if (validate.RetriveSharepreferenceInt("LanguageID") == 0)
            iLanguageID = 1;
        else
            iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        geocoder = new Geocoder(this, Locale.getDefault());
        // 20-second connect, read and write timeouts apply to every call made through
        // apiInterface: the list downloads and GetOTP. UploadData uses a separate client from
        // APIClient.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://signup-api.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        apiInterface = retrofit.create(APIInterface.class);
        // The switch's checked state mirrors the stored language: unchecked for 1 ("en"), checked
        // for 2 ("mr"). The chosen label is shown bold and in the primary color.
        SwitchCompat switchButton = (SwitchCompat) activitySignUpBinding.getRoot().findViewById(R.id.switchButton);
        if (iLanguageID == 1) {
            switchButton.setChecked(false);
            activitySignUpBinding.tvEnglish.setTextColor(getResources().getColor(R.color.colorPrimary));
            activitySignUpBinding.tvEnglish.setTypeface(activitySignUpBinding.tvEnglish.getTypeface(), Typeface.BOLD);
            activitySignUpBinding.tvMarathi.setTypeface(activitySignUpBinding.tvMarathi.getTypeface(), Typeface.NORMAL);
            validate.changeLang("en", SignUpActivity.this);
        } else {
            switchButton.setChecked(true);
            activitySignUpBinding.tvEnglish.setTypeface(activitySignUpBinding.tvEnglish.getTypeface(), Typeface.NORMAL);
            activitySignUpBinding.tvMarathi.setTypeface(activitySignUpBinding.tvMarathi.getTypeface(), Typeface.BOLD);
            activitySignUpBinding.tvMarathi.setTextColor(getResources().getColor(R.color.colorPrimary));
            validate.changeLang("mr", SignUpActivity.this);
        }
        // Saves both LanguageID and LanguageUID, then restarts the activity through
        // OpenThisActivity. onCreate then reads the new value and applies the locale to the whole
        // layout.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    validate.SaveSharepreferenceInt("LanguageID", 2);
                    validate.SaveSharepreferenceInt("LanguageUID", 2);
                    validate.changeLang("mr", SignUpActivity.this);
                    activitySignUpBinding.tvEnglish.setTypeface(activitySignUpBinding.tvEnglish.getTypeface(), Typeface.NORMAL);
                    activitySignUpBinding.tvMarathi.setTypeface(activitySignUpBinding.tvEnglish.getTypeface(), Typeface.BOLD);
                    activitySignUpBinding.tvMarathi.setTextColor(getResources().getColor(R.color.colorPrimary));
                    OpenThisActivity();
                } else {
                    validate.SaveSharepreferenceInt("LanguageID", 1);
                    validate.SaveSharepreferenceInt("LanguageUID", 1);
                    validate.changeLang("en", SignUpActivity.this);
                    activitySignUpBinding.tvEnglish.setTextColor(getResources().getColor(R.color.colorPrimary));
                    activitySignUpBinding.tvEnglish.setTypeface(activitySignUpBinding.tvEnglish.getTypeface(), Typeface.BOLD);
                    activitySignUpBinding.tvMarathi.setTypeface(activitySignUpBinding.tvEnglish.getTypeface(), Typeface.NORMAL);
                    OpenThisActivity();
                }
            }
        });
        // The permission request is answered asynchronously. The state list is loaded from
        // onRequestPermissionsResult, or immediately on devices below API 23.
        checkRunTimePermission();
        // Takes StaffID from the local user table and stores it in preferences. An empty result
        // makes SaveMstUsers insert rather than update.
        StaffID = dBInterface.getRecord("Select StaffID from mst_users");
        validate.SaveSharepreferenceString("StaffID", StaffID);
        // After a 2000 ms delay, reloads the deepest level that already has a selection. For
        // example, with a district chosen but no block list, sDistrictCode is set and ImportBlock
        // runs for the current district position. With nothing loaded at all, the states are
        // downloaded again.
        activitySignUpBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activitySignUpBinding.swipeContainer.setRefreshing(false);
                        // Role 2 spinners are locked and filled from the database, so a
                        // pull-to-refresh does nothing for that role.
                        if (iRoleID != 2) {
                            if (block != null && block.size() > 0 && sBlockCode.length() > 0)
                                ImportVillage(activitySignUpBinding.spinBlock.getSelectedItemPosition());
                            else if (district != null && district.size() > 0 && sDistrictCode.length() > 0)
                                ImportBlock(activitySignUpBinding.spinDistrict.getSelectedItemPosition());
                            else if (state != null && state.size() > 0 && sStateCode.length() > 0)
                                ImportDistrict(activitySignUpBinding.spinState.getSelectedItemPosition());
                            else if (state != null && state.size() == 0) ImportState();

                        }
                    }
                }, 2000);
            }
        });
        activitySignUpBinding.swipeContainer.setColorSchemeColors(
                getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));
        // Role 2 hides the text that opens the mobile-number dialog; every other role sees it.
        if (iRoleID == 2) {
            FillSpinner();
            tvText.setVisibility(View.INVISIBLE);
        } else
            tvText.setVisibility(View.VISIBLE);
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the user as already registered before showing the dialog, regardless of
                // whether an OTP request follows.
                validate.SaveSharepreferenceInt("AlreadyRegistered", 1);
                CustomAlert();
            }
        });
    }

    /**
     * Does nothing when the user table is empty. Otherwise it takes the state, district and block
     * codes from the first user row and the village code from preferences. It looks up each
     * display name in the current language, fills every spinner with all rows for that language,
     * disables them, and selects the matching names.
     */
    private void FillSpinner() {
        tbl_farmerprofile = dBInterface.getDynamicVal("Select * from mst_users");
        if (tbl_farmerprofile != null && tbl_farmerprofile.size() > 0) {
            sStateCode = tbl_farmerprofile.get(0).get("StateCode");
            sDistrictCode = tbl_farmerprofile.get(0).get("DistrictCode");
            sBlockCode = tbl_farmerprofile.get(0).get("BlockCode");
            sVillageCode = validate.RetriveSharepreferenceString("VillageCode");
            String statequery = "Select StateName from mst_state where LanguageCode=" + iLanguageID + " and StateCode=" + "'" + sStateCode + "'";
            String districtquery = "Select DistrictName from mst_district where LanguageCode=" + iLanguageID + " and DistrictCode=" + "'" + sDistrictCode + "'";
            String blockquery = "Select BlockName from mst_block where LanguageCode=" + iLanguageID + " and BlockCode=" + "'" + sBlockCode + "'";
            String villagequery = "Select VillageName from mst_village where LanguageCode=" + iLanguageID + " and VillageCode=" + "'" + sVillageCode + "'";
            // These local String variables hide the list fields of the same names inside this
            // method.
            String statename = dBInterface.getRecord(statequery);
            String districtname = dBInterface.getRecord(districtquery);
            String blockname = dBInterface.getRecord(blockquery);
            String villagename = dBInterface.getRecord(villagequery);
            statequery = "Select * from mst_state where LanguageCode=" + iLanguageID;
            districtquery = "Select * from mst_district where LanguageCode=" + iLanguageID;
            blockquery = "Select * from mst_block where LanguageCode=" + iLanguageID;
            villagequery = "Select * from mst_village where LanguageCode=" + iLanguageID;

            validate.fillspinner(this, activitySignUpBinding.spinState, statequery, "StateName", getResources().getString(R.string.State));
            validate.fillspinner(this, activitySignUpBinding.spinDistrict, districtquery, "DistrictName", getResources().getString(R.string.District));
            validate.fillspinner(this, activitySignUpBinding.spinBlock, blockquery, "BlockName", getResources().getString(R.string.Block));
            validate.fillspinner(this, activitySignUpBinding.spinVillage, villagequery, "VillageName", getResources().getString(R.string.Village));
            activitySignUpBinding.spinState.setEnabled(false);
            activitySignUpBinding.spinDistrict.setEnabled(false);
            activitySignUpBinding.spinBlock.setEnabled(false);
            activitySignUpBinding.spinVillage.setEnabled(false);
            // Setspinner runs after fillspinner, so the adapters exist when the stored names are
            // selected.
            validate.Setspinner(this, activitySignUpBinding.spinState, statequery, "StateName", statename);
            validate.Setspinner(this, activitySignUpBinding.spinDistrict, districtquery, "DistrictName", districtname);
            validate.Setspinner(this, activitySignUpBinding.spinBlock, blockquery, "BlockName", blockname);
            validate.Setspinner(this, activitySignUpBinding.spinVillage, villagequery, "VillageName", villagename);
        }
    }

    /**
     * On API 23 and above, requests six permissions under request code 11111, which
     * onRequestPermissionsResult matches. Below 23 permissions are granted at install time, so
     * non-role-2 users go straight to the state download.
     */
    private void checkRunTimePermission() {
        String[] permissionArrays = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE};
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(permissionArrays, 11111);
        } else {
            if (iRoleID != 2)
                ImportState();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11111) {
            iPermissionValue = 0;
            for (int i = 0; i < grantResults.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    iPermissionValue++;
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    AlertView("App Needs this permission " + permission);
                    shouldShowRequestPermissionRationale(permission);
                }
                if (iPermissionValue == grantResults.length) {
                    getLocation();
                    if (Latitude > 0 && Longitude > 0)
                        getAddress();
                    if (iRoleID != 2)
                        ImportState();
                }
            }
        }
    }

    /**
     * The only button is RE-TRY, which dismisses the dialog and asks for all six permissions
     * again.
     */
    private void AlertView(String s) {
        new AlertDialog.Builder(this)
                .setTitle("Permission Denied")
                .setInverseBackgroundForced(true)
                .setMessage(s)
                .setPositiveButton("RE-TRY", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        checkRunTimePermission();
                    }
                }).show();
    }

    /**
     * Returns true below Android M, or when the context or permission list is null. Otherwise it
     * returns false as soon as one permission is not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds a fresh Retrofit instance on every call, with the default HTTP client rather than the
     * 20-second-timeout client made in onCreate.
     */
    public APIInterface ReturnAPIInterface() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://signup-api.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(APIInterface.class);
    }

    /**
     * Clears both state lists before enqueueing. On success the response goes to AsyncTaskRunner,
     * which rebuilds the lists and the adapter on the main thread; a non-success response or a
     * failure only dismisses the progress dialog.
     */
    public void DownloadState() {
        state.clear();
        stateName.clear();
        // The path ends with the language ID, so the names come back in the current language.
        String Url = "https://signup-api.example/api/getStateList/" + iLanguageID;
        Call<StateListObject> call = apiInterface.getStateJSON(Url);
        call.enqueue(new Callback<StateListObject>() {
            @Override
            public void onResponse(Call<StateListObject> call, Response<StateListObject> response) {
                if (response.isSuccessful()) {
                    asyncTaskRunner = new AsyncTaskRunner();
                    asyncTaskRunner.execute(response);
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<StateListObject> call, Throwable t) {
                iDownloadState = 0;
                call.cancel();
                progressDialog.dismiss();
            }

        });
    }

    /**
     * The path carries the state code and then the language ID. The cleared list is replaced by
     * the list in the response body, not filled in place.
     */
    public void DownloadDistrict(String stateCode) {
        district.clear();
        districtName.clear();
        String Url = "https://signup-api.example/api/getDistrictList/" + stateCode + "/" + iLanguageID;
        Call<DistrictListObject> call = apiInterface.getDistrictJSON(Url);
        call.enqueue(new Callback<DistrictListObject>() {
            @Override
            public void onResponse(Call<DistrictListObject> call, Response<DistrictListObject> response) {
                if (response.isSuccessful()) {
                    // Index 0 holds the prompt and server names follow, shifted by one. Three
                    // districts give four entries, and spinner position 2 maps to district.get(1).
                    districtName.add(getResources().getString(R.string.District));
                    district = response.body().getDistrict();
                    for (int i = 1; i < district.size() + 1; i++) {
                        districtName.add(district.get(i - 1).getDistrictName().trim());
                    }
                    adapter = new ArrayAdapter<String>(SignUpActivity.this, R.layout.my_spinner_space, districtName);
                    adapter.setDropDownViewResource(R.layout.my_spinner);
                    activitySignUpBinding.spinDistrict.setAdapter(adapter);
                    iDownloadDistrict = 1;
                    progressDialog.dismiss();
                    // Opens the dropdown automatically so the user can pick a district straight
                    // away; an empty list leaves it closed.
                    if (district.size() > 0)
                        activitySignUpBinding.spinDistrict.performClick();
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DistrictListObject> call, Throwable t) {
                iDownloadDistrict = 0;
                call.cancel();
                progressDialog.dismiss();
            }

        });
    }

    /**
     * Same flow as DownloadDistrict, keyed by district code: prompt at index 0, names shifted by
     * one, dropdown opened when the list is non-empty.
     */
    public void DownloadBlock(String districtCode) {
        block.clear();
        blockname.clear();
        String Url = "https://signup-api.example/api/getBlockList/" + districtCode + "/" + iLanguageID;
        Call<BlockListObject> call = apiInterface.getBlockJSON(Url);
        call.enqueue(new Callback<BlockListObject>() {
            @Override
            public void onResponse(Call<BlockListObject> call, Response<BlockListObject> response) {
                if (response.isSuccessful()) {
                    blockname.add(getResources().getString(R.string.Block));
                    block = response.body().getBlock();
                    for (int i = 1; i < block.size() + 1; i++) {
                        blockname.add(block.get(i - 1).getBlockName().trim());
                    }
                    adapter = new ArrayAdapter<String>(SignUpActivity.this, R.layout.my_spinner_space, blockname);
                    adapter.setDropDownViewResource(R.layout.my_spinner);
                    activitySignUpBinding.spinBlock.setAdapter(adapter);
                    progressDialog.dismiss();
                    if (block.size() > 0)
                        activitySignUpBinding.spinBlock.performClick();
                    iDownloadBlock = 1;
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BlockListObject> call, Throwable t) {
                iDownloadBlock = 0;
                call.cancel();
                progressDialog.dismiss();
            }

        });
    }

    /**
     * Same flow as DownloadBlock, keyed by block code. A chosen village is only recorded later,
     * through GetVillage.
     */
    public void DownloadVillage(String blockCode) {
        village.clear();
        villagename.clear();
        String Url = "https://signup-api.example/api/getVillageList/" + blockCode + "/" + iLanguageID + "/1";
        Call<VillageListObject> call = apiInterface.getVillageJSON(Url);
        call.enqueue(new Callback<VillageListObject>() {
            @Override
            public void onResponse(Call<VillageListObject> call, Response<VillageListObject> response) {
                if (response.isSuccessful()) {
                    villagename.add(getResources().getString(R.string.Village));
                    village = response.body().getVillage();
                    for (int i = 1; i < village.size() + 1; i++) {
                        villagename.add(village.get(i - 1).getVillageName().trim());
                    }
                    adapter = new ArrayAdapter<String>(SignUpActivity.this, R.layout.my_spinner_space, villagename);
                    adapter.setDropDownViewResource(R.layout.my_spinner);
                    activitySignUpBinding.spinVillage.setAdapter(adapter);
                    progressDialog.dismiss();
                    if (village.size() > 0)
                        activitySignUpBinding.spinVillage.performClick();
                    iDownloadVillage = 1;
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VillageListObject> call, Throwable t) {
                iDownloadVillage = 0;
                call.cancel();
                progressDialog.dismiss();
            }

        });
    }

    /**
     * The dialog is shown on the calling thread before the worker thread starts. The thread only
     * enqueues the call, so its catch covers errors raised while setting up the request, not
     * server failures.
     */
    public void ImportState() {
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.DownloadingState));
            new Thread() {
                public void run() {
                    try {
                        DownloadState();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        } else {
            validate.CustomAlertSave(SignUpActivity.this, getResources().getString(R.string.No_network_access));
        }
    }

    @Override
    public void ImportDistrict(int position) {
        if (position > 0)
            sStateCode = state.get(position - 1).getStateCode();
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.DownloadingDistrict));
            new Thread() {
                public void run() {
                    try {
                        DownloadDistrict(sStateCode);
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        } else {
            validate.CustomAlertSave(SignUpActivity.this, getResources().getString(R.string.No_network_access));
        }
    }

    @Override
    public void ImportBlock(int position) {
        if (position > 0)
            sDistrictCode = district.get(position - 1).getDistrictCode();
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.DownloadingBlock));
            new Thread() {
                public void run() {
                    try {
                        DownloadBlock(sDistrictCode);
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        } else {
            validate.CustomAlertSave(SignUpActivity.this, getResources().getString(R.string.No_network_access));
        }
    }

    @Override
    public void ImportVillage(int position) {
        if (position > 0)
            sBlockCode = block.get(position - 1).getBlockCode();
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.DownloadingVillage));
            new Thread() {
                public void run() {
                    try {
                        DownloadVillage(sBlockCode);
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        } else {
            validate.CustomAlertSave(SignUpActivity.this, getResources().getString(R.string.No_network_access));
        }
    }

    @Override
    public void GetVillage(int position) {
        if (position > 0)
            sVillageCode = village.get(position - 1).getVillageCode();
    }

    /**
     * Takes the code directly. The parameter hides the field, so sStateCode itself is left
     * unchanged.
     */
    public void ImportDistrict(final String sStateCode) {
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.DownloadingDistrict));
            new Thread() {
                public void run() {
                    try {
                        DownloadDistrict(sStateCode);
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        } else {
            validate.CustomAlertSave(SignUpActivity.this, getResources().getString(R.string.No_network_access));
        }
    }

    /**
     * Downloads blocks for the given code without changing the sDistrictCode field.
     */
    public void ImportBlock(final String sDistrictCode) {
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.DownloadingBlock));
            new Thread() {
                public void run() {
                    try {
                        DownloadBlock(sDistrictCode);
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        } else {
            validate.CustomAlertSave(SignUpActivity.this, getResources().getString(R.string.No_network_access));
        }
    }

    /**
     * Downloads villages for the given code without changing the sBlockCode field.
     */
    public void ImportVillage(final String sBlockCode) {
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.DownloadingVillage));
            new Thread() {
                public void run() {
                    try {
                        DownloadVillage(sBlockCode);
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        } else {
            validate.CustomAlertSave(SignUpActivity.this, getResources().getString(R.string.No_network_access));
        }
    }

    /**
     * doInBackground only keeps the response. The list-building and adapter work happen in
     * onPostExecute, on the main thread, where views can be touched.
     */
    private class AsyncTaskRunner extends AsyncTask<Response<StateListObject>, Void, Void> {
        private Response<StateListObject> stateResponse;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Response<StateListObject>... params) {
            try {
                stateResponse = params[0];
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // If SetState throws, the error is logged and the adapter is still set from whatever
            // stateName holds, so the progress dialog is always dismissed here.
            try {
                SetState(stateResponse);
            } catch (Exception e) {
                Log.e("Error", "" + e.getMessage());
                e.printStackTrace();
            }
            adapter = new ArrayAdapter<String>(SignUpActivity.this, R.layout.my_spinner_space, stateName);
            adapter.setDropDownViewResource(R.layout.my_spinner);
            activitySignUpBinding.spinState.setAdapter(adapter);
            progressDialog.dismiss();
            if (state.size() > 0)
                activitySignUpBinding.spinState.performClick();
        }
    }

    /**
     * Appends the prompt and then each trimmed name, so stateName always has one more entry than
     * state. Callers must clear stateName first, as DownloadState does.
     */
    private void SetState(Response<StateListObject> response) {
        stateName.add(getResources().getString(R.string.State));
        state = response.body().getState();
        for (int i = 1; i < state.size() + 1; i++) {
            stateName.add(state.get(i - 1).getStateName().trim());
        }
    }

    @Override
    public String getuser() {
        // Returns the raw field text, without trimming.
        return activitySignUpBinding.etUserName.getText().toString();
    }

    @Override
    public String getmobile() {
        return activitySignUpBinding.etMobileNo.getText().toString();
    }

    @Override
    public ArrayList<MstUsersObject> getUser_2() {
        // Reloads from the database on every call and keeps the result in the userlogin field.
        userlogin = dBInterface.getMst_usersModel();
        return userlogin;
    }

    @Override
    public ArrayList<TblFarmerProfileObject> getfarmer() {
        farmerlogin = dBInterface.gettbl_farmerprofile();
        return farmerlogin;
    }

    @Override
    public int ValidUser(String mobileno) {
        // Escape quotes so the number cannot break out of the SQL literal
        String safeMobileNo = mobileno != null ? mobileno.replace("'", "''") : null;
        String qry = "Select count(*) from mst_users where MobileNo = '" + safeMobileNo + "'";
        iUserCount = dBInterface.getMaxRecord(qry);
        return iUserCount;
    }

    @Override
    public boolean isNetworkAvailable() {
        // Forwards to the same network check the Import methods use before starting a download.
        return validate.isNetworkconn();
    }

    @Override
    public void updateText() {
        activitySignUpBinding.tvState.setText(R.string.State);
        activitySignUpBinding.tvDistrict.setText(R.string.District);
        activitySignUpBinding.tvBlock.setText(R.string.Block);
        activitySignUpBinding.tvVillage.setText(R.string.Village);
        activitySignUpBinding.tvUserName.setText(R.string.UserName);
        activitySignUpBinding.tvPassword.setText(R.string.Password);
        activitySignUpBinding.tvMobileNumber.setText(R.string.MobileNumber);
        activitySignUpBinding.btnLogin.setText(R.string.Save);
    }

    @Override
    public void SaveJSON() {
        String username = activitySignUpBinding.etUserName.getText().toString();
        String password = activitySignUpBinding.etPassword.getText().toString();
        String mobileno = activitySignUpBinding.etMobileNo.getText().toString();
        String Address = activitySignUpBinding.tvSetLocation.getText().toString();
        validate.SaveSharepreferenceString("MobileNo", mobileno);
        validate.SaveSharepreferenceInt("AlreadyRegistered", 1);
        sJSONNameValue = new String[12];
        sJSONNameValue[0] = username;
        sJSONNameValue[1] = password;
        sJSONNameValue[2] = "1";
        sJSONNameValue[3] = validate.getUniqueIMEIId();
        sJSONNameValue[4] = sStateCode;
        sJSONNameValue[5] = sDistrictCode;
        sJSONNameValue[6] = sBlockCode;
        sJSONNameValue[7] = sVillageCode;
        sJSONNameValue[8] = mobileno;
        sJSONNameValue[9] = Latitude + "";
        sJSONNameValue[10] = Longitude + "";
        sJSONNameValue[11] = Address;
    }

    /**
     * Updates the row keyed by StaffID when StaffID is known (last Save argument 1). Otherwise it
     * creates a random StaffID and inserts with CreatedBy/CreatedOn (argument 0). Both branches
     * write the current day value from Daybetween and set IsEdited=1, IsUploaded=0.
     */
    public void SaveMstUsers() {
        ContentValues cv = new ContentValues();
        String UserName = activitySignUpBinding.etUserName.getText().toString();
        String mobileNo = activitySignUpBinding.etMobileNo.getText().toString();
        String location = activitySignUpBinding.tvSetLocation.getText().toString();
        long iCreatedOn = validate.Daybetween(validate.getCurrentdate());
        long iUpdatedOn = validate.Daybetween(validate.getCurrentdate());
        cv.put("Username", UserName);
        cv.put("Password", activitySignUpBinding.etPassword.getText().toString());
        cv.put("MobileNo", activitySignUpBinding.etMobileNo.getText().toString());
        cv.put("DeviceType", 1);
        cv.put("DeviceIMEI", validate.getUniqueIMEIId());
        cv.put("Active", 1);
        cv.put("FirstSetUp", iCreatedOn);
        cv.put("IsEdited", 1);
        cv.put("IsUploaded", 0);
        String[] strwhNames = new String[]{"StaffID"};
        String[] strwhValues = new String[]{StaffID};
        if (StaffID != null && StaffID.length() > 0) {
            cv.put("UpdatedBy", 1);
            cv.put("UpdatedOn", iUpdatedOn);
            dBInterface.Save(cv, sTableName[0], strwhNames, strwhValues, 1);
        } else {
            StaffID = validate.random();
            cv.put("CreatedBy", 1);
            cv.put("CreatedOn", iCreatedOn);
            cv.put("StaffID", StaffID);
            dBInterface.Save(cv, sTableName[0], strwhNames, strwhValues, 0);
        }
        validate.SaveSharepreferenceString("MobileNo", mobileNo);
    }

    /**
     * Same insert-or-update pattern keyed by FarmerGUID, with UserCode fixed to "001". The new
     * GUID and UserCode go to preferences only on the insert path, so a later call in this session
     * updates the same row.
     */
    public void SaveTblFarmerProfile() {
        ContentValues cv = new ContentValues();
        String UserName = activitySignUpBinding.etUserName.getText().toString();
        String mobileNo = activitySignUpBinding.etMobileNo.getText().toString();
        String location = activitySignUpBinding.tvSetLocation.getText().toString();
        long iCreatedOn = validate.Daybetween(validate.getCurrentdate());
        long iUpdatedOn = validate.Daybetween(validate.getCurrentdate());
        cv.put("UserCode", "001");
        cv.put("Username", UserName);
        cv.put("Mobile1", mobileNo);
        cv.put("Latitude", Latitude);
        cv.put("Longitude", Longitude);
        cv.put("LocationAddress", location);
        cv.put("IsEdited", 1);
        cv.put("IsUploaded", 0);
        String[] strwhNames = new String[]{"FarmerGUID"};
        String[] strwhValues = new String[]{sFarmerGUID};
        if (sFarmerGUID != null && sFarmerGUID.length() > 0) {
            cv.put("UpdatedBy", 1);
            cv.put("UpdatedOn", iUpdatedOn);
            dBInterface.Save(cv, sTableName[1], strwhNames, strwhValues, 1);
        } else {
            sFarmerGUID = validate.random();
            cv.put("CreatedBy", 1);
            cv.put("CreatedOn", iCreatedOn);
            cv.put("FarmerGUID", sFarmerGUID);
            dBInterface.Save(cv, sTableName[1], strwhNames, strwhValues, 0);
            validate.SaveSharepreferenceString("FarmerGUID", sFarmerGUID);
            validate.SaveSharepreferenceString("UserCode", "001");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (iRoleID == 2) {
            Intent intExit = new Intent(this, FarmerListActivity.class);
            finish();
            startActivity(intExit);
            overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            finish();
            finishAffinity();
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        }
    }

    /**
     * Prefills the form from the first farmer-profile row and loads its FarmerGUID, so the next
     * SaveTblFarmerProfile updates that row instead of inserting.
     */
    private void FillData() {
        ArrayList<HashMap<String, String>> iUserCount2;
        iUserCount2 = new ArrayList<>();

        iUserCount2 = dBInterface.getDynamicVal("Select * from tbl_farmerprofile");
        if (iUserCount2 != null && iUserCount2.size() > 0) {
            activitySignUpBinding.tvSetLocation.setText(iUserCount2.get(0).get("LocationAddress"));
            activitySignUpBinding.etUserName.setText((iUserCount2.get(0).get("Username")));
            activitySignUpBinding.etMobileNo.setText((iUserCount2.get(0).get("Mobile1")));
            sFarmerGUID = iUserCount2.get(0).get("FarmerGUID");
            validate.SaveSharepreferenceString("FarmerGUID", sFarmerGUID);
            validate.SaveSharepreferenceString("UserCode", iUserCount2.get(0).get("UserCode"));
        }
    }

    /**
     * Uses the first geocoder result and shows its first address line. On IOException, addresses
     * keeps its earlier value, so a previous result can still be shown.
     */
    public void getAddress() {
        try {
            addresses = geocoder.getFromLocation(Latitude, Longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();

        }
        if (addresses != null && addresses.size() > 0) {
            String address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();
            activitySignUpBinding.tvSetLocation.setText(address);
        }
        // Restores the "mr" locale that getLocation switched away from before reading the
        // position.
        if (iLanguageID == 2) {
            validate.SaveSharepreferenceInt("LanguageID", 2);
            validate.changeLang("mr", this);
        }
    }

    /**
     * For language 2 this stores LanguageID 1 and switches to "en" before reading the position.
     * With a fix it stays "en" until getAddress switches back, which is why callers run getAddress
     * right after it. Without a fix the locale is restored at the end of this method.
     */
    public void getLocation() {
        if (iLanguageID == 2) {
            validate.SaveSharepreferenceInt("LanguageID", 1);
            validate.changeLang("en", this);
        }

        gps = new GPSTracker(this);
        // Without a fix, it prompts to enable GPS when the device has GPS but the provider is off.
        if (gps.canGetLocation()) {
            Latitude = gps.getLatitude();
            Longitude = gps.getLongitude();
        } else {
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGPSDevice(SignUpActivity.this)) {
                Log.e("GpsCheck", "Gps already enabled");
                enableLoc();
            } else {
                Log.e("GpsCheck", "Gps already enabled");
            }
        }
        if (iLanguageID == 2 && !(Latitude > 0 && Longitude > 0)) {
            validate.SaveSharepreferenceInt("LanguageID", 2);
            validate.changeLang("mr", this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            getLocation();
            if (Latitude > 0 && Longitude > 0)
                getAddress();
        } else {
            AlertMessage(getString(R.string.AllowLocationPermission));
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the client built by enableLoc. The client made in
        // displayLocationSettingsRequest is a local and is not tracked here.
        if (googleApiClient != null)
            googleApiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public int ValidUser() {
        iUserCount = dBInterface.getMaxRecord("Select count(*) from mst_users");
        return iUserCount;
    }

    @Override
    public int ValidAll(int broadcast) {
        // An empty state/district/block/village list fails validation whatever field is checked
        if ((broadcast == 5 && activitySignUpBinding.spinState.getSelectedItemPosition() == 0) || state.size() == 0)
            return 5;
        else if ((broadcast == 6 && activitySignUpBinding.spinDistrict.getSelectedItemPosition() == 0) || district.size() == 0)
            return 6;
        else if ((broadcast == 7 && activitySignUpBinding.spinBlock.getSelectedItemPosition() == 0) || block.size() == 0)
            return 7;
        else if ((broadcast == 8 && activitySignUpBinding.spinVillage.getSelectedItemPosition() == 0) || village.size() == 0)
            return 8;

        if (broadcast == 1) {
            if (validate.returnStringValueOfEditText(activitySignUpBinding.etUserName).length() == 0)
                return 1;
        } else if (broadcast == 2) {
            if (validate.returnStringValueOfEditText(activitySignUpBinding.etMobileNo).length() == 0)
                return 2;
        }
        else if (broadcast == 3) {
            // Only the minimum length is checked here; an 11-digit number passes.
            if (validate.returnStringValueOfEditText(activitySignUpBinding.etMobileNo).length()<10)
                return 3;
        }

        if (broadcast == 4) {
            if (validate.returnStringValueOfTextView(activitySignUpBinding.tvSetLocation).length() == 0)
                return 4;
        }

        return 0;
    }

    @Override
    public void OnSuccess(String msg) {
        Toasty.success(SignUpActivity.this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void OnError(String msg) {
        Toasty.error(SignUpActivity.this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void ValidateAlert(String msg) {
        validate.CustomAlertSave(this, msg);
    }

    @Override
    public int ValidateMobileNo(String mobileNo) {
        return validate.checkmobileno(mobileNo);
    }

    @Override
    public void UploadRegistration() {
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.SigningUp));
            new Thread() {
                public void run() {
                    try {
                        UploadData();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        } else {
            validate.CustomAlertSave(SignUpActivity.this, getResources().getString(R.string.No_network_access));
        }
    }

    @Override
    public void ClearList(int iNo) {
        if (iNo == 1) {
            districtName.clear();
            blockname.clear();
            villagename.clear();
            district.clear();
            block.clear();
            village.clear();
            activitySignUpBinding.spinDistrict.setAdapter(new ArrayAdapter<String>(this, R.layout.my_spinner, districtName));
            activitySignUpBinding.spinBlock.setAdapter(new ArrayAdapter<String>(this, R.layout.my_spinner, blockname));
            activitySignUpBinding.spinVillage.setAdapter(new ArrayAdapter<String>(this, R.layout.my_spinner, villagename));
        } else if (iNo == 2) {
            blockname.clear();
            villagename.clear();
            block.clear();
            village.clear();
            activitySignUpBinding.spinBlock.setAdapter(new ArrayAdapter<String>(this, R.layout.my_spinner, blockname));
            activitySignUpBinding.spinVillage.setAdapter(new ArrayAdapter<String>(this, R.layout.my_spinner, villagename));
        } else if (iNo == 3) {
            villagename.clear();
            village.clear();
            activitySignUpBinding.spinVillage.setAdapter(new ArrayAdapter<String>(this, R.layout.my_spinner, villagename));
        }
    }

    @Override
    public int GetRoleID() {
        return iRoleID;
    }

    /**
     * Sends the sign-up JSON through APIClient and keeps a copy in preferences. If the JSON build
     * throws a JSONException, the empty object created above is sent. A first status of 0 opens
     * OTPActivity, 1 shows the failure alert, and any other value only closes the dialog.
     */
    public void UploadData() {
        APIInterface apiService = APIClient.getAPIService();
        JSONObject object = new JSONObject();
        try {
            object = CreateJsonObject(sJSONName, sJSONNameValue);
            validate.SaveSharepreferenceString("SignUpJSON", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiService.createUser(object).enqueue(new retrofit2.Callback<StatusListObject>() {
            @Override
            public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response) {
                // A missing body or an empty status list ends the request quietly with the dialog
                // dismissed.
                if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().isEmpty()) {
                    progressDialog.dismiss();
                    return;
                }
                status = response.body().getStatus();
                if (validate.returnIntegerValue(status.get(0).getStatus()) == 0) {
                    OpenActivity();
                    progressDialog.dismiss();
                } else if (validate.returnIntegerValue(status.get(0).getStatus()) == 1) {
                    validate.CustomAlertSave(SignUpActivity.this, getString(R.string.SignUpFail));
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<StatusListObject> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    public void OpenThisActivity() {
        // Finishes and starts a fresh instance so onCreate runs again and applies the newly stored
        // language.
        Intent intExit = new Intent(this, SignUpActivity.class);
        finish();
        startActivity(intExit);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    @Override
    public void OpenActivity() {
        Intent intExit = new Intent(this, OTPActivity.class);
        finish();
        startActivity(intExit);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    @Override
    public void SetLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            getLocation();
            if (Latitude > 0 && Longitude > 0)
                getAddress();
        } else {
            AlertMessage(getString(R.string.AllowLocationPermission));
        }
    }

    /**
     * The Settings button opens the system details page for this app's package, in a new task;
     * Cancel only closes the dialog.
     */
    public void AlertMessage(String message) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.Permission);
        alertDialogBuilder
                .setMessage(message)
                .setPositiveButton(R.string.Settings, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent myIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri uri = Uri.fromParts("package", "com.zenmevia.wotr", null);
                                myIntent.setData(uri);
                                startActivity(myIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton(R.string.Cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        alertDialogBuilder.show();
    }
    @Override
    public void SaveForm() {
        SaveMstUsers();
        SaveTblFarmerProfile();
    }
    /**
     * Returns null when either array is empty or their lengths differ. Otherwise it wraps one
     * object in a one-element array, so names ["Username","Password"] and values ["a","b"] give
     * {"userRecord":[{"Username":"a","Password":"b"}]}. A field whose put fails is logged and
     * skipped, and org.json drops a key whose value is null.
     */
    public JSONObject CreateJsonObject(String[] sFiledName, String[] sFieldValue) throws JSONException {
        JSONObject object2 = null;
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        if (sFiledName.length > 0 && sFieldValue.length > 0 && sFiledName.length == sFieldValue.length) {
            for (int i = 0; i < sFiledName.length; i++) {
                try {
                    object.put(sFiledName[i], sFieldValue[i]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            array.put(object);
            object2 = new JSONObject();
            object2.put("userRecord", array);
        }

        return object2;
    }

    /**
     * The dialog has no title and ignores touches outside it. Checks run in order: empty, shorter
     * than 10 digits, then checkmobileno. Only a number passing all three is stored and starts the
     * OTP request; "12345", for example, gets the digit-count message.
     */
    public void CustomAlert() {
        Button btnGetOTP;
        EditText etMobileNo;

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialoglayout = inflater.inflate(R.layout.dialog_mobileno, null, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialoglayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txt_alert_message = dialog.findViewById(R.id.txt_alert_message);
        btnGetOTP = dialog.findViewById(R.id.btnGetOTP);
        etMobileNo = dialog.findViewById(R.id.etMobileNo);
        btnGetOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sMobileNo = validate.returnStringValueOfEditText(etMobileNo);
                // A null value skips both length checks and goes straight to checkmobileno.
                if (sMobileNo != null && sMobileNo.length() == 0) {
                    ValidateAlert(getString(R.string.enterMobileNo));
                } else if (sMobileNo != null && sMobileNo.length() < 10) {
                    ValidateAlert(getString(R.string.mobileDigit));
                } else if (ValidateMobileNo(sMobileNo) == 0) {
                    ValidateAlert(getString(R.string.validMobileNo));
                } else {
                    validate.SaveSharepreferenceString("MobileNo", sMobileNo);
                    dialog.dismiss();
                    RequestOTP();
                }
            }
        });
        dialog.show();
    }

    /**
     * Same pattern as the other network actions: checks the connection, shows the dialog, then a
     * thread enqueues GetOTP.
     */
    public void RequestOTP() {
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.RequestingOTP));
            new Thread() {
                public void run() {
                    try {
                        GetOTP();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        } else {
            validate.CustomAlertSave(this, getResources().getString(R.string.No_network_access));
        }
    }

    /**
     * Posts sMobileNo to the OTP endpoint. A null body dismisses the dialog; otherwise the first
     * status entry decides: 0 opens OTPActivity, 1 shows the failure alert, and any other value
     * only dismisses.
     */
    public void GetOTP() {
        otp.clear();
        String Url = "https://signup-api.example/api/login_with_mobile";
        Call<OTPListObject> call = apiInterface.requestOTP(Url, sMobileNo);
        call.enqueue(new Callback<OTPListObject>() {
            @Override
            public void onResponse(Call<OTPListObject> call, Response<OTPListObject> response) {
                if (response.body() == null) {
                    progressDialog.dismiss();
                    return;
                }
                otp = response.body().getStatus();
                if (validate.returnIntegerValue(otp.get(0).getStatus()) == 0) {
                    OpenActivity();
                    progressDialog.dismiss();
                } else if (validate.returnIntegerValue(otp.get(0).getStatus()) == 1) {
                    validate.CustomAlertSave(SignUpActivity.this, getString(R.string.SignUpFail));
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<OTPListObject> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds its own client and asks for high-accuracy updates every 10 s, at most every 5 s.
     * setAlwaysShow keeps the enable-location dialog visible even if the user declined it before.
     */
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i(TAG, "All location settings are satisfied.");
                        break;
                    // Starts the system dialog under REQUEST_CHECK_SETTINGS; if the intent cannot
                    // be sent, only a log line is written.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Settings can be fixed by showing the user a dialog
                        Log.i(TAG, "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            status.startResolutionForResult(SignUpActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i(TAG, "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i(TAG, "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    /**
     * Does nothing once googleApiClient exists, so only the first call can raise the
     * enable-location dialog. It asks for high-accuracy updates every 30 s, at most every 5 s, and
     * reconnects when the connection is suspended.
     */
    private void enableLoc() {

        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

                        @Override
                        public void onConnected(Bundle bundle) {

                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                            googleApiClient.connect();
                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {

                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {

                            Log.d("Location error", "Location error " + connectionResult.getErrorCode());
                        }
                    }).build();
            googleApiClient.connect();

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();

                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:

                            break;
                        // Shows the system dialog to turn location on, under REQUEST_LOCATION; a
                        // send failure is ignored.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                status.startResolutionForResult(SignUpActivity.this, REQUEST_LOCATION);
                            } catch (IntentSender.SendIntentException e) {

                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            break;
                    }
                }
            });

        }
    }

    /**
     * True only when the location service exists and lists the GPS provider among all providers,
     * enabled or not; a null manager or provider list gives false.
     */
    private boolean hasGPSDevice(Context context) {
        final LocationManager mgr = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null)
            return false;
        final List<String> providers = mgr.getAllProviders();
        if (providers == null)
            return false;
        return providers.contains(LocationManager.GPS_PROVIDER);
    }
}
