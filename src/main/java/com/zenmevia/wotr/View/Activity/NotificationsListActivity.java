/*
 * Shows a farmer's notifications in a RecyclerView backed by the local tbl_notifications table.
 * When online, onCreate fetches notifications from the remote API, imports them into the table and
 * then fills the list; offline it fills the list straight from the table. The menu action marks
 * rows that are not yet uploaded as seen and deleted, refreshes the list, and starts one upload
 * service per marked ID. Back navigation depends on the role ID stored in shared preferences.
 */
package com.zenmevia.wotr.View.Activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.Service.NotificationUploadService;
import com.zenmevia.wotr.View.Adapter.NotificationsListAdapter;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsListActivity extends AppCompatActivity {


    LinearLayoutManager layoutManager;
    NotificationsListAdapter notificationsListAdapter;
    Toolbar mToolbar;
    TextView mTitle,tvName;
    RecyclerView rv_notifications_list;
    ArrayList<HashMap<String, String>> data = new ArrayList<>();
    DataProvider dataProvider;
    ArrayList<HashMap<String, String>> DataNoti = new ArrayList<>();
    ContentValues data_db=new ContentValues();

    Validate validate;
    ProgressDialog progressDialog;

    APIInterface apiService;

    int iRoleID=0;
    String sFarmerGUID="",sMobileNo="",sUsername="";
    /**
     * Only its first row is used, as the condition argument when fetched notifications are
     * imported into tbl_notifications.
     */
    String[][] sTableConditionNoti={{"tbl_notifications_id","ID"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_list);
        validate=new Validate(this);
        dataProvider = new DataProvider(this);
        apiService= APIClient.getAPIService();

        mToolbar = findViewById(R.id.toolbar);
        mTitle = mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        mTitle.setText(getString(R.string.notifications_list));

        // These preference values drive the username lookup and the API request, so they must be
        // read before either runs.
        iRoleID=validate.RetriveSharepreferenceInt("RoleID");
        sFarmerGUID=validate.RetriveSharepreferenceString("FarmerGUID");
        sMobileNo=validate.RetriveSharepreferenceString("MobileNo");

        String sUsernameQry="Select Username from tbl_farmerprofile where FarmerGUID='"+sFarmerGUID+"'";
        sUsername=dataProvider.getRecord(sUsernameQry);

        tvName=(TextView) findViewById(R.id.tvName);
        tvName.setText(sUsername);
        // Resets both the launcher badge and the stored BadgeCount to zero so the two stay in
        // step.
        ShortcutBadger.applyCount(this, 0);
        validate.SaveSharepreferenceInt("BadgeCount",0);
        rv_notifications_list=(RecyclerView) findViewById(R.id.rv_notifications_list);
        // Online, the list is filled later from the response callback. Offline, it is filled at
        // once from whatever the table already holds.
        if(validate.isNetworkconn())
        {
            GetNotification();
        }
        else {
            FillRV();
        }

    }
    public void FillRV() {
        // Only rows with IsDeleted=0 are shown, so rows hidden by UpdateSeen or ClearNotification
        // drop out. If getDynamicVal returns null, the adapter is left unchanged.
        data = dataProvider.getDynamicVal("select * from tbl_notifications where IsDeleted=0");
        if (data != null) {
             notificationsListAdapter = new NotificationsListAdapter(this,  data);
            rv_notifications_list.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(this);
            rv_notifications_list.setLayoutManager(layoutManager);
            rv_notifications_list.setAdapter(notificationsListAdapter);
            notificationsListAdapter.notifyDataSetChanged();
        }
    }
    public void UpdateSeen(){
        // Every row with IsUploaded=0 gets a SeenOn value from SecondsBetween(), Seen=0 and
        // IsDeleted=1. These are exactly the values UploadNotification selects, so this update
        // must run before it.
        String qry_seenupdate="Update tbl_notifications set SeenOn='"+validate.SecondsBetween()+"', Seen=0, IsDeleted=1 " +
                "where IsUploaded=0";
        dataProvider.executeSql(qry_seenupdate);
    }

    public void UploadNotification(int iType){
        if(iType==1){//Upload Notifications
            // Grouping by ID keeps one row per ID. For example, three stored copies of ID 7 lead
            // to a single service start.
            DataNoti = dataProvider.getDynamicVal("Select * from tbl_notifications where Seen=0 and IsDeleted=1 and IsUploaded=0 group by ID");
            if (DataNoti != null && DataNoti.size() > 0) {
                for (int i = 0; i < DataNoti.size(); i++) {
                    Intent intent=new Intent(this, NotificationUploadService.class);
                    intent.putExtra("FarmerGUID",DataNoti.get(i).get("FarmerGUID"));
                    intent.putExtra("MobileNo",DataNoti.get(i).get("MobileNo"));
                    intent.putExtra("SeenOn",DataNoti.get(i).get("SeenOn"));
                    intent.putExtra("ID",DataNoti.get(i).get("ID"));
                    // From API 26 onward a service started this way must be a foreground service,
                    // and it then has to call startForeground itself.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(intent);
                    } else {
                        startService(intent);
                    }
                }
            }
        }
    }
    /**
     * Role 2 returns to FarmerListActivity and finishes only this screen. Any other role finishes
     * every activity in the task before opening MainActivity.
     */
    public void onBackPressed() {
        super.onBackPressed();
        if (iRoleID == 2) {
            Intent intent = new Intent(this, FarmerListActivity.class);
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        }
        else {
            Intent intent = new Intent(this, MainActivity.class);
            finishAffinity();
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The item is added with order 1, and onOptionsItemSelected matches on that order rather
        // than on the item ID.
        menu.add(0, 1, 1, "History").setIcon(R.drawable.ic_clear_all).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuitem) {
        if (menuitem.getOrder() == 1) {

            // The order matters. The rows are marked first, so the refreshed list no longer shows
            // them and the upload query can find them.
            UpdateSeen();
            FillRV();
            UploadNotification(1);

        }

        return true;
    }

    public void ClearNotification(){
        String sqry="Update tbl_notifications set IsDeleted=1";
        dataProvider.executeSql(sqry);
    }


    public void GetNotification() {
        if (validate.isNetworkconn()) {
            // The dialog is shown on the UI thread before the worker thread starts. The Retrofit
            // callbacks dismiss it.
            progressDialog = ProgressDialog.show(this, "",getResources().getString(R.string.NotificationLoading));
            new Thread() {
                public void run() {
                    try {
                        // The thread only enqueues the Retrofit call, which returns immediately.
                        // The catch dismisses the dialog if enqueueing throws.
                        GetNotificationData();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }

                }
            }.start();
        } else {
            Validate.CustomAlertSave(NotificationsListActivity.this, getResources().getString(R.string.No_network_access));
        }
    }

    public void GetNotificationData() {
        String sURL="https://notify-test.example/api/notification_all";
        apiService.getNotification(sURL,sFarmerGUID,sMobileNo).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response){

                // The body is declared as Object, so Gson delivers it as a LinkedTreeMap. That is
                // why the casts below are needed.
                Map<String, Object> map = (Map<String, Object>) response.body();

                // A null body gives a null list, so the import is skipped and only the local rows
                // are shown.
                ArrayList<HashMap<String, String>> notification_result = map == null ? null : (ArrayList<HashMap<String, String>>) ((LinkedTreeMap<String, Object>) map).get("notification_result");

                if(notification_result!=null&&notification_result.size()>0)
                {
                    // Rows are imported using the ID condition pair from sTableConditionNoti.
                    dataProvider.ImportMasterData(notification_result,"tbl_notifications", sTableConditionNoti[0]);
                }

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // The list is filled from the local table whether or not anything was imported.
                FillRV();

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On a network failure the dialog is closed and the list falls back to the locally
                // stored rows.
                call.cancel();
                progressDialog.dismiss();
                FillRV();
            }
        });
    }
}
