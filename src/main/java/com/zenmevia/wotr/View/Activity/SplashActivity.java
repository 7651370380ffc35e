/*
 * Runs at app launch: it copies the local database file into an app-private backup folder, loads
 * the stored user row from mst_users into shared preferences, then decides whether to contact the
 * server. With a stored user, a network connection and no master check yet today, it asks the
 * server for its last master update date, and when the day difference is exactly 3 it downloads
 * farmer and master tables and imports them keyed on per-table columns. Routing happens in
 * OpenActivity, which waits five seconds and then picks the next screen from the stored role.
 * Network calls are asynchronous, so routing waits for their callbacks.
 */
package com.zenmevia.wotr.View.Activity;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Object.BlockObject;
import com.zenmevia.wotr.Object.DistrictObject;
import com.zenmevia.wotr.Object.MasterResponseListObject;
import com.zenmevia.wotr.Object.MasterResponseObject;
import com.zenmevia.wotr.Object.StateObject;
import com.zenmevia.wotr.Object.VillageObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.utils.WOTRApp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds before OpenActivity routes away, and so how long the splash stays on
     * screen.
     */
    private static int SPLASH_TIME_OUT = 5000;
    /**
     * Row count of mst_users read in onCreate; zero means no stored user, which makes Initial
     * route to sign-up.
     */
    int iCount = 0;
    /**
     * Running total of rows ImportMasterData reports across all tables of a download; any total
     * above zero records AdvisoryUpdateDate.
     */
    int iResponse = 0;
    int iMasterResponse = 0;
    int iRoleID = 0;
    String sMobileNo = "";
    String sPassword = "";
    /**
     * Raw LastUpdatedDate from mst_setting_last_update; it goes through returnIntegerValue and
     * convertDate before being compared with the server date.
     */
    String sLastUpdateDate = "";
    DBInterface dbInterface;
    Validate validate;
    APIInterface apiInterface;
    Retrofit retrofit;
    AsyncTaskRunner asyncTaskRunner;
    NotificationManager notificationManager;
    WOTRApp wotrApp;
    AsyncTaskRunner newAsyncTaskRunner;
    ArrayList<StateObject> state = new ArrayList<>();
    ArrayList<DistrictObject> district = new ArrayList<>();
    ArrayList<BlockObject> block = new ArrayList<>();
    ArrayList<VillageObject> village = new ArrayList<>();
    ProgressDialog pd;
    /**
     * Each name is both the key looked up in the downloaded JSON and the table handed to
     * ImportMasterData.
     */
    String[] sTableName = {"tbl_farmerprofile", "tbl_farmerfarm", "tbl_farmercrop", "tbl_farmerpest", "tbl_farmercroppest", "tbl_farmerdiseases",
            "mst_state", "mst_district", "mst_block", "mst_village", "mst_common", "mst_lookup",
            "mst_users", "mst_crop", "mst_crop_pest", "mst_crop_template", "mst_role", "mst_setting_last_update", "tbl_weather_forecast",
            "mst_cropstage", "mst_complexfertilizer", "mst_simplefertilizer", "mst_survey", "mst_survey_location",
            "mst_survey_question", "mst_survey_question_option"};
    /**
     * Column lists passed to ImportMasterData for the table at the same index in sTableName; both
     * arrays hold 26 entries and the import loop indexes them together, so adding or reordering a
     * table means changing both, e.g. index 0 pairs tbl_farmerprofile with FarmerGUID and UserID.
     */
    String[][] sTableCondition = {{"FarmerGUID", "UserID"}, {"FarmerGUID", "FarmGUID"}, {"FarmerGUID", "FarmGUID", "CropGUID"},
            {"FarmerGUID", "FarmGUID", "CropGUID", "PestGUID"}, {"FarmerGUID", "FarmGUID", "CropGUID", "CropPestGUID"},
            {"FarmerGUID", "FarmGUID", "CropGUID", "DiseasesGUID"}, {"StateCode", "LanguageCode"}, {"DistrictCode", "LanguageCode"},
            {"BlockCode", "LanguageCode"}, {"VillageCode", "LanguageCode"}, {"ID", "Flag", "LanguageID"},
            {"LookupCode"}, {"UserID"}, {"ID", "LanguageCode"}, {"mst_crop_pest_id", "PestID", "CropID", "LanguageCode"},
            {"ID", "CropID", "SeasonID"}, {"ID"}, {"ID"}, {"ID"}, {"ID", "CropID", "CropTemplateID"},
            {"mst_complexfertilizer_id", "ID", "ComplexFertilizer"}, {"mst_simplefertilizer_id", "ID", "Flag"}, {"mst_survey_id", "SurveyID", "CropID", "SeasonID"},
            {"mst_survey_location_id", "SurveyID"}, {"mst_survey_question_id", "SurveyID", "QuestionID", "Sequence"},
            {"mst_survey_question_option_id", "SurveyID", "QuestionID", "OptionID", "Sequence"}
    };
    /**
     * Rows of mst_users as column-to-value maps; only the first row is read.
     */
    public ArrayList<HashMap<String, String>> Data = new ArrayList<>();
    private static final int NOTIFICATION_ID = 1;
    /**
     * Filled from the last-update response; only element 0 is used.
     */
    private ArrayList<MasterResponseObject> MasterResponse = new ArrayList<>();
    /**
     * Stays 0 in this class, so RoleMaster is reset to 0 on each launch.
     */
    int iRoleMaster = 0;
    int iLanguageID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        dbInterface = new DataProvider(this);
        validate = new Validate(this);
        wotrApp = (WOTRApp) getApplication();
        // Connect, read and write each time out after 10 seconds; a timeout reaches onFailure,
        // which still routes onward.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        apiInterface = retrofit.create(APIInterface.class);
        // Clears the launcher badge and resets session preferences on each launch before any user
        // data is read.
        ShortcutBadger.applyCount(SplashActivity.this, 0);
        validate.SaveSharepreferenceInt("BadgeCount", 0);
        validate.SaveSharepreferenceInt("RoleMaster", iRoleMaster);
        validate.SaveSharepreferenceInt("LanguageUID", 1);
        validate.SaveSharepreferenceInt("LoadFragment", 1);
        validate.SaveSharepreferenceInt("VersionFlag", 0);
        // getMaxRecord is used here to read a single integer from a query.
        iCount = dbInterface.getMaxRecord("Select Count(*) from mst_users");
        if (iCount > 0) {
            Data = dbInterface.getDynamicVal("Select * from mst_users");
            if (Data != null) {
                if (Data.size() > 0) {
                    sMobileNo = Data.get(0).get("MobileNo");
                    sPassword = Data.get(0).get("Password");
                    iLanguageID = validate.returnIntegerValue(Data.get(0).get("DefaultLanguage"));
                    validate.SaveSharepreferenceString("MobileNo", sMobileNo);
                    validate.SaveSharepreferenceString("Password", sPassword);
                    validate.SaveSharepreferenceInt("LanguageID", iLanguageID);
                    iRoleID = dbInterface.getMaxRecord("Select RoleID from mst_users");
                    // When the stored RoleID reads as 0, rows with a null RoleID are set to 3, the
                    // role OpenActivity sends to MainActivity.
                    if (iRoleID == 0) {
                        dbInterface.executeSql("Update mst_users set RoleID=3 where RoleID is null");
                    }
                }
            }
            // Local date the server date is compared against in MasterResponse.
            sLastUpdateDate = dbInterface.getRecord("Select LastUpdatedDate from mst_setting_last_update");
        }
        // The backup runs before Initial, so the copy reflects the database before any master
        // import.
        Backup();
        Initial();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Builds an auto-cancelling notification that opens MainActivity when tapped; NOTIFICATION_ID
     * is fixed at 1, so each call replaces the previous notification.
     */
    public void sendNotification() {
        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        builder.setSmallIcon(R.mipmap.ic_appicon);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_appicon));
        builder.setContentTitle("BasicNotifications Sample");
        builder.setContentText("Time to learn about notifications!");
        builder.setSubText("Tap to view documentation about notifications.");

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    public void Initial() {
        // MasterCheckDate holds the day of the last check; matching it against today's date limits
        // the server check to once per day.
        String sCurrentdate = validate.RetriveSharepreferenceString("MasterCheckDate");
        // Four cases: stored user, online, not checked today leads to sync; stored user offline,
        // or online but already checked, routes with flag 1; no stored user routes with flag 2 to
        // sign-up.
        if ((iCount)>0 && validate.isNetworkconn() && !sCurrentdate.equalsIgnoreCase(validate.getDate())) {
            MasterResponse(); //Master Sync
        } else if (iCount>0 && !validate.isNetworkconn()) {
            OpenActivity(1);
        } else if (iCount>0  && validate.isNetworkconn() && sCurrentdate.equalsIgnoreCase(validate.getDate())) {
            OpenActivity(1);
        } else {
            OpenActivity(2);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void OpenActivity(final int iFlag) {
        // Role and language are re-read from the database rather than the fields, so changes from
        // a just-finished master import to mst_users take effect.
        iRoleID = dbInterface.getMaxRecord("Select RoleID from mst_users");
        int iLanguageID = dbInterface.getMaxRecord("Select DefaultLanguage from mst_users");
        validate.SaveSharepreferenceInt("RoleID", iRoleID);
        validate.SaveSharepreferenceInt("LanguageID", iLanguageID);
        // The Runnable runs on the thread that created the Handler after SPLASH_TIME_OUT, so the
        // screens open five seconds after this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Role 3 goes to MainActivity and stores the profile's Mobile1 as MobileNo; role 2
                // goes to LocationActivity; flag 2 goes to sign-up; any other role with flag 1
                // only finishes.
                if (iRoleID == 3 && iFlag == 1) {
                    String sMobile = dbInterface.getRecord("Select Mobile1 from tbl_farmerprofile");
                    validate.SaveSharepreferenceString("MobileNo", sMobile);
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                    validate.SaveSharepreferenceInt("LoadFragment", 1);
                    validate.SaveSharepreferenceInt("CropTempID", 0);
                    validate.SaveSharepreferenceInt("CropPosition", 0);
                    wotrApp.setStateObjects(state);
                    wotrApp.setDistrictObjects(district);
                    wotrApp.setBlockObjects(block);
                    wotrApp.setVillageObjects(village);
                } else if (iRoleID == 2 && iFlag == 1) {
                    Intent intent = new Intent(SplashActivity.this, LocationActivity.class);
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                    wotrApp.setStateObjects(state);
                    wotrApp.setDistrictObjects(district);
                    wotrApp.setBlockObjects(block);
                    wotrApp.setVillageObjects(village);
                } else if (iFlag == 2) {
                    Intent intent = new Intent(SplashActivity.this, SignUpActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                    wotrApp.setStateObjects(state);
                    wotrApp.setDistrictObjects(district);
                    wotrApp.setBlockObjects(block);
                    wotrApp.setVillageObjects(village);
                }
                // finish runs on every branch, so the back button never returns to the splash.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Adds its own delay on top of OpenActivity's; with time 2000 the next screen opens after 7
     * seconds.
     */
    public void timerDelayRemoveDialog(long time) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                OpenActivity(1);
            }
        }, time);
    }

    public void MasterResponse() {
        Call<MasterResponseListObject> call1 = apiInterface.getLastUpdatedDate("https://api.example/api/check_last_upload_date");
        call1.enqueue(new Callback<MasterResponseListObject>() {
            @Override
            public void onResponse(Call<MasterResponseListObject> call, Response<MasterResponseListObject> response) {
                if (response.isSuccessful()) {
                    // A null body or missing list throws here and routes onward before
                    // MasterCheckDate is saved, so the check is tried again on the next launch.
                    try {
                        MasterResponse = response.body().getGetLastUpdatedDate();
                    } catch (Exception e) {
                        OpenActivity(1);
                        return;
                    }
                    // Saved before the comparison, so once a response parses, no further check
                    // runs that day whatever the result.
                    validate.SaveSharepreferenceString("MasterCheckDate", validate.getDate());
                    // Both dates go through returnIntegerValue and convertDate, and
                    // validate.getDate returns their day difference; only exactly 3 downloads,
                    // while a difference of 2 or 4 routes at once and clears AdvisoryUpdateDate.
                    String sServerDate = validate.convertDate(validate.returnIntegerValue(MasterResponse.get(0).getLastUpdatedDate()));
                    int iDiffday = validate.getDate(sServerDate, validate.convertDate(validate.returnIntegerValue(sLastUpdateDate)));
                    if (iDiffday == 3) {
                        DownloadMastersData();
                    } else {
                        OpenActivity(1);
                        // Saved after OpenActivity is called, but routing is delayed five seconds,
                        // so the preference is written before the next screen opens.
                        validate.SaveSharepreferenceString("AdvisoryUpdateDate", "");
                    }
                } else {
                    OpenActivity(1);
                }
            }

            @Override
            public void onFailure(Call<MasterResponseListObject> call, Throwable t) {
                // The failed call is cancelled and the user is routed with flag 1.
                call.cancel();
                OpenActivity(1);
            }
        });
    }

    public void DownloadMastersData() {
        String sFullURL = "https://api.example/api/login";
        // The body is typed as Object, so Gson returns a LinkedTreeMap from table name to a list
        // of row maps.
        Call<Object> call = apiInterface.getMastersJSON(sFullURL, sMobileNo);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                LinkedTreeMap<?, ?> lstResponse = (LinkedTreeMap<?, ?>) response.body();
                if (lstResponse == null) {
                    OpenActivity(1);
                    return;
                }
                // Tables absent from the response or with no rows are skipped; the loop index
                // picks the matching column list from sTableCondition.
                for (int iTable = 0; iTable < sTableName.length; iTable++) {
                    ArrayList arrOneJanTable = (ArrayList) lstResponse.get(sTableName[iTable]);
                    if (arrOneJanTable != null) {
                        if (arrOneJanTable.size() > 0)
                            iResponse = iResponse + dbInterface.ImportMasterData(arrOneJanTable, sTableName[iTable], sTableCondition[iTable]);
                    }
                }
                if (iResponse > 0) {
                    validate.SaveSharepreferenceString("AdvisoryUpdateDate", validate.getDate());
                }
                OpenActivity(1);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                OpenActivity(1);
                call.cancel();
            }
        });
    }

    public void Backup() {
        try {
            // Target is files/WOTR/Backup/WOTRdb; mkdirs creates missing folders and the file is
            // created empty before the database file WOTRdb is copied over it.
            File f = new File(getFilesDir().toString() + "/WOTR", "Backup");
            f.mkdirs();
            File sd = new File(f, "WOTRdb");
            if (!sd.exists()) {
                sd.createNewFile();
            }

            File data = getDatabasePath("WOTRdb");
            Validate.CopyFile(data, sd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * doInBackground only enqueues MasterResponse; Retrofit runs the request and delivers its
     * callbacks itself, and any exception while enqueuing is logged.
     */
    private class AsyncTaskRunner extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                MasterResponse();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        }
    }
}
