/*
 * Drives OTP verification after sign-up: it shows the stored mobile number, lets the user request
 * a fresh OTP or verify the typed one, and fills the OTP field from an incoming SMS while the
 * activity is in the foreground. Verification runs through the API service; on a zero status code
 * the code downloads either the community farmer tables or the full master tables, depending on
 * the stored role ID. The downloaded rows are imported into the local database. It then reads the
 * role back from mst_users to pick the next screen. The shared progress dialog is opened by
 * RequestOTP or UploadVerifyOTP and dismissed in every callback path.
 */
package com.zenmevia.wotr.View.Activity;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ContentValues;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.OTPInterface;
import com.zenmevia.wotr.Interface.OTPListener;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.Object.OTPListObject;
import com.zenmevia.wotr.Object.OTPObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.Service.SMSListener;
import com.zenmevia.wotr.ViewModelFactory.OTPViewModelFactory;
import com.zenmevia.wotr.databinding.ActivityOtpBinding;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.OTPViewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OTPActivity  extends AppCompatActivity implements OTPInterface, UpdateTextInterface, OTPListener {
    ActivityOtpBinding activityOtpBinding;

    /**
     * Holds the status rows of the latest OTP response; it is cleared before each call and then
     * replaced by the response list.
     */
    private ArrayList<OTPObject> status = new ArrayList<>();
    APIInterface apiService;
    Validate validate;
    DBInterface dBInterface;
    /**
     * iRoleID is loaded from preferences in onCreate and selects the download path after
     * verification. iValue accumulates the row counts returned by every import made by this
     * activity instance.
     */
    int iValue=0, iRoleID=0, iResponse=0;
    String sMobileNo ="", sOTP ="";
    ProgressDialog progressDialog;
    Toolbar mToolbar;
    TextView mTitle;

    Retrofit retrofit;
    APIInterface apiInterface;
    /**
     * Table names looked up in the master download response. Each entry is paired, by index, with
     * the key-column row of sTableCondition; the two arrays have 26 entries each.
     */
    String [] sTableName={"tbl_farmerprofile","tbl_farmerfarm","tbl_farmercrop","tbl_farmerpest",
            "tbl_farmercroppest","tbl_farmerdiseases","mst_state","mst_district",
            "mst_block","mst_village","mst_common","mst_lookup","mst_users",
            "mst_crop","mst_crop_pest","mst_crop_template","mst_role","mst_setting_last_update",
                    "tbl_weather_forecast",
                    "mst_cropstage",
                    "mst_complexfertilizer",
                    "mst_simplefertilizer","mst_survey","mst_survey_location",
                    "mst_survey_question","mst_survey_question_option"};

    /**
     * Key columns passed to ImportMasterData for the table at the same index of sTableName.
     * Reordering one array without the other pairs tables with the wrong columns.
     */
    String [][] sTableCondition={{"FarmerGUID","UserID"},
            {"FarmerGUID","FarmGUID"},
            {"FarmerGUID","FarmGUID","CropGUID"},
            {"FarmerGUID","FarmGUID","CropGUID","PestGUID"},
            {"FarmerGUID","FarmGUID","CropGUID","CropPestGUID"},
            {"FarmerGUID","FarmGUID","CropGUID","DiseasesGUID"},
            {"StateCode","LanguageCode"},
            {"DistrictCode","LanguageCode"},
            {"BlockCode","LanguageCode"},
            {"VillageCode","LanguageCode"},
            {"ID","Flag","LanguageID"},
            {"LookupCode"},
            {"UserID"},
            {"ID","LanguageCode"},
            {"mst_crop_pest_id", "PestID", "CropID", "LanguageCode"},
            {"ID", "CropID", "SeasonID"},
            {"ID"},
            {"ID"},
            {"ID"},
            {"ID","CropID","CropTemplateID"},
            {"mst_complexfertilizer_id","ID","ComplexFertilizer"},
            {"mst_simplefertilizer_id","ID","Flag"},
            {"mst_survey_id", "SurveyID", "CropID","SeasonID"},
            {"mst_survey_location_id", "SurveyID"},
            {"mst_survey_question_id", "SurveyID", "QuestionID","Sequence"},
            {"mst_survey_question_option_id", "SurveyID", "QuestionID","OptionID","Sequence"}};

    /**
     * The six farmer transaction tables, used by GetAllData; they are the same names, in the same
     * order, as the first six entries of sTableName.
     */
    String [] sTableName1={"tbl_farmerprofile","tbl_farmerfarm","tbl_farmercrop","tbl_farmerpest",
            "tbl_farmercroppest","tbl_farmerdiseases"};

    /**
     * Key columns for sTableName1, matching the first six rows of sTableCondition.
     */
    String [][] sTableCondition1={{"FarmerGUID","UserID"},{"FarmerGUID","FarmGUID"},{"FarmerGUID","FarmGUID","CropGUID"},
            {"FarmerGUID","FarmGUID","CropGUID","PestGUID"},{"FarmerGUID","FarmGUID","CropGUID","CropPestGUID"},{"FarmerGUID","FarmGUID","CropGUID","DiseasesGUID"}};

    public static int REQUEST_CODE_READ_SMS = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityOtpBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp);
        // The view model gets this activity through its factory, so the view model reaches the
        // validate, request, verify and alert methods through the implemented interfaces.
        OTPViewModel otpViewModel = ViewModelProviders.of(this, new OTPViewModelFactory(this, new ResourceProvider(this))).get(OTPViewModel.class);
        activityOtpBinding.setViewModel(otpViewModel);

        validate = new Validate(this);
        dBInterface = new DataProvider(this);


        retrofit = new Retrofit.Builder()
                .baseUrl("https://app-server.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        apiInterface = retrofit.create(APIInterface.class);
        apiService = APIClient.getAPIService();
        mToolbar = findViewById(R.id.toolbar);
        mTitle = mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);

        mTitle.setText(getString(R.string.VerifyOTP));

        // Role and mobile number come from preferences written before this screen; a missing role
        // reads as 0 here, which VerifyOTP treats like role 3.
        iRoleID= validate.RetriveSharepreferenceInt("RoleID");
        sMobileNo = validate.RetriveSharepreferenceString("MobileNo");
        SetMobiileNo();
    }

    @Override
    public void OnError(String message) {

    }

    @Override
    public void ValidateAlert(String message) {
        validate.CustomAlertSave(OTPActivity.this, message);
    }

    @Override
    public void OpenActivity() {
        // Both values come from the mst_users rows imported just before this call, not from
        // preferences, so the role here reflects the server's data.
        int RoleID=dBInterface.getMaxRecord("Select RoleID from mst_users");

        int DefaultLanguage=dBInterface.getMaxRecord("Select DefaultLanguage from mst_users");

        validate.SaveSharepreferenceInt("LanguageID", DefaultLanguage);
        validate.SaveSharepreferenceInt("RoleID", RoleID);
        validate.SaveSharepreferenceInt("VersionCode", validate.ReturnVersionCode());
        // Role 2 goes to location selection with its transaction sync markers blanked. Every other
        // role lands on the main screen, with the farmer's mobile number taken from the imported
        // profile and LoadFragment set to 1.
        if(RoleID==2)
        {
            validate.SaveSharepreferenceString("TransactionDataUpdateDate","");
            validate.SaveSharepreferenceString("TransactionVillageCode","");

            Intent  intent= new Intent(OTPActivity.this, LocationActivity.class);
            // finish is called before starting the next activity so this screen is removed from
            // the back stack.
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        }
        else
        {
            String FarmerMobileNo=dBInterface.getRecord("Select Mobile1 from tbl_farmerprofile");
            validate.SaveSharepreferenceString("MobileNo", FarmerMobileNo);
            validate.SaveSharepreferenceInt("LoadFragment",1);
            Intent  intent= new Intent(OTPActivity.this, MainActivity.class);
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
        }
    }

    @Override
    public void OnSuccess(String message) {

    }

    /**
     * Builds a tbl_farmerprofile row from the SignUpJSON preference and saves it under a new
     * random FarmerGUID. It returns the value of dBInterface.Save, or -1 if the JSON cannot be
     * parsed or a field is missing.
     */
    public long SaveTblFarmerProfile()
    {
        ContentValues contentValues = new ContentValues();
        String sSignUpJSON=validate.RetriveSharepreferenceString("SignUpJSON");

        String sUN="",sP="",sDT="",sDI="",sSC="",sDC="",sBC="",sVC="",sMN="",sL="",sLO="",sLA="";
        try {
            JSONObject obj = new JSONObject(sSignUpJSON);
            JSONArray jArray = obj.getJSONArray("userRecord");

            // Each element overwrites the same variables, so only the last entry of userRecord is
            // saved. An empty array leaves every field as an empty string.
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jsnobject = jArray.getJSONObject(i);
                sUN= jsnobject.getString("Username");
                sP = jsnobject.getString("Password");
                sDT= jsnobject.getString("DeviceType");
                sDI= jsnobject.getString("DeviceIMEI");
                sSC= jsnobject.getString("StateCode");
                sDC= jsnobject.getString("DistrictCode");
                sBC= jsnobject.getString("BlockCode");
                sVC= jsnobject.getString("VillageCode");
                sMN= jsnobject.getString("MobileNo");
                sL= jsnobject.getString("Latitude");
                sLO= jsnobject.getString("Longitude");
                sLA= jsnobject.getString("LocationAddress");
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
        long fCDate=validate.Daybetween(validate.getCurrentdate());
        validate.Daybetween(validate.getCurrentdate());

        contentValues.put("Username", sUN);
        contentValues.put("Mobile1", sMN);
        contentValues.put("StateCode", sSC);
        contentValues.put("DistrictCode", sDC);
        contentValues.put("BlockCode",sBC);
        contentValues.put("VillageCode", sVC);
        contentValues.put("Latitude",sL);
        contentValues.put("Longitude",sLO);
        contentValues.put("LocationAddress",sLA);
        // The row is marked as edited and not yet uploaded.
        contentValues.put("IsEdited",1);
        contentValues.put("IsUploaded",0);

        // The where-value is empty and the key column is FarmerGUID; with a freshly generated GUID
        // the row is always new.
        String[] WhereCond = {""};
        String[] WhereColName = {"FarmerGUID"};

        String KeyGuid = validate.random();
        contentValues.put("CreatedBy",1);
        contentValues.put("CreatedOn",fCDate);
        contentValues.put("FarmerGUID",KeyGuid);

        return dBInterface.Save(contentValues,"tbl_farmerprofile",WhereColName,WhereCond,0);
    }

    @Override
    public void SetMobiileNo()
    {
        activityOtpBinding.tvMobileNo.setText(sMobileNo);
    }

    @Override
    public int ValidateOTP()
    {
        sOTP = activityOtpBinding.etOTP.getText().toString();
        if(!(sOTP== null || sOTP.equalsIgnoreCase("null") || sOTP.length() <= 0))
        {
            if(sOTP.length() <4 )
                return 2;
            else if (sOTP.length() ==4 )
                return  1;
        }
        return  0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Receiving SMS messages is limited to the time this activity is in the foreground;
        // onPause unbinds the listener.
        SMSListener.bindListener(this);
        sOTP = activityOtpBinding.etOTP.getText().toString();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SMSListener.unbindListener();
    }

    @Override
    public void onOTPReceived(String otp) {
        // Writes the OTP into the field only; the user still triggers verification, and
        // ValidateOTP reads the field again.
        activityOtpBinding.etOTP.setText(otp);
    }

    @Override
    public void RequestOTP()
    {
        // The progress dialog is shown only when a network connection exists; otherwise the user
        // gets a no-network alert and no request is made.
        if(validate.isNetworkconn())
        {
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.RequestingOTP));
            // The worker thread only enqueues the call; the dialog is closed by the callback, or
            // here if enqueuing throws.
            new Thread() {
                @Override
                public void run() {
                    try {
                        ResendOTP();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        }
        else
        {
            validate.CustomAlertSave(OTPActivity.this, getResources().getString(R.string.No_network_access));
        }
    }

    @Override
    public void UploadVerifyOTP()
    {
        if(validate.isNetworkconn())
        {
            // Same pattern as RequestOTP: the dialog stays open until the verify callback or a
            // chained download closes it.
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.VerifyingOTP));
            new Thread() {
                @Override
                public void run() {
                    try {
                        VerifyOTP();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        }
        else
        {
            validate.CustomAlertSave(OTPActivity.this, getResources().getString(R.string.No_network_access));
        }
    }

    public void VerifyOTP()
    {
        status.clear();

        // The entered OTP is saved before the server answers, so it is stored even when
        // verification fails.
        validate.SaveSharepreferenceString("OTP", sOTP);

        apiService.verifyOTP("https://app-server.example/api/verify_otp",
                                sMobileNo, sOTP).enqueue(new Callback<OTPListObject>() {
            @Override
            public void onResponse(Call<OTPListObject> call, Response<OTPListObject> response) {

                // A missing body or an empty status list counts as a failed verification, and the
                // first status element is never read.
                if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().isEmpty()) {
                    progressDialog.dismiss();
                    validate.CustomAlertSave(OTPActivity.this, getString(R.string.VerifyingOTPFail));
                    return;
                }
                status = response.body().getStatus();

                // A status of 0 means success. The stored role then picks the download: 2 fetches
                // the community tables, 3 or 0 fetches the master tables, and any other role just
                // closes the dialog. The dialog is handed on so the download callback can close
                // it.
                if(validate.returnIntegerValue(status.get(0).getStatus()) == 0 )
                {
                    if(iRoleID == 2)
                        GetAllData(progressDialog);
                    else if(iRoleID == 3)
                        DownloadMastersData(progressDialog);
                    else if(iRoleID == 0)
                        DownloadMastersData(progressDialog);
                    else
                        progressDialog.dismiss();
                }
                else if(validate.returnIntegerValue(status.get(0).getStatus()) == 1)
                {
                    validate.CustomAlertSave(OTPActivity.this, getString(R.string.VerifyingOTPFail));
                    progressDialog.dismiss();
                }
                else
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<OTPListObject> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    public void ResendOTP() {
        status.clear();

        apiService.requestOTP("https://app-server.example/api/resend_otp",
                sMobileNo).enqueue(new Callback<OTPListObject>() {
            @Override
            public void onResponse(Call<OTPListObject> call, Response<OTPListObject> response) {

                if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().isEmpty()) {
                    progressDialog.dismiss();
                    validate.CustomAlertSave(OTPActivity.this, getString(R.string.RequestingOTPFail));
                    return;
                }
                status = response.body().getStatus();
                // Status 0 means the OTP was sent and 1 means the request failed. Any other value
                // closes the dialog with no alert.
                if (validate.returnIntegerValue(status.get(0).getStatus()) == 0) {
                    validate.CustomAlertSave(OTPActivity.this, getString(R.string.OTPSendRegisteredNo));
                    progressDialog.dismiss();
                } else if (validate.returnIntegerValue(status.get(0).getStatus()) == 1) {
                    validate.CustomAlertSave(OTPActivity.this, getString(R.string.RequestingOTPFail));
                    progressDialog.dismiss();
                }

                // Runs after either branch, so the dialog is closed for every status value.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<OTPListObject> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent  intent= new Intent(OTPActivity.this, SignUpActivity.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    /**
     * Re-applies the button and hint texts from string resources, so they show in the current
     * locale.
     */
    @Override
    public void updateText() {
        activityOtpBinding.btnVerify.setText(R.string.Verify);
        activityOtpBinding.btnResendOTP.setText(R.string.ResendOTP);
        activityOtpBinding.tvOTPSentViaSms.setText(R.string.OTPSentViaSms);
    }

    /**
     * Stores the mobile number and the entered OTP as the login password before asking for the
     * master data.
     */
    public void DownloadMastersData(ProgressDialog progressDialog)
    {

        validate.SaveSharepreferenceString("MobileNo",sMobileNo);
        validate.SaveSharepreferenceString("Password",sOTP);

        apiService.getMastersJSON("https://app-server.example/api/login",
                sMobileNo).enqueue(new Callback<Object>()
         {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response)
            {
                LinkedTreeMap<String,Object> tresult;

                // The call is typed as Object, so Gson turns the JSON object into a LinkedTreeMap
                // keyed by table name, with each JSON array as an ArrayList of rows.
                tresult = (LinkedTreeMap<String,Object>) response.body();


                // A null body stops the loop before the first pass, leaving iValue unchanged.
                for(int i=0;tresult != null && i<sTableName.length;i++)
                {
                    ArrayList<Object> tres = (ArrayList<Object>) tresult.get(sTableName[i]);

                    // Tables missing from the response, or sent as empty arrays, are skipped, so
                    // only tables with rows are imported.
                    if(tres !=null) {
                        if (tres.size() > 0) {
                            iValue += dBInterface.ImportMasterData(tres, sTableName[i], sTableCondition[i]);
                        } }

                }
                progressDialog.dismiss();

                // Moves on only if the total of imported rows, iValue, is positive; otherwise the
                // user gets the master download failure alert.
                if (iValue > 0) {
                    OpenActivity();
                } else
                    validate.CustomAlertSave(OTPActivity.this, getString(R.string.MasterDownloadFail));
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
            }

        });
    }


    /**
     * Fetches the community records for the user's mobile number in mst_users and the stored role.
     * It then imports only the six farmer tables and moves on as DownloadMastersData does.
     */
    public void GetAllData(ProgressDialog progressDialog)
    {

        String record=dBInterface.getRecord("Select MobileNo from mst_users");

        apiService.getCommunityJSON("https://app-server.example/api/community",
                record,iRoleID+"").enqueue(new Callback<Object>()
                      {
                          @Override
                          public void onResponse(Call<Object> call, Response<Object> response)
                          {
                              LinkedTreeMap<String,Object> tresult;
                              tresult = (LinkedTreeMap<String,Object>) response.body();

                              for(int i=0;tresult != null && i<sTableName1.length;i++)
                              {
                                  // The lookup reads sTableName while the import uses sTableName1;
                                  // for these six indexes both arrays hold the same names.
                                  ArrayList<Object> tres = (ArrayList<Object>) tresult.get(sTableName[i]);
                                  if(tres !=null) {
                                      if (tres.size() > 0) {

                                          iValue += dBInterface.ImportMasterData(tres, sTableName1[i], sTableCondition1[i]);

                                      }
                                  }
                              }
                              progressDialog.dismiss();

                              // iValue is the same counter used by DownloadMastersData, so rows
                              // counted from an earlier import in this activity also count toward
                              // this check.
                              if (iValue > 0) {
                                  OpenActivity();
                              } else
                                  validate.CustomAlertSave(OTPActivity.this, getString(R.string.MasterDownloadFail));

                          }

                          @Override
                          public void onFailure(Call<Object> call, Throwable t) {
                              call.cancel();
                              progressDialog.dismiss();
                          }

                      }
                );

    }
}
