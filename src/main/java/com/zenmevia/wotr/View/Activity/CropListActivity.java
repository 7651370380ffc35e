/*
 * Shows a farmer's crops from the local tbl_farmercrop table in a RecyclerView, filtered by a tab
 * id from 1 to 4, and uploads crop rows flagged as both deleted and edited. onCreate reads the
 * farmer, farm and crop GUIDs from shared preferences, shows the farmer's username, then loads tab
 * 1 and highlights its button. FillRVData and SetBgButton take the same id: ReturnSql turns it
 * into a query, and SetBgButton colours the matching button and its top icon. The CropList
 * preference decides whether queries also filter by farm, and which LoadFragment value is saved
 * before MainActivity starts. OpenActivity clears crop-editing preferences before starting
 * CropActivity.
 */
package com.zenmevia.wotr.View.Activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.CropListInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.Object.StatusListObject;
import com.zenmevia.wotr.Object.StatusObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.View.Adapter.CropAdapter;
import com.zenmevia.wotr.ViewModelFactory.CropListViewModelFactory;
import com.zenmevia.wotr.databinding.ActivityCropListBinding;
import com.zenmevia.wotr.utils.DrawableHelper;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.utils.WOTRApp;
import com.zenmevia.wotr.viewmodel.CropListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both CropListInterface and UpdateTextInterface, and is handed as the first argument
 * to the view model factory in onCreate.
 */
public class CropListActivity extends AppCompatActivity implements CropListInterface, UpdateTextInterface {
    Toolbar mToolbar;
    TextView mTitle;
    DBInterface dBInterface;
    ArrayList<HashMap<String, String>> dataCrop = new ArrayList<HashMap<String, String>>();
    private RecyclerView.LayoutManager layoutManager;
    List<String> listItems = new ArrayList<String>();
    ArrayAdapter<String> myAdapter;
    CropAdapter cropAdapter;
    ActivityCropListBinding activityCropListBinding;
    /**
     * These GUIDs start empty and are replaced in onCreate with the values Validate returns for
     * FarmerGUID, FarmGUID and CropGUID; a query built before onCreate would use the empty
     * defaults.
     */
    String sFarmGUID = "";
    String sFarmerGUID = "";
    String sCropGUID = "";
    String sUsername = "";
    TextView tvName;
    int iLanguageID = 0;
    WOTRApp wotrApp;
    Validate validate;
    /**
     * Holds the result of the latest finished upload callback: 1 after status 0 and 0 after status
     * 1. Any other status, an empty response or a failure leaves it unchanged.
     */
    int iValue = 0;
    String sMobileNo = "";
    String sPassword = "";
    /**
     * Passed to both ReturnJsonObject and UpdateIsEdited; index 0 pairs with the single row list
     * built in UploadAllData.
     */
    String[] sTableName = {"tbl_farmercrop"};
    private ArrayList<StatusObject> status = new ArrayList<>();
    /**
     * Reassigned on every UploadAllData call with the rows selected for upload; it can be null if
     * getDynamicVal returns null.
     */
    public ArrayList<HashMap<String, String>>
            tbl_farmercrop = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any other use of activityCropListBinding. The view model
        // comes from ViewModelProviders, so it is scoped to this activity, and the factory gets
        // the activity and a ResourceProvider.
        activityCropListBinding = DataBindingUtil.setContentView(this, R.layout.activity_crop_list);
        activityCropListBinding.setViewModel(ViewModelProviders.of
                (this, new CropListViewModelFactory(this ,new ResourceProvider(this))).get(CropListViewModel.class));

        validate = new Validate(this);
        dBInterface = new DataProvider(this);
        wotrApp = ((WOTRApp) getApplication());
        mToolbar = findViewById(R.id.toolbar);
        // The title TextView lives inside the toolbar, so it is looked up from mToolbar rather
        // than from the activity.
        mTitle = mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        mTitle.setText(getString(R.string.CropList));
        sFarmerGUID = validate.RetriveSharepreferenceString("FarmerGUID");
        sFarmGUID = validate.RetriveSharepreferenceString("FarmGUID");
        sCropGUID = validate.RetriveSharepreferenceString("CropGUID");

