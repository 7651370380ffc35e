/*
 * Runs a farm entry form that fills four dropdowns from mst_common rows for the saved language and
 * reloads an existing farm when a FarmGUID is stored in shared preferences. The number typed into
 * the GPS-coordinates field sets how many latitude/longitude rows the list shows. Those on-screen
 * rows feed three consumers: Save() stores them as a JSON "AllLatLong" array, iValidate() checks
 * that every row is filled, and the map code builds markers, a polygon and a center from them.
 * Save() updates the row keyed by FarmGUID or inserts one under a fresh GUID, and it enables crop
 * entry once that succeeds. UploadData() posts every edited, undeleted farm row through a Retrofit
 * call and shows the server's status in a dialog.
 */
package com.zenmevia.wotr.View.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.github.bkhezry.extramaputils.builder.ExtraMarkerBuilder;
import com.github.bkhezry.extramaputils.builder.ExtraPolygonBuilder;
import com.github.bkhezry.extramaputils.builder.ViewOptionBuilder;
import com.github.bkhezry.extramaputils.model.ExtraMarker;
import com.github.bkhezry.extramaputils.model.ExtraPolygon;
import com.github.bkhezry.extramaputils.model.ExtraPolyline;
import com.github.bkhezry.extramaputils.model.ViewOption;
import com.github.bkhezry.extramaputils.utils.MapUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.FarmInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.Object.StatusListObject;
import com.zenmevia.wotr.Object.StatusObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.View.Adapter.LatLongAdapter;
import com.zenmevia.wotr.ViewModelFactory.FarmViewModelFactory;
import com.zenmevia.wotr.databinding.ActivityFarmBinding;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.FarmViewModel;

import es.dmoral.toasty.Toasty;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passed as the FarmInterface to FarmViewModelFactory, acts as the UpdateTextInterface for
 * relabeling, and is the map-ready callback for mapFarm.
 */
