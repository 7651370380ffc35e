/*
 * Shows the disease records saved for the current farmer, farm and crop as a list, with the farm
 * and crop names as a header. onCreate reads the farmer, farm and crop GUIDs and the language from
 * shared preferences, then fillRecyclerview and SetHeader build database queries from them, so
 * those fields must be set before either runs. The interface callbacks either open
 * DiseasesActivity with DiseasesGUID emptied or go back to MainActivity with LoadFragment set to
 * 9. UploadAllData posts rows that are both edited and deleted to the server as JSON and clears
 * their edit flag once the server answers with status 0.
 */
package com.zenmevia.wotr.View.Activity;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.DiseasesListInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.Object.StatusListObject;
import com.zenmevia.wotr.Object.StatusObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.View.Adapter.DiseasesListAdapter;
import com.zenmevia.wotr.ViewModelFactory.DiseasesListViewModelFactory;
import com.zenmevia.wotr.databinding.ActivityDiseasesListBinding;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.DiseasesListViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiseasesListActivity extends AppCompatActivity implements DiseasesListInterface, UpdateTextInterface {
    ActivityDiseasesListBinding  activityDiseasesListBinding;
    Toolbar mToolbar;
    TextView mTitle;
    TextView tvName;
    Validate validate;
    DiseasesListAdapter diseasesListAdapter;
    ProgressDialog progressDialog;
    LinearLayoutManager layoutManager;
    DBInterface dbInterface;
    /**
     * Upload result: the callback in UploadAllData sets it to 1 when the server status is 0, and
     * to 0 on status 1, an empty reply or a failure.
     */
    int iValue = 0;
    int iLanguageID = 0;
    String sFarmerGUID = "";
    String sFarmGUID = "";
    String sCropGUID="";
    String sUsername = "";
    String sMobileNo = "";
    String sPassword = "";
    /**
     * Holds a single table name; UploadAllData pairs it by index with the one row list it sends,
     * and UpdateIsEdited uses it to clear flags in that table.
     */
    String[] sTableName = {"tbl_farmerdiseases"};
    private ArrayList<StatusObject> status = new ArrayList<>();

    /**
     * Filled by UploadAllData with the rows waiting to be uploaded.
     */
    public ArrayList<HashMap<String, String>> tbl_farmerdiseases = new ArrayList<>();
    public ArrayList<HashMap<String, String>> tbl_farmerdiseasesdata = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityDiseasesListBinding = DataBindingUtil.setContentView(this, R.layout.activity_diseases_list);
        // The factory is given this activity, so the view model is built with a reference to the
        // screen that owns it.
        DiseasesListViewModel diseasesListViewModel = ViewModelProviders.of(this, new DiseasesListViewModelFactory(this)).get(DiseasesListViewModel.class);
        activityDiseasesListBinding.setViewModel(diseasesListViewModel);

        dbInterface = new DataProvider(this);
        validate=new Validate(this);

        // Load toolbar
        mToolbar = (Toolbar) this.findViewById(R.id.toolbar);
        mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        mTitle.setText(getString(R.string.DiseasesList));

        // These GUIDs must be read before fillRecyclerview and SetHeader, which put them straight
        // into their WHERE clauses.
        sFarmerGUID=validate.RetriveSharepreferenceString("FarmerGUID");
        sFarmGUID=validate.RetriveSharepreferenceString("FarmGUID");
        sCropGUID=validate.RetriveSharepreferenceString("CropGUID");
        sUsername=dbInterface.getRecord("Select Username from tbl_farmerprofile where FarmerGUID='"+sFarmerGUID+"'");
        tvName = activityDiseasesListBinding.getRoot().findViewById(R.id.tvName);
        tvName.setText(sUsername);
        iLanguageID=validate.RetriveSharepreferenceInt("LanguageID");

        fillRecyclerview();
        SetHeader();
    }

    public void SetHeader(){
        String sql = "Select FarmName from tbl_farmerfarm where FarmGUID='" + sFarmGUID + "'";
        // The crop name is looked up by the numeric CropID in preferences and the language code,
        // not by sCropGUID, so the header and the list can come from different keys.
        String sqlCropName="Select Name from mst_crop where CropID="+validate.RetriveSharepreferenceInt("CropID")+" and LanguageCode="+iLanguageID;

        activityDiseasesListBinding.tvFarmName.setText(dbInterface.getRecord(sql));
        activityDiseasesListBinding.tvCropName.setText(dbInterface.getRecord(sqlCropName));
    }

    /**
     * The query already filters on one CropGUID, so "group by CropGUID, CreatedOn" gives one list
     * row per distinct CreatedOn value among the undeleted records. If getDynamicVal returns null,
     * no adapter is set and the list stays empty.
     */
    private void fillRecyclerview() {
        // created adapter
        String sql = "select * from tbl_farmerdiseases where FarmerGUID ='" + sFarmerGUID + "' and FarmGUID='" + sFarmGUID + "'" +
                " and CropGUID='"+sCropGUID+"' and IsDeleted=0 group by CropGUID, CreatedOn";
        ArrayList<HashMap<String, String>> resultSet = dbInterface.getDynamicVal(sql);
        if (resultSet != null) {
            diseasesListAdapter = new DiseasesListAdapter(this, resultSet);
            activityDiseasesListBinding.rvDiseasesList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(this);
            activityDiseasesListBinding.rvDiseasesList.setLayoutManager(layoutManager);
            activityDiseasesListBinding.rvDiseasesList.setAdapter(diseasesListAdapter);
            diseasesListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called after an item is removed: it runs the same query again and then puts a new adapter on
     * the list in place of the old one.
     */
    public void RefreshRV(int position) {
        // created adapter
        String sql = "select * from tbl_farmerdiseases where FarmerGUID ='" + sFarmerGUID + "' and FarmGUID='" + sFarmGUID + "'" +
                " and CropGUID='"+sCropGUID+"'  and IsDeleted=0 group by CropGUID, CreatedOn";
        ArrayList<HashMap<String, String>> resultSet = dbInterface.getDynamicVal(sql);
        if (resultSet != null) {
            // Both notifications go to the old adapter before it is replaced. For example,
            // deleting position 2 when four rows are left gives notifyItemRemoved(2) and then
            // notifyItemRangeChanged(2, 4).
            diseasesListAdapter.notifyItemRemoved(position);
            diseasesListAdapter.notifyItemRangeChanged(position, resultSet.size());
            diseasesListAdapter = new DiseasesListAdapter(this, resultSet);
            activityDiseasesListBinding.rvDiseasesList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(this);
            activityDiseasesListBinding.rvDiseasesList.setLayoutManager(layoutManager);
            activityDiseasesListBinding.rvDiseasesList.setAdapter(diseasesListAdapter);
            diseasesListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateText() {

    }

    @Override
    public void OpenActivity() {
        // DiseasesGUID is emptied so that no earlier record key is carried into DiseasesActivity.
        validate.SaveSharepreferenceString("DiseasesGUID", "");
        Intent intent = new Intent(this, DiseasesActivity.class);
        // finishAffinity closes this activity and the ones below it in the task, so Back from
        // DiseasesActivity cannot return to this list.
        finishAffinity();
        startActivity(intent);
    }

    @Override
    public void onBackPressed ()
    {
        // The default handling finishes this screen first, and then MainActivity is opened on top.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        finish();
        // LoadFragment is saved as 9 before MainActivity starts, so MainActivity can read it when
        // it opens.
        validate.SaveSharepreferenceInt("LoadFragment",9);
        startActivity(intent);
        this.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    @Override
    public void CloseActivity() {
        // Follows the same path as onBackPressed, but without the default back handling.
        Intent intent = new Intent(this, MainActivity.class);
        finish();
        validate.SaveSharepreferenceInt("LoadFragment",9);
        startActivity(intent);
        this.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    @Override
    public void FillData() {

    }

    public int UploadAllData()
    {
        APIInterface apiService = APIClient.getAPIService();
        sMobileNo = validate.RetriveSharepreferenceString("MobileNo");
        sPassword = validate.RetriveSharepreferenceString("Password");
        JSONObject json = new JSONObject();

        // Only rows flagged both IsEdited=1 and IsDeleted=1 are uploaded. If the result is null or
        // empty, no request is made.
        tbl_farmerdiseases = dbInterface.getDynamicVal(
                "Select * from tbl_farmerdiseases where IsEdited = 1 and IsDeleted=1");
        if(tbl_farmerdiseases!=null)
        {
            if(tbl_farmerdiseases.size()>0)
            {
                // The single list is wrapped in an array whose index matches sTableName, so
                // ReturnJsonObject can pair each list with its table name.
                final ArrayList<HashMap<String, String>> tblArray[] = new ArrayList[]{
                        tbl_farmerdiseases};
                json=validate.ReturnJsonObject(tblArray,sTableName,json);
                Call<StatusListObject> call3 = apiService.postUploadDataJSON("https://upload.example/api/upload_data",sFarmerGUID, json);
                call3.enqueue(new Callback<StatusListObject>() {
                    @Override
                    public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response)
                    {
                        // A missing body or an empty status list counts as a failed upload.
                        if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().isEmpty()) {
                            iValue = 0;
                            return;
                        }
                        status = response.body().getStatus();

                        // Only the first status entry is checked. A value other than 0 or 1 leaves
                        // iValue unchanged.
                        if(validate.returnIntegerValue(status.get(0).getStatus())==0)
                        {
                            // Uses the same condition as the select, so it clears the flag on the
                            // rows that were just sent.
                            validate.UpdateIsEdited(sTableName, "IsEdited = 1 and IsDeleted=1");
                            iValue = 1;
                        }
                        else if(validate.returnIntegerValue(status.get(0).getStatus())==1)
                        {
                            iValue = 0;
                        }
                    }
                    @Override
                    public void onFailure(Call<StatusListObject> call, Throwable t) {
                        // The call is cancelled and the result is recorded as 0.
                        call.cancel();
                        iValue = 0;
                    }
                });
            }
        }
        // enqueue returns at once, so this returns the value iValue holds at this moment. The
        // callback for this request sets the field only when the reply arrives.
        return iValue;
    }

}
