/*
 * Shows the pests or diseases listed for the farmer's current crop as a grid of checkable cards,
 * saves the checked cards into tbl_farmerdiseases, and uploads edited rows to a server as JSON.
 * onCreate reads the farmer, farm and crop keys from shared preferences, and every query and saved
 * row on this screen is scoped by them. Save depends on GetDiseasesCheckValue and
 * GetDiseasesGUIDValue, which build comma-separated strings with one entry per grid child, in the
 * same order as the rows of the grid query. Saving and uploading are started from the view model
 * through the DiseasesInterface callbacks. Pressing OK on the CustomAlert dialog starts the
 * background upload, whose Retrofit callback reports the result.
 */
package com.zenmevia.wotr.View.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.DiseasesInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.Object.StatusListObject;
import com.zenmevia.wotr.Object.StatusObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.View.Adapter.DiseasesAdapter;
import com.zenmevia.wotr.ViewModelFactory.DiseasesViewModelFactory;
import com.zenmevia.wotr.databinding.ActivityDiseasesBinding;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.DiseasesViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the DiseasesInterface callback target for the view model: validation, saving, dialogs
 * and navigation back to DiseasesListActivity.
 */
public class DiseasesActivity extends AppCompatActivity implements DiseasesInterface, UpdateTextInterface{
    DiseasesAdapter diseasesAdapter;
    ActivityDiseasesBinding activityDiseasesBinding;
    /**
     * iCropID and iLanguageID filter the master pest list. iUploadValue is written by the upload
     * thread, and iValue is written inside the Retrofit callback.
     */
    int iLanguageID = 0, iUploadValue = 0,iValue=0,iCropID=0;
    Dialog ImagePopup;
    /**
     * The GUID strings are quoted straight into SQL and also stored in every saved row. sPicDir is
     * the WOTR folder under the app's external pictures directory.
     */
    String sPicDir="",sFarmerGUID="",sFarmGUID="",sCropGUID="",sUsername="",sMobileNo="",sPassword="";
    DBInterface dbInterface;
    Validate validate;
    TextView tvName;
    APIInterface apiInterface;
    private ArrayList<StatusObject> status = new ArrayList<>();
    ProgressDialog progressDialog;
    /**
     * Holds the edited, non-deleted rows that UploadAllData loads before serialising them.
     */
    public ArrayList<HashMap<String, String>> tbl_farmerdiseases = new ArrayList<>();
    /**
     * Table names are matched by position with the row arrays given to ReturnJsonObject, and the
     * same array is passed to UpdateIsEdited after a successful upload.
     */
    String[] sTableName={"tbl_farmerdiseases"};
    Toolbar mToolbar;
    TextView mTitle;
    /**
     * Sets up binding, view model, database and API access, loads the farmer's username, and fills
     * the grid. It then makes sure the pest image file exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityDiseasesBinding = DataBindingUtil.setContentView(this, R.layout.activity_diseases);
        // The factory receives this activity and a ResourceProvider, so the view model is created
        // with access to this screen.
        activityDiseasesBinding.setViewModel(ViewModelProviders.of(this, new DiseasesViewModelFactory(this, new ResourceProvider(this))).get(DiseasesViewModel.class));
        dbInterface = new DataProvider(this);
        validate = new Validate(this);
        apiInterface = APIClient.getAPIService();
        mToolbar = findViewById(R.id.toolbar);
        mTitle = mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);

        mTitle.setText(getString(R.string.DiseasesSupport));
        sPicDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .toString() + "/WOTR";


        sFarmerGUID = Validate.RetriveSharepreferenceString("FarmerGUID");
        sFarmGUID = Validate.RetriveSharepreferenceString("FarmGUID");
        sCropGUID = Validate.RetriveSharepreferenceString("CropGUID");

        iCropID= Validate.RetriveSharepreferenceInt("CropID");
        // The username is looked up in the local farmer profile table using the stored FarmerGUID
        // and shown in tvName.
        String sSql="Select Username from tbl_farmerprofile where FarmerGUID='"+sFarmerGUID+"'";
        sUsername = dbInterface.getRecord(sSql);
        tvName=(TextView)activityDiseasesBinding.getRoot().findViewById(R.id.tvName);
        tvName.setText(sUsername);

        iLanguageID = Validate.RetriveSharepreferenceInt("LanguageID");

        fillGriddata();
        ArrayList<String> arrImages = new ArrayList<>();

        // Names are listed from sPicDir, whereas CopyDrawableImagetoSD writes into
        // validate.ReturnDirPath().
        arrImages = FetchImagesName();

        // Copy the pest image for each listed file until pest.png is found
        if (arrImages != null && arrImages.size() > 0) {
            for (int i = 0; i < arrImages.size(); i++) {
                if (arrImages.get(i).toString().equalsIgnoreCase("pest.png")) {
                    break;
                } else {
                    CopyDrawableImagetoSD();
                }
            }
        } else {
            // An empty or missing picture folder leads to exactly one copy.
            CopyDrawableImagetoSD();
        }

    }

    /**
     * Decodes the bundled pest drawable and writes it as pest.png into validate.ReturnDirPath(),
     * replacing any file of that name. PNG is lossless, so the quality value 100 has no effect.
     * I/O errors are only printed.
     */
    public void CopyDrawableImagetoSD() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pest);
        //Save this bitmap to a file..
        File file = new File(validate.ReturnDirPath(), "pest.png");
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the file names found directly in sPicDir. File.listFiles returns null when the
     * folder is missing or is not a directory, so the result is then an empty list, never null.
     */
    private ArrayList<String> FetchImagesName() {
        ArrayList<String> imageList = new ArrayList<String>();

        File imageFileFolder = new File(sPicDir);
        File[] imageFileArray = imageFileFolder.listFiles();

        if (imageFileArray != null && imageFileArray.length > 0) {
            for (int i = 0; i < imageFileArray.length; i++) {
                imageList.add(imageFileArray[i].getName());
            }
        }

        return imageList;
    }

    /**
     * Left-joins the active master pests for the current crop, flag and language (excluding PestID
     * 999) with the disease rows already saved for the current farm and crop. A pest with no saved
     * row keeps its master columns, while the fcp columns such as DiseasesGUID come back empty.
     * Every caller here passes flag 2. The row order decides which grid card maps to which index.
     */
    public String ReturnGridSql(int IntFlag) {

        String sql = "select * from (Select * from mst_crop_pest where mst_crop_pest.CropID =" + iCropID +
                " and IsActive=1 and Flag=" + IntFlag + " and PestID!=999 and LanguageCode=" + iLanguageID + ") as mcp " +
                "left join (Select FarmGUID, CropGUID, DiseasesGUID, DiseasesID, CropID as IDCrop from tbl_farmerdiseases where FarmGUID = '" + sFarmGUID + "' " +
                "and CropGUID='" + sCropGUID + "') " +
                "as fcp on mcp.PestID=fcp.DiseasesID and mcp.CropID=fcp.IDCrop";

        return sql;
    }

    /**
     * Loads the grid rows and sizes the grid so every item is laid out without inner scrolling. If
     * the query returns null, no adapter is set.
     */
    public void fillGriddata() {

        ArrayList<HashMap<String, String>> arrDiseases = dbInterface.getDynamicVal(ReturnGridSql(2));
        if (arrDiseases != null) {

            diseasesAdapter = new DiseasesAdapter(DiseasesActivity.this, arrDiseases);


            int row = arrDiseases.size();
            ViewGroup.LayoutParams params = activityDiseasesBinding.gvDiseases.getLayoutParams();
            Resources r = getResources();
            // Per-row height: the _40sdp dimension, already in px, times 0.7. Example: 80px at
            // density 2.0 gives 56px per row; 10 rows make the grid 560px tall.
            float px = r.getDimension(R.dimen._40sdp) * 0.7f;
            int height = Math.round(px);
            // The total height is one row height per item. Because of this, getChildCount in the
            // later loops covers every item, not just the visible ones.
            height = height * row;
            params.height = height;
            activityDiseasesBinding.gvDiseases.setLayoutParams(params);
            activityDiseasesBinding.gvDiseases.setAdapter(diseasesAdapter);
        }
    }

    /**
     * Closes this screen before opening the list screen, so back navigation does not return here.
     */
    @Override
    public void OpenActivity() {

        Intent intent = new Intent(this, DiseasesListActivity.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in,
                R.anim.right_slide_out);


    }

    /**
     * Returns 1 after showing an alert when no card is checked, and 0 otherwise.
     */
    @Override
    public long iValidate() {

        long iresult = 0;
        if (ReturnCheckCount() == 0) {
            Validate.CustomAlert (DiseasesActivity.this,getResources().getString(R.string.SelectDiseases));
            iresult = 1;
        }


        return iresult;
    }

    /**
     * Counts the checked boxes across the grid's current child views, using the checkPest id
     * inside each card.
     */
    public int ReturnCheckCount() {

        int iCount = activityDiseasesBinding.gvDiseases.getChildCount();
        int iCheckCount = 0;

        for (int i = 0; i < iCount; i++) {
            ViewGroup viewGroup = (ViewGroup) activityDiseasesBinding.gvDiseases.getChildAt(i);
            CardView card_view = viewGroup.findViewById(R.id.card_view);
            ImageView ivPest = viewGroup.findViewById(R.id.ivPest);

            CheckBox check1 = viewGroup.findViewById(R.id.checkPest);
            if (check1.isChecked()) {
                iCheckCount = iCheckCount + 1;

            }


        }

        return iCheckCount;
    }

    /**
     * Writes one row per checked card, using positional strings built from the grid. For example,
     * with three cards where the first and third are checked (PestIDs 4 and 7) and only the first
     * has a saved GUID "g1", sValue is "4,0,7" and sGUIDValue is "g1,0,0". The first card updates
     * the row with GUID g1, the second is skipped, and the third is inserted with a new GUID.
     * Returns the sum of dbInterface.Save results.
     */
    @Override
    public long Save() {
        String sValue = GetDiseasesCheckValue();
        String sGUIDValue = GetDiseasesGUIDValue();

        int iCount = activityDiseasesBinding.gvDiseases.getChildCount();
        long iUpdated = 0;

        for (int i = 0; i < iCount; i++) {
            ContentValues cv2 = new ContentValues();
            ViewGroup viewGroup = (ViewGroup) activityDiseasesBinding.gvDiseases.getChildAt(i);
            CardView card_view = viewGroup.findViewById(R.id.card_view);
            ImageView ivPest = viewGroup.findViewById(R.id.ivPest);

            CheckBox check1 = viewGroup.findViewById(R.id.checkPest);

            int Diseases;
            String DiseasesGUID = "";
            // With a single card there is no comma, so the whole string is the value. Otherwise
            // the entry at the child's position is used.
            if (sValue.contains(",")) {

                String[] arrValue = sValue.split(",");
                Diseases = Validate.returnIntegerValue(arrValue[i]);
            } else {
                Diseases = Validate.returnIntegerValue(sValue);
            }

            // sGUIDValue is empty when this farmer, farm and crop have no saved rows yet.
            // DiseasesGUID then stays empty, and every checked card is inserted.
            if (sGUIDValue.length() > 0) {

                if (sGUIDValue.contains(",")) {

                    String[] arrGUIDValue = sGUIDValue.split(",");
                    DiseasesGUID = arrGUIDValue[i];
                } else {
                    DiseasesGUID = sGUIDValue;
                }
            }

            String userCode = Validate.RetriveSharepreferenceString("UserCode");
            // CreatedOn and UpdateOn are both derived from today's date through
            // Validate.Daybetween, so they hold the same number.
            long CreatedOn = Validate.Daybetween(Validate.getCurrentdate());
            long UpdateOn = Validate.Daybetween(Validate.getCurrentdate());


            cv2.put("UserID", userCode);
            cv2.put("DiseasesID", Diseases);
            cv2.put("FarmerGUID", sFarmerGUID);
            cv2.put("IsEdited", 1);
            cv2.put("IsUploaded", 0);
            cv2.put("IsDeleted", 0);
            cv2.put("CreatedBy", 1);
            cv2.put("CreatedOn", CreatedOn);
            cv2.put("FarmGUID", sFarmGUID);
            cv2.put("CropGUID", sCropGUID);
            cv2.put("CropID", iCropID);
            // The update matches on DiseasesGUID. The last argument to dbInterface.Save is 1 in
            // the update branch and 0 in the insert branch.
            String sWhere[] = {DiseasesGUID};
            String sWhereClause[] = {"DiseasesGUID"};
            // Unchecked cards yield 0 and are skipped, so rows saved earlier for them are left as
            // they are.
            if (Diseases > 0) {

                // The placeholder "0" from GetDiseasesGUIDValue means the card has no saved row,
                // so it takes the insert branch.
                if (DiseasesGUID != null && DiseasesGUID.length() > 0 && !DiseasesGUID.equalsIgnoreCase("0")) {
                    cv2.put("UpdatedBy", 1);
                    cv2.put("UpdatedOn", UpdateOn);
                    iUpdated = iUpdated + dbInterface.Save(cv2, "tbl_farmerdiseases", sWhereClause, sWhere, 1);
                } else {
                    String unique = "";
                    // New rows get a fresh GUID from Validate.random, which later saves use as the
                    // update key.
                    unique = Validate.random();

                    cv2.put("CreatedBy", 1);
                    cv2.put("CreatedOn", CreatedOn);
                    cv2.put("DiseasesGUID", unique);
                    iUpdated = iUpdated + dbInterface.Save(cv2, "tbl_farmerdiseases", sWhereClause, sWhere, 0);
                }
            }

        }
        return iUpdated;
    }

    /**
     * Returns an empty string when no saved rows exist for this farmer, farm, crop and CropID.
     * Otherwise it returns one comma-separated entry per grid child: the saved DiseasesGUID for a
     * checked card that has one, else "0". It reruns the grid query and indexes it by child
     * position.
     */
    public String GetDiseasesGUIDValue() {

        String Guid = "";
        int iMax = 0;

        String sql = "Select Count(*) from tbl_farmerdiseases where FarmerGUID='" + sFarmerGUID + "' and FarmGUID='" + sFarmGUID + "' and CropGUID='" + sCropGUID + "' and CropID=" + iCropID;
        // getMaxRecord is used here to read the single count value.
        iMax = dbInterface.getMaxRecord(sql);
        if (iMax > 0) {

            ArrayList<HashMap<String, String>> arrDiseases = dbInterface.getDynamicVal(ReturnGridSql(2));
            int iCount = activityDiseasesBinding.gvDiseases.getChildCount();

            for (int i = 0; i < iCount; i++) {
                ViewGroup viewGroup = (ViewGroup) activityDiseasesBinding.gvDiseases.getChildAt(i);
                CardView card_view = viewGroup.findViewById(R.id.card_view);
                ImageView ivPest = viewGroup.findViewById(R.id.ivPest);

                CheckBox check1 = viewGroup.findViewById(R.id.checkPest);

                if (check1.isChecked()) {
                    if (arrDiseases.get(i).get("DiseasesGUID").length() > 0) {
                        if (Guid.length() == 0) {
                            Guid = arrDiseases.get(i).get("DiseasesGUID");
                        } else {
                            Guid = Guid + "," + arrDiseases.get(i).get("DiseasesGUID");
                        }
                    } else {
                        if (Guid.length() == 0) {
                            Guid = String.valueOf(0);
                        } else {
                            Guid = Guid + "," + String.valueOf(0);

                        }
                    }

                } else {
                    if (Guid.length() == 0) {
                        Guid = String.valueOf(0);

                    } else {
                        Guid = Guid + "," + String.valueOf(0);

                    }
                }

            }

        }
        return Guid;
    }

    /**
     * Returns one comma-separated entry per grid child: the card's PestID when checked, else "0".
     * Because unchecked cards still add an entry, positions stay aligned with the grid for Save's
     * split.
     */
    public String GetDiseasesCheckValue() {

        String Value = "";
        // The grid query is run again so that index i gives the row shown by child i.
        ArrayList<HashMap<String, String>> arrDiseases = dbInterface.getDynamicVal(ReturnGridSql(2));
        int iCount = activityDiseasesBinding.gvDiseases.getChildCount();

        for (int i = 0; i < iCount; i++) {
            ViewGroup viewGroup = (ViewGroup) activityDiseasesBinding.gvDiseases.getChildAt(i);
            CardView card_view = viewGroup.findViewById(R.id.card_view);
            ImageView ivPest = viewGroup.findViewById(R.id.ivPest);

            CheckBox check1 = viewGroup.findViewById(R.id.checkPest);

            if (check1.isChecked()) {

                if (Value.length() == 0) {

                    Value = arrDiseases.get(i).get("PestID");
                } else {
                    Value = Value + "," + arrDiseases.get(i).get("PestID");
                }
            } else {

                if (Value.length() == 0) {

                    Value = String.valueOf(0);
                } else {
                    Value = Value + "," + String.valueOf(0);
                }
            }

        }

        return Value;
    }


    /**
     * The alert shown here triggers an upload when its OK button is pressed.
     */
    @Override
    public void ValidateDialog(String msg) {

        CustomAlert(msg);

    }

    /**
     * Shows the message through Validate's save-style alert, which does not start an upload.
     */
    @Override
    public void SaveAlert(String msg) {

        Validate.CustomAlertSave(DiseasesActivity.this,msg);

    }


    /**
     * Shows a message dialog that touching outside cannot dismiss. Its OK button starts UploadData
     * before dismissing, whatever the message says.
     */
    public void CustomAlert(final String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.dialog_layout, null, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(v);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView txt_alert_message = dialog.findViewById(R.id.txt_alert_message);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        txt_alert_message.setText(msg);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UploadData();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Without a network connection, it only shows an alert. With one, it shows a progress dialog
     * and runs UploadAllData on a new thread. Any exception on that thread dismisses the progress
     * dialog.
     */
    public int UploadData() {


        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.UploadingData));

            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {

                        iUploadValue = UploadAllData();
                    } catch (Exception e) {

                        progressDialog.dismiss();
                    }
                }
            };
            thread.start();


        } else {
            Validate.CustomAlertSave(DiseasesActivity.this, getResources().getString(R.string.No_network_access));

        }

        return iUploadValue;
    }

    /**
     * Sends all edited, non-deleted tbl_farmerdiseases rows as one JSON object. The request is
     * posted with the farmer GUID and answered asynchronously through the Retrofit callback.
     */
    public int UploadAllData() {


        APIInterface apiService = APIClient.getAPIService();
        sMobileNo = Validate.RetriveSharepreferenceString("MobileNo");
        sPassword = Validate.RetriveSharepreferenceString("Password");
        JSONObject json_main = new JSONObject();

        String sql="Select * from tbl_farmerdiseases where IsEdited = 1 and IsDeleted=0";
        tbl_farmerdiseases=dbInterface.getDynamicVal(sql);
        if(tbl_farmerdiseases!=null&&tbl_farmerdiseases.size()>0)
        {
            ArrayList[] Tbl_FarmerDiseases={tbl_farmerdiseases};
            // Wrapping the rows in an array lets ReturnJsonObject pair each row list with the
            // table name at the same index in sTableName.
            json_main = validate.ReturnJsonObject(Tbl_FarmerDiseases,sTableName,json_main);
            Call<StatusListObject> call = apiService.postUploadDataJSON("https://upload.example/api/upload_data", sFarmerGUID,json_main);

            // On Android, Retrofit delivers enqueue callbacks on the main thread, which is why the
            // callback can show dialogs and dismiss the progress dialog.
            call.enqueue(new Callback<StatusListObject>() {
                @Override
                public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response) {
                    // A missing body or an empty status list ends the upload silently, with only
                    // the progress dialog dismissed.
                    if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().isEmpty()) {
                        progressDialog.dismiss();
                        return;
                    }
                    status = (ArrayList<StatusObject>) response.body().getStatus();
                    // A first status of 0 counts as success: the rows are marked through
                    // UpdateIsEdited and a success alert is shown. A status of 1 shows a failure
                    // alert, and any other value only dismisses the progress dialog.
                    if (Validate.returnIntegerValue(status.get(0).getStatus())==0) {
                        validate.UpdateIsEdited(sTableName);
                        Validate.CustomAlertSave(DiseasesActivity.this, getString(R.string.DataUploadSuccessfully));
                        progressDialog.dismiss();
                        iValue=1;
                    }
                    else if (Validate.returnIntegerValue(status.get(0).getStatus())==1) {
                        Validate.CustomAlertSave(DiseasesActivity.this, getString(R.string.DataUploadFail));
                        iValue=0;
                    }

                    progressDialog.dismiss();

                }

                // A network or parsing failure cancels the call and closes the progress dialog
                // without showing a message.
                @Override
                public void onFailure(Call<StatusListObject> call, Throwable t) {
                    call.cancel();
                    progressDialog.dismiss();
                }
            });


        }


        return iValue;

    }



    /**
     * Closes this screen and opens the list screen with a slide animation, as OpenActivity does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, DiseasesListActivity.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in,
                R.anim.right_slide_out);

    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void updateText() {

    }

    /**
     * The TextView text must be a drawable resource name in the com.zenmevia.wotr package.
     * getIdentifier returns 0 when no drawable has that name.
     */
    public void DialogImage(TextView tv)
    {
        String imagename=tv.getText().toString();
        String path=validate.ReturnDirPath()+ File.separator+imagename;
        // The dialog is kept in a field so the close button's listener can dismiss it. Each call
        // replaces the previous dialog.
        ImagePopup=new Dialog(this);
        ImagePopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater1.inflate(R.layout.dialog_showimage, null,
                false);
        ImagePopup.setContentView(layout);
        ImagePopup.setCancelable(true);
        ImagePopup.setCanceledOnTouchOutside(true);
        ImagePopup.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        ImagePopup.show();
        // Wrap-content sizing is applied to the window after show, so the dialog fits the image
        // instead of the default width.
        ImagePopup.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imgPreview = (ImageView) ImagePopup.findViewById(R.id.imgPreview);
        Button btn_close = (Button) ImagePopup.findViewById(R.id.btn_close);
        imgPreview.setVisibility(View.VISIBLE);
        Resources res = getResources();
        int resID = res.getIdentifier("com.zenmevia.wotr:drawable/" + imagename, null, null);
        imgPreview.setImageResource(resID);
        ImagePopup.show();
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePopup.dismiss();
            }
        });
    }
}
