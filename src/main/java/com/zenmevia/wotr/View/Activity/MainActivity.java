/*
 * Runs the app's main screen: a drawer-driven container that swaps content fragments, with a
 * toolbar that carries a notification badge and share, notification and logout actions, while
 * keeping the local database in step with a server. onCreate wires everything in a fixed order. It
 * builds the Retrofit client, reads preferences and the first local farmer profile, and restores
 * the screen last chosen. When the installed version code differs from the stored one, it
 * downloads every table listed in sTableName. Weather advisory data is fetched at most once per
 * date through GetAdvisory, from onCreate and again from a local network broadcast. Shared state
 * lives mostly in preferences reached through Validate, such as LoadFragment, VersionCode,
 * VersionFlag and AdvisoryUpdateDate.
 */
package com.zenmevia.wotr.View.Activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.MainInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Service.NetworkReciever;
import com.zenmevia.wotr.Service.NotificationService;
import com.zenmevia.wotr.Service.ReceiverService;
import com.zenmevia.wotr.View.Fragment.AdvisoryFragment;
import com.zenmevia.wotr.View.Fragment.CropAdvisoryFragment;
import com.zenmevia.wotr.View.Fragment.CulturalAdvisoryFragment;
import com.zenmevia.wotr.View.Fragment.FeedbackFragment;
import com.zenmevia.wotr.View.Fragment.HomeFragment;
import com.zenmevia.wotr.View.Fragment.PestCropListFragment;
import com.zenmevia.wotr.View.Fragment.RVFarmFragment;
import com.zenmevia.wotr.View.Fragment.RegistrationFragment;
import com.zenmevia.wotr.View.Fragment.SyncFragment;
import com.zenmevia.wotr.ViewModelFactory.MainViewModelFactory;
import com.zenmevia.wotr.databinding.ActivityMainBinding;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.MainViewModel;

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

/**
 * Implements the callback interfaces its fragments and helpers call into. Most of those callbacks
 * have empty bodies here, so the real work happens in onCreate, the drawer handler and the
 * download callbacks.
 */