public class FarmActivity extends AppCompatActivity implements FarmInterface, UpdateTextInterface, OnMapReadyCallback {
    DBInterface dBInterface;
    Toolbar mToolbar;
    TextView mTitle;
    Validate validate;
    ActivityFarmBinding activityFarmBinding;
    /**
     * Parallel to LatLngs and markerNames; each map pass reallocates all three with iLocationCount
     * slots.
     */
    int[] icons;
    int iLanguageID = 0;
    ProgressDialog progressDialog;
    /**
     * The same query strings fill each spinner and later convert between spinner positions and ID
     * values in FillData and Save, so both sides see the rows in the same Value order.
     */
    String sFarmGUID = "", sFarmerGUID = "", sqlftype = "", sqlis = "", sqlllu = "", sqlirrigation = "";
    LatLongAdapter latLangAdapter;
    TextView tvName;
    LinearLayoutManager linearLayoutManager;
    /**
     * Row count taken from etGPSCoordinatesFarm; it sizes the adapter and the map arrays, sets the
     * 2-per-row target in iValidate and the more-than-3 threshold in onMapReady.
     */
    int iLocationCount = 0;
    /**
     * Static, so every instance of the activity shares one array, and each map pass replaces it.
     */
    private static LatLng[] LatLngs;
    String[] markerNames;
    String sUsername = "", sMobileNo = "", sPassword = "";
    Double dLatitude = 0.0, dLongitude = 0.0;
    /**
     * Written by the upload thread with UploadAllData's return value.
     */
    int iUploadValue = 0;
    /**
     * Index 0 pairs with the single row list UploadAllData passes alongside it, and UpdateIsEdited
     * receives the same names.
     */
    String[] sTableName = {"tbl_farmerfarm"};
    private ArrayList<StatusObject> status = new ArrayList<>();
    /**
     * Set to 1 when the server reports status 0 and to 0 on any failure path.
     */
    int iValue = 0;
    /**
     * Rows selected for upload, replaced on each UploadAllData call.
     */
    public ArrayList<HashMap<String, String>> tbl_farmerfarm = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything below reads activityFarmBinding.
        activityFarmBinding = DataBindingUtil.setContentView(this, R.layout.activity_farm);
        FarmViewModel farmViewModel = ViewModelProviders.of(this, new FarmViewModelFactory(this, new ResourceProvider(this))).get(FarmViewModel.class);
        activityFarmBinding.setViewModel(farmViewModel);
        validate = new Validate(this);
        dBInterface = new DataProvider(this);
        mToolbar = findViewById(R.id.toolbar);
        mTitle = mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        mTitle.setText(getString(R.string.FarmDetails));
        // The language ID chooses which mst_common rows fill the spinners; the four queries differ
        // only in their Flag value.
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        sqlftype = "Select * from  mst_common where Flag = 2 and LanguageID = " + iLanguageID + " order by Value";
        sqlis = "Select * from  mst_common where Flag = 3 and LanguageID = " + iLanguageID + " order by Value";
        sqlllu = "Select * from  mst_common where Flag = 10 and LanguageID = " + iLanguageID + " order by Value";
        sqlirrigation = "Select * from  mst_common where Flag = 15 and LanguageID = " + iLanguageID + " order by Value";
        // The spinners are filled before FillData runs, because FillData sets selections by
        // position within these same query results.
        validate.fillspinner(this, activityFarmBinding.spinFarmType, sqlftype, "Value", this.getResources().getString(R.string.FarmType));
        validate.fillspinner(this, activityFarmBinding.spinIrrigationSources, sqlis, "Value", this.getResources().getString(R.string.IrrigationSources));
        validate.fillspinner(this, activityFarmBinding.spinLocalLandUnit, sqlllu, "Value", this.getResources().getString(R.string.LocalLandUnit));
        validate.fillspinner(this, activityFarmBinding.spinIrrigation, sqlirrigation, "Value", this.getResources().getString(R.string.Irrigation));
        sFarmGUID = validate.RetriveSharepreferenceString("FarmGUID");
        sFarmerGUID = validate.RetriveSharepreferenceString("FarmerGUID");
        // On every edit of the count field, the coordinate list is rebuilt with that many rows and
        // an empty coordinate string. Any text typed into the earlier rows is not carried over.
        activityFarmBinding.etGPSCoordinatesFarm.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iLocationCount = validate.returnIntegerValueOfEditText(activityFarmBinding.etGPSCoordinatesFarm);
                FillLatLong(iLocationCount, "");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Looks up the farmer's username for the header; the GUID comes from shared preferences.
        String sIdentificationqry = "Select Username from tbl_farmerprofile" + " where FarmerGUID='" + sFarmerGUID + "'";
        sUsername = dBInterface.getRecord(sIdentificationqry);
        tvName = activityFarmBinding.getRoot().findViewById(R.id.tvName);
        tvName.setText(sUsername);
        // Crop entry stays off until a farm row exists, either loaded by FillData or written by
        // Save.
        activityFarmBinding.btnAddCrop.setEnabled(false);
        if (sFarmGUID != null && sFarmGUID.length() > 0) {
            FillData();
        }