        // The username is looked up by FarmerGUID in tbl_farmerprofile, and whatever getRecord
        // returns is shown in tvName as it is.
        String sql = "Select Username from tbl_farmerprofile where FarmerGUID='" + sFarmerGUID + "'";
        sUsername = dBInterface.getRecord(sql);
        tvName = activityCropListBinding.getRoot().findViewById(R.id.tvName);
        tvName.setText(sUsername);

        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        // Tab 1 is the default and shows all non-deleted crops. Both calls use the same id so the
        // list and the highlighted button agree.
        FillRVData(1);
        SetBgButton(1);
    }

    /**
     * Required by UpdateTextInterface; it does nothing here.
     */
    @Override
    public void updateText() {

    }

    @Override
    public void FillRVData(int id) {
        ArrayList<HashMap<String, String>> data = dBInterface.getDynamicVal(ReturnSql(id));
        if (data != null) {
            cropAdapter = new CropAdapter(CropListActivity.this, data);
            activityCropListBinding.rvCropList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(CropListActivity.this);
            activityCropListBinding.rvCropList.setLayoutManager(layoutManager);
            activityCropListBinding.rvCropList.setAdapter(cropAdapter);
            cropAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Maps a tab id to a query on non-deleted tbl_farmercrop rows of the current farmer. Type 1
     * has no season filter, and types 2, 3 and 4 add SeasonID 1, 2 and 3, so SeasonID is type
     * minus 1. When CropList is 1 all of the farmer's farms are included; any other value also
     * restricts to sFarmGUID. Example: CropList 2 and type 3 select this farmer's rows on this
     * farm with SeasonID=2.
     */
    public String ReturnSql(int type) {
        String sql = "";
        int iCropList = validate.RetriveSharepreferenceInt("CropList");
        if (iCropList == 1) {
            if (type == 1)
                sql = "select * from tbl_farmercrop where FarmerGUID ='" + sFarmerGUID + "' and IsDeleted=0";
            else if (type == 2)
                sql = "select * from tbl_farmercrop where FarmerGUID ='" + sFarmerGUID + "' and IsDeleted=0 and SeasonID=1";
            else if (type == 3)
                sql = "select * from tbl_farmercrop where FarmerGUID ='" + sFarmerGUID + "' and IsDeleted=0 and SeasonID=2";
            else if (type == 4)
                sql = "select * from tbl_farmercrop where FarmerGUID ='" + sFarmerGUID + "' and IsDeleted=0 and SeasonID=3";
        } else {
            if (type == 1)
                sql = "select * from tbl_farmercrop where FarmerGUID ='" + sFarmerGUID + "' and FarmGUID='" + sFarmGUID + "' and IsDeleted=0";
            else if (type == 2)
                sql = "select * from tbl_farmercrop where FarmerGUID ='" + sFarmerGUID + "' and FarmGUID='" + sFarmGUID + "' and IsDeleted=0 and SeasonID=1";
            else if (type == 3)
                sql = "select * from tbl_farmercrop where FarmerGUID ='" + sFarmerGUID + "' and FarmGUID='" + sFarmGUID + "' and IsDeleted=0 and SeasonID=2";
            else if (type == 4)
                sql = "select * from tbl_farmercrop where FarmerGUID ='" + sFarmerGUID + "' and FarmGUID='" + sFarmGUID + "' and IsDeleted=0 and SeasonID=3";
        }
        return sql;
    }

    public void RefreshRV(int position) {
        String sql = "select * from tbl_farmercrop where FarmerGUID ='" + sFarmerGUID + "' and IsDeleted=0";
        // Reloads with the tab 1 query, so the list afterwards shows every season. The two notify
        // calls reach the old adapter before it is replaced by a new CropAdapter over the fresh
        // rows.
        ArrayList<HashMap<String, String>> data = dBInterface.getDynamicVal(ReturnSql(1));
        if (data != null) {
            cropAdapter.notifyItemRemoved(position);
            cropAdapter.notifyItemRangeChanged(position, data.size());
            cropAdapter = new CropAdapter(CropListActivity.this, data);
            activityCropListBinding.rvCropList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(CropListActivity.this);
            activityCropListBinding.rvCropList.setLayoutManager(layoutManager);
            activityCropListBinding.rvCropList.setAdapter(cropAdapter);
            cropAdapter.notifyDataSetChanged();
        }
    }


    /**
     * overridePendingTransition only affects a transition that was just started or finished, so
     * this must run right after startActivity or finish.
     */
    public void SetAnim() {
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    /**
     * Resets crop-editing state so CropActivity starts with no crop selected. CropGUID is set
     * empty, CropIDCF and the three complex-response values are set to 0, and WOTRApp gets an
     * empty complex object list. finishAffinity clears this task's activities before CropActivity
     * starts, so pressing back there does not return here.
     */
    @Override
    public void OpenActivity() {
        validate.SaveSharepreferenceString("CropGUID", "");
        validate.SaveSharepreferenceInt("CropIDCF", 0);
        validate.SaveSharepreferenceInt("ComplexResponse", 0);
        validate.SaveSharepreferenceInt("ComplexResponseTrue", 0);
        validate.SaveSharepreferenceInt("OtherComplexResponse", 0);
        wotrApp.setComplexObject(new ArrayList<>());
        Intent intent = new Intent(this, CropActivity.class);
        finish();
        finishAffinity();
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    @Override
    public void CloseActivity() {
        int iCropList = validate.RetriveSharepreferenceInt("CropList");
        if (iCropList == 1) {
            Intent intent = new Intent(CropListActivity.this, MainActivity.class);
            finish();
            finishAffinity();
            validate.SaveSharepreferenceInt("LoadFragment", 1);
            startActivity(intent);
        } else if (iCropList == 2) {
            Intent intent = new Intent(CropListActivity.this, MainActivity.class);
            finish();
            finishAffinity();
            validate.SaveSharepreferenceInt("LoadFragment", 5);
            startActivity(intent);
        }
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    @Override
    public void SetBgButton(int id) {
        if (id == 1) {
            activityCropListBinding.btnAll.setTextColor(getResources().getColor(R.color.White));
            activityCropListBinding.btnKharif.setTextColor(getResources().getColor(R.color.Black));
            activityCropListBinding.btnRabi.setTextColor(getResources().getColor(R.color.Black));
            activityCropListBinding.btnZaid.setTextColor(getResources().getColor(R.color.Black));
            SetIcon(activityCropListBinding.btnAll, R.color.White, R.drawable.ic_crop_all);
            SetIcon(activityCropListBinding.btnKharif, R.color.Black, R.drawable.ic_kharif);
            SetIcon(activityCropListBinding.btnRabi, R.color.Black, R.drawable.ic_rabi);
            SetIcon(activityCropListBinding.btnZaid, R.color.Black, R.drawable.ic_zaid);
        } else if (id == 2) {
            activityCropListBinding.btnAll.setTextColor(getResources().getColor(R.color.Black));
            activityCropListBinding.btnKharif.setTextColor(getResources().getColor(R.color.colorGreen));
            activityCropListBinding.btnRabi.setTextColor(getResources().getColor(R.color.Black));
            activityCropListBinding.btnZaid.setTextColor(getResources().getColor(R.color.Black));
            SetIcon(activityCropListBinding.btnAll, R.color.Black, R.drawable.ic_crop_all);
            SetIcon(activityCropListBinding.btnKharif, R.color.colorGreen, R.drawable.ic_kharif);
            SetIcon(activityCropListBinding.btnRabi, R.color.Black, R.drawable.ic_rabi);
            SetIcon(activityCropListBinding.btnZaid, R.color.Black, R.drawable.ic_zaid);
        } else if (id == 3) {
            activityCropListBinding.btnAll.setTextColor(getResources().getColor(R.color.Black));
            activityCropListBinding.btnKharif.setTextColor(getResources().getColor(R.color.Black));
            activityCropListBinding.btnRabi.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            activityCropListBinding.btnZaid.setTextColor(getResources().getColor(R.color.Black));
            SetIcon(activityCropListBinding.btnAll, R.color.Black, R.drawable.ic_crop_all);
            SetIcon(activityCropListBinding.btnKharif, R.color.Black, R.drawable.ic_kharif);
            SetIcon(activityCropListBinding.btnRabi, R.color.colorPrimaryDark, R.drawable.ic_rabi);
            SetIcon(activityCropListBinding.btnZaid, R.color.Black, R.drawable.ic_zaid);
        } else if (id == 4) {
            activityCropListBinding.btnAll.setTextColor(getResources().getColor(R.color.Black));
            activityCropListBinding.btnKharif.setTextColor(getResources().getColor(R.color.Black));
            activityCropListBinding.btnRabi.setTextColor(getResources().getColor(R.color.Black));
            activityCropListBinding.btnZaid.setTextColor(getResources().getColor(R.color.Orange));
            SetIcon(activityCropListBinding.btnAll, R.color.Black, R.drawable.ic_crop_all);
            SetIcon(activityCropListBinding.btnKharif, R.color.Black, R.drawable.ic_kharif);
            SetIcon(activityCropListBinding.btnRabi, R.color.Black, R.drawable.ic_rabi);
            SetIcon(activityCropListBinding.btnZaid, R.color.Orange, R.drawable.ic_zaid);
        }
    }

    /**
     * Tints the given drawable with the colour resource through DrawableHelper and sets it as the
     * button's top compound drawable. The colour goes in as a resource id, not as a resolved
     * colour value.
     */
    public void SetIcon(Button btnBG, @ColorRes int
            ColorResId, @DrawableRes final int DrawableResId) {

        DrawableHelper
                .withContext(this)
                .withColor(ColorResId)
                .withDrawable(DrawableResId)
                .tint()
                .applyToTop(btnBG);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the same CropList-based routing to MainActivity
        // as in CloseActivity.
        super.onBackPressed();
        int iCropList = validate.RetriveSharepreferenceInt("CropList");
        if (iCropList == 1) {
            Intent intent = new Intent(CropListActivity.this, MainActivity.class);
            finish();
            finishAffinity();
            validate.SaveSharepreferenceInt("LoadFragment", 1);
            startActivity(intent);
        } else if (iCropList == 2) {
            Intent intent = new Intent(CropListActivity.this, MainActivity.class);
            finish();
            finishAffinity();
            validate.SaveSharepreferenceInt("LoadFragment", 5);
            startActivity(intent);
        }
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    // The upload runs asynchronously, so the returned value reflects the last completed upload.
    public int UploadAllData() {
        // Selects every tbl_farmercrop row with IsDeleted=1 and IsEdited=1, with no farmer filter.
        // It wraps them through ReturnJsonObject under the single table name and posts them
        // together with sFarmerGUID. When there are no such rows, no request is made and iValue is
        // returned unchanged.
        APIInterface apiService = APIClient.getAPIService();
        sMobileNo = validate.RetriveSharepreferenceString("MobileNo");
        sPassword = validate.RetriveSharepreferenceString("Password");
        JSONObject passMain = new JSONObject();
        JSONObject main = null;
        tbl_farmercrop = dBInterface.getDynamicVal("Select * from tbl_farmercrop where IsDeleted=1 and IsEdited=1");
        if (tbl_farmercrop != null && tbl_farmercrop.size() > 0) {
            // ReturnJsonObject takes parallel arrays of row lists and table names, so this
            // one-element array lines up with sTableName.
            ArrayList<HashMap<String, String>>[] RowContactArray =
                    new ArrayList[]{tbl_farmercrop};
            main = validate.ReturnJsonObject(RowContactArray, sTableName, passMain);
            Call<StatusListObject> call1 = apiService.postUploadDataJSON("https://api.example/api/upload_data", sFarmerGUID, main);
            // enqueue runs the request asynchronously and delivers the callbacks later, so the
            // return at the end of the method does not wait for them.
            call1.enqueue(new Callback<StatusListObject>() {
                @Override
                public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response) {
                    // Retrofit gives a null body for a non-2xx response. In that case, or with an
                    // empty status list, iValue and the local flags stay as they were.
                    if (response.body() == null) {
                        return;
                    }
                    status = response.body().getStatus();
                    if (status == null || status.isEmpty()) {
                        return;
                    }
                    // Only the first status entry is checked, after returnIntegerValue converts it
                    // to an int.
                    if (validate.returnIntegerValue(status.get(0).getStatus()) == 0) {
                        // The edited flags are reset for the rows sent alone, and only after the
                        // server reports status 0; other edited crops still wait for their upload.
                        validate.UpdateIsEdited(sTableName, "IsDeleted=1 and IsEdited=1");
                        iValue = 1;
                    } else if (validate.returnIntegerValue(status.get(0).getStatus()) == 1) {
                        iValue = 0;
                    }
                }

                @Override
                public void onFailure(Call<StatusListObject> call, Throwable t) {
                    // On a network or conversion failure, the call is cancelled and iValue keeps
                    // its previous value.
                    call.cancel();
                }
            });

        }
        return iValue;

    }
}
