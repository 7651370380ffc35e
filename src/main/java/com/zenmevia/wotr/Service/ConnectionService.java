/*
 * An IntentService that pushes locally edited farmer data and the user's language setting to the
 * server. Each start runs onHandleIntent on a worker thread. That method builds the database,
 * Validate and Gson helpers, reads the farmer GUID from shared preferences and the mobile number
 * and default language from mst_users, then fires UploadAllData and UploadMstUsers one after the
 * other. Both calls are enqueued asynchronously, so their callbacks run after onHandleIntent
 * returns, and both write the shared status field in whatever order replies arrive. On Android 8.0
 * and later the service runs in the foreground under a silent notification channel.
 */
package com.zenmevia.wotr.Service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Object.StatusListObject;
import com.zenmevia.wotr.Object.StatusObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressLint("DefaultLocale")
public class ConnectionService extends IntentService {
    DBInterface dBInterface;
    APIInterface apiInterface;
    Gson gson;
    Validate validate;
    String sMobileNo = "", sPassword = "", sFarmerGUID = "", sDefaultLanguage = "";
    Retrofit retrofit;
    /**
     * sTableName is paired by index with the sbValues array built in UploadAllData, so both orders
     * must stay identical or rows would be sent under the wrong table name.
     */
    String[] sTableName = {"tbl_farmerpest", "tbl_farmercroppest", "tbl_farmercrop", "tbl_farmerfarm","tbl_farmerprofile"};
    /**
     * These lists hold the rows that UploadAllData last read from each table; every run replaces
     * them.
     */
    public ArrayList<HashMap<String, String>> tbl_farmerpest = new ArrayList<>();
    public ArrayList<HashMap<String, String>> tbl_farmercroppest = new ArrayList<>();
    public ArrayList<HashMap<String, String>> tbl_farmercrop = new ArrayList<>();
    public ArrayList<HashMap<String, String>> tbl_farmerfarm = new ArrayList<>();
    public ArrayList<HashMap<String, String>> tbl_farmerprofile = new ArrayList<>();
    private ArrayList<StatusObject> status = new ArrayList<>();
    private boolean isrunning;
    Handler mHandler;
    String CHANNEL_ID = "my_service";
    String CHANNEL_NAME = "My Background Service";

    /**
     * Only the no-argument constructor creates mHandler; this one passes the name through and
     * leaves mHandler null.
     */
    public ConnectionService(String s) {
        super(s);
    }

    public ConnectionService() {
        super("ConnectionService");
        mHandler = new Handler();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        startServiceOreoCondition();
    }

    @TargetApi(26)
    private void startServiceOreoCondition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // IMPORTANCE_NONE on the channel and PRIORITY_MIN on the notification keep the
            // foreground notification as quiet as possible. NotificationService uses the same
            // channel id and notification id 1.
            NotificationChannel chan = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_NONE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
            notificationBuilder.setCategory(Notification.CATEGORY_SERVICE).setSmallIcon(R.mipmap.ic_appicon)
                    .setPriority(NotificationCompat.PRIORITY_MIN);
            Notification notification = notificationBuilder.build();
            startForeground(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        isrunning = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.deleteNotificationChannel(CHANNEL_NAME);
            }
            stopForeground(true);
        }
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        dBInterface = new DataProvider(ConnectionService.this);
        validate = new Validate(ConnectionService.this);
        gson = new GsonBuilder()
                .setLenient()
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example/api/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        apiInterface = retrofit.create(APIInterface.class);
        // These three values must be loaded before the two upload calls below, because those calls
        // read the fields when they build their requests.
        sFarmerGUID = validate.RetriveSharepreferenceString("FarmerGUID");
        sMobileNo = dBInterface.getRecord("Select MobileNo from mst_users");
        sDefaultLanguage = dBInterface.getRecord("Select DefaultLanguage from mst_users");
        UploadAllData();
        UploadMstUsers();
        isrunning = true;
    }

    public void UploadAllData() {
        APIInterface apiService = APIClient.getAPIService();
        JSONObject json = new JSONObject();
        tbl_farmerpest = dBInterface.getDynamicVal("Select * from tbl_farmerpest where IsEdited = 1");
        tbl_farmercroppest = dBInterface.getDynamicVal("Select * from tbl_farmercroppest where IsEdited = 1");
        tbl_farmercrop = dBInterface.getDynamicVal("Select * from tbl_farmercrop where IsEdited = 1");
        tbl_farmerfarm = dBInterface.getDynamicVal("Select * from tbl_farmerfarm where IsEdited = 1");
        tbl_farmerprofile = dBInterface.getDynamicVal("Select * from tbl_farmerprofile where IsEdited = 1");

        // The upload goes out when at least one of the five tables has an edited row, and all five
        // lists are sent, empty ones included. For example, two edited profile rows with the other
        // four tables empty still posts all five lists.
        if ((tbl_farmerpest != null && tbl_farmerpest.size() > 0) || (tbl_farmercroppest != null && tbl_farmercroppest.size() > 0)
                || ((tbl_farmercrop != null && tbl_farmercrop.size() > 0) || (tbl_farmerfarm != null && tbl_farmerfarm.size() > 0)
                || ((tbl_farmerprofile != null && tbl_farmerprofile.size() > 0)))

                ) {
            ArrayList[] sbValues = {tbl_farmerpest, tbl_farmercroppest, tbl_farmercrop, tbl_farmerfarm,tbl_farmerprofile};
            // validate.ReturnJsonObject is given the row lists, the matching table names and the
            // empty json object; its result becomes the body posted with the farmer GUID.
            JSONObject myPostObj = validate.ReturnJsonObject(sbValues, sTableName, json);
            Call<StatusListObject> resultCall = apiService.postUploadDataJSON("https://service.example/api/upload_data", sFarmerGUID, myPostObj);
            resultCall.enqueue(new Callback<StatusListObject>() {
                @Override
                public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response) {
                    // A failed HTTP status or an empty body leaves the rows flagged IsEdited = 1,
                    // so the same query selects them again on the next run.
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    status = response.body().getStatus();
                    // Only the first status entry is checked. When it converts to 0, the same five
                    // table names go to validate.UpdateIsEdited; any other value, or an empty or
                    // null list, skips that step.
                    if (status != null && status.size() > 0
                            && validate.returnIntegerValue(status.get(0).getStatus()) == 0) {
                        validate.UpdateIsEdited(sTableName);
                    }
                }

                @Override
                public void onFailure(Call<StatusListObject> call, Throwable t) {
                    // On a network or conversion failure the call is cancelled and nothing is
                    // marked, so the edited rows remain for a later run.
                    call.cancel();
                }
            });
        }
    }

    /**
     * Posts the mobile number and default language read in onHandleIntent on every run, whether or
     * not either value changed.
     */
    public void UploadMstUsers() {
        APIInterface apiService = APIClient.getAPIService();
        Call<StatusListObject> resultCall = apiService.
                postUploadLanguage("https://service.example/api/update_default_language",
                        sMobileNo, sDefaultLanguage);
        resultCall.enqueue(new Callback<StatusListObject>() {
            @Override
            public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response) {

                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                status = response.body().getStatus();
                String[] sTablename = {"mst_users"};
                // This uses the same success rule as the data upload, but only mst_users is handed
                // to validate.UpdateIsEdited.
                if (status != null && status.size() > 0
                        && validate.returnIntegerValue(status.get(0).getStatus()) == 0) {
                    validate.UpdateIsEdited(sTablename);
                }
            }

            @Override
            public void onFailure(Call<StatusListObject> call, Throwable t) {
                call.cancel();
                t.getMessage();
            }
        });
    }
}
