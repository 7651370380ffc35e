/*
 * Shows nutrient calculator rows from the local table tbl_complexfertilizer_details for the
 * selected farmer, farm, crop and language, downloading them first when needed. onCreate reads
 * these keys from shared preferences and shows the farmer's username. It then calls GetData when
 * no local rows exist, when no download time was saved, when the saved time belongs to another
 * farmer, or when getTimeDifference on the saved time returns more than 2. GetData shows a
 * progress dialog and starts the Retrofit call, whose callback imports the rows, saves the farmer
 * and time, and refills the list. fillRecyclerview runs at the end of onCreate either way, so
 * stored rows show until a download finishes.
 */
package com.zenmevia.wotr.View.Activity;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.CalculatorInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Adapter.CalculatorAdapter;
import com.zenmevia.wotr.ViewModelFactory.CalculatorViewModelFactory;
import com.zenmevia.wotr.databinding.ActivityCalculatorBinding;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.CalculatorViewModel;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CalculatorActivity extends AppCompatActivity implements CalculatorInterface {
    DBInterface dbInterface;
    APIInterface apiInterface;
    Retrofit retrofit = null;
    Validate validate;
    ProgressDialog progressDialog;
    Toolbar mToolbar;
    TextView mTitle,tvName;
    ActivityCalculatorBinding activityCalculatorBinding;
    String sFarmerGUID = "", sFarmGUID = "", sCropGUID = "", sUsername = "";
    /**
     * Column names handed to ImportMasterData with the downloaded rows; only the first inner array
     * is used.
     */
    String[][] sTableCondition = new String[][]{{"ID", "UserID", "FarmerGUID", "FarmGUID"}};
    /**
     * iValue adds up the counts returned by ImportMasterData and is never reset in this activity.
     * After one successful import, later responses also save the time and refill the list.
     */
    int iLanguageID = 0, iCropID = 0, iValue = 0;

    LinearLayoutManager layoutManager;
    CalculatorAdapter calculatorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCalculatorBinding = DataBindingUtil.setContentView(this, R.layout.activity_calculator);
        activityCalculatorBinding.setViewModel(ViewModelProviders.of(this, new CalculatorViewModelFactory(this)).get(CalculatorViewModel.class));
        dbInterface = new DataProvider(this);
        validate = new Validate(this);
        // A request that stalls for 20 seconds reaches onFailure, which dismisses the progress
        // dialog.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();

        // Retrofit needs a base URL ending in a slash; the call below passes its own full URL.
        retrofit = new Retrofit.Builder().baseUrl("https://app.example/api/").addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();
        apiInterface = retrofit.create(APIInterface.class);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        mTitle.setText(getString(R.string.NPKAdvisory));


        sFarmerGUID = validate.RetriveSharepreferenceString("FarmerGUID");
        sFarmGUID = validate.RetriveSharepreferenceString("FarmGUID");
        sCropGUID = validate.RetriveSharepreferenceString("CropGUID");
        iCropID = validate.RetriveSharepreferenceInt("CropID");

        // The username found for the stored farmer GUID is what tvName shows.
        String usernamesql = "Select Username from tbl_farmerprofile where FarmerGUID='" + sFarmerGUID + "'";
        sUsername = dbInterface.getRecord(usernamesql);
        tvName = (TextView) activityCalculatorBinding.getRoot().findViewById(R.id.tvName);
        tvName.setText(sUsername);

        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        String LastUserID = "", LastSaveDate = "";
        // stored as "<FarmerGUID>,<download date time>"
        String sSavedDate = validate.RetriveSharepreferenceString("CalculatorDateTime");
        if (sSavedDate != null && sSavedDate.length() > 0) {
            // Only a value with a comma is split: "G1,<time>" gives LastUserID "G1" and
            // LastSaveDate "<time>". Without a comma both stay empty, so the farmer check below
            // counts it as another farmer's save unless the farmer GUID is itself empty.
            if (sSavedDate.contains(",")) {
                String[] sDate = sSavedDate.split(",");
                LastUserID = sDate[0];
                LastSaveDate = sDate[1];
            }
        }

        // Counts stored rows for this crop template and farm; zero forces a download whatever the
        // saved time.
        String iMLSUploadMaxGUID = "select Count(*) from tbl_complexfertilizer_details where CropTemplateID=" + iCropID + " and FarmGUID='" + sFarmGUID + "'";
        int iVMaxGUID = dbInterface.getMaxRecord(iMLSUploadMaxGUID);
        // Without network only an alert is shown, and the list below is still filled from local
        // rows.
        if (!validate.isNetworkconn()) {
            validate.CustomAlertSave(CalculatorActivity.this, getString(R.string.No_network_access));
        } else {
            if (validate.isNetworkconn() && iVMaxGUID == 0) {
                GetData();
            } else if (validate.isNetworkconn() && sSavedDate.length() == 0) {
                GetData();
            } else if (validate.isNetworkconn() && sSavedDate.length() > 0 && !sFarmerGUID.equalsIgnoreCase(LastUserID)) {
                GetData();
            } else if (validate.isNetworkconn() && sSavedDate.length() > 0 && sFarmerGUID.equalsIgnoreCase(LastUserID)) {
                // Same farmer with rows already stored: download again only when the saved time is
                // old enough by getTimeDifference; otherwise the stored rows are used.
                if (validate.getTimeDifference(LastSaveDate) > 2) {
                    GetData();
                }
            }
        }
        fillRecyclerview();

    }

    private void fillRecyclerview() {
        // Filtering by language too means rows stored for one language do not show under another.
        String strSQL = "select * from tbl_complexfertilizer_details where FarmerGUID ='" + sFarmerGUID + "' and FarmGUID='" + sFarmGUID + "' and CropTemplateID=" + iCropID + " and LanguageCode=" + iLanguageID + "";
        ArrayList<HashMap<String, String>> nutrientList = dbInterface.getDynamicVal(strSQL);
        // A null result keeps any previous adapter; an empty list still gets a new, empty adapter.
        if (nutrientList != null) {
            calculatorAdapter = new CalculatorAdapter(this, nutrientList);
            activityCalculatorBinding.rvNPRList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(this);
            activityCalculatorBinding.rvNPRList.setLayoutManager(layoutManager);
            activityCalculatorBinding.rvNPRList.setAdapter(calculatorAdapter);
            calculatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Required by CalculatorInterface; does nothing here.
     */
    @Override
    public void OpenActivity() {

    }

    public void GetData() {
        if (validate.isNetworkconn()) {
            // The dialog is shown before the thread starts. GetCalculatorData only enqueues the
            // call, so the callback dismisses the dialog, or the catch does if enqueueing throws.
            progressDialog = ProgressDialog.show(CalculatorActivity.this, "", getResources().getString(R.string.CalculatorDownloading));
            new Thread() {
                public void run() {
                    try {
                        GetCalculatorData();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Cal data", e.toString());
                        progressDialog.dismiss();
                    }
                }
            }.start();
        } else {
            validate.CustomAlertSave(CalculatorActivity.this, getResources().getString(R.string.No_network_access));
        }
    }

    public void GetCalculatorData() {
        Call<Object> call = apiInterface.getCalculatorJSON("https://app.example/api/Nutrient_calculator", sFarmerGUID);
        call.enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A null body ends the download with the dialog dismissed; nothing is imported or
                // saved.
                if (response.body() == null) {
                    progressDialog.dismiss();
                    return;
                }
                response.body().toString();
                // Gson turns an untyped Object response into a LinkedTreeMap, and the
                // Nutrient_calculator JSON array into an ArrayList of maps.
                ArrayList lstOut = (ArrayList) ((LinkedTreeMap) response.body()).get("Nutrient_calculator");
                if (lstOut != null && lstOut.size() > 0) {
                    // The count returned by the import is added to iValue. An empty or missing
                    // array shows the not-available alert instead.
                    iValue += dbInterface.ImportMasterData(lstOut, "tbl_complexfertilizer_details", sTableCondition[0]);
                } else {
                    validate.CustomAlertSave(CalculatorActivity.this, getString(R.string.CalculatorNotAvailable));
                }
                progressDialog.dismiss();

                if (iValue > 0) {
                    // Saves the farmer GUID and the current time joined by a comma, the format
                    // onCreate splits to decide on the next download.
                    validate.SaveSharepreferenceString("CalculatorDateTime", sFarmerGUID + "," + validate.getDateTime());
                    fillRecyclerview();
                } else if (lstOut == null && iValue == 0) {
                    validate.CustomAlertSave(CalculatorActivity.this, getString(R.string.CalculatorNotAvailable));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On failure the dialog closes and no time is saved, so the next opening runs the
                // download checks again.
                call.cancel();
                Log.e("Cal data online", t + "", t);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Shows the given message as an error toast.
     */
    public void OnError(String strmessage) {
        Toasty.error(CalculatorActivity.this, strmessage).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
