/*
 * Shows the current farmer's farms from the local database in a RecyclerView, and wires a bottom
 * bar whose three entries restart MainActivity with a fragment index stored in shared preferences.
 * The view-model factory and FarmAdapter both receive this fragment as their callback, and it
 * answers with toasts, alerts or by opening FarmActivity. onCreateView must run first, since it
 * creates validate and dBInterface and reads sFarmerGUID, which every query and the upload depend
 * on. UploadAllData sends farm and crop rows flagged deleted and edited, and shares iValue with
 * its asynchronous Retrofit callback.
 */
package com.zenmevia.wotr.View.Fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.RVFarmInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.Object.StatusListObject;
import com.zenmevia.wotr.Object.StatusObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.View.Activity.FarmActivity;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Adapter.FarmAdapter;
import com.zenmevia.wotr.ViewModelFactory.RVFarmViewModelFactory;
import com.zenmevia.wotr.databinding.FragmentRvfarmBinding;
import com.zenmevia.wotr.utils.DrawableHelper;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.RVFarmViewModel;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callers reach this fragment through RVFarmInterface, which covers the toasts, alerts and
 * AddFarm, and through UpdateTextInterface.
 */
public class RVFarmFragment extends Fragment implements RVFarmInterface,UpdateTextInterface {
    /**
     * Replaced with a new FarmAdapter on every fill or refresh, so other code must not keep a
     * reference to an older instance.
     */
    FarmAdapter farmAdapter;
    /**
     * Both dBInterface and validate stay null until onCreateView, so any method here that is
     * called before it would throw a NullPointerException.
     */
    DBInterface dBInterface;
    Validate validate;
    private RecyclerView.LayoutManager layoutManager;
    ArrayAdapter<String> myAdapter;
    LinearLayout liAdvisory,liCrop,liCultural;
    TextView tvAdvisory,tvCropAdvisory,tvCulturalAdvisory;
    Button btn_advisory,btn_crop_advisory,btn_cultural_advisory;
    TableRow tbl_advisory,tbl_crop_advisory,tbl_cultural_advisory,tbl_advisory_text,tbl_crop_advisory_text,tbl_cultural_advisory_text;
    /**
     * Owns the inflated root view, and every findViewById lookup in BottomView goes through that
     * root.
     */
    FragmentRvfarmBinding fragmentRvfarmBinding;