        // MapView needs its lifecycle onCreate forwarded before getMapAsync can deliver
        // onMapReady.
        activityFarmBinding.mapFarm.onCreate(savedInstanceState);
        activityFarmBinding.mapFarm.getMapAsync(this);

    }

    /**
     * Each call builds a new adapter and layout manager. The previous rows and their typed values
     * are dropped in favour of what sGeoCoordinates supplies.
     */
    private void FillLatLong(int iLocationCount, String sGeoCoordinates) {
        activityFarmBinding.rvLatlong.setHasFixedSize(true);
        latLangAdapter = new LatLongAdapter(this, iLocationCount, sGeoCoordinates);
        linearLayoutManager = new LinearLayoutManager(this);
        activityFarmBinding.rvLatlong.setLayoutManager(linearLayoutManager);
        activityFarmBinding.rvLatlong.setAdapter(latLangAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the rows and asks for the map again, so onMapReady redraws with the current
        // count after returning from another screen.
        MapValue();
        activityFarmBinding.mapFarm.getMapAsync(this);
    }

    @Override
    public void MapValue() {
        LatLngs = new LatLng[iLocationCount];
        markerNames = new String[iLocationCount];
        icons = new int[iLocationCount];
        for (int i = 0; i < iLocationCount; i++) {
            String sLatLong = GetLatLong(i);
            if (sLatLong != null && sLatLong.length() > 1) {
                String mLatitude = "", mLongitude = "";
                if (sLatLong.contains(",")) {
                    String StrTotalLatLong[] = sLatLong.split(",");
                    mLatitude = StrTotalLatLong[0];
                    mLongitude = StrTotalLatLong[1];
                    if (i == 0) {
                        dLatitude = Double.valueOf(mLatitude);
                        dLongitude = Double.valueOf(mLongitude);
                    }
                }
                LatLngs[i] = new LatLng(Double.valueOf(mLatitude), Double.valueOf(mLongitude));
                // Marker labels are 1-based: index 0 gets "1".
                markerNames[i] = i + 1 + "";
                icons[i] = R.drawable.ic_location;
            }
        }

    }

    @Override
    public void AddCrop() {
        validate.SaveSharepreferenceString("FarmGUID", sFarmGUID);
        validate.SaveSharepreferenceInt("CropList", 2);
        Intent intfarmDtails = new Intent(this, CropListActivity.class);
        finish();
        finishAffinity();
        startActivity(intfarmDtails);
        overridePendingTransition(R.anim.right_slide_in,
                R.anim.right_slide_out);

    }

    /**
     * Reads from the attached child views, not from adapter data, so only rows currently laid out
     * are seen. Returns "" when Position is past the last child, and "," when both fields of that
     * row are empty.
     */
    public String GetLatLong(int Position) {
        String sLatitiudevalue = "";
        int RVCount = activityFarmBinding.rvLatlong.getChildCount();
        for (int position = 0; position < RVCount; position++) {
            ViewGroup RVchild = (ViewGroup) activityFarmBinding.rvLatlong.getChildAt(position);
            TextView tvLatitude = RVchild.findViewById(R.id.tvLatitude);
            TextView tvLongitude = RVchild.findViewById(R.id.tvLongitude);
            if (position == Position) {
                sLatitiudevalue = tvLatitude.getText().toString() + "," + tvLongitude.getText().toString();
                break;
            }
        }
        return sLatitiudevalue;
    }

    @Override
    public int RVCount() {
        int RVCount = activityFarmBinding.rvLatlong.getChildCount();
        int count = 0;
        for (int i = 0; i < RVCount; i++) {
            // Get the recycler view item view.
            ViewGroup RVchild = (ViewGroup) activityFarmBinding.rvLatlong.getChildAt(i);
            // Find the latitude and longitude views.
            TextView tvLatitude = RVchild.findViewById(R.id.tvLatitude);
            TextView tvLongitude = RVchild.findViewById(R.id.tvLongitude);

            if (tvLatitude.getText().toString().length() > 0) {
                count++;
            }
            if (tvLongitude.getText().toString().length() > 0) {
                count++;
            }
        }
        return count;

    }

    /**
     * Builds the JSON stored in GeoCoordinates, e.g.
     * {"AllLatLong":[{"Lat":"18.5","Long":"73.8"}]}. Empty fields are kept as empty strings, and a
     * JSONException leaves the empty object.
     */
    public JSONObject GetValue() {
        JSONObject jsobj = new JSONObject();
        int RVCount = activityFarmBinding.rvLatlong.getChildCount();
        String[] etLatitude = new String[RVCount];
        String[] etLongitude = new String[RVCount];

        for (int i = 0; i < RVCount; i++) {
            // Get the recycler view item view.
            ViewGroup RVchild = (ViewGroup) activityFarmBinding.rvLatlong.getChildAt(i);
            // Find the latitude and longitude views.
            TextView tvLatitude = RVchild.findViewById(R.id.tvLatitude);
            TextView tvLongitude = RVchild.findViewById(R.id.tvLongitude);
            etLatitude[i] = tvLatitude.getText().toString();
            etLongitude[i] = tvLongitude.getText().toString();
        }
        try {
            jsobj = ReturnJsonObject(etLatitude, etLongitude, RVCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsobj;
    }

    /**
     * iType 1 returns the latitudes and 2 the longitudes; any other value returns an array of
     * RVCount nulls. The array length equals the number of attached children.
     */
    public String[] GetLatLongValue(int iType) {
        int RVCount = activityFarmBinding.rvLatlong.getChildCount();
        String[] etLatitude = new String[RVCount];
        String[] etLongitude = new String[RVCount];
        String[] etAll = new String[RVCount];
        for (int i = 0; i < RVCount; i++) {
            // Get the recycler view item view.
            ViewGroup RVchild = (ViewGroup) activityFarmBinding.rvLatlong.getChildAt(i);
            // Find the latitude and longitude views.
            TextView tvLatitude = RVchild.findViewById(R.id.tvLatitude);
            TextView tvLongitude = RVchild.findViewById(R.id.tvLongitude);
            etLatitude[i] = tvLatitude.getText().toString();
            etLongitude[i] = tvLongitude.getText().toString();
        }
        switch (iType) {
            case 1:
                etAll = etLatitude;
                break;
            case 2:
                etAll = etLongitude;
                break;
            default:
                break;
        }
        return etAll;
    }

    /**
     * Entries appear in child-view order; rvCount must not exceed either array's length.
     */
    public JSONObject ReturnJsonObject(String[] etLatitude, String[] etLongitude, int rvCount) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jArray = new JSONArray();
        for (int i = 0; i < rvCount; i++) {
            JSONObject jsonobj = new JSONObject();
            try {

                jsonobj.put("Lat", etLatitude[i]);
                jsonobj.put("Long", etLongitude[i]);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            jArray.put(jsonobj);
        }

        jsonObject.put("AllLatLong", jArray);

        return jsonObject;
    }

    /**
     * Uses only the first row whose FarmGUID matches. Stored IDs are turned back into spinner
     * positions with returnpos against the query that filled each spinner.
     */
    private void FillData() {
        String sFarm = "Select * from tbl_farmerfarm" + " where FarmGUID = '" + sFarmGUID + "'";
        ArrayList<HashMap<String, String>> lstFarm = new ArrayList<>();
        lstFarm = dBInterface.getDynamicVal(sFarm);
        if (lstFarm != null && lstFarm.size() > 0) {
            activityFarmBinding.spinFarmType.setSelection(validate.returnpos(this, validate.returnIntegerValue(lstFarm.get(0).get("FarmCode")), sqlftype, "ID"));
            activityFarmBinding.etFarmName.setText(lstFarm.get(0).get("FarmName"));
            activityFarmBinding.spinLocalLandUnit.setSelection(validate.returnpos(this, validate.returnIntegerValue(lstFarm.get(0).get("LLU")), sqlllu, "ID"));
            activityFarmBinding.spinIrrigation.setSelection(validate.returnpos(this, validate.returnIntegerValue(lstFarm.get(0).get("IrrigationType")), sqlirrigation, "ID"));

            activityFarmBinding.etArea.setText(lstFarm.get(0).get("TotalArea"));
            activityFarmBinding.etN.setText(lstFarm.get(0).get("N"));
            activityFarmBinding.etP.setText(lstFarm.get(0).get("P"));
            activityFarmBinding.etK.setText(lstFarm.get(0).get("K"));
            activityFarmBinding.etRainfedArea.setText(lstFarm.get(0).get("RainfedArea"));
            activityFarmBinding.etIrrigatedPerennialArea.setText(lstFarm.get(0).get("PerennialIrrigationArea"));
            activityFarmBinding.etIrrigatedSeasonalArea.setText(lstFarm.get(0).get("SeasonalIrrigationArea"));
            activityFarmBinding.etWasteLandArea.setText(lstFarm.get(0).get("WasteLand"));
            activityFarmBinding.spinIrrigationSources.setSelection(validate.returnpos(this, validate.returnIntegerValue(lstFarm.get(0).get("IrrigationSource1")), sqlis, "ID"));

            int iCoodinates = validate.returnIntegerValue(lstFarm.get(0).get("Coordinate"));
            // The count text is set before FillLatLong because setText fires the text watcher,
            // which rebuilds the list with no coordinates. Calling FillLatLong afterwards replaces
            // that list with one built from the stored GeoCoordinates.
            activityFarmBinding.etGPSCoordinatesFarm.setText(iCoodinates + "");
            FillLatLong(iCoodinates, lstFarm.get(0).get("GeoCoordinates"));
            activityFarmBinding.btnAddCrop.setEnabled(true);
        }
    }

    @Override
    public void OpenActivity() {
        finish();
    }

    @Override
    public void CloseActivity() {
        Intent planIntent = new Intent(this, MainActivity.class);
        finish();
        validate.SaveSharepreferenceInt("LoadFragment", 5);
        startActivity(planIntent);
        overridePendingTransition(R.anim.right_slide_in,
                R.anim.right_slide_out);
    }

    @Override
    public long SaveForm() {
        return Save();
    }

    @Override
    public void SaveAlert(String message) {
        validate.CustomAlertSave(this, message);

    }

    @Override
    public void ValidateDialog(String message) {
        CustomAlert(message);
    }

    @Override
    public long iValidate() {
        long i = 1;

        if (activityFarmBinding.etFarmName.getText().toString().length() == 0) {
            validate.CustomAlertEdit(this, activityFarmBinding.etFarmName, getString(R.string.EnterFarmName));

        } else if (activityFarmBinding.etGPSCoordinatesFarm.getText().toString().length() > 0 && RVCount() != iLocationCount * 2) {
            validate.CustomAlertSave(this, getString(R.string.SelectAllLatLong));
        } else {
            i = 0;
        }

        return i;
    }

    @Override
    public void updateText() {
        activityFarmBinding.tvFarmType.setText(R.string.FarmType);
        activityFarmBinding.tvFarmName.setText(R.string.FarmName);
        activityFarmBinding.tvIrrigation.setText(R.string.Irrigation);
        activityFarmBinding.tvArea.setText(R.string.Area);
        activityFarmBinding.tvN.setText(R.string.N);
        activityFarmBinding.tvP.setText(R.string.P);
        activityFarmBinding.tvK.setText(R.string.K);
        activityFarmBinding.tvRainfedArea.setText(R.string.RainfedArea);
        activityFarmBinding.tvIrrigatedPerennialArea.setText(R.string.IrrigatedPerennialArea);
        activityFarmBinding.tvIrrigatedSeasonalArea.setText(R.string.IrrigatedSeasonalArea);
        activityFarmBinding.tvWasteLandArea.setText(R.string.WasteLandArea);
        activityFarmBinding.tvGPSCoordinatesFarm.setText(R.string.GPSCoordinatesFarm);
        activityFarmBinding.btnSave.setText(R.string.Save);
        activityFarmBinding.btnClose.setText(R.string.Close);
    }

    /**
     * Collects every form value into ContentValues, including GeoCoordinates as GetValue's JSON
     * text. Spinner choices are stored as their mst_common IDs through returnID. Returns the
     * database layer's result, and a value above 0 unlocks crop entry.
     */
    public long Save() {

        long result = 0;
        ContentValues contentValues = new ContentValues();
        String UserCode = validate.RetriveSharepreferenceString("UserCode");

        int FarmCode = validate.returnID(this, activityFarmBinding.spinFarmType, sqlftype, "ID");
        int LLU = validate.returnID(this, activityFarmBinding.spinLocalLandUnit, sqlllu, "ID");
        int Irrigation = validate.returnID(this, activityFarmBinding.spinIrrigation, sqlirrigation, "ID");
        String FarmName = validate.returnStringValueOfEditText(activityFarmBinding.etFarmName);
        Double TotalArea = validate.returnDoubleValueofEdittext(activityFarmBinding.etArea);
        Double N = validate.returnDoubleValueofEdittext(activityFarmBinding.etN);
        Double P = validate.returnDoubleValueofEdittext(activityFarmBinding.etP);
        Double K = validate.returnDoubleValueofEdittext(activityFarmBinding.etK);
        Double RainfedArea = validate.returnDoubleValueofEdittext(activityFarmBinding.etRainfedArea);
        Double PerennialIrrigationArea = validate.returnDoubleValueofEdittext(activityFarmBinding.etIrrigatedPerennialArea);
        Double SeasonalIrrigationArea = validate.returnDoubleValueofEdittext(activityFarmBinding.etIrrigatedSeasonalArea);
        Double WasteLandArea = validate.returnDoubleValueofEdittext(activityFarmBinding.etWasteLandArea);
        int iGPSCoordinatesFarm = validate.returnIntegerValueOfEditText(activityFarmBinding.etGPSCoordinatesFarm);
        int IrrigationSource = validate.returnID(this, activityFarmBinding.spinIrrigationSources, sqlis, "ID");
        // Both values come from the current date through Daybetween, so a new or updated row gets
        // the same number for each.
        long mCreatedOn = validate.Daybetween(validate.getCurrentdate());
        long mUpdatedOn = validate.Daybetween(validate.getCurrentdate());
        contentValues.put("UserCode", UserCode);
        contentValues.put("FarmCode", FarmCode);
        contentValues.put("FarmName", FarmName);
        contentValues.put("LLU", LLU);
        contentValues.put("IrrigationType", Irrigation);
        contentValues.put("TotalArea", TotalArea);
        contentValues.put("N", N);
        contentValues.put("P", P);
        contentValues.put("K", K);
        contentValues.put("RainfedArea", RainfedArea);
        contentValues.put("PerennialIrrigationArea", PerennialIrrigationArea);
        contentValues.put("SeasonalIrrigationArea", SeasonalIrrigationArea);
        contentValues.put("WasteLand", WasteLandArea);
        contentValues.put("IrrigationSource1", IrrigationSource);
        contentValues.put("FarmerGUID", sFarmerGUID);
        // These flags make the row match UploadAllData's query, IsEdited = 1 and IsDeleted = 0.
        contentValues.put("IsEdited", 1);
        contentValues.put("IsUploaded", 0);
        contentValues.put("IsDeleted", 0);
        contentValues.put("Coordinate", iGPSCoordinatesFarm);
        contentValues.put("GeoCoordinates", GetValue().toString());
        // Built before the else branch replaces sFarmGUID, so on insert this array holds the
        // earlier empty or null value, and the new GUID travels only in contentValues.
        String[] strFarmGUID = {sFarmGUID};
        String[] strColumnName = {"FarmGUID"};
        // The last Save argument is 1 on the existing-farm branch and 0 on the new-farm branch.
        if (sFarmGUID != null && sFarmGUID.length() > 0) {
            contentValues.put("UpdatedBy", 1);
            contentValues.put("UpdatedOn", mUpdatedOn);
            result = dBInterface.Save(contentValues, "tbl_farmerfarm", strColumnName, strFarmGUID, 1);

        } else {
            // Keeping the new GUID in the field and in preferences makes later saves take the
            // update branch, and lets AddCrop pass it on.
            sFarmGUID = validate.random();
            contentValues.put("CreatedBy", 1);
            contentValues.put("CreatedOn", mCreatedOn);
            contentValues.put("FarmGUID", sFarmGUID);
            result = dBInterface.Save(contentValues, "tbl_farmerfarm", strColumnName, strFarmGUID, 0);
            validate.SaveSharepreferenceString("FarmGUID", sFarmGUID);

        }
        // Enables crop entry only after a successful write.
        if (result > 0) {
            activityFarmBinding.btnAddCrop.setEnabled(true);
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent planIntent = new Intent(this, MainActivity.class);
        finish();
        validate.SaveSharepreferenceInt("LoadFragment", 5);
        startActivity(planIntent);
        overridePendingTransition(R.anim.right_slide_in,
                R.anim.right_slide_out);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        MapsInitializer.initialize(this);
        if (iLocationCount > 3) {
            final ViewOption viewOption = getViewOption();
            // Area and length labels are filled before the elements are drawn.
            calculateAreaAndLength(viewOption);
            MapUtils.showElements(viewOption, googleMap, this);

            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("optionView", viewOption);
                    Intent intent = new Intent(FarmActivity.this, MapsActivity.class);
                    intent.putExtra("args", bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_slide_in,
                            R.anim.right_slide_out);
                }
            });

        }
    }

    /**
     * Sums the area of every polygon and the length of every polyline in the option. The totals
     * are formatted to two decimals in the English locale, so the separator is always "."; e.g.
     * 1234.567 shows as "1234.57".
     */
    private void calculateAreaAndLength(ViewOption viewOption) {
        double totalArea = 0;
        double totalLength = 0;
        for (ExtraPolygon polygon : viewOption.getPolygons()) {
            totalArea += polygon.getArea();
        }
        activityFarmBinding.tvAreaMap.setText(String.format(Locale.ENGLISH, "%.2f", totalArea) + " " + getString(R.string.SquareMeters));
        for (ExtraPolyline polyline : viewOption.getPolylines()) {
            totalLength += polyline.getLength();
        }
        activityFarmBinding.tvLengthMap.setText(String.format(Locale.ENGLISH, "%.2f", totalLength) + " " + getString(R.string.Meters));
    }

    /**
     * The center is the coordinate sum divided by iLocationCount. Skipped rows still count in the
     * divisor: latitudes 10, 10, 12, 12 over 4 rows give 11, but with one row empty 34 / 4 gives
     * 8.5.
     */
    public ViewOption getViewOption() {
        Double Latitiudevalue = 0.0, Longitudevalue = 0.0;
        String lstLatitude[] = GetLatLongValue(1);
        String lstLongitude[] = GetLatLongValue(2);
        for (int i = 0; i < iLocationCount; i++) {
            // The arrays are sized by attached children, which can be fewer than iLocationCount,
            // so the index is bounds-checked first.
            if (i >= lstLatitude.length || lstLatitude[i].length() == 0 || lstLongitude[i].length() == 0) {
                continue;
            }
            Latitiudevalue = Latitiudevalue + Double.valueOf(lstLatitude[i]);
            Longitudevalue = Longitudevalue + Double.valueOf(lstLongitude[i]);
        }
        Double cenLat = Latitiudevalue / iLocationCount;
        Double cenlong = Longitudevalue / iLocationCount;
        return new ViewOptionBuilder()
                .withStyleName(ViewOption.StyleDef.RETRO)
                .withCenterCoordinates(
                        new LatLng(cenLat, cenlong))
                .withMarkers(getListExtraMarker())
                .withPolygons(getPolygon())
                .withForceCenterMap(false)
                .build();
    }

    /**
     * Reallocates the shared arrays and fills one entry per row. mLatitude/mLongitude live outside
     * the loop, so an empty row reuses the previous row's values. An empty first row reaches
     * Double.valueOf("") and throws NumberFormatException.
     */
    public List<ExtraMarker> getListExtraMarker() {
        List<ExtraMarker> markers = new ArrayList<>();
        LatLngs = new LatLng[iLocationCount];
        markerNames = new String[iLocationCount];
        icons = new int[iLocationCount];
        String mLatitude = "", mLongitude = "";
        for (int i = 0; i < iLocationCount; i++) {
            String sLatLong = GetLatLong(i);
            if (sLatLong != null && sLatLong.length() > 0) {
                if (sLatLong.contains(",")) {
                    String StrTotalLatLong[] = sLatLong.split(",");
                    mLatitude = StrTotalLatLong[0];
                    mLongitude = StrTotalLatLong[1];
                    if (i == 0) {
                        dLatitude = Double.valueOf(mLatitude);
                        dLongitude = Double.valueOf(mLongitude);
                    }
                }
            }
            LatLngs[i] = new LatLng(Double.valueOf(mLatitude), Double.valueOf(mLongitude));
            markerNames[i] = i + 1 + "";
            icons[i] = R.drawable.ic_location;
        }
        // One marker per index, named "1" to "n" with the same location icon.
        for (int i = 0; i < markerNames.length; i++) {
            markers.add(new ExtraMarkerBuilder()
                    .setName(markerNames[i])
                    .setCenter(LatLngs[i])
                    .setIcon(icons[i])
                    .build());
        }
        return markers;
    }

    /**
     * Parses the rows the same way as getListExtraMarker, empty-row carry-over included, and uses
     * them as polygon points in row order. Both colors use alpha 100 of 255, so the outline and
     * fill are translucent.
     */
    public ExtraPolygon getPolygon() {
        LatLngs = new LatLng[iLocationCount];
        markerNames = new String[iLocationCount];
        icons = new int[iLocationCount];
        String mLatitude = "", mLongitude = "";
        for (int i = 0; i < iLocationCount; i++) {
            String sLatLong = GetLatLong(i);
            if (sLatLong != null && sLatLong.length() > 0) {
                if (sLatLong.contains(",")) {
                    String StrTotalLatLong[] = sLatLong.split(",");
                    mLatitude = StrTotalLatLong[0];
                    mLongitude = StrTotalLatLong[1];
                    if (i == 0) {
                        dLatitude = Double.valueOf(mLatitude);
                        dLongitude = Double.valueOf(mLongitude);
                    }
                }
            }
            LatLngs[i] = new LatLng(Double.valueOf(mLatitude), Double.valueOf(mLongitude));
        }
        return new ExtraPolygonBuilder()
                .setPoints(LatLngs)
                .setzIndex(0.0f)
                .setStrokeWidth(5)
                .setStrokeColor(Color.argb(100, 0, 0, 0))
                .setFillColor(Color.argb(100, 200, 200, 200))
                .build();
    }

    /**
     * Shows a title-less dialog with a transparent window background that a touch outside cannot
     * close.
     */
    public void CustomAlert(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_layout, null, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView txt = dialog.findViewById(R.id.txt_alert_message);
        txt.setText(message);

        Button btnOk = dialog.findViewById(R.id.btn_ok);

        // on OK, start the upload and close the dialog
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadData();

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public int UploadData() {
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(FarmActivity.this,
                    "",
                    getResources().getString(R.string.UploadingData));
            Thread progressThread = new Thread() {
                @Override
                public void run() {
                    try {
                        iUploadValue = UploadAllData();
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                    }
                }
            };
            progressThread.start();
        } else {
            validate.CustomAlertSave(this, getResources().getString(R.string.No_network_access));
        }
        return iUploadValue;
    }

    /**
     * Selects every edited, undeleted farm row, not just this farm, and nests it under the table
     * name with validate.ReturnJsonObject. It then posts the result with the farmer GUID. enqueue
     * runs the call asynchronously, so the iValue returned is the one held before the callback
     * runs.
     */
    public int UploadAllData() {
        final APIInterface apiService = APIClient.getAPIService();
        sMobileNo = validate.RetriveSharepreferenceString("MobileNo");
        sPassword = validate.RetriveSharepreferenceString("Password");
        JSONObject masterObject = new JSONObject();
        tbl_farmerfarm = dBInterface.getDynamicVal("Select * from tbl_farmerfarm where IsEdited = 1 and IsDeleted=0");
        if (tbl_farmerfarm != null && tbl_farmerfarm.size() > 0) {
            ArrayList[] obj = new ArrayList[]{
                    tbl_farmerfarm
            };
            masterObject = validate.ReturnJsonObject(obj, sTableName, masterObject);
            Call<StatusListObject> call = apiService.postUploadDataJSON("https://api.example/api/upload_data",
                    sFarmerGUID, masterObject);
            call.enqueue(new Callback<StatusListObject>() {
                @Override
                public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response) {
                    // A missing body or an empty status list counts as a failed upload.
                    if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().isEmpty()) {
                        validate.CustomAlertSave(FarmActivity.this, getString(R.string.DataUploadFail));
                        iValue = 0;
                        progressDialog.dismiss();
                        return;
                    }
                    status = response.body().getStatus();

                    // Status 0 clears the edit flag on tbl_farmerfarm and reports success; status
                    // 1 reports failure. Any other value shows no alert, and only the dismiss
                    // below runs.
                    if (validate.returnIntegerValue(status.get(0).getStatus()) == 0) {
                        validate.UpdateIsEdited(sTableName);

                        validate.CustomAlertSave(FarmActivity.this, getString(R.string.DataUploadSuccessfully));
                        progressDialog.dismiss();
                        iValue = 1;
                    } else if (validate.returnIntegerValue(status.get(0).getStatus()) == 1) {
                        validate.CustomAlertSave(FarmActivity.this, getString(R.string.DataUploadFail));
                        iValue = 0;
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<StatusListObject> call, Throwable t) {
                    // A transport failure cancels the call and dismisses the dialog without
                    // showing an alert.
                    call.cancel();
                    iValue = 0;
                    progressDialog.dismiss();
                }
            });
        } else {
            // With no edited rows, only the progress dialog is closed and no message is shown.
            progressDialog.dismiss();
        }

        return iValue;

    }

    @Override
    public void OnSuccess(String sValue) {
        Toasty.success(this, sValue, Toast.LENGTH_LONG).show();
    }

    @Override
    public void OnError(String sValue) {
        Toasty.error(this, sValue, Toast.LENGTH_LONG).show();
    }
}
