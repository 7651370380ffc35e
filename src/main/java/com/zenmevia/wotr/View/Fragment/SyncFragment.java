/*
 * Keeps the farmer data in the local database in step with a remote server, through a data-bound
 * screen whose view model calls back into this fragment. Each entry point (DownloadMasters,
 * DownloadData, UploadData) checks the network, shows the shared progressDialog, and starts a
 * thread that queues a Retrofit call. A download response is a map from table name to row list;
 * each listed table is imported through DBInterface with the column list stored at the same index.
 * An upload gathers the rows flagged IsEdited, packs them with ReturnJson and reads the first
 * returned status. onCreateView must run first, because it builds validate, dBInterface and
 * apiInterface, which every later call uses.
 */
package com.zenmevia.wotr.View.Fragment;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.SyncInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.Object.StatusListObject;
import com.zenmevia.wotr.Object.StatusObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.ViewModelFactory.SyncViewModelFactory;
import com.zenmevia.wotr.databinding.FragmentSyncBinding;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.SyncViewModel;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SyncFragment extends Fragment implements SyncInterface,UpdateTextInterface {

    Validate validate;
    DBInterface dBInterface;
    FragmentSyncBinding fragmentSyncBinding;
    Retrofit retrofit;
    Gson gson;
    APIInterface apiInterface;
    ProgressDialog progressDialog;
    /**
     * Not read by any method shown here; the three tbl_ lists below are filled again on every
     * upload.
     */
    ArrayList<HashMap<String, String>> Data = new ArrayList<>();
    public ArrayList<HashMap<String, String>> tbl_farmercrop  = new ArrayList<>();
    public ArrayList<HashMap<String, String>> tbl_farmerfarm    = new ArrayList<>();
    public ArrayList<HashMap<String, String>> tbl_farmerprofile  = new ArrayList<>();
    private ArrayList<StatusObject> status = new ArrayList<>();
    String sMobileNo="",sPassword="",sFarmerGUID="";
    /**
     * Parallel to sMstTableCondition: entry i of one pairs with entry i of the other, so both
     * arrays must keep the same order and length. For example, mst_common goes with {ID, Flag,
     * LanguageID}.
     */
    String sMstTableName[] = {"mst_state","mst_district","mst_block","mst_village","mst_common","mst_lookup","mst_users","mst_crop","mst_crop_template","tbl_farmerprofile","tbl_weather_forecast"};
    String [][] sMstTableCondition = new String[][] {{ "StateCode", "LanguageCode" }, { "DistrictCode", "LanguageCode" }, {"BlockCode", "LanguageCode" }, {"VillageCode", "LanguageCode" }, { "ID", "Flag","LanguageID" }, { "LookupCode" } , { "UserID" }, {"ID", "LanguageCode" },{"ID", "CropID", "SeasonID" },{ "FarmerGUID", "UserID" },{ "ID" }};
    /**
     * Order matters twice: DownloadAllData pairs it with sTableCondition by index, and
     * UploadAllData's arrData must list its tables in this same order for ReturnJson.
     */
    String sTableName[] = {"tbl_farmercrop","tbl_farmerfarm","tbl_farmerprofile"};
    String [][] sTableCondition = new String[][] {{ "FarmerGUID", "CropGUID" }, { "FarmerGUID", "FarmGUID" }, {"FarmerGUID"}};
    /**
     * Running sum of the values returned by ImportMasterData in the latest download; it is reset
     * to 0 at the start of each response.
     */
    int iValue = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        fragmentSyncBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sync, container, false);
        // The view model gets this fragment as its SyncInterface, so buttons bound in the layout
        // end up in DownloadMasters, DownloadData or UploadData.
        fragmentSyncBinding.setViewModel(ViewModelProviders.of(this, new SyncViewModelFactory(this, new ResourceProvider(getActivity())))
                .get(SyncViewModel.class));
        validate = new Validate(getActivity());
        dBInterface = new DataProvider(getActivity());
        // Lenient parsing lets the converter accept JSON that does not strictly follow the
        // standard.
        gson = new GsonBuilder()
                .setLenient()
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://sync.example/api/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        apiInterface = retrofit.create(APIInterface.class);
        // Read only here, so a FarmerGUID stored after this view is created is not seen until the
        // view is created again.
        sFarmerGUID =validate.RetriveSharepreferenceString("FarmerGUID");
        return fragmentSyncBinding.getRoot();
    }

    @Override
    public void DownloadMasters() {
        if (validate.isNetworkconn()) {
            progressDialog = android.app.ProgressDialog.show(getActivity(), "", getResources().getString(R.string.MasterDataDownloading));
            // The thread only builds and queues the call; Retrofit's enqueue runs the request on
            // its own executor and, on Android, delivers the callback on the main thread, which is
            // why the dialog and alerts are handled there.
            new Thread() {
                @Override
                public void run() {
                    try {
                        DownloadMastersData();
                    } catch (Exception e) {
                            // Only exceptions thrown while preparing the call end up here; network
                            // failures arrive in the callback's onFailure instead.
                            progressDialog.dismiss();
                    }
                }
            }.start();
        }  else {
            validate.CustomAlertSave(getActivity(), getResources().getString(R.string.No_network_access));
        }
    }

    @Override
    public void DownloadData() {
        if (validate.isNetworkconn()) {
            progressDialog = android.app.ProgressDialog.show(getActivity(), "", getResources().getString(R.string.DataDownloading));
            new Thread() {
                @Override
                public void run() {
                    try {
                        DownloadAllData();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        }  else {
            validate.CustomAlertSave(getActivity(), getResources().getString(R.string.No_network_access));
        }
    }


    public void DownloadAllData() {
        sMobileNo = validate.RetriveSharepreferenceString("MobileNo");
        sPassword =validate.RetriveSharepreferenceString("Password");
        // The full endpoint address is passed in as an argument, so the server answers from that
        // address no matter what baseUrl the retrofit instance has.
        Call<Object> call = apiInterface.getDownloadDataJSON("https://sync.example/api/get_all_table_data",sMobileNo,sPassword);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Because the call is typed Object, Gson parses a JSON object into a
                // LinkedTreeMap, hence this cast. A null body, for example from an error status,
                // skips the loop, leaves iValue at 0 and ends in the failure alert.
                LinkedTreeMap<String,ArrayList<LinkedTreeMap<String,String>>> result = (LinkedTreeMap<String,ArrayList<LinkedTreeMap<String,String>>>)response.body();

                // Each table in the response is imported by its name, using the matching key columns
                iValue = 0;
                for (int i=0;result != null && i<sTableName.length;i++) {
                    ArrayList<LinkedTreeMap<String, String>> data = result.get(sTableName[i]);
                    if (data!=null && data.size()>0) {
                        iValue = iValue + dBInterface.ImportMasterData(data, sTableName[i], sTableCondition[i]);
                    }
                }
                // A fragment that has left its screen shows nothing more.
                if (!isAdded()) return;

                    // Reached only when the fragment is still attached; the import above still
                    // runs even if the user has left the screen.
                    progressDialog.dismiss();
                    // Any positive sum counts as success. If one table returns 3 and the others
                    // return nothing, iValue is 3 and the success alert shows; if no table is
                    // present, it is 0 and the failure alert shows.
                    if (iValue > 0)
                        validate.CustomAlertSave(getActivity(), getString(R.string.MasterDownloadSuccessfully));
                    else
                        validate.CustomAlertSave(getActivity(), getString(R.string.MasterDownloadFail));


            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Checked first because OnError and the alert need an attached activity.
                if (!isAdded()) return;
                OnError("onFailure called");
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    public void DownloadMastersData() {
        sMobileNo = validate.RetriveSharepreferenceString("MobileNo");
        sPassword =validate.RetriveSharepreferenceString("Password");
        // Only the mobile number is sent here; the master tables come back in the same
        // table-to-rows shape as in DownloadAllData.
        Call<Object> call = apiInterface.getMastersJSON("https://sync.example/api/login",sMobileNo);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                LinkedTreeMap<String,ArrayList<LinkedTreeMap<String,String>>> result = (LinkedTreeMap<String,ArrayList<LinkedTreeMap<String,String>>>)response.body();

                iValue = 0;
                // Walks all eleven master names; any table missing from the response or empty is
                // skipped without touching its local rows.
                for (int i=0;result != null && i<sMstTableName.length;i++) {
                        ArrayList<LinkedTreeMap<String, String>> data = result.get(sMstTableName[i]);
                    if (data!=null && data.size()>0) {
                        iValue = iValue + dBInterface.ImportMasterData(data, sMstTableName[i], sMstTableCondition[i]);
                    }
                }
                if (!isAdded()) return;
                progressDialog.dismiss();
                if (iValue > 0)
                    validate.CustomAlertSave(getActivity(), getString(R.string.MasterDownloadSuccessfully));
                else
                    validate.CustomAlertSave(getActivity(), getString(R.string.MasterDownloadFail));
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!isAdded()) return;
                OnError("onFailure called");
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void UploadData() {
       if (validate.isNetworkconn()) {
            progressDialog = android.app.ProgressDialog.show(getActivity(), "", getResources().getString(R.string.UploadingData));
            new Thread() {
                @Override
                public void run() {
                    try {
                        UploadAllData();
                    } catch (Exception e) {
                            progressDialog.dismiss();
                    }
                }
            }.start();
        }  else {
            validate.CustomAlertSave(getActivity(), getResources().getString(R.string.No_network_access));
        }
    }

    /**
     * Runs on the background thread started by UploadData, so the three database queries below
     * stay off the main thread; only the network callback returns to it.
     */
    public void UploadAllData() {
        APIInterface apiService =
                APIClient.getAPIService();
        sMobileNo = validate.RetriveSharepreferenceString("MobileNo");
        sPassword =validate.RetriveSharepreferenceString("Password");
        JSONObject objUpload = new JSONObject();
        // Only rows with IsEdited = 1 are sent; a table with no such rows still appears in the
        // payload as an empty array.
        tbl_farmercrop                  =dBInterface.getDynamicVal("Select * from tbl_farmercrop where IsEdited = 1");
        tbl_farmerfarm                          =dBInterface.getDynamicVal("Select * from tbl_farmerfarm where IsEdited = 1");
        tbl_farmerprofile                    =dBInterface.getDynamicVal("Select * from tbl_farmerprofile where IsEdited = 1");
        // The table order here must match sTableName so that ReturnJson files each list under the
        // right key.
        ArrayList<HashMap<String, String>>[] arrData = new ArrayList[]{tbl_farmercrop,tbl_farmerfarm,tbl_farmerprofile};
        objUpload = ReturnJson(arrData,sTableName,objUpload);
        // The farmer id read in onCreateView goes with the JSON body that holds the three tables.
        Call<StatusListObject> call = apiService.postUploadDataJSON("https://sync.example/api/upload_data",sFarmerGUID,objUpload);
        call.enqueue(new Callback<StatusListObject>() {
            @Override
            public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response) {
                if (!isAdded()) return;
                // A missing body or an empty status list is treated as failure, which also keeps
                // status.get(0) below from running on an empty list.
                if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().isEmpty()) {
                    progressDialog.dismiss();
                    validate.CustomAlertSave(getActivity(), getString(R.string.DataUploadFail));
                    return;
                }
                status = response.body().getStatus();

                // Only the first status entry decides the result: 0 shows success and 1 shows
                // failure. Any other value just closes the dialog without a message.
                if (validate.returnIntegerValue(status.get(0).getStatus()) == 0) {
                    validate.CustomAlertSave(getActivity(), getString(R.string.DataUploadSuccessfully));
                    progressDialog.dismiss();
                }else if (validate.returnIntegerValue(status.get(0).getStatus()) == 1) {
                    validate.CustomAlertSave(getActivity(), getString(R.string.DataUploadFail));
                }
                progressDialog.dismiss();
            }
            @Override
            public void onFailure(Call<StatusListObject> call, Throwable t) {
                if (!isAdded()) return;
                OnError("onFailure called");
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Shown as a long success toast.
     */
    @Override
    public void OnSuccess(String message) {
        Toasty.success(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void OnError(String message) {
        // Used by the onFailure callbacks, which pass the fixed text "onFailure called" instead of
        // the Throwable's message.
        Toasty.error(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void ValidateAlert(String message) {
        validate.CustomAlertSave(getActivity(), message);
    }

    @Override
    public void OpenActivity() {

    }

    @Override
    public void updateText() {

    }
    /**
     * Fills obj, which it also returns, with one JSON array per table name. Index i of arrData
     * goes with sTableName[i], so arrData must be at least as long as the name array. For example,
     * two edited farm rows give "tbl_farmerfarm": [{...},{...}].
     */
    public JSONObject ReturnJson(ArrayList<HashMap<String, String>>[] arrData,String[] sTableName, JSONObject obj)
    {
        for(int i = 0; i<sTableName.length;i++)
        {
            try
            {
                // Each HashMap row becomes a JSON object whose keys are column names, so the
                // server receives column-to-value pairs.
                if (arrData[i].size()>0) {
                    Gson gson = new Gson();
                    String json = gson.toJson(arrData[i]);
                    JSONArray jarray = new JSONArray(json);
                    obj.put(sTableName[i], jarray);
                }else if (arrData[i].size()==0){
                    JSONArray jarray = new JSONArray();
                    obj.put(sTableName[i], jarray);
                }
            }
            catch (Exception e)
            {
               // An error on one table, such as a null list, is logged and that table's key is
               // left out, while the loop goes on with the next name.
               e.printStackTrace();
            }


        }
        return obj;
    }

    // Like ReturnJson, but empty tables are filled with the blank rows from the database
    public JSONObject ReturnJsonBlankTable(ArrayList<HashMap<String, String>>[] arrData,String[] sTableName, JSONObject obj)
    {
        for(int i = 0; i<sTableName.length;i++)
        {
            try
            {
                if (arrData[i].size()>0) {
                    Gson gson = new Gson();
                    String json = gson.toJson(arrData[i]);
                    JSONArray jarray = new JSONArray(json);
                    obj.put(sTableName[i], jarray);
                }else if (arrData[i].size()==0){
                    ArrayList<HashMap<String, String>> data = new ArrayList<>();
                    // Whatever getDynamicValBlank returns for the table is serialized the same way
                    // as real rows, so the key is always present with content from the database.
                    data=dBInterface.getDynamicValBlank(sTableName[i]);
                    Gson gson = new Gson();
                    String json = gson.toJson(data);
                    JSONArray jarray = new JSONArray(json);
                    obj.put(sTableName[i], jarray);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


        }
        return obj;
    }
}