    public RVFarmFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The last argument is false because the fragment manager attaches the returned root view
        // itself.
        fragmentRvfarmBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rvfarm, container, false);
        // The view model is scoped to this fragment, so it survives configuration changes while
        // the fragment instance is kept.
        fragmentRvfarmBinding.setViewModel(ViewModelProviders.of(this, new RVFarmViewModelFactory(this, new ResourceProvider(getActivity()))).get(RVFarmViewModel.class));

        validate = new Validate(getActivity());
        dBInterface = new DataProvider(getActivity());
        // This must be read before fillRecyclerdata, because its query filters on sFarmerGUID and
        // would otherwise match the default value.
        sFarmerGUID = validate.RetriveSharepreferenceString("FarmerGUID");

         // fillRecyclerdata and BottomView both rely on the binding created above.
         fillRecyclerdata();
         BottomView();
        return fragmentRvfarmBinding.getRoot();
    }

    public void BottomView(){

        tvAdvisory=(TextView)fragmentRvfarmBinding.getRoot().findViewById(R.id.tvAdvisory);
        tvCropAdvisory =(TextView)fragmentRvfarmBinding.getRoot().findViewById(R.id.tvCropAdvisory);
        tvCulturalAdvisory=(TextView)fragmentRvfarmBinding.getRoot().findViewById(R.id.tvCulturalAdvisory);
        liAdvisory=(LinearLayout)fragmentRvfarmBinding.getRoot().findViewById(R.id.liAdvisory);
        liCrop=(LinearLayout)fragmentRvfarmBinding.getRoot().findViewById(R.id.liCrop);
        liCultural=(LinearLayout)fragmentRvfarmBinding.getRoot().findViewById(R.id.liCultural);

        btn_advisory=(Button)fragmentRvfarmBinding.getRoot().findViewById(R.id.btn_advisory);
        btn_crop_advisory=(Button)fragmentRvfarmBinding.getRoot().findViewById(R.id.btn_crop_advisory);
        btn_cultural_advisory=(Button)fragmentRvfarmBinding.getRoot().findViewById(R.id.btn_cultural_advisory);
        tbl_advisory=(TableRow)fragmentRvfarmBinding.getRoot().findViewById(R.id.tbl_advisory);
        tbl_crop_advisory=(TableRow)fragmentRvfarmBinding.getRoot().findViewById(R.id.tbl_crop_advisory);
        tbl_cultural_advisory=(TableRow)fragmentRvfarmBinding.getRoot().findViewById(R.id.tbl_cultural_advisory);
        tbl_advisory_text=(TableRow)fragmentRvfarmBinding.getRoot().findViewById(R.id.tbl_advisory_text);
        tbl_crop_advisory_text=(TableRow)fragmentRvfarmBinding.getRoot().findViewById(R.id.tbl_crop_advisory_text);
        tbl_cultural_advisory_text=(TableRow)fragmentRvfarmBinding.getRoot().findViewById(R.id.tbl_cultural_advisory_text);

        // Each of the three labels gets its own icon tinted black, using the same builder chain
        // once per label.
        DrawableHelper.withContext(getActivity())
                .withColor(R.color.Black)              // Will tint the drawable with this color
                .withDrawable(R.drawable.ic_advisory)    // will be converted to a Drawable
                .tint()                                            // will tint the drawable
                .applyToText(tvAdvisory,2);

        DrawableHelper.withContext(getActivity())
                .withColor(R.color.Black)              // Will tint the drawable with this color
                .withDrawable(R.drawable.ic_crop_advisory)    // will be converted to a Drawable
                .tint()
                .applyToText(tvCropAdvisory,2);
        DrawableHelper.withContext(getActivity())
                .withColor(R.color.Black)              // Will tint the drawable with this color
                .withDrawable(R.drawable.ic_cultural_advisory)    // will be converted to a Drawable
                .tint()                                            // will tint the drawable
                .applyToText(tvCulturalAdvisory,2);

        // Advisory maps to index 2 and leaves CropTemplateID as it is. Crop (3) and cultural (4)
        // also reset CropTemplateID to 0, after SetFragment has saved the index and started the
        // activity.
        liAdvisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               SetFragment(2);
            }
        });
        liCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetFragment(3);
                validate.SaveSharepreferenceInt("CropTemplateID", 0);
            }
        });
        liCultural.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetFragment(4);
                validate.SaveSharepreferenceInt("CropTemplateID", 0);
            }
        });
    }

    /**
     * Builds a plain intent with no extras, so the target index reaches MainActivity only through
     * the "LoadFragment" preference and has to be saved before startActivity. finishAffinity
     * closes the current task's activities, and the cast requires the host activity to be a
     * MainActivity.
     */
    public void SetFragment(int value){
        validate.SaveSharepreferenceInt("LoadFragment", value);
        Intent iAdvisory = new Intent(getActivity(), MainActivity.class);
        getActivity().finishAffinity();
        startActivity(iAdvisory);
        ((MainActivity) getActivity()).SetAnim();
    }


    @Override
    public void OnSuccess(String msg) {
        // Uses a long-duration success toast from the Toasty library, shown against the host
        // activity.
        Toasty.success(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void OnError(String msg) {
        Toasty.error(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void ValidateAlert(String msg) {
        // Hands the message to Validate, which shows its own save-style alert dialog.
        validate.CustomAlertSave(getActivity(), msg);
    }

    @Override
    public void AddFarm(){
        // Blanks the stored FarmGUID before opening FarmActivity. Unlike SetFragment, only the
        // current activity is finished, not the whole task.
        validate.SaveSharepreferenceString("FarmGUID", "");
        Intent intent=new Intent(getActivity(),FarmActivity.class);
        getActivity().finish();
        startActivity(intent);
        ((MainActivity)getActivity()).SetAnim();
    }

    @Override
    public void OpenActivity() {

    }

    @Override
    public void updateText() {
    }

    /**
     * Each row comes back as a map from column name to value. For example, if the farmer has three
     * farms and one has IsDeleted=1, the list shows two. When the query returns null, no adapter
     * is set and the list stays empty.
     */
    public void fillRecyclerdata() {
        String query="select * from tbl_farmerfarm where FarmerGUID ='" + sFarmerGUID + "' and IsDeleted=0";
        ArrayList<HashMap<String, String>> data = dBInterface.getDynamicVal(query);
        if (data != null) {
            farmAdapter = new FarmAdapter(getActivity(), data,this);
            fragmentRvfarmBinding.rvFarmList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getActivity());
            fragmentRvfarmBinding.rvFarmList.setLayoutManager(layoutManager);
            fragmentRvfarmBinding.rvFarmList.setAdapter(farmAdapter);
            farmAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-reads the farms after the one at position is gone. The old adapter is told about the
     * removal first, then replaced. For example, removing position 1 of 3 gives data.size() 2 and
     * notifyItemRangeChanged(1, 2). The final notifyDataSetChanged on the new adapter redraws the
     * whole list.
     */
    public void RefreshRV(int position){
        String query="select * from tbl_farmerfarm where FarmerGUID ='" + sFarmerGUID + "' and IsDeleted=0";
        ArrayList<HashMap<String, String>> data = dBInterface.getDynamicVal(query);
        if (data != null) {
            farmAdapter.notifyItemRemoved(position);
            farmAdapter.notifyItemRangeChanged(position, data.size());
            farmAdapter = new FarmAdapter(getActivity(), data,this);
            fragmentRvfarmBinding.rvFarmList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getActivity());
            fragmentRvfarmBinding.rvFarmList.setLayoutManager(layoutManager);
            fragmentRvfarmBinding.rvFarmList.setAdapter(farmAdapter);
            farmAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears and refills the one shared listItems instance, so any list returned earlier changes
     * too. It reads every row in tbl_farmerfarm with no farmer or IsDeleted filter. For example,
     * rows named A and B give ["A", "B"].
     */
    public List<String> getItemsFromDb() {
        listItems.clear();
        dataFarm = dBInterface.getDynamicVal("select * from tbl_farmerfarm");
        if (dataFarm != null) {
            for (int i = 0; i < dataFarm.size(); i++) {
                listItems.add(dataFarm.get(i).get("FarmName"));
            }
        }
        return listItems;
    }
    String sMobileNo = "",sPassword = "";
    private ArrayList<StatusObject> status = new ArrayList<>();
    public ArrayList<HashMap<String, String>> tbl_farmerfarm = new ArrayList<>();
    public ArrayList<HashMap<String, String>> tbl_farmercrop = new ArrayList<>();
    /**
     * The order must match the Tablename array built in UploadAllData: index 0 is farms and index
     * 1 is crops.
     */
    String[] sTableName = {"tbl_farmerfarm", "tbl_farmercrop"};
    List<String> listItems = new ArrayList<String>();
    ArrayList<HashMap<String, String>> dataFarm=new ArrayList<>();
    String sFarmGUID="";
    /**
     * The upload callback writes iValue on the main thread, and UploadAllData reads it on its next
     * call.
     */
    int iValue = 0; int iUploadValue = 0;
    String sFarmerGUID = "";
    // Uploads deleted farm and crop rows; returns the result of the previous upload since the call is asynchronous
    public int UploadAllData() {
        APIInterface apiService =
                APIClient.getAPIService();
        sMobileNo = validate.RetriveSharepreferenceString("MobileNo");
        sPassword = validate.RetriveSharepreferenceString("Password");
        JSONObject jsonObject = new JSONObject();
        // Both tables are selected with the same condition that UpdateIsEdited later uses to clear
        // the flag.
        tbl_farmerfarm = dBInterface.getDynamicVal("Select * from tbl_farmerfarm where IsDeleted=1 and IsEdited=1");
        tbl_farmercrop = dBInterface.getDynamicVal("Select * from tbl_farmercrop where IsDeleted=1 and IsEdited=1");
        // Nothing is sent unless the farm table has at least one deleted-and-edited row; its
        // crops go along, if any. Otherwise iValue is returned unchanged.
        if (tbl_farmerfarm != null && tbl_farmerfarm.size() > 0) {
            // An empty crop list still gets through, but a null crop result skips the upload even
            // when farm rows exist.
            if (tbl_farmercrop != null) {
                ArrayList<HashMap<String, String>>[] Tablename = new ArrayList[]{tbl_farmerfarm, tbl_farmercrop};
                // Builds the request body from each row list paired with its table name.
                JSONObject jObject = validate.ReturnJsonObject(Tablename, sTableName, jsonObject);

                Call<StatusListObject> statuscall = apiService.postUploadDataJSON("https://upload.example/api/upload_data", sFarmerGUID, jObject);
                // enqueue returns immediately, so the return at the end of the method runs before
                // onResponse or onFailure.
                statuscall.enqueue(new Callback<StatusListObject>() {
                    @Override
                    public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response) {
                        // Only the first status entry decides the outcome. An error status, a null
                        // body or an empty status list counts as a failed upload.
                        if (!response.isSuccessful() || response.body() == null
                                || response.body().getStatus() == null
                                || response.body().getStatus().isEmpty()) {
                            iValue = 0;
                            return;
                        }
                        status = response.body().getStatus();
                        // A status of 0 marks the upload as accepted. IsEdited is then reset for
                        // the rows sent in both tables, so the same rows are not sent again.
                        if (validate.returnIntegerValue(status.get(0).getStatus()) == 0) {
                            validate.UpdateIsEdited(sTableName, "IsDeleted=1 and IsEdited=1");
                            iValue = 1;
                        }
                        else if (validate.returnIntegerValue(status.get(0).getStatus()) == 1) {
                            iValue = 0;
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusListObject> call, Throwable t) {
                        // A network or conversion failure resets iValue to 0 and leaves the
                        // IsEdited flags set, so the same rows are selected again next time.
                        call.cancel();
                        iValue = 0;
                    }
                });
            }
        }
        return iValue;
    }
}
