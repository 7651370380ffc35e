/*
 * Runs the login screen. On creation it sets up the view model, the local database provider and a
 * Retrofit client, requests runtime permissions, applies the saved language and asks for
 * high-accuracy location settings, then fills in credentials from the local users table or from
 * shared preferences. The view model then calls back through LoginInterface. ValidUser and
 * UserCount query the local database, DownloadMasters fetches master data on a worker thread and
 * imports each listed table, and OpenActivity routes to the next screen by role. The language
 * buttons restart this activity; BackupAndExit copies the database file to a backup folder and
 * leaves to the home screen.
 */
package com.zenmevia.wotr.View.Activity;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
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
import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.LoginInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.ViewModelFactory.LoginViewModelFactory;
import com.zenmevia.wotr.databinding.ActivityLoginBinding;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.LoginViewModel;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class LoginActivity extends AppCompatActivity implements LoginInterface, UpdateTextInterface,GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener {
    ProgressDialog progressDialog;
    ActivityLoginBinding activityLoginBinding;
    FloatingActionMenu floating_menu;
    FloatingActionButton floating_english, floating_hindi;
    DBInterface dBInterface;
    Retrofit retrofit;
    APIInterface apiInterface;
    /**
     * Hold the latest results of ValidUser and UserCount; the loop in onResponse declares its own
     * local iCount and does not touch this field.
     */
    int iUserCount = 0, iCount = 0;
    String sMobileNo = "", sPassword = "";
    Validate validate;
    /**
     * Keys looked up in the master-data JSON response, one per table; entry i is paired with
     * sTableCondition[i], so both arrays must keep the same order and length (26 entries each).
     */
    String sTableName[] = {"tbl_farmerprofile", "tbl_farmerfarm", "tbl_farmercrop", "tbl_farmerpest","tbl_farmercroppest", "tbl_farmerdiseases","mst_state", "mst_district",
            "mst_block", "mst_village","mst_common","mst_lookup","mst_users","mst_crop","mst_crop_pest","mst_crop_template",
            "mst_role","mst_setting_last_update","tbl_weather_forecast","mst_cropstage","mst_complexfertilizer","mst_simplefertilizer"
            ,"mst_survey","mst_survey_location","mst_survey_question","mst_survey_question_option"};
    /**
     * Column names passed to ImportMasterData with the table of the same index; for example index
     * 6 pairs mst_state with StateCode and LanguageCode.
     */
    String sTableCondition[][] = {{"FarmerGUID", "UserID"}, {"FarmerGUID","FarmGUID"},{"FarmerGUID","FarmGUID","CropGUID"},{"FarmerGUID","FarmGUID","CropGUID","PestGUID"},{"FarmerGUID","FarmGUID","CropGUID","CropPestGUID"},{"FarmerGUID","FarmGUID","CropGUID","DiseasesGUID"},{"StateCode", "LanguageCode"},
            {"DistrictCode","LanguageCode"},{"BlockCode","LanguageCode"},{"VillageCode","LanguageCode"},{"ID","Flag","LanguageID"},{"LookupCode"},{"UserID"},{"ID","LanguageCode"},
            {"mst_crop_pest_id","PestID","CropID","LanguageCode"},{"ID","CropID","SeasonID"},{"ID"},{"ID"},{"ID"},{"ID","CropID","CropTemplateID"},{"mst_complexfertilizer_id","ID","ComplexFertilizer"},{"mst_simplefertilizer_id","ID","Flag"},
            {"mst_survey_id","SurveyID","CropID","SeasonID"},{"mst_survey_location_id","SurveyID"},{"mst_survey_question_id","SurveyID","QuestionID","Sequence"},{"mst_survey_question_option_id","SurveyID","QuestionID","OptionID","Sequence"}};
    private GoogleApiClient mGoogleApiClient;
    PendingResult<LocationSettingsResult> result;
    private Location mLastLocation;
    /**
     * Running sum of ImportMasterData results over every imported table; OpenActivity runs only
     * when it is above zero after a response.
     */
    int iValue=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The factory receives this activity and a ResourceProvider, so the view model is built
        // with access to this screen and its resources.
        activityLoginBinding.setViewModel(ViewModelProviders.of(this,
                new LoginViewModelFactory(this,
                        new ResourceProvider(this))).get(LoginViewModel.class));
        validate=new Validate(this);
        dBInterface=new DataProvider(this);
        retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl("https://farmapp.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiInterface = retrofit.create(APIInterface.class);

        // Lifts StrictMode's thread checks, so disk or network work on the calling thread is not
        // flagged; ValidUser, UserCount and SetCredential run database queries on whichever thread
        // calls them.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Creates the folder that Backup writes into, so the later createNewFile has an existing
        // parent directory.
        File folder = new File(getFilesDir().toString()+"/"+"WOTR", "Backup");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        /// Check Permission

        String[] PERMISSIONS = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA, INTERNET, ACCESS_FINE_LOCATION, READ_PHONE_STATE};
        // hasPermissions reports true below Android M, so the request is only made on M and above
        // when at least one of the six is not granted.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }

        // Blanks these three stored timestamps every time this screen is created.
        Validate.SaveSharepreferenceString("DateTime","");
        Validate.SaveSharepreferenceString("CropDateTime","");
        Validate.SaveSharepreferenceString("CalculatorDateTime","");

        // LanguageMenu is set to 1 in onStart and to 0 in BackupAndExit, so the saved LanguageUID
        // is honoured only after a start that was not followed by BackupAndExit. For example, menu
        // 1 with UID 2 gives LanguageID 2 and locale "mr"; every other combination falls back to
        // LanguageID 1 and "en".
        int iLanguageMenu=Validate.RetriveSharepreferenceInt("LanguageMenu");
        int iLangUID=Validate.RetriveSharepreferenceInt("LanguageUID");
        if (iLanguageMenu==1 && iLangUID == 1) {
            Validate.SaveSharepreferenceInt("LanguageID", 1);
            Validate.changeLang("en", this);
        } else if (iLanguageMenu==1 && iLangUID == 2) {
            Validate.SaveSharepreferenceInt("LanguageID", 2);
            Validate.changeLang("mr", this);
        } else {
            Validate.SaveSharepreferenceInt("LanguageID", 1);
            Validate.changeLang("en", this);
        }
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
            // This request is only used for the settings check below; no location updates are
            // requested with it in this class.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(1000);
            locationRequest.setFastestInterval(1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);

            LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {

                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    result.getLocationSettingsStates();
                    // Only RESOLUTION_REQUIRED acts: it opens the system dialog for changing
                    // location settings with request code 1000. SUCCESS and
                    // SETTINGS_CHANGE_UNAVAILABLE leave things as they are, and a failure to send
                    // the intent is ignored.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                status.startResolutionForResult(LoginActivity.this, 1000);
                            } catch (IntentSender.SendIntentException e) {
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            break;
                    }
                }
            });
        }
        // Runs after the language has been applied, so the menu and the prefilled fields belong to
        // the layout already set for this locale.
        initViewMenu();
        SetCredential();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Wires the floating language menu. Each language button stores the choice, switches locale,
     * and restarts this activity, so the layout is inflated again with the new strings.
     */
    private void initViewMenu() {
        floating_menu = findViewById(R.id.floating_menu);
        floating_english = findViewById(R.id.floating_english);
        floating_hindi = findViewById(R.id.floating_hindi);
        floating_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        floating_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate.SaveSharepreferenceInt("LanguageID", 1);
                validate.SaveSharepreferenceInt("LanguageUID", 1);
                validate.changeLang("en", LoginActivity.this);
                Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
            }
        });
        floating_hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses value 2 and locale "mr", which is the same pair that onCreate's second
                // branch restores on the next start.
                validate.SaveSharepreferenceInt("LanguageID", 2);
                validate.SaveSharepreferenceInt("LanguageUID", 2);
                validate.changeLang("mr", LoginActivity.this);
                Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                // Finishing before starting the new instance leaves only one login screen on the
                // back stack.
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
            }
        });
    }

    /**
     * Reconnects the location client and marks LanguageMenu as 1, so the next onCreate honours the
     * stored LanguageUID.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
        validate.SaveSharepreferenceInt("LanguageMenu", 1);
    }

    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public int ValidUser(String sMobileNo, String sPassword) {
        String Query = "Select count(OTP) from mst_users where MobileNo = '" + escapeSql(sMobileNo) + "' and Password='" + escapeSql(sPassword) + "'";
        iUserCount = dBInterface.getMaxRecord(Query);
        return iUserCount;
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String sValue) {
        return sValue == null ? null : sValue.replace("'", "''");
    }

    /**
     * Reads both fields into the shared strings without saving them to preferences, unlike
     * GetMobileNo and GetPassword.
     */
    public void GetParameter() {
        sMobileNo = activityLoginBinding.etMobileNumber.getText().toString();
        sPassword = activityLoginBinding.etPassword.getText().toString();
    }

    @Override
    public String GetMobileNo() {
        sMobileNo = activityLoginBinding.etMobileNumber.getText().toString();
        Validate.SaveSharepreferenceString("MobileNo", sMobileNo);
        return sMobileNo;
    }

    @Override
    public String GetPassword() {
        sPassword = activityLoginBinding.etPassword.getText().toString();
        Validate.SaveSharepreferenceString("Password", sPassword);
        return sPassword;
    }

    /**
     * Branches on the AlreadyRegistered preference. When it is 0, the mobile field is filled from
     * mst_users and the preferences are updated only if both MobileNo and OTP are non-empty; the
     * password field stays blank. When it is 1, both fields are filled from the stored MobileNo
     * and OTP. Any other value leaves the fields untouched.
     */
    public void SetCredential() {
        int iAlreadyRegistered = Validate.RetriveSharepreferenceInt("AlreadyRegistered");
        if (iAlreadyRegistered == 0) {
            sMobileNo = dBInterface.getRecord("Select MobileNo from mst_users");
            sPassword = dBInterface.getRecord("Select OTP from mst_users");
            if (sMobileNo != null && sMobileNo.length() > 0) {
                if (sPassword != null && sPassword.length() > 0) {
                    activityLoginBinding.etMobileNumber.setText(sMobileNo);
                    Validate.SaveSharepreferenceString("MobileNo", sMobileNo);
                    Validate.SaveSharepreferenceString("OTP", sPassword);
                } else {
                    activityLoginBinding.etMobileNumber.setText("");
                }
            } else {
                activityLoginBinding.etMobileNumber.setText("");
            }

        } else if (iAlreadyRegistered == 1) {
            sMobileNo = Validate.RetriveSharepreferenceString("MobileNo");
            sPassword = Validate.RetriveSharepreferenceString("OTP");
            activityLoginBinding.etMobileNumber.setText(sMobileNo);
            activityLoginBinding.etPassword.setText(sPassword);
        }
    }

    @Override
    public int UserCount() {
        iCount = dBInterface.getMaxRecord("Select count(*) from mst_users");
        return iCount;
    }

    @Override
    public void DownloadMasters() {
        // The progress dialog is shown on the calling thread before the worker starts; an
        // exception thrown on the worker only dismisses it, with no message to the user.
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.MasterDataDownloading));
            Thread thread = new Thread() {
                public void run() {
                    try {
                        DownloadMastersData();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            };
            thread.start();

        } else {
            validate.CustomAlertSave(this, getResources().getString(R.string.No_network_access));
        }
    }

    /**
     * Runs on the worker thread started by DownloadMasters. It saves the typed credentials, then
     * sends only the mobile number in an asynchronous Retrofit call, so this method returns before
     * any data arrives.
     */
    public void DownloadMastersData() {
        sMobileNo = activityLoginBinding.etMobileNumber.getText().toString();
        sPassword = activityLoginBinding.etPassword.getText().toString();
        Validate.SaveSharepreferenceString("MobileNo", sMobileNo);
        Validate.SaveSharepreferenceString("Password", sPassword);
        final Call<Object> loginObject = apiInterface.getMastersJSON("https://farmapp.example/api/login", sMobileNo);
        loginObject.enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Gson turns a JSON object parsed as Object into a LinkedTreeMap, and each table's
                // rows into an ArrayList. A null body skips the loop entirely.
                LinkedTreeMap jsonData = (LinkedTreeMap) response.body();
                for (int iCount = 0; jsonData != null && iCount < sTableName.length; iCount++) {
                    ArrayList<Object> jsonArray = (ArrayList<Object>) jsonData.get(sTableName[iCount]);
                    // Tables that are absent from the response, or that come with an empty array,
                    // are skipped and add nothing to iValue.
                    if (jsonArray != null && jsonArray.size() > 0) {
                        iValue += dBInterface.ImportMasterData(jsonArray, sTableName[iCount], sTableCondition[iCount]);
                    }
                }
                progressDialog.dismiss();
                // For example, if only mst_users arrives and its import returns 1, iValue becomes
                // 1 and the next screen opens; if no table imports anything, the failure alert is
                // shown instead.
                if(iValue>0){
                    OpenActivity();
                }else{
                    validate.CustomAlertSave(LoginActivity.this, getString(R.string.MasterDownloadFail));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A transport failure only cancels the call and closes the dialog; nothing is
                // imported and no alert is shown.
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void OnSuccess(String sMessage) {
        Toasty.success(this, sMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void OnError(String sMessage) {
        Toasty.error(this, sMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void ValidateAlert(String sMessage) {
        validate.CustomAlertSave(LoginActivity.this, sMessage);
    }

    @Override
    public void OpenActivity() {
        // Reads RoleID from mst_users and stores it for later screens. Role 2 goes to
        // FarmerListActivity; any other value sets LoadFragment to 1 and opens MainActivity.
        int iRoleID = dBInterface.getMaxRecord("Select RoleID from mst_users");
        Validate.SaveSharepreferenceInt("RoleID", iRoleID);
        if (iRoleID == 2) {
            Intent intent = new Intent(LoginActivity.this, FarmerListActivity.class);
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        } else {
            Validate.SaveSharepreferenceInt("LoadFragment",1);
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void SignUpOpenActivity() {
        // Replaces this screen with the sign-up screen rather than stacking it on top.
        Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    @Override
    public void BackupAndExit() {
        // The copy runs only when external storage reports as mounted, even though Backup writes
        // under getFilesDir.
        if(Boolean.valueOf(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))){
            Backup();
        }
        // Setting LanguageMenu to 0 makes the next onCreate fall back to English, whatever
        // LanguageUID is stored.
        validate.SaveSharepreferenceInt("LanguageMenu", 0);
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        finish();
        // finishAffinity closes every activity in this task before the home intent is started.
        finishAffinity();
        startActivity(startMain);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

    }

    /**
     * Returns false at the first permission that is not granted, for example when CAMERA has been
     * denied. Below Android M, or with a null context or array, it returns true without checking.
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

    public void Backup(){
        try {
            // Copies the app database to the backup folder in the app's private storage
            String PATH = getFilesDir().toString()+"/"+"WOTR";
            File myFolder = new File(PATH, "Backup");
            File myFile = new File(myFolder, "WOTRdb");
            // Creates an empty target file on first use; its folder was made in onCreate. Any
            // exception here is printed and swallowed, so a failed backup does not stop
            // BackupAndExit.
            if (!myFile.exists()){
                myFile.createNewFile();
            }

            // getDatabasePath resolves the location of the database named WOTRdb, which is copied
            // over the backup file.
            File sampleDB = getDatabasePath("WOTRdb");
            Validate.CopyFile(sampleDB, myFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateText() {
        activityLoginBinding.tvWOTRName.setText(R.string.WOTRName);
        activityLoginBinding.tvVersion.setText(R.string.Version);
        activityLoginBinding.btnLogin.setText(R.string.Login);
        activityLoginBinding.btnExit.setText(R.string.Exit);
    }

    /**
     * These three callbacks are required by the GoogleApiClient interfaces and do nothing; the
     * location client is used only for the settings check started in onCreate.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