@SuppressWarnings("ALL")
public class MainActivity extends AppCompatActivity implements
        MainInterface, UpdateTextInterface, AdvisoryFragment.OnFragmentInteractionListener,
        RegistrationFragment.OnFragmentInteractionListener {
    /**
     * Running total of ImportMasterData results for the advisory download. It is reset at the
     * start of GetAdvisoryData, and a value above zero means success.
     */
    int iValue = 0;
    /**
     * Running total of ImportMasterData results summed over every table in sTableName. A value
     * above zero marks the master download as successful.
     */
    int iResponse = 0;
    ProgressDialog progressDialog;
    String sMobileNo = "";
    String sPassword = "";
    /**
     * Condition columns passed to ImportMasterData for tbl_weather_forecast in the advisory path.
     * They are the same single column as that table's row in sTableCondition.
     */
    String[][] sTableCondition1 = {{"ID"}};
    String sUsername = "";
    /**
     * Date of the last successful advisory import, compared with validate.getDate() so the
     * advisory is fetched at most once per date. It is also updated in memory on success, so later
     * broadcasts on the same date skip the fetch.
     */
    String sAdvisoryUpdateDate = "";
    /**
     * Filled from the first profile row for role 3 in onCreate, then re-read from preferences by
     * GetAdvisoryData before each request.
     */
    String sFarmerGUID = "";
    /**
     * Role read from preferences. 3 shows the toolbar actions and loads the farmer profile; 2
     * hides them and makes back open the farmer list.
     */
    int iRoleID = 0;
    /**
     * Rows returned by getDynamicVal as column-to-value maps; only the first row is used.
     */
    ArrayList<HashMap<String, String>> Data = new ArrayList<>();
    TextView mTitle;
    TextView tvBadge;
    TextView tvName;
    DBInterface dBInterface;
    Validate validate;

    ImageView ivLogout;
    ImageView ivNav;
    ImageView ivShare;
    ImageView ivNotification;

    private DrawerLayout mDrawer;
    private Toolbar mToolbar;
    private NavigationView mNavigationView;
    private MainViewModel mMainViewModel;

    int iBadgeCount = 0;
    int iLanguageID = 0;
    /**
     * Count stored under NotificationCount. When it is nonzero, it is shown on the badge in place
     * of the count taken from the database.
     */
    int iNotificationCount = 0;
    /**
     * Version code of the installed build. A mismatch with the stored VersionCode triggers the
     * full master download.
     */
    int iVersionCode = 0;

    private OkHttpClient okHttpClient;
    Retrofit retrofit;
    APIInterface apiInterface;
    /**
     * Server response keys, which also serve as local table names, for the master download. Each
     * index pairs with the same index of sTableCondition, so both arrays must keep the same order.
     * With 26 entries each, index 7, for example, pairs mst_district with DistrictCode and
     * LanguageCode.
     */
    String[] sTableName = new String[]{"tbl_farmerprofile", "tbl_farmerfarm", "tbl_farmercrop",
            "tbl_farmerpest",
            "tbl_farmercroppest", "tbl_farmerdiseases", "mst_state", "mst_district", "mst_block",
            "mst_village", "mst_common", "mst_lookup", "mst_users", "mst_crop",
            "mst_crop_pest", "mst_crop_template", "mst_role", "mst_setting_last_update", "tbl_weather_forecast","mst_cropstage","mst_complexfertilizer",
            "mst_simplefertilizer","mst_survey","mst_survey_location","mst_survey_question","mst_survey_question_option"};
    /**
     * Condition column lists handed to ImportMasterData with each table. DownloadMastersData
     * indexes this array with a counter bounded by sTableName.length, so a table name added
     * without a matching row here throws ArrayIndexOutOfBoundsException.
     */
    String[][] sTableCondition = {{"FarmerGUID", "UserID"},
            {"FarmerGUID", "FarmGUID"},
            {"FarmerGUID", "FarmGUID", "CropGUID"},
            {"FarmerGUID", "FarmGUID", "CropGUID", "PestGUID"},
            {"FarmerGUID", "FarmGUID", "CropGUID", "CropPestGUID"},
            {"FarmerGUID", "FarmGUID", "CropGUID", "DiseasesGUID"},
            {"StateCode", "LanguageCode"},
            {"DistrictCode", "LanguageCode"},
            {"BlockCode", "LanguageCode"},
            {"VillageCode", "LanguageCode"},
            {"ID", "Flag", "LanguageID"},
            {"LookupCode"},
            {"UserID"},
            {"ID", "LanguageCode"},
            {"mst_crop_pest_id", "PestID", "CropID", "LanguageCode"},
            {"ID", "CropID", "SeasonID"},
            {"ID"},
            {"ID"},
            {"ID"},
            {"ID", "CropID", "CropTemplateID"},
            {"mst_complexfertilizer_id","ID","ComplexFertilizer"},
            {"mst_simplefertilizer_id","ID","Flag"},
            {"mst_survey_id","SurveyID","CropID","SeasonID"},
            {"mst_survey_location_id","SurveyID"},
            {"mst_survey_question_id","SurveyID","QuestionID","Sequence"},
            {"mst_survey_question_option_id","SurveyID","QuestionID","OptionID","Sequence"}
    };
    ActivityMainBinding activityMainBinding;
    /**
     * Hourly alarm intent, created by firebroadcastreceiver only when no matching one exists yet.
     */
    PendingIntent pendingIntent;
    /**
     * Listens for the local network broadcast. It is registered in onCreate and unregistered in
     * onDestroy, so LocalBroadcastManager does not keep a reference to a destroyed activity.
     */
    private BroadcastReceiver networkReceiver;
    /**
     * VersionFlag as read once in onCreate. While it is 1, a master download has been started and
     * advisory fetches are skipped.
     */
    int iVersionFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates activity_main and provides the drawer and navigation view used
        // below. The view model comes through MainViewModelFactory, so it is retained across
        // configuration changes like any ViewModelProviders result.
        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        activityMainBinding.setViewModel(ViewModelProviders.of(this, new MainViewModelFactory(this,
                new ResourceProvider(this))).get(MainViewModel.class));

        validate = new Validate(MainActivity.this);
        dBInterface = new DataProvider(MainActivity.this);
        // Read and connect timeouts are both 15 seconds. A slower server ends in the Retrofit
        // onFailure callbacks, which dismiss the progress dialog.
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .build();
        // The Gson converter turns bodies declared as Object into nested maps and lists, which the
        // callbacks below cast to LinkedTreeMap.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://test-server.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        apiInterface = retrofit.create(APIInterface.class);
        // permitAll turns off StrictMode thread checks, so disk and network work done on the main
        // thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        iVersionCode = validate.ReturnVersionCode();
        // Makes sure the Backup directory under app-private files exists, so Backup can create its
        // file there later.
        File extStore = new File(getFilesDir().toString()
                + "/WOTR", "Backup");
        if (!extStore.exists()) {
            extStore.mkdirs();
        }
        // Clears the launcher icon badge and the stored badge count every time the activity is
        // created.
        ShortcutBadger.applyCount(MainActivity.this, 0);
        validate.SaveSharepreferenceInt("BadgeCount",
                0);
        mDrawer = activityMainBinding.drawerView;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mNavigationView = activityMainBinding.navigationView;
        // Home is highlighted at start. LoadFragment below may show another screen without
        // changing this highlight.
        mNavigationView.setCheckedItem(R.id.home_fragment);

        mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        tvBadge = (TextView) mToolbar.findViewById(R.id.tvBadge);
        ivNav = (ImageView) mToolbar.findViewById(R.id.ivNav);
        ivShare = (ImageView) mToolbar.findViewById(R.id.ivShare);
        ivNotification = (ImageView) mToolbar.findViewById(R.id.ivNotification);
        ivLogout = (ImageView) mToolbar.findViewById(R.id.ivLogout);
        setSupportActionBar(mToolbar);

        // Default title; LoadFragment overwrites it when it restores a stored screen.
        mTitle.setText(getString(R.string.Home));

        sMobileNo = validate.RetriveSharepreferenceString(
                "MobileNo");

        // Subscribes to a messaging topic named after the number held in preferences. This runs
        // before the role-3 block, so the profile's Mobile1 does not affect the topic.
        FirebaseMessaging.getInstance().subscribeToTopic(sMobileNo);
        // Runs on every creation; the helper skips scheduling when a matching alarm intent already
        // exists.
        firebroadcastreceiver();

        // The only addition to the stock toggle is hiding the soft keyboard when the drawer opens,
        // so a focused text field does not keep the keyboard over the menu.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(MainActivity.this, mDrawer, mToolbar,
                R.string.open_drawer, R.string.close_drawer) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                hideKeyboard();

            }
        };
        mDrawer.addDrawerListener(drawerToggle);
        // The built-in drawer icon is off; the toolbar image ivNav opens and closes the drawer
        // instead.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.syncState();

        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        // 1 switches the locale to English and 2 to Marathi; any other value leaves the locale as
        // it is.
        if (iLanguageID == 1)
            validate.changeLang("en", MainActivity.this);
        else if (iLanguageID == 2)
            validate.changeLang("mr", MainActivity.this);

        iRoleID = validate.RetriveSharepreferenceInt("RoleID");
        // Role 3 copies the first local profile row into fields and preferences. Its FarmerGUID is
        // later sent to NotificationService, and its Mobile1 replaces sMobileNo for the master
        // download.
        if (iRoleID == 3) {
            Data = dBInterface.getDynamicVal("select * from tbl_farmerprofile");
            // With an empty profile table, sFarmerGUID stays empty and the stored location codes
            // keep their earlier values.
            if (Data != null && Data.size() > 0) {
                String sStateCode = "";
                String sDistrictCode = "";
                String sBlockCode = "";
                String sVillageCode = "";
                sFarmerGUID = Data.get(0).get("FarmerGUID");
                sMobileNo = Data.get(0).get("Mobile1");
                sStateCode = Data.get(0).get("StateCode");
                sDistrictCode = Data.get(0).get("DistrictCode");
                sBlockCode = Data.get(0).get("BlockCode");
                sVillageCode = Data.get(0).get("VillageCode");

                validate.SaveSharepreferenceString("FarmerGUID",
                        sFarmerGUID);
                validate.SaveSharepreferenceString("StateCode",
                        sStateCode);
                validate.SaveSharepreferenceString("DistrictCode",
                        sDistrictCode);
                validate.SaveSharepreferenceString("BlockCode",
                        sBlockCode);
                validate.SaveSharepreferenceString("VillageCode",
                        sVillageCode);
            }
        }

        // The name in the drawer header comes from the mst_users table.
        sUsername = dBInterface.getRecord("Select Username from mst_users");
        tvName = activityMainBinding.getRoot().findViewById(R.id.tvName);
        tvName.setText(sUsername);

        // Restores the screen saved under LoadFragment by the drawer handler; the number-to-screen
        // mapping is in LoadFragment.
        LoadFragment(validate.RetriveSharepreferenceInt(
                "LoadFragment"));

        // Example: with 4 stored and 5 installed, VersionFlag becomes 1 and DownloadData starts.
        // VersionCode is saved again only once that download imports rows.
        if (iVersionCode != validate.RetriveSharepreferenceInt(
                "VersionCode")) {
            validate.SaveSharepreferenceInt(
                    "VersionFlag",
                    1);
            DownloadData();
        }

        // Both values are read after the version check, so a download started just above leaves
        // iVersionFlag at 1. That stops GetAdvisory from running alongside it.
        sAdvisoryUpdateDate = validate.RetriveSharepreferenceString(
                "AdvisoryUpdateDate");
        iVersionFlag = validate.RetriveSharepreferenceInt(
                "VersionFlag");

        // Offline launches skip both the advisory fetch and the service start; the network
        // receiver below handles the advisory once a broadcast arrives.
        if (validate.isNetworkconn()) {
            if (!sAdvisoryUpdateDate.equalsIgnoreCase(
                    validate.getDate()) && iVersionFlag == 0)
                GetAdvisory();

            Intent serviceIntent = new Intent(MainActivity.this, NotificationService.class);
            serviceIntent.putExtra("FarmerGUID", sFarmerGUID);
            serviceIntent.putExtra("MobileNo",sMobileNo);
            // From Android O onward, a service started while the app may be in the background must
            // use startForegroundService. That call requires the service to call startForeground
            // soon after.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                startForegroundService(serviceIntent);
            }
            else
            {
                startService(serviceIntent);
            }
        }

        // Repeats the onCreate checks when the local broadcast arrives, using the fields
        // iVersionFlag and sAdvisoryUpdateDate. A VersionFlag reset in preferences is not seen
        // here until the activity is created again, while a successful advisory import updates the
        // date at once.
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (validate.isNetworkconn()) {
                    if (!sAdvisoryUpdateDate.equalsIgnoreCase(
                            validate.getDate()) && iVersionFlag == 0) {
                        try {
                            // Skips the fetch when the activity is finishing, so no progress
                            // dialog is attached to a window that is going away.
                            if (!isFinishing())
                                GetAdvisory();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(
                networkReceiver, new IntentFilter(NetworkReciever.ACTION_LOCATION_BROADCAST));

        // Role 3 sees the share, logout and notification actions. Role 2 has them invisible but
        // still taking up space, and other roles keep the layout defaults.
        if (iRoleID == 3) {
            ivShare.setVisibility(View.VISIBLE);
            ivLogout.setVisibility(View.VISIBLE);
            ivNotification.setVisibility(View.VISIBLE);
            tvBadge.setVisibility(View.VISIBLE);
        } else if (iRoleID == 2) {
            ivShare.setVisibility(View.INVISIBLE);
            ivLogout.setVisibility(View.INVISIBLE);
            ivNotification.setVisibility(View.INVISIBLE);
            tvBadge.setVisibility(View.INVISIBLE);
        }
        iNotificationCount = validate.RetriveSharepreferenceInt
                ("NotificationCount");
        // Runs after the role-based visibility, so a nonzero count makes the badge visible
        // whatever the role.
        SetNotification();

        ivNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDrawer.isDrawerOpen(Gravity.START | Gravity.LEFT))
                    mDrawer.closeDrawer(Gravity.START | Gravity.LEFT);
                else
                    mDrawer.openDrawer(Gravity.START | Gravity.LEFT);
            }
        });

        ivLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAlertLogout(getString(R.string.wantLogout));
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareApp();
            }
        });

        ivNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,
                        NotificationsListActivity.class);
                // finishAffinity closes this activity and those below it in the task before the
                // notification list starts, so back from that list does not come here.
                finishAffinity();
                MainActivity.this.startActivity(intent);
                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
            }
        });
    }

    /**
     * A nonzero stored NotificationCount takes precedence. Otherwise the badge shows the number of
     * tbl_notifications rows with Seen=1 and IsDeleted=0.
     */
    private void SetNotification() {
        if (iNotificationCount == 0) {
            iBadgeCount = dBInterface.getMaxRecord("Select Count(*) from tbl_notifications where Seen=1 and IsDeleted=0");
            BadgeCount(iBadgeCount);
        } else
            BadgeCount(iNotificationCount);
    }

    /**
     * Maps screen indexes to drawer highlights: 8 highlights Home, 9 highlights crop advisory, and
     * any index outside 0 to 9 leaves the highlight unchanged. These indexes differ from the
     * LoadFragment numbers, where 1, not 0, is Home.
     */
    public void SetNavBG(int iNavIndex) {
        if (iNavIndex == 0)
            mNavigationView.setCheckedItem(R.id.home_fragment);
        else if (iNavIndex == 1)
            mNavigationView.setCheckedItem(R.id.advisory_fragment);
        else if (iNavIndex == 2)
            mNavigationView.setCheckedItem(R.id.crop_advisory_fragment);
        else if (iNavIndex == 3)
            mNavigationView.setCheckedItem(R.id.cultural_advisory_fragment);
        else if (iNavIndex == 4)
            mNavigationView.setCheckedItem(R.id.farm_fragment);
        else if (iNavIndex == 5)
            mNavigationView.setCheckedItem(R.id.crop_fragment);
        else if (iNavIndex == 6)
            mNavigationView.setCheckedItem(R.id.registration_fragment);
        else if (iNavIndex == 7)
            mNavigationView.setCheckedItem(R.id.pest_fragment);
        else if (iNavIndex == 8)
            mNavigationView.setCheckedItem(R.id.home_fragment);
        else if (iNavIndex == 9)
            mNavigationView.setCheckedItem(R.id.crop_advisory_fragment);
    }

    @Override
    public void updateText() {

    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onCreate registered the receiver.
        if (networkReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Undoes any lockDrawer call each time the activity comes back to the foreground.
        if (mDrawer != null)
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Needs the focused view's window token; with nothing focused, no keyboard request is made.
     */
    public void hideKeyboard() {
        View view = MainActivity.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) MainActivity.this.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Keeps the drawer closed and blocks swipe-opening until onResume unlocks it again.
     */
    private void lockDrawer() {
        if (mDrawer != null) {
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Each branch swaps the content fragment, sets the toolbar title and saves the number that
     * LoadFragment reads on the next creation, from 1 for Home up to 10 for feedback.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.home_fragment:
                mTitle.setText(getString(R.string.Home));
                HomeFragment homeFragment = new HomeFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id, homeFragment,
                        homeFragment.getTag()).commit();
                validate.SaveSharepreferenceInt(
                        "LoadFragment", 1);
                break;
            case R.id.advisory_fragment:
                mTitle.setText(getString(R.string.Advisory));
                AdvisoryFragment advisoryFragment = new AdvisoryFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id, advisoryFragment,
                        advisoryFragment.getTag()).commit();
                validate.SaveSharepreferenceInt(
                        "LoadFragment", 2);
                validate.SaveSharepreferenceString(
                        "BlockNameOther", "");
                break;
            case R.id.crop_advisory_fragment:
                mTitle.setText(getString(R.string.CropAdvisory));
                CropAdvisoryFragment cropAdvisoryFragment = new CropAdvisoryFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id, cropAdvisoryFragment,
                        cropAdvisoryFragment.getTag()).commit();
                validate.SaveSharepreferenceInt(
                        "LoadFragment", 3);
                validate.SaveSharepreferenceInt(
                        "CropTemplateID", 0);
                break;
            case R.id.cultural_advisory_fragment:
                mTitle.setText(getString(R.string.CulturalAdvisory));
                CulturalAdvisoryFragment culturalAdvisoryFragment = new CulturalAdvisoryFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id, culturalAdvisoryFragment,
                        culturalAdvisoryFragment.getTag()).commit();
                validate.SaveSharepreferenceInt(
                        "LoadFragment", 4);
                validate.SaveSharepreferenceInt(
                        "CropTemplateID", 0);
                break;
            case R.id.farm_fragment:
                mTitle.setText(getString(R.string.FarmList));
                RVFarmFragment rvFarmFragment = new RVFarmFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id, rvFarmFragment,
                        rvFarmFragment.getTag()).commit();
                validate.SaveSharepreferenceInt(
                        "LoadFragment", 5);
                break;
            case R.id.crop_fragment:
                // Crop list is a separate activity, not a fragment. finishAffinity closes this
                // task's activities, then CropList is set to 1 and FarmGUID is cleared before the
                // slide animation.
                Intent intent = new Intent(MainActivity.this, CropListActivity.class);
                finishAffinity();
                startActivity(intent);
                // LoadFragment is not written here, so a later launch restores the screen saved
                // before this choice.
                validate.SaveSharepreferenceInt(
                        "CropList", 1);
                validate.SaveSharepreferenceString(
                        "FarmGUID", "");
                SetAnim();
                break;
            case R.id.registration_fragment:
                mTitle.setText(getString(R.string.Registration));
                RegistrationFragment registrationFragment = new RegistrationFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id, registrationFragment,
                        registrationFragment.getTag()).commit();
                validate.SaveSharepreferenceInt(
                        "LoadFragment", 7);
                validate.SaveSharepreferenceInt(
                        "LocationUpdate", 1);
                break;
            case R.id.pest_fragment:
                mTitle.setText(getString(R.string.PestSupport));
                PestCropListFragment pestCropListFragment = new PestCropListFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id,
                        pestCropListFragment, pestCropListFragment.getTag()).commit();
                validate.SaveSharepreferenceInt(
                        "LoadFragment", 8);
                validate.SaveSharepreferenceInt(
                        "PestDiseasesFlag", 1);
                break;
            case R.id.diseases_fragment:
                mTitle.setText(getString(R.string.DiseasesSupport));
                // Pest and disease screens reuse PestCropListFragment; only PestDiseasesFlag, 1 or
                // 2, tells them apart.
                PestCropListFragment diseasesCropListFragment = new PestCropListFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id,
                        diseasesCropListFragment, diseasesCropListFragment.getTag()).commit();
                validate.SaveSharepreferenceInt(
                        "LoadFragment", 9);
                validate.SaveSharepreferenceInt(
                        "PestDiseasesFlag", 2);
                break;
            case R.id.feedback_fragment:
                mTitle.setText(getString(R.string.MyFeedback));
                FeedbackFragment feedbackFragment = new FeedbackFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id, feedbackFragment,
                        feedbackFragment.getTag()).commit();
                validate.SaveSharepreferenceInt(
                        "LoadFragment", 10);
                break;
            // Sync saves no LoadFragment value, so it is never the screen restored on the next
            // launch.
            case R.id.sync_fragment:
                mTitle.setText(getString(R.string.Sync));
                SyncFragment syncFragment = new SyncFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id, syncFragment,
                        syncFragment.getTag()).commit();
                break;
            case R.id.share_fragment:
                ShareApp();
                break;
        }
        // Runs for every item, share included, so the drawer closes even when the content does not
        // change.
        mDrawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void OnError(String msg) {

    }

    @Override
    public void OnSuccess(String id) {

    }

    public void SetTitle() {
        mTitle.setText(getString(R.string.Home));
    }

    /**
     * The early return covers calls made before onCreate has bound the toolbar badge.
     */
    public void BadgeCount(final int iCount) {

        if (tvBadge == null)
            return;
        // Posted to the UI thread so callers on background threads can update the badge. 0 hides
        // it; any other value is shown as text, for example 12 shows "12".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (iCount == 0)
                    tvBadge.setVisibility(View.INVISIBLE);
                else {
                    tvBadge.setVisibility(View.VISIBLE);
                    tvBadge.setText(Integer.toString(iCount));
                }
            }
        });

    }

    /**
     * Offline calls only show the no-network alert; no dialog or request is started.
     */
    public void GetAdvisory() {
        if (validate.isNetworkconn()) {
            // The dialog is shown before the worker starts and is dismissed from the Retrofit
            // callbacks, which on Android are delivered on the main thread.
            progressDialog = ProgressDialog.show(this, "",
                    getResources().getString(R.string.AdvisoryDownloading));
            // The worker only enqueues the request, because enqueue is itself asynchronous. If
            // enqueuing throws, the dialog is dismissed here.
            new Thread() {
                public void run() {
                    try {
                        GetAdvisoryData();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        } else {
            Validate.CustomAlertSave(MainActivity.this, getResources().
                    getString(R.string.No_network_access));
        }
    }

    public void GetAdvisoryData() {
        iValue = 0;
        // Re-read on every call, so the request uses the GUID most recently saved by onCreate or
        // elsewhere.
        sFarmerGUID = validate.RetriveSharepreferenceString(
                "FarmerGUID");
        apiInterface.getWeather("https://test-server.example/api/" +
                "weather_advisory", sFarmerGUID)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // Gson parses an Object body into LinkedTreeMap. A missing body, as on an
                        // HTTP error status, gives null and leads to the failure alert below.
                        LinkedTreeMap<String, ArrayList<HashMap<String, Object>>> jsonResponse =
                                (LinkedTreeMap<String, ArrayList<HashMap<String, Object>>>)
                                        response.body();
                        ArrayList<HashMap<String, Object>> tbl_weather_forecast =
                                jsonResponse != null ? jsonResponse.get("tbl_weather_forecast") : null;
                        // Only a non-empty tbl_weather_forecast list is imported; an absent or
                        // empty list leaves iValue at 0.
                        if (tbl_weather_forecast != null && tbl_weather_forecast.size() > 0) {
                            iValue = iValue + dBInterface.ImportMasterData(
                                    tbl_weather_forecast,
                                    "tbl_weather_forecast",
                                    sTableCondition1[0]);
                        }

                        if (progressDialog != null)
                            progressDialog.dismiss();

                        // Any positive import total counts as success. The date is saved so later
                        // calls on the same date skip the fetch; otherwise the download-fail alert
                        // is shown.
                        if (iValue > 0) {
                            validate.SaveSharepreferenceString(
                                    "AdvisoryUpdateDate",
                                    validate.getDate());
                            sAdvisoryUpdateDate = validate.getDate();
                        } else {
                            Validate.CustomAlertSave(MainActivity.this,
                                    getString(R.string.AdvisoryDownloadFail));
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // OnError does nothing in this class, so a failed request only dismisses
                        // the dialog. With no date saved, the next broadcast or launch tries
                        // again.
                        OnError("onFailure called");
                        call.cancel();
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Asks for confirmation before leaving the app. Tapping outside does not close the dialog, so
     * the user must press one of its two buttons.
     */
    public void CustomAlertLogout(String Message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialoglayout = inflater.inflate(
                R.layout.dialog_logout, null, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialoglayout);
        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_alert_message);
        txt_message.setText(Message);
        Button btnYes = dialog.findViewById(R.id.btn_yes);
        Button btnNo = dialog.findViewById(R.id.btn_no);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recreates the Backup directory if needed, because Backup's createNewFile fails
                // when the parent directory is missing.
                File extStore = new File(getFilesDir().toString()
                        + "/WOTR", "Backup");
                if (!extStore.exists()) {
                    extStore.mkdirs();
                }
                // The backup runs only when external storage reports mounted, although the copy
                // itself goes to app-private files.
                boolean sdAvailable = Environment.getExternalStorageState()
                        .equals(Environment.MEDIA_MOUNTED);
                if (sdAvailable) {
                    Backup();
                }
                // Resets LanguageMenu to 0, then sends the user to the device home screen while
                // finishAffinity closes this task's activities.
                validate.SaveSharepreferenceInt("LanguageMenu", 0);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                finish();
                finishAffinity();
                startActivity(intent);
                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // Copies the app database to the app's private storage under WOTR/Backup/WOTRdb.
    public void Backup() {
        File sd = null;
        try {
            File extStore = new File(getFilesDir().toString()
                    + "/WOTR", "Backup");
            // The target file is created empty first; CopyFile then fills it from the live
            // database file that getDatabasePath locates.
            sd = new File(extStore, "WOTRdb");
            if (!sd.exists()) {
                sd.createNewFile();
            }
            File currentDB = getDatabasePath("WOTRdb");
            Validate.CopyFile(currentDB, sd);
        } catch (Exception e) {
            // A failure to create the file or to copy is printed and swallowed, so logout goes on
            // without a backup.
            e.printStackTrace();
        }
    }

    @Override
    public void ValidateAlert(String Message) {

    }

    /**
     * Changes the transition only when called right after startActivity or finish, as the
     * crop-list branch does.
     */
    public void SetAnim() {
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    @Override
    public void OpenActivity() {

    }

    /**
     * Numbers match those saved by onNavigationItemSelected: 1 Home, 2 advisory, 3 crop advisory,
     * 4 cultural advisory, 5 farm list, 7 registration, 8 pest, 9 diseases and 10 feedback. Any
     * other value, such as 0 or 6, loads nothing and keeps the current title. Unlike the drawer
     * handler, it does not write LoadFragment back.
     */
    public void LoadFragment(int iMenuID) {
        if (iMenuID == 1) {
            mTitle.setText(getString(R.string.Home));
            HomeFragment homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id, homeFragment,
                    homeFragment.getTag()).commit();
        } else if (iMenuID == 2) {
            mTitle.setText(getString(R.string.Advisory));
            AdvisoryFragment advisoryFragment = new AdvisoryFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id, advisoryFragment,
                    advisoryFragment.getTag()).commit();
            validate.SaveSharepreferenceString(
                    "BlockNameOther", "");
        } else if (iMenuID == 3) {
            mTitle.setText(getString(R.string.CropAdvisory));
            CropAdvisoryFragment cropAdvisoryFragment = new CropAdvisoryFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id, cropAdvisoryFragment,
                    cropAdvisoryFragment.getTag()).commit();
            validate.SaveSharepreferenceInt(
                    "CropTemplateID", 0);
        } else if (iMenuID == 4) {
            mTitle.setText(getString(R.string.CulturalAdvisory));
            CulturalAdvisoryFragment culturalAdvisoryFragment = new CulturalAdvisoryFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id, culturalAdvisoryFragment,
                    culturalAdvisoryFragment.getTag()).commit();
            validate.SaveSharepreferenceInt(
                    "CropTemplateID", 0);
        } else if (iMenuID == 5) {
            mTitle.setText(getString(R.string.FarmList));
            RVFarmFragment rvFarmFragment = new RVFarmFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id, rvFarmFragment,
                    rvFarmFragment.getTag()).commit();
        } else if (iMenuID == 7) {
            mTitle.setText(getString(R.string.Registration));
            RegistrationFragment registrationFragment = new RegistrationFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id, registrationFragment,
                    registrationFragment.getTag()).commit();
            validate.SaveSharepreferenceInt(
                    "LocationUpdate", 1);
        } else if (iMenuID == 8) {
            mTitle.setText(getString(R.string.PestSupport));
            PestCropListFragment pestCropListFragment = new PestCropListFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id,
                    pestCropListFragment, pestCropListFragment.getTag()).commit();
            validate.SaveSharepreferenceInt(
                    "PestDiseasesFlag", 1);
        } else if (iMenuID == 9) {
            mTitle.setText(getString(R.string.DiseasesSupport));
            PestCropListFragment pestCropListFragment = new PestCropListFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id,
                    pestCropListFragment, pestCropListFragment.getTag()).commit();
            validate.SaveSharepreferenceInt(
                    "PestDiseasesFlag", 2);
        } else if (iMenuID == 10) {
            mTitle.setText(getString(R.string.MyFeedback));
            FeedbackFragment feedbackFragment = new FeedbackFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_id, feedbackFragment,
                    feedbackFragment.getTag()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Only role 2 reacts: back clears this task and opens the farmer list. For other roles
        // super is not called, so the press has no effect.
        if (validate.RetriveSharepreferenceInt(
                "RoleID") == 2) {
            Intent intent = new Intent(MainActivity.this, FarmerListActivity.class);
            finishAffinity();
            startActivity(intent);
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    // Schedules the hourly broadcast only if it is not registered yet.
    public void firebroadcastreceiver() {
        try {
            // FLAG_NO_CREATE returns null when no PendingIntent with the same request code 0 and
            // an equal ReceiverService intent exists; that null is how an existing schedule is
            // detected.
            boolean isWorking = (PendingIntent.getBroadcast(
                    this, 0,
                    new Intent(this, ReceiverService.class), PendingIntent.FLAG_NO_CREATE) != null);
            if (!isWorking) {
                pendingIntent = PendingIntent.getBroadcast(
                        this,
                        0,
                        new Intent(this, ReceiverService.class),
                        0);
                AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // The first delivery is immediate and then comes hourly. ELAPSED_REALTIME_WAKEUP
                // wakes the device and ignores wall-clock changes, while the system may batch
                // repeating alarms, so the exact times can drift.
                manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime(), AlarmManager.INTERVAL_HOUR * 1, pendingIntent);
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "error running service: " + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "error running service: " + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void ShareApp() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" +
                    "com.zenmevia.wotr" + "\n\n");
            // Any exception from building or launching the chooser is swallowed, so the tap then
            // has no visible effect.
            startActivity(Intent.createChooser(sharingIntent, "Choose one"));
        } catch (Exception e) {

        }
    }

    /**
     * Same pattern as GetAdvisory: the dialog is shown first, a worker enqueues the request, and
     * offline calls only show the alert.
     */
    public void DownloadData() {
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(this, "",
                    getResources().getString(R.string.UpdatingApp));
            new Thread() {
                public void run() {
                    try {
                        DownloadMastersData();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        } else {
            Validate.CustomAlertSave(MainActivity.this, getResources().
                    getString(R.string.No_network_access));
        }
    }

    public void DownloadMastersData() {
        iResponse = 0;
        // Sends sMobileNo, which for role 3 with a profile row is its Mobile1 and otherwise the
        // stored MobileNo.
        apiInterface.getMastersJSON("https://test-server.example/api/" +
                "login", sMobileNo)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        LinkedTreeMap<String, ArrayList<HashMap<String, Object>>> jsonResponse =
                                (LinkedTreeMap<String, ArrayList<HashMap<String, Object>>>)
                                        response.body();

                        // The null check in the loop condition skips every table when the body is
                        // missing. Tables that are absent or empty are skipped without changing
                        // iResponse.
                        for (int iCounter = 0; jsonResponse != null && iCounter < sTableName.length; iCounter++) {
                            ArrayList<HashMap<String, Object>> sTempResponse =
                                    jsonResponse.get(sTableName[iCounter]);
                            if (sTempResponse != null && sTempResponse.size() > 0) {
                                // Example: if only mst_state and mst_crop come back and
                                // ImportMasterData returns 36 and 12 for them, iResponse ends at
                                // 48 and the version is saved.
                                iResponse = iResponse + dBInterface.ImportMasterData(
                                        sTempResponse,
                                        sTableName[iCounter],
                                        sTableCondition[iCounter]);
                            }
                        }

                        // VersionCode is saved only after a positive total, so a response that
                        // imports nothing makes the next onCreate repeat the download.
                        if (iResponse > 0) {
                            int iVersionCode = validate.ReturnVersionCode();
                            validate.SaveSharepreferenceInt(
                                    "VersionCode", iVersionCode);
                        }
                        progressDialog.dismiss();
                        // VersionFlag returns to 0 on success and failure alike, which allows
                        // advisory fetches from the next onCreate on.
                        validate.SaveSharepreferenceInt(
                                "VersionFlag",
                                0);
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // A failure leaves VersionCode unchanged, so the next launch tries the
                        // master download again.
                        progressDialog.dismiss();
                        call.cancel();
                        validate.SaveSharepreferenceInt(
                                "VersionFlag",
                                0);
                    }
                });
    }
}
