/*
 * Fetches a notification count for the farmer from the server and stores it in shared preferences
 * under NotificationCount. onCreate prepares Validate and the API client and, on Android 8.0 and
 * later, moves the service to the foreground with the same silent channel and notification id as
 * ConnectionService. onHandleIntent then reads FarmerGUID and MobileNo from the intent extras and
 * calls GetNotificationCount. The request is asynchronous, so the stored count changes only when
 * the reply arrives, after onHandleIntent has returned.
 */
package com.zenmevia.wotr.Service;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Object.NotificationObject;
import com.zenmevia.wotr.Object.NotificationResponseObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationService extends IntentService {

    Validate validate;
    APIInterface apiService;
    private ArrayList<NotificationObject> status = new ArrayList<>();
    String sFarmerGUID = "", sMobileNo = "";
    String CHANNEL_ID = "my_service";
    String CHANNEL_NAME = "My Background Service";

    public NotificationService() {
        super("test-service");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        validate=new Validate(getApplicationContext());
        apiService = APIClient.getAPIService();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        startServiceOreoCondition();
    }

    @TargetApi(26)
    private void startServiceOreoCondition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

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
        Bundle bundle = intent.getExtras();
        // Without extras no request is made; a bundle lacking either key passes null for that
        // value into the request.
        if (bundle != null) {
            sFarmerGUID = bundle.getString("FarmerGUID");
            sMobileNo = bundle.getString("MobileNo");
            GetNotificationCount();
        }

    }

    public void GetNotificationCount() {

        try {
            Call<NotificationResponseObject> call = apiService.getNotificationCount("https://service.example/api/notification_count",sFarmerGUID,sMobileNo);
            call.enqueue(new Callback<NotificationResponseObject>() {
                @Override
                public void onResponse(Call<NotificationResponseObject> call, Response<NotificationResponseObject> response) {
                    // Retrofit gives a null body for non-2xx replies, so this single check also
                    // drops HTTP errors and leaves the previously stored count in place.
                    if (response.body() == null) {
                        return;
                    }
                    status = response.body().getNotification();
                    if (status == null || status.isEmpty()) {
                        return;
                    }
                    // Only the first entry is used. A count that converts to 5 stores 5, while one
                    // that converts to 0 or below stores 0, so negative values never reach shared
                    // preferences.
                    if (validate.returnIntegerValue(status.get(0).getCount()) > 0) {
                        validate.SaveSharepreferenceInt("NotificationCount", validate.returnIntegerValue(status.get(0).getCount()));
                    } else {
                        validate.SaveSharepreferenceInt("NotificationCount", 0);
                    }
                }

                @Override
                public void onFailure(Call<NotificationResponseObject> call, Throwable t) {
                    // A failed request is cancelled and leaves the stored count unchanged.
                    call.cancel();
                }
            });

        } catch (Exception e) {
            // The try covers only building and enqueuing the call; exceptions thrown later inside
            // the callbacks are not caught here.
            System.out.println(e);
        }
    }


}
