/*
 * Reports one notification's seen time to the server as a queued intent service, then marks the
 * matching local row as uploaded once the server answers with status 0. onCreate builds the
 * Validate, DataProvider and API client. On API 26 and above it also posts a minimum-priority
 * foreground notification on a silent channel. The extras of each intent fill the shared fields
 * for farmer GUID, mobile number, seen time and ID, and UploadAllData sends them in one
 * asynchronous call. The response callback passes the ID captured before the call to UpdateTable.
 */
package com.zenmevia.wotr.Service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationUploadService extends IntentService {
    /**
     * Holds the status list from the last usable response; only its first entry is read.
     */
    private ArrayList<StatusObject> status = new ArrayList<>();
    public ArrayList<HashMap<String, String>> tbl_notifications = new ArrayList<>();

    DBInterface dbInterface;
    Validate validate;
    APIInterface apiService;
    String[] sTableName ={"tbl_notifications"};
    String sFarmerGUID="",sMobileNo="",sID="",sSeenOn="";
    String CHANNEL_ID = "my_service";
    String CHANNEL_NAME = "My Background Service";
    public NotificationUploadService() {
        // IntentService uses this name for its worker thread.
        super("test-service");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        validate=new Validate(getApplicationContext());
        dbInterface = new DataProvider(getApplicationContext());
        apiService=APIClient.getAPIService();
        if (Build.VERSION.SDK_INT >= 26) {
            stopForeground(true);
        }
        startServiceOreoCondition();
    }

    /**
     * The channel must exist before a notification is built for CHANNEL_ID. IMPORTANCE_NONE keeps
     * it silent, and startForeground with id 1 runs the service in the foreground.
     */
    private void startServiceOreoCondition() {
        if (Build.VERSION.SDK_INT >= 26) {

            NotificationChannel chan = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_NONE);
            NotificationManager manager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
            Notification notification = notificationBuilder.setContentTitle(
                    "MyApp is connected through Service")
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setSmallIcon(R.mipmap.ic_appicon)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .build();
            startForeground(1, notification);

        }
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= 26) {
            String ns = Context.NOTIFICATION_SERVICE;
            NotificationManager nMgr = (NotificationManager) getSystemService(ns);
            if (nMgr != null) {
                nMgr.deleteNotificationChannel(CHANNEL_NAME);
            }
            stopForeground(true);

        }
        super.onDestroy();
    }
    @Override
    protected void onHandleIntent(Intent intent) {
            // Intents without extras are ignored: nothing is sent, and the shared fields keep
            // their previous values.
            Bundle b = intent.getExtras();
            if(b!=null) {
                sFarmerGUID = b.getString("FarmerGUID");
                sMobileNo=b.getString("MobileNo");
                sSeenOn=b.getString("SeenOn");
                sID=b.getString("ID");
                UploadAllData();
            }
    }


    public void UploadAllData() {

        // Copied into a final local because the callback runs after this method returns and must
        // mark the row of this request, even if another intent has replaced sID by then.
        final String sUploadID = sID;
        Call<StatusListObject> call = apiService.postUploadNotification("https://app.example/api/update_notification_table",sFarmerGUID,
                sMobileNo,sSeenOn,sID);

        call.enqueue(new Callback<StatusListObject>() {
            @Override
            public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response) {
                StatusListObject body = response.body();
                // A missing body or an empty status list ends the callback without touching the
                // local row.
                if (body == null || body.getStatus() == null || body.getStatus().isEmpty()) {
                    return;
                }
                status=body.getStatus();

                // Only a first status of 0 marks the row; any other value leaves IsUploaded
                // unchanged.
                int iStatus = Validate.returnIntegerValue(status.get(0).getStatus());

                // status 0 means the server accepted the update
                if (iStatus == 0) {
                    UpdateTable(sUploadID);
                }


            }

            @Override
            public void onFailure(Call<StatusListObject> call, Throwable t) {
                // A failed call is only cancelled. Nothing is retried here and the row stays
                // unmarked.
                call.cancel();
            }
        });

    }

    /**
     * For ID "42" this runs "Update tbl_notifications Set IsUploaded=1 where ID=42". A non-numeric
     * ID such as a1 becomes the quoted 'a1'.
     */
    public void UpdateTable(String sUploadID) {
        String sfupdatemaster = "Update tbl_notifications Set IsUploaded=1";
        sfupdatemaster = sfupdatemaster + " where ID=" + sqlValue(sUploadID) + "";
        dbInterface.executeSql(sfupdatemaster);
    }

    /**
     * Integers, optionally negative, stay bare so they compare as numbers. Other text is quoted
     * and escaped by sqlEscapeString. A null value becomes the text null, so the WHERE clause
     * matches no row.
     */
    private static String sqlValue(String value) {
        if (value == null || value.matches("-?\\d+")) {
            return String.valueOf(value);
        }
        return DatabaseUtils.sqlEscapeString(value);
    }
}
