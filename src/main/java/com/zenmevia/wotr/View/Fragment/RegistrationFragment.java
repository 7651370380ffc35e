/*
 * Runs a farmer profile screen: it fills social category and gender controls from local lookup
 * rows, shows the stored profile row, and, while the LocationUpdate preference is 2, lets the user
 * pick state, district, block and village from lists fetched from the server one level at a time.
 * The fragment is handed to the view model factory as its RegistrationInterface, and the
 * overridden methods below are that interface's entry points. Save writes gender, year and the
 * chosen location codes into tbl_farmerprofile and marks the row edited. UploadData then either
 * posts every edited profile row or sends the location codes and, on success, imports the master
 * tables into the local database. The four selected codes, the paired object and name lists, and
 * the one progressDialog field are state shared by all these callbacks.
 */
package com.zenmevia.wotr.View.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.RegistrationInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.Object.BlockListObject;
import com.zenmevia.wotr.Object.BlockObject;
import com.zenmevia.wotr.Object.DistrictListObject;
import com.zenmevia.wotr.Object.DistrictObject;
import com.zenmevia.wotr.Object.StateListObject;
import com.zenmevia.wotr.Object.StateObject;
import com.zenmevia.wotr.Object.StatusListObject;
import com.zenmevia.wotr.Object.StatusObject;
import com.zenmevia.wotr.Object.VillageListObject;
import com.zenmevia.wotr.Object.VillageObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.ViewModelFactory.RegistrationViewModelFactory;
import com.zenmevia.wotr.databinding.FragmentRegistrationBinding;
import com.zenmevia.wotr.utils.DrawableHelper;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.RegistrationViewModel;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RegistrationFragment extends Fragment implements RegistrationInterface,UpdateTextInterface {

    FragmentRegistrationBinding fragmentRegistrationBinding;

    /**
     * Each Import, Upload and DownloadMasters method replaces this with a new dialog, and the
     * network callbacks dismiss whichever dialog the field holds when they run.
     */
    ProgressDialog progressDialog;
    private RegistrationFragment.OnFragmentInteractionListener mListener;
    Validate validate;
    DBInterface dBInterface;
    /**
     * iLanguageID comes from preferences and is appended to both the local lookup queries and the
     * remote list paths; iGender stays 0 until a gender radio button is checked.
     */
    int iLanguageID = 0, iGender = 0;
    /**
     * Filled in onCreateView with the current language; sqlgender is read again by Save.
     */
    String sqlsc = "", sqlgender = "", sqlyear = "";
    /**
     * Passed to fillradioIcon together with the gender rows in Data.
     */
    int[] Icon = new int[]{R.drawable.male, R.drawable.female};
    /**
     * Running sum of ImportMasterData results over all tables in one master download; a sum above
     * zero counts as a successful import.
     */
    int iResponse = 0;
    Retrofit retrofit;
    APIInterface apiInterface;
    AsyncTaskRunner asyncTaskRunner;
    /**
     * Set to 1 by the upload and location callbacks when the first status is 0, and to 0 on
     * failure, empty bodies or status 1.
     */
    int iValue = 0;
    /**
     * Written on the worker thread that UploadData starts, from UpdateLocation or UploadAllData.
     */
    int iUploadValue = 0;
    /**
     * Number of granted permissions in the latest request result; the state download starts only
     * when it equals the number of results.
     */
    int iPermissionValue = 0;
    /**
     * Status list from the last upload or location response; the code reads only the first
     * element, treating 0 as success and 1 as failure.
     */
    private ArrayList<StatusObject> status = new ArrayList<>();
    Gson gson;
    ArrayAdapter<String> adapter;
    /**
     * Gender rows from sqlgender, kept so FillData can rebuild the radio group with the stored
     * choice.
     */
    ArrayList<HashMap<String, String>> Data = new ArrayList<>();
    /**
     * Profile rows with IsEdited = 1, gathered by UploadAllData and sent under the names in
     * sTableNameUpload.
     */
    public ArrayList<HashMap<String, String>> tbl_farmerprofile = new ArrayList<>();
    TextView tvAdvisory, tvCropAdvisory, tvCulturalAdvisory;
    LinearLayout liAdvisory, liCrop, liCultural;
    /**
     * Mobile number and password are read from preferences only inside UploadAllData and
     * UpdateLocation, so DownloadMastersData sends an empty mobile number until one of those has
     * run. sFarmerGUID starts from preferences and FillData replaces it with the GUID of the
     * stored row.
     */
    String sMobileNo = "", sPassword = "", sFarmerGUID = "";
    /**
     * Used both to name the uploaded JSON section and, after a success status, as the table list
     * passed to UpdateIsEdited.
     */
    String[] sTableNameUpload = {"tbl_farmerprofile"};
    /**
     * District, block and village flags become 1 after a list is loaded and 0 when its request
     * fails; the state flag is only ever set to 0.
     */
    int iDownloadState = 0;
    int iDownloadDistrict = 0;
    int iDownloadBlock = 0;
    int iDownloadVillage = 0;
    /**
     * Codes of the current selection; empty means that level is not chosen. ImportDistrict,
     * ImportBlock, ImportVillage and GetVillage fill them, and the refresh handler uses their
     * lengths to decide which level to reload.
     */
    String sStateCode = "";
    String sDistrictCode = "";
    String sBlockCode = "";
    String sVillageCode = "";
    Button btn_advisory, btn_crop_advisory, btn_cultural_advisory;
    TableRow tbl_advisory, tbl_crop_advisory, tbl_cultural_advisory, tbl_advisory_text, tbl_crop_advisory_text, tbl_cultural_advisory_text;
    /**
     * Read from preferences; a role of 2 skips the automatic state download after permissions are
     * granted.
     */
    int iRoleID = 0;

    //Download Masters
    String[] sTableName = {"tbl_farmerprofile", "tbl_farmerfarm", "tbl_farmercrop", "tbl_farmerpest","tbl_farmercroppest", "tbl_farmerdiseases","mst_state", "mst_district", "mst_block", "mst_village",
            "mst_common", "mst_lookup","mst_users", "mst_crop",
            "mst_crop_pest", "mst_crop_template", "mst_role", "mst_setting_last_update",
            "tbl_weather_forecast", "mst_cropstage",
            "mst_complexfertilizer", "mst_simplefertilizer", "mst_survey",
            "mst_survey_location", "mst_survey_question","mst_survey_question_option"};


    /**
     * Row i lists the key columns for sTableName[i]; both arrays hold 26 entries and must stay in
     * the same order, because the master import indexes them with one loop counter. For example
     * index 6 pairs mst_state with StateCode and LanguageCode.
     */
    String[][] sTableCondition = {{"FarmerGUID","UserID"},{"FarmerGUID","FarmGUID"},{"FarmerGUID","FarmGUID","CropGUID"},{"FarmerGUID","FarmGUID","CropGUID","PestGUID"},
            {"FarmerGUID","FarmGUID","CropGUID","CropPestGUID"} ,{"FarmerGUID","FarmGUID","CropGUID","DiseasesGUID"},
            {"StateCode", "LanguageCode"}, {"DistrictCode", "LanguageCode"}, {"BlockCode", "LanguageCode"}, {"VillageCode", "LanguageCode"},
            {"ID", "Flag", "LanguageID"}, {"LookupCode"}, {"UserID"}, {"ID", "LanguageCode"},
            {"mst_crop_pest_id", "PestID", "CropID", "LanguageCode"},
            {"ID", "CropID", "SeasonID"}, {"ID"},
            {"ID"}, {"ID"}, {"ID", "CropID", "CropTemplateID"}, {"mst_complexfertilizer_id", "ID", "ComplexFertilizer"},
            {"mst_simplefertilizer_id", "ID", "Flag"}, {"mst_survey_id", "SurveyID", "CropID", "SeasonID"},
            {"mst_survey_location_id", "SurveyID"},
            {"mst_survey_question_id", "SurveyID", "QuestionID", "Sequence"},
            {"mst_survey_question_option_id", "SurveyID", "QuestionID","OptionID","Sequence"}};

    //GetState
    private ArrayList<StateObject> state = new ArrayList<>();
    /**
     * Spinner labels: a Select entry at position 0 and then one name per state, so spinner
     * position p maps to state index p - 1.
     */
    ArrayList<String> stateName = new ArrayList<>();

    //GetDistrict
    private ArrayList<DistrictObject> district = new ArrayList<>();
    /**
     * Same layout as stateName, for the district spinner.
     */
    ArrayList<String> districtName = new ArrayList<>();

    //GetBlock
    private ArrayList<BlockObject> block = new ArrayList<>();
    /**
     * Same layout as stateName, for the block spinner.
     */
    ArrayList<String> blockname = new ArrayList<>();

    //GetVillage
    private ArrayList<VillageObject> village = new ArrayList<>();
    /**
     * Same layout as stateName, for the village spinner.
     */
    ArrayList<String> villagename = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with attachToRoot false because the fragment returns the root view itself.
        fragmentRegistrationBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_registration, container, false);

        // The factory receives this fragment and a ResourceProvider; scoping the view model to the
        // fragment keeps one instance per fragment.
        fragmentRegistrationBinding.setViewModel(ViewModelProviders.of(
                RegistrationFragment.this, new RegistrationViewModelFactory(this,
                        new ResourceProvider(getActivity()))).get(RegistrationViewModel.class));

        validate = new Validate(getActivity());
        dBInterface = new DataProvider(getActivity());

        // Ten-second connect, read and write timeouts for the client behind the four location list
        // downloads and the master download; uploads and location updates use
        // APIClient.getAPIService instead.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl("https://farmadvisory.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        apiInterface = retrofit.create(APIInterface.class);

        // Language, role and farmer GUID are read once here and used by every later query and
        // request.
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");

        iRoleID = validate.RetriveSharepreferenceInt("RoleID");
        sFarmerGUID = validate.RetriveSharepreferenceString("FarmerGUID");

        sqlsc = "Select * from  mst_common where Flag = 6 and LanguageID = " + iLanguageID;
        sqlgender = "Select * from  mst_common where Flag = 7 and LanguageID = " + iLanguageID;
        sqlyear = "Select * from  mst_common where Flag = 8 and LanguageID = " + iLanguageID;

        // Gender rows are loaded before the spinners so the radio group can be built from the same
        // rows.
        Data = dBInterface.getDynamicVal(sqlgender);
        validate.fillspinner(getActivity(), fragmentRegistrationBinding.spinSocialCategory, sqlsc, "Value", getResources().getString(R.string.SocialCategory));
        validate.fillspinner(getActivity(), fragmentRegistrationBinding.spinGender, sqlgender, "Value", getResources().getString(R.string.Gender));

        if (Data != null && Data.size() > 0) {

            validate.fillradioIcon(fragmentRegistrationBinding.rbGender, 0, Icon, Data, getActivity());
        }

        // checkedId is the view id of the checked button, and RadioGroup passes -1 when the
        // selection is cleared; the positive test ignores that, so iGender keeps the last real
        // choice.
        fragmentRegistrationBinding.rbGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId > 0) {
                    iGender = checkedId;
                }
            }
        });

        // After a two-second delay the refresh indicator stops and, in location mode only, the
        // deepest level with a chosen code is reloaded: a block code reloads villages for the
        // selected block, else a district code reloads blocks, else a state code reloads
        // districts, else an empty state list downloads states.
        fragmentRegistrationBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragmentRegistrationBinding.swipeContainer.setRefreshing(false);

                        if (validate.RetriveSharepreferenceInt("LocationUpdate") == 2) {

                            if (block != null && block.size() > 0 && sBlockCode.length() > 0) {
                                int position = fragmentRegistrationBinding.spinBlock.getSelectedItemPosition();
                                ImportVillage(position);
                            } else if (district != null && district.size() > 0 && sDistrictCode.length() > 0) {
                                int position = fragmentRegistrationBinding.spinDistrict.getSelectedItemPosition();
                                ImportBlock(position);
                            } else if (state != null && state.size() > 0 && sStateCode.length() > 0) {
                                int position = fragmentRegistrationBinding.spinState.getSelectedItemPosition();
                                ImportDistrict(position);
                            } else if (state != null && state.size() == 0) {
                                ImportState();
                            }
                        }

                    }
                }, 2000);
            }
        });

        fragmentRegistrationBinding.swipeContainer.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));

        // FillData runs first because it may replace sFarmerGUID with the value from the stored
        // row.
        FillData();
        BottomView();

        return fragmentRegistrationBinding.getRoot();
    }

    /**
     * Finds the three bottom tabs, tints their icons black and wires each to restart the main
     * screen on fragment 2, 3 or 4; the crop and cultural tabs also reset CropTemplateID to 0.
     */
    public void BottomView() {
        tvAdvisory = (TextView) fragmentRegistrationBinding.getRoot().findViewById(R.id.tvAdvisory);
        tvCropAdvisory = (TextView) fragmentRegistrationBinding.getRoot().findViewById(R.id.tvCropAdvisory);
        tvCulturalAdvisory = (TextView) fragmentRegistrationBinding.getRoot().findViewById(R.id.tvCulturalAdvisory);

        liAdvisory = (LinearLayout) fragmentRegistrationBinding.getRoot().findViewById(R.id.liAdvisory);
        liCrop = (LinearLayout) fragmentRegistrationBinding.getRoot().findViewById(R.id.liCrop);
        liCultural = (LinearLayout) fragmentRegistrationBinding.getRoot().findViewById(R.id.liCultural);

        btn_advisory = (Button) fragmentRegistrationBinding.getRoot().findViewById(R.id.btn_advisory);
        btn_crop_advisory = (Button) fragmentRegistrationBinding.getRoot().findViewById(R.id.btn_crop_advisory);
        btn_cultural_advisory = (Button) fragmentRegistrationBinding.getRoot().findViewById(R.id.btn_cultural_advisory);

        tbl_advisory = (TableRow) fragmentRegistrationBinding.getRoot().findViewById(R.id.tbl_advisory);
        tbl_crop_advisory = (TableRow) fragmentRegistrationBinding.getRoot().findViewById(R.id.tbl_crop_advisory);
        tbl_cultural_advisory = (TableRow) fragmentRegistrationBinding.getRoot().findViewById(R.id.tbl_cultural_advisory);

        tbl_advisory_text = (TableRow) fragmentRegistrationBinding.getRoot().findViewById(R.id.tbl_advisory_text);
        tbl_crop_advisory_text = (TableRow) fragmentRegistrationBinding.getRoot().findViewById(R.id.tbl_crop_advisory_text);
        tbl_cultural_advisory_text = (TableRow) fragmentRegistrationBinding.getRoot().findViewById(R.id.tbl_cultural_advisory_text);

        DrawableHelper.withContext(getActivity())
                .withColor(R.color.Black)
                .withDrawable(R.drawable.ic_advisory)
                .tint()
                .applyToText(tvAdvisory, 2);

        DrawableHelper.withContext(getActivity())
                .withColor(R.color.Black)
                .withDrawable(R.drawable.ic_crop_advisory)
                .tint()
                .applyToText(tvCropAdvisory, 2);

        DrawableHelper.withContext(getActivity())
                .withColor(R.color.Black)
                .withDrawable(R.drawable.ic_cultural_advisory)
                .tint()
                .applyToText(tvCulturalAdvisory, 2);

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
     * Saves the fragment id to LoadFragment before restarting, so the value is stored when the new
     * MainActivity starts; finishAffinity closes the current task's activities first. The host
     * must be a MainActivity or the cast for SetAnim throws.
     */
    public void SetFragment(int iFragmentID) {
        validate.SaveSharepreferenceInt("LoadFragment", iFragmentID);

        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().finishAffinity();
        startActivity(intent);
        ((MainActivity) getActivity()).SetAnim();
    }

    /**
     * Returns the id from dBInterface.Save, or 0 when no farmer GUID is known. IsEdited 1 with
     * IsUploaded 0 marks the row for UploadAllData, which selects rows with IsEdited = 1.
     */
    @Override
    public long Save() {
        long Id = 0;
        ContentValues values = new ContentValues();

        validate.returnID(getActivity(), fragmentRegistrationBinding.spinGender, sqlgender, "ID");
        validate.Daybetween(validate.getCurrentdate());

        long dayBetween = Validate.Daybetween(validate.getCurrentdate());
        String year = "" + validate.ReturnYear(validate.getCurrentdate());
        // Location columns are written only in location mode, so a gender-only save leaves the
        // stored codes untouched.
        if (validate.RetriveSharepreferenceInt("LocationUpdate") == 2) {

            values.put("StateCode", sStateCode);
            values.put("DistrictCode", sDistrictCode);
            values.put("BlockCode", sBlockCode);
            values.put("VillageCode", sVillageCode);
        }

        values.put("Gender", iGender);
        values.put("YearAssociation", year);

        values.put("IsEdited", 1);
        values.put("IsUploaded", 0);

        String[] columns = {"FarmerGUID"}, values1 = {sFarmerGUID};

        if (sFarmerGUID != null && sFarmerGUID.length() > 0) {
            values.put("UpdatedBy", 1);
            values.put("UpdatedOn", dayBetween);

            Id = dBInterface.Save(values, "tbl_farmerprofile", columns, values1, 1);
        }

        return Id;
    }

    /**
     * Loads the profile row matching sFarmerGUID into the location text, user name and mobile
     * fields; when no row is found the fields keep their layout values. A stored Gender above 0 is
     * passed to fillradioIcon, otherwise 0 is passed, and the row's GUID is saved back to
     * preferences.
     */
    private void FillData() {
        String sqlCount = "Select UserID from mst_users";
        dBInterface.getMaxRecord(sqlCount);

        String sSql = "Select * from tbl_farmerprofile where FarmerGUID='" + sFarmerGUID + "'";
        ArrayList<HashMap<String, String>> Data1 = new ArrayList<>();
        Data1 = dBInterface.getDynamicVal(sSql);

        if (Data1 != null && Data1.size() > 0) {

            fragmentRegistrationBinding.tvSetLocation.setText(Data1.get(0).get("LocationAddress"));
            fragmentRegistrationBinding.etUserName.setText(Data1.get(0).get("Username"));
            fragmentRegistrationBinding.etMobileNo.setText(Data1.get(0).get("Mobile1"));

            if (validate.returnIntegerValue(Data1.get(0).get("Gender")) > 0) {

                validate.fillradioIcon(fragmentRegistrationBinding.rbGender, validate.returnIntegerValue(Data1.get(0).get("Gender")), Icon, Data, getActivity());
            } else {

                validate.fillradioIcon(fragmentRegistrationBinding.rbGender, 0, Icon, Data, getActivity());
            }

            sFarmerGUID = Data1.get(0).get("FarmerGUID");
            validate.SaveSharepreferenceString("FarmerGUID", sFarmerGUID);
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The host must implement OnFragmentInteractionListener; any other host makes attach throw.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RegistrationFragment.OnFragmentInteractionListener) {
            mListener = (RegistrationFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void OnSuccess(String strMessage) {
        Toasty.success(getActivity(), strMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void OnError(String strMessage) {
        Toasty.error(getActivity(), strMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void ValidateAlert(String StrMessage) {
        validate.CustomAlertSave(getActivity(), StrMessage);
    }

    /**
     * The dialog's OK button starts UploadData, so this path uploads without further checks.
     */
    @Override
    public void ValidateDialog(String strMessage) {
        CustomAlert(strMessage);
    }

    /**
     * Returns 1 after showing an alert for the first failing rule, else 0. In location mode state,
     * district, block and village are checked in that order, each failing when its spinner sits on
     * Select (position 0) or its list is empty; gender is checked only when LocationUpdate is 1.
     * Example: mode 2, state chosen, district spinner at 0 gives the SelectDistrict alert and 1.
     */
    @Override
    public int iValidation() {

        int State = 0;

        if (validate.RetriveSharepreferenceInt("LocationUpdate") == 2 && (fragmentRegistrationBinding.spinState.getSelectedItemPosition() == 0 || state.size() == 0)) {
            State = 1;
            validate.CustomAlertSave(getActivity(), getString(R.string.SelectState));
        } else if (validate.RetriveSharepreferenceInt("LocationUpdate") == 2 && (fragmentRegistrationBinding.spinDistrict.getSelectedItemPosition() == 0 || district.size() == 0)) {
            State = 1;
            validate.CustomAlertSave(getActivity(), getString(R.string.SelectDistrict));
        } else if (validate.RetriveSharepreferenceInt("LocationUpdate") == 2 && (fragmentRegistrationBinding.spinBlock.getSelectedItemPosition() == 0 || block.size() == 0)) {
            State = 1;
            validate.CustomAlertSave(getActivity(), getString(R.string.SelectBlock));
        } else if (validate.RetriveSharepreferenceInt("LocationUpdate") == 2 && (fragmentRegistrationBinding.spinVillage.getSelectedItemPosition() == 0 || village.size() == 0)) {
            State = 1;
            validate.CustomAlertSave(getActivity(), getString(R.string.SelectVillage));
        } else if (validate.RetriveSharepreferenceInt("LocationUpdate") == 1 && iGender == 0) {
            State = 1;
            validate.CustomAlertSave(getActivity(), getString(R.string.SelectGender));

        } else {
            State = 0;
        }

        return State;
    }

    /**
     * A title-less dialog that ignores outside touches, with a transparent window background so
     * only the inflated layout shows.
     */
    public void CustomAlert(String strMessage) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_layout, null, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txt_alert_message = (TextView) dialog.findViewById(R.id.txt_alert_message);
        txt_alert_message.setText(strMessage);

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload starts before the dismiss, so the progress dialog from UploadData appears
                // while this one closes.
                UploadData();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Offline, only an alert is shown. Online, the progress dialog is shown on the calling thread,
     * then a worker thread picks UpdateLocation in location mode or UploadAllData otherwise; an
     * exception there only dismisses the dialog.
     */
    @Override
    public int UploadData() {
        if (validate.isNetworkconn()) {

            progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.UploadingData));
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {

                        if (validate.RetriveSharepreferenceInt("LocationUpdate") == 2) {
                            iUploadValue = UpdateLocation();
                        } else {
                            iUploadValue = UploadAllData();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            };
            thread.start();
        } else {
            validate.CustomAlertSave(getActivity(),
                    getResources().getString(R.string.No_network_access));
        }
        return iUploadValue;
    }


    /**
     * Collects every profile row with IsEdited = 1, turns it into JSON through ReturnJsonObject
     * under the names in sTableNameUpload, and posts it with the farmer GUID. When no rows are
     * edited, no request is queued.
     */
    public int UploadAllData() {
        APIInterface apiService = APIClient.getAPIService();

        sMobileNo = validate.RetriveSharepreferenceString("MobileNo");
        sPassword = validate.RetriveSharepreferenceString("Password");

        JSONObject dataToupload = new JSONObject();
        tbl_farmerprofile = dBInterface.getDynamicVal("Select * from tbl_farmerprofile where IsEdited = 1");

        if (tbl_farmerprofile != null && tbl_farmerprofile.size() > 0) {

            ArrayList[] arrayLists = {tbl_farmerprofile};
            JSONObject objData = validate.ReturnJsonObject(arrayLists, sTableNameUpload, dataToupload);
            Call<StatusListObject> projectMaster = apiService.postUploadDataJSON("https://farmadvisory.example/api/upload_data", sFarmerGUID, objData);
            projectMaster.enqueue(new Callback<StatusListObject>() {

                @Override
                public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response) {
                    // Every callback checks isAdded first, since getActivity and getString need an
                    // attached fragment.
                    if (!isAdded()) return;
                    if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().isEmpty()) {
                        iValue = 0;
                        progressDialog.dismiss();
                        return;
                    }
                    status = response.body().getStatus();

                    // Status 0 clears the edited flags through UpdateIsEdited before the success
                    // alert; status 1 shows the failure alert; any other value only dismisses the
                    // dialog.
                    if (validate.returnIntegerValue(status.get(0).getStatus()) == 0) {
                        validate.UpdateIsEdited(sTableNameUpload);
                        progressDialog.dismiss();
                        validate.CustomAlertSave(getActivity(), getString(R.string.DataUploadSuccessfully));
                        iValue = 1;
                    } else if (validate.returnIntegerValue(status.get(0).getStatus()) == 1) {
                        validate.CustomAlertSave(getActivity(), getString(R.string.DataUploadFail));
                        iValue = 0;
                    }

                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<StatusListObject> call, Throwable t) {
                    if (!isAdded()) return;
                    call.cancel();
                    iValue = 0;
                    progressDialog.dismiss();
                }
            });
        }

        return iValue;
    }

    /**
     * Sends the mobile number, password and the four selected codes. On a 0 status the current
     * dialog is handed to DownloadMastersData, so it stays up until the master tables are
     * imported.
     */
    public int UpdateLocation() {
        APIInterface apiService = APIClient.getAPIService();

        sMobileNo = validate.RetriveSharepreferenceString("MobileNo");
        sPassword = validate.RetriveSharepreferenceString("Password");

        Call<StatusListObject> updateLocation = apiService.updateLocation("https://farmadvisory.example/api/update_location", sMobileNo, sPassword, sStateCode, sDistrictCode, sBlockCode, sVillageCode);
        updateLocation.enqueue(new Callback<StatusListObject>() {
            @Override
            public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response) {
                if (!isAdded()) return;

                if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().isEmpty()) {
                    iValue = 0;
                    progressDialog.dismiss();
                    return;
                }
                status = response.body().getStatus();

                if (validate.returnIntegerValue(status.get(0).getStatus()) == 0) {

                    DownloadMastersData(progressDialog);

                    iValue = 1;
                } else if (validate.returnIntegerValue(status.get(0).getStatus()) == 1) {
                    validate.CustomAlertSave(getActivity(), getString(R.string.DataUploadFail));
                    iValue = 0;
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<StatusListObject> call, Throwable t) {
                if (!isAdded()) return;
                call.cancel();
                iValue = 0;
                progressDialog.dismiss();
            }
        });

        return iValue;
    }
    //Masters
    public void DownloadState() {
        state.clear();
        stateName.clear();
        Call<StateListObject> userCall = apiInterface.getStateJSON("https://farmadvisory.example/api/getStateList/" + iLanguageID);
        userCall.enqueue(new Callback<StateListObject>() {
            @Override
            public void onResponse(Call<StateListObject> call, Response<StateListObject> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    stateName.add(getResources().getString(R.string.Select));

                    state = response.body().getState();

                    for (int iLoop = 1; iLoop < state.size() + 1; iLoop++) {
                        stateName.add(state.get(iLoop - 1).getStateName());
                    }

                    adapter = new ArrayAdapter<>(getActivity(), R.layout.my_spinner_space, stateName);
                    adapter.setDropDownViewResource(R.layout.my_spinner);
                    fragmentRegistrationBinding.spinState.setAdapter(adapter);

                    progressDialog.dismiss();

                    if (state.size() > 0) {
                        fragmentRegistrationBinding.spinState.performClick();
                    }
                }
            }

            @Override
            public void onFailure(Call<StateListObject> call, Throwable t) {
                if (!isAdded()) return;
                t.getMessage();
                call.cancel();
                progressDialog.dismiss();
                iDownloadState = 0;
            }
        });
    }

    /**
     * Builds the state labels without touching views, so it can run in AsyncTaskRunner's
     * background step; the adapter is set later on the main thread.
     */
    private void SetState(Response<StateListObject> response) {
        stateName.add(getResources().getString(R.string.Select));
        state = response.body().getState();

        for (int iLoop = 1; iLoop < state.size() + 1; iLoop++) {
            stateName.add(state.get(iLoop - 1).getStateName());
        }
    }

    /**
     * The object list is cleared at once, but the name list only when a successful response
     * arrives, so after a failure the spinner still shows the old names over an empty list.
     */
    public void DownloadDistrict(String StateCode) {

        district.clear();

        // The path is the state code followed by the language id.
        Call<DistrictListObject> userCall1 = apiInterface.getDistrictJSON("https://farmadvisory.example/api/getDistrictList/" + StateCode + "/" + iLanguageID);

        userCall1.enqueue(new Callback<DistrictListObject>() {

            @Override
            public void onResponse(Call<DistrictListObject> call, Response<DistrictListObject> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    districtName.clear();
                    districtName.add(getResources().getString(R.string.Select));

                    district = response.body().getDistrict();

                    for (int iLoop = 1; iLoop < district.size() + 1; iLoop++) {
                        districtName.add(district.get(iLoop - 1).getDistrictName());
                    }

                    adapter = new ArrayAdapter<>(getActivity(), R.layout.my_spinner_space, districtName);
                    adapter.setDropDownViewResource(R.layout.my_spinner);
                    fragmentRegistrationBinding.spinDistrict.setAdapter(adapter);
                    iDownloadDistrict = 1;
                    progressDialog.dismiss();

                    if (district.size() > 0) {
                        fragmentRegistrationBinding.spinDistrict.performClick();
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictListObject> call, Throwable t) {
                if (!isAdded()) return;
                iDownloadDistrict = 0;
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same flow as DownloadDistrict, one level down, keyed by the district code.
     */
    public void DownloadBlock(String DistrictCode) {
        block.clear();
        Call<BlockListObject> userCall2 = apiInterface.getBlockJSON("https://farmadvisory.example/api/getBlockList/" + DistrictCode + "/" + iLanguageID);

        userCall2.enqueue(new Callback<BlockListObject>() {
            @Override
            public void onResponse(Call<BlockListObject> call, Response<BlockListObject> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    blockname.clear();
                    blockname.add(getResources().getString(R.string.Select));

                    block = response.body().getBlock();

                    for (int iLoop = 1; iLoop < block.size() + 1; iLoop++) {
                        blockname.add(block.get(iLoop - 1).getBlockName());
                    }

                    adapter = new ArrayAdapter<>(getActivity(), R.layout.my_spinner_space, blockname);
                    adapter.setDropDownViewResource(R.layout.my_spinner);
                    fragmentRegistrationBinding.spinBlock.setAdapter(adapter);

                    progressDialog.dismiss();

                    if (block.size() > 0) {
                        fragmentRegistrationBinding.spinBlock.performClick();
                    }
                    iDownloadBlock = 1;
                }
            }

            @Override
            public void onFailure(Call<BlockListObject> call, Throwable t) {
                if (!isAdded()) return;
                iDownloadBlock = 0;
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same flow for villages; the path carries the block code, the language id and a fixed last
     * segment.
     */
    public void DownloadVillage(String BlockCode) {
        village.clear();
        Call<VillageListObject> userCall3 = apiInterface.getVillageJSON("https://farmadvisory.example/api/getVillageList/" + BlockCode + "/" + iLanguageID + "/" + 2);
        userCall3.enqueue(new Callback<VillageListObject>() {
            @Override
            public void onResponse(Call<VillageListObject> call, Response<VillageListObject> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    villagename.clear();
                    villagename.add(getResources().getString(R.string.Select));

                    village = response.body().getVillage();

                    for (int iLoop = 1; iLoop < village.size() + 1; iLoop++) {
                        villagename.add(village.get(iLoop - 1).getVillageName());
                    }

                    adapter = new ArrayAdapter<>(getActivity(), R.layout.my_spinner_space, villagename);
                    adapter.setDropDownViewResource(R.layout.my_spinner);
                    fragmentRegistrationBinding.spinVillage.setAdapter(adapter);

                    progressDialog.dismiss();

                    if (village.size() > 0) {
                        fragmentRegistrationBinding.spinVillage.performClick();
                    }
                    iDownloadVillage = 1;
                }
            }

            @Override
            public void onFailure(Call<VillageListObject> call, Throwable t) {
                if (!isAdded()) return;
                iDownloadVillage = 0;
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Shows the dialog on the calling thread and queues DownloadState from a worker thread; the
     * callback then runs on Retrofit's callback thread.
     */
    public void ImportState() {
        if (validate.isNetworkconn()) {

            progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.DownloadingState));
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        DownloadState();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            };
            thread.start();
        } else {
            validate.CustomAlertSave(getActivity(),
                    getResources().getString(R.string.No_network_access));
        }
    }

    /**
     * position is the state spinner position; position 0 (Select) leaves sStateCode as it was, so
     * the request uses the previous code. Example: position 3 sets the code of state index 2.
     */
    @Override
    public void ImportDistrict(int position) {
        if (position > 0) {
            sStateCode = state.get(position - 1).getStateCode();
        }

        if (validate.isNetworkconn()) {

            progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.DownloadingDistrict));
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {

                        DownloadDistrict(sStateCode);

                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            };
            thread.start();
        } else {
            validate.CustomAlertSave(getActivity(),
                    getResources().getString(R.string.No_network_access));
        }
    }

    /**
     * Same as ImportDistrict one level down: a positive position picks the district at position -
     * 1 before blocks are requested.
     */
    @Override
    public void ImportBlock(int position) {
        if (position > 0) {
            sDistrictCode = district.get(position - 1).getDistrictCode();
        }

        if (validate.isNetworkconn()) {

            progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.DownloadingBlock));
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {

                        DownloadBlock(sDistrictCode);

                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            };
            thread.start();
        } else {
            validate.CustomAlertSave(getActivity(),
                    getResources().getString(R.string.No_network_access));
        }
    }

    /**
     * A positive position picks the block at position - 1; villages are then requested for
     * sBlockCode.
     */
    @Override
    public void ImportVillage(int position) {
        if (position > 0) {
            sBlockCode = block.get(position - 1).getBlockCode();
        }

        if (validate.isNetworkconn()) {

            progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.DownloadingVillage));
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {

                        DownloadVillage(sBlockCode);

                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            };
            thread.start();
        } else {
            validate.CustomAlertSave(getActivity(),
                    getResources().getString(R.string.No_network_access));
        }
    }

    /**
     * Only records the village code; position 0 keeps the previous code.
     */
    @Override
    public void GetVillage(int position) {
        if(position>0){
            sVillageCode = village.get(position - 1).getVillageCode();
        }
    }

    /**
     * Splits state loading into a background step that builds labels through SetState and a
     * main-thread step that sets the adapter, closes the dialog and opens the spinner.
     */
    private class AsyncTaskRunner extends AsyncTask<Response<StateListObject>, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Response<StateListObject>[] params) {
            try {
                SetState(params[0]);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            adapter = new ArrayAdapter<>(getActivity(), R.layout.my_spinner_space, stateName);
            adapter.setDropDownViewResource(R.layout.my_spinner);
            fragmentRegistrationBinding.spinState.setAdapter(adapter);

            progressDialog.dismiss();

            if (state.size() > 0) {
                fragmentRegistrationBinding.spinState.performClick();
            }
        }
    }

    /**
     * From API 23 on, the six permissions are requested with code 11111 and the state download
     * waits for onRequestPermissionsResult; below that, the states are fetched at once when a
     * network is present.
     */
    private void checkRunTimePermission() {
        String[] permissionArrays = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE};
        if (Build.VERSION.SDK_INT >= 23) {
            // Runtime permissions are requested from API 23 on.
            requestPermissions(permissionArrays, 11111);
        } else {
            if (validate.isNetworkconn()) {
                ImportState();
            } else {
                validate.CustomAlertSave(getActivity(),
                        getResources().getString(R.string.No_network_access));
            }
        }
    }

    /**
     * Grants are counted in order, so the count can equal the result length only at the last
     * index, and only when every permission was granted; ImportState therefore runs at most once
     * per result. Each denial opens its own alert. An empty result array skips the loop.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11111) {

            iPermissionValue = 0;
            for (int i = 0; i < grantResults.length; i++) {

                String permission = permissions[i];

                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    iPermissionValue = iPermissionValue + 1;
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    AlertView("App Needs this permission " + permission);
                }

                if (iPermissionValue == grantResults.length) {
                    if (iRoleID != 2) {
                        ImportState();
                    }
                }
            }
        }

    }

    /**
     * RE-TRY asks for all six permissions again, not only the denied one; with several denials
     * several alerts stack up.
     */
    private void AlertView(String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle("Permission Denied")
                .setInverseBackgroundForced(true)
                .setMessage(message)
                .setPositiveButton("RE-TRY", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        checkRunTimePermission();
                    }
                })
                .show();
    }

    /**
     * intcheck picks the level that changed: 1 clears district and below, 2 block and below, 3
     * village only, 4 every level; other values change nothing. Emptied spinners get fresh
     * adapters over the cleared name lists so no stale labels remain.
     */
    @Override
    public void ClearList(int intcheck) {
        if (intcheck == 1) {
            districtName.clear();
            blockname.clear();
            villagename.clear();

            district.clear();
            block.clear();
            village.clear();

            fragmentRegistrationBinding.spinDistrict.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, districtName));
            fragmentRegistrationBinding.spinBlock.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, blockname));
            fragmentRegistrationBinding.spinVillage.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, villagename));
        } else if (intcheck == 2) {
            blockname.clear();
            villagename.clear();

            block.clear();
            village.clear();

            fragmentRegistrationBinding.spinBlock.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, blockname));
            fragmentRegistrationBinding.spinVillage.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, villagename));
        } else if (intcheck == 3) {

            villagename.clear();
            village.clear();
            fragmentRegistrationBinding.spinVillage.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, villagename));
        } else if (intcheck == 4) {
            stateName.clear();
            districtName.clear();
            blockname.clear();
            villagename.clear();

            state.clear();
            district.clear();
            block.clear();
            village.clear();

            fragmentRegistrationBinding.spinState.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, stateName));
            fragmentRegistrationBinding.spinDistrict.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, districtName));
            fragmentRegistrationBinding.spinBlock.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, blockname));
            fragmentRegistrationBinding.spinVillage.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, villagename));
        }
    }

    /**
     * Toggles LocationUpdate between 1 and 2. Turning it on shows the location section and starts
     * the permission check, which leads to the state download; any other stored value leaves
     * everything as it is.
     */
    @Override
    public void LocationVisible() {
        int iLocationUpdate = validate.RetriveSharepreferenceInt("LocationUpdate");

        if (iLocationUpdate == 1) {
            validate.SaveSharepreferenceInt("LocationUpdate", 2);
            fragmentRegistrationBinding.liLocation.setVisibility(View.VISIBLE);

            checkRunTimePermission();

        } else if (iLocationUpdate == 2) {
            validate.SaveSharepreferenceInt("LocationUpdate", 1);
            fragmentRegistrationBinding.liLocation.setVisibility(View.GONE);
        }
    }

    @Override
    public int GetRoleID() {
        return iRoleID;
    }

    /**
     * Same worker-thread pattern as ImportState, for the full master download.
     */
    public void DownloadMasters() {
        if (validate.isNetworkconn()) {

            progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.MasterDataDownloading));
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        DownloadMastersData();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            };
            thread.start();
        } else {
            validate.CustomAlertSave(getActivity(),
                    getResources().getString(R.string.No_network_access));
        }
    }

    /**
     * Gson turns the untyped body into a LinkedTreeMap keyed by table name. Each non-empty list is
     * imported with its key columns; the weather forecast table is emptied first so it holds only
     * the new rows. Import runs before the isAdded check, so rows are stored even after the
     * fragment has left. A positive sum shows the LocationUpdate alert and saves today's date as
     * AdvisoryUpdateDate.
     */
    public void DownloadMastersData() {
        Call<Object> data = apiInterface.getMastersJSON("https://farmadvisory.example/api/login", sMobileNo);
        data.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                LinkedTreeMap<Object, ArrayList> linkedTreeMap = (LinkedTreeMap<Object, ArrayList>) response.body();

                // The loop reads entries by name from sTableName, trying every name in array
                // order.
                iResponse = 0;
                for (int iLoop = 0; linkedTreeMap != null && iLoop < sTableName.length; iLoop++) {
                    ArrayList Data = linkedTreeMap.get(sTableName[iLoop]);
                    if (Data != null && Data.size() > 0) {
                        if (sTableName[iLoop].equalsIgnoreCase("tbl_weather_forecast")) {
                            dBInterface.executeSql("Delete from tbl_weather_forecast");
                        }
                        iResponse = iResponse + dBInterface.ImportMasterData((ArrayList) Data, sTableName[iLoop], sTableCondition[iLoop]);
                    }
                }
                // A fragment that has left its screen shows nothing more.
                if (!isAdded()) return;

                if (iResponse > 0) {
                    progressDialog.dismiss();
                    validate.CustomAlertSave(getActivity(), getString(R.string.LocationUpdate));
                    String date = Validate.getDate();
                    validate.SaveSharepreferenceString("AdvisoryUpdateDate", date);
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!isAdded()) return;
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same import as the method above, but it dismisses the dialog passed in, so the dialog
     * UpdateLocation handed over is the one closed even if the field has since changed.
     */
    public void DownloadMastersData(ProgressDialog progressDialog) {
        Call<Object> data = apiInterface.getMastersJSON("https://farmadvisory.example/api/login", sMobileNo);
        data.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                LinkedTreeMap<Object, ArrayList> linkedTreeMap = (LinkedTreeMap<Object, ArrayList>) response.body();

                iResponse = 0;
                for (int iLoop = 0; linkedTreeMap != null && iLoop < sTableName.length; iLoop++) {
                    ArrayList Data = linkedTreeMap.get(sTableName[iLoop]);
                    if (Data != null && Data.size() > 0) {
                        if(sTableName[iLoop].equalsIgnoreCase("tbl_weather_forecast")){
                            dBInterface.executeSql("Delete from tbl_weather_forecast");
                        }
                        iResponse = iResponse + dBInterface.ImportMasterData((ArrayList) Data, sTableName[iLoop], sTableCondition[iLoop]);
                    }
                }
                if (!isAdded()) return;

                if (iResponse > 0) {
                    progressDialog.dismiss();
                    validate.CustomAlertSave(getActivity(), getString(R.string.LocationUpdate));

                    String date = Validate.getDate();
                    validate.SaveSharepreferenceString("AdvisoryUpdateDate", date);
                } else {
                    progressDialog.dismiss();
                }


            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!isAdded()) return;
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * No action on this screen.
     */
    @Override
    public void OpenActivity() {

    }

    @Override
    public void updateText() {

    }


    /**
     * The host activity must implement this; onAttach enforces it and onButtonPressed forwards to
     * it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
