/*
 * Runs the screen where one crop of a farmer's farm is entered or edited: season, crop, duration,
 * variety, sowing date, fertilizer type (simple N/P/K or complex), and the ticked pests and
 * diseases. onCreate fills the spinners from local master tables and, when shared preferences hold
 * a CropGUID, loads that crop and locks its key fields. A save runs SaveFarm, then Save, then
 * SaveGrid and SaveDieasesGrid, writing rows with IsEdited=1 and IsUploaded=0. When a complex
 * fertilizer is chosen, a remote check (GetResponse) decides whether the save goes ahead. The
 * check result is shared between calls through the preference keys ComplexResponse,
 * ComplexResponseTrue, OtherComplexResponse and CropIDCF, and through the list held by WOTRApp;
 * the OK button of CustomAlert then starts UploadData.
 */
package com.zenmevia.wotr.View.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.CropInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.Object.ComplexListObject;
import com.zenmevia.wotr.Object.ComplexObject;
import com.zenmevia.wotr.Object.StatusListObject;
import com.zenmevia.wotr.Object.StatusObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.View.Adapter.DiseasesOccuranceAdapter;
import com.zenmevia.wotr.View.Adapter.PestSupportAdapter;
import com.zenmevia.wotr.ViewModelFactory.CropViewModelFactory;
import com.zenmevia.wotr.databinding.ActivityCropBinding;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.utils.WOTRApp;
import com.zenmevia.wotr.viewmodel.CropViewModel;

import es.dmoral.toasty.Toasty;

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
 * The activity is passed to CropViewModelFactory in onCreate, so the bound CropViewModel holds
 * this object as its CropInterface and can call the save, validate, fill and fertilizer methods
 * below.
 */
public class CropActivity extends AppCompatActivity implements CropInterface, UpdateTextInterface {
    TextView mTitle;
    Toolbar mToolbar;
    TextView tvName;
    ActivityCropBinding activityCropBinding;
    /**
     * Holds the tbl_farmercrop row loaded by FillData. FillCropData and FillCFData read it later
     * to reselect the crop and complex fertilizer after those spinners are refilled; it stays
     * empty for a new crop, so they then do nothing.
     */
    ArrayList<HashMap<String, String>> params = new ArrayList<>();
    /**
     * Reloaded by UploadAllData with every edited, non-deleted row of its table; like the other
     * tbl_ lists it feeds the upload JSON.
     */
    public ArrayList<HashMap<String, String>> tbl_farmerprofile = new ArrayList<>();
    /**
     * Crop rows from PestSupport's query; the row at crop-spinner position minus one supplies the
     * mst_crop CropID used for the pest grids.
     */
    ArrayList<HashMap<String, String>> CropData = new ArrayList<>();
    /**
     * Working copy of the complex-fertilizer check list cached in WOTRApp; iValidate and
     * SetComplexFertilizer reload it before scanning it.
     */
    ArrayList<ComplexObject> complexObject = new ArrayList<>();
    public ArrayList<HashMap<String, String>> tbl_farmercrop = new ArrayList<>();
    public ArrayList<HashMap<String, String>> tbl_farmercroppest = new ArrayList<>();
    /**
     * First used in onCreate and SaveFarm to find this farmer's first non-deleted farm, then
     * reused by UploadAllData for edited farm rows.
     */
    public ArrayList<HashMap<String, String>> tbl_farmerfarm = new ArrayList<>();

    int iLanguageID = 0;
    /**
     * Queries built in onCreate from iLanguageID. Each spinner's position is turned back into an
     * ID through Validate helpers using the same query, so a spinner must always be filled and
     * read with the same string. sqlcrop is built only by FillCropSpinner or PestSupport once a
     * season is picked.
     */
    String sqlseason = "", sqlcrop = "", sqlvi = "", sqlf = "", sqlcf = "", sqln = "", sqlp = "", sqlk = "";
    /**
     * GUIDs read from shared preferences in onCreate. An empty sCropGUID means a new crop; Save
     * gives it a new GUID on insert. sFarmGUID may be filled in onCreate or SaveFarm from the
     * first farm found.
     */
    String sFarmerGUID = "", sFarmGUID = "", sCropGUID = "", sUsername = "", sMobileNo = "", sPassword = "", sPicDir="";
    WOTRApp wotrApp;
    String sNPK = "", sCropTemplateID = "", sOther = "", sOtherNPK = "";
    /**
     * iComplexValue is a running sum of status values added while scanning a complex list; after a
     * scan that saw no decision, a sum of 0 leads to the simple-fertilizer alert.
     */
    int iComplexValue = 0, iComplexFertilizer = 0;
    String sComplexFertilizerName = "", sComplexFertilizerValue = "";
    DBInterface dBInterface;
    /**
     * Listed in the same order as the maindata array built in UploadAllData; both go to
     * ReturnJsonObject together, and the same names go to UpdateIsEdited after a successful
     * upload.
     */
    String sTableName[] = {"tbl_farmerfarm","tbl_farmercrop", "tbl_farmercroppest"};
    /**
     * iResponse receives the result of GetFertilizerResponse on the background thread;
     * iResponseNPK is set inside that method's callback.
     */
    long iResponse = 0, iResponseNPK = 0;
    Validate validate;
    private ArrayList<ComplexObject> complex = new ArrayList<>();
    private ArrayList<StatusObject> status = new ArrayList<>();
    ProgressDialog progressDialog;

    int iCropID = 0, iFlag = 0;
    PestSupportAdapter pestSupportAdapter;
    DiseasesOccuranceAdapter diseasesOccuranceAdapter;

    /**
     * iUploadValue receives UploadAllData's return on the upload thread; iValue is set by the
     * upload callback.
     */
    int iValue = 0, iUploadValue = 0;

    Dialog ImagePopup;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding must exist before anything below touches its views; the view model gets this
        // activity and a ResourceProvider through its factory.
        activityCropBinding = DataBindingUtil.setContentView(this, R.layout.activity_crop);
        activityCropBinding.setViewModel(ViewModelProviders.of(this, new CropViewModelFactory(this, new ResourceProvider(this))).get(CropViewModel.class));
        validate = new Validate(this);
        dBInterface = new DataProvider(this);

        wotrApp = (WOTRApp) getApplication();

        mToolbar = findViewById(R.id.toolbar);
        mTitle = mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        mTitle.setText(getString(R.string.CropDetails));
        // Folder listed by FetchImagesName to see whether pest.png is already there.
        sPicDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/WOTR";

        sFarmerGUID = Validate.RetriveSharepreferenceString("FarmerGUID");
        sFarmGUID = Validate.RetriveSharepreferenceString("FarmGUID");
        sCropGUID = Validate.RetriveSharepreferenceString("CropGUID");
        iCropID = Validate.RetriveSharepreferenceInt("CropID");

        // With no farm stored in preferences, the farmer's first non-deleted farm is used. If
        // there is none, sFarmGUID stays empty and SaveFarm creates a farm at save time.
        if (sFarmGUID.length()==0){
            String Sql = "Select * from tbl_farmerfarm where FarmerGUID='"+sFarmerGUID+"' and IsDeleted=0";
            tbl_farmerfarm = dBInterface.getDynamicVal(Sql);
            if (tbl_farmerfarm != null && tbl_farmerfarm.size() > 0) {
                sFarmGUID = tbl_farmerfarm.get(0).get("FarmGUID");
            }
        }




        iLanguageID = Validate.RetriveSharepreferenceInt("LanguageID");

        // mst_common Flag picks the list: 5 fills the season spinner, 4 the crop-duration spinner,
        // 21 the fertilizer spinner. mst_simplefertilizer Flag 1, 2 and 3 fill the N, P and K
        // spinners.
        sqlseason = "Select * from  mst_common where Flag = 5 and LanguageID = " + iLanguageID + " order by Value";
        sqlvi = "Select * from  mst_common where Flag = 4 and LanguageID = " + iLanguageID + " order by Value";
        sqlf = "Select * from  mst_common where Flag = 21 and LanguageID = " + iLanguageID + " order by Value";
        sqlcf = "Select * from  mst_complexfertilizer where LanguageCode = " + iLanguageID + " order by ComplexFertilizerName";
        sqln = "Select * from  mst_simplefertilizer where LanguageCode = " + iLanguageID + " and Flag=1 order by Name";
        sqlp = "Select * from  mst_simplefertilizer where LanguageCode = " + iLanguageID + " and Flag=2 order by Name";
        sqlk = "Select * from  mst_simplefertilizer where LanguageCode = " + iLanguageID + " and Flag=3 order by Name";


        // Each spinner gets the header text passed here. Throughout the class position 0 counts as
        // no selection, and row i of the query sits at position i+1, as the ID - 1 indexing in
        // FillCropSpinner and PestSupport expects.
        Validate.fillspinner(this, activityCropBinding.spinSeason, sqlseason, "Value", getResources().getString(R.string.Season));
        Validate.fillspinner(this, activityCropBinding.spinCropDuration, sqlvi, "Value", getResources().getString(R.string.CropDuration));
        Validate.fillspinner(this, activityCropBinding.spinFertilizer, sqlf, "Value", getResources().getString(R.string.Fertilizer));
        Validate.fillspinner(this, activityCropBinding.spinComplexFertilizer, sqlcf, "ComplexFertilizerName", getResources().getString(R.string.ComplexFertilizer));

        Validate.fillspinner(this, activityCropBinding.spinN, sqln, "Name", getResources().getString(R.string.N));
        Validate.fillspinner(this, activityCropBinding.spinP, sqlp, "Name", getResources().getString(R.string.P));
        Validate.fillspinner(this, activityCropBinding.spinK, sqlk, "Name", getResources().getString(R.string.K));

        // The N, P and K spinners start on the row whose ID is 1, so a simple-fertilizer crop has
        // a value even if the user never opens them.
        Validate.Setspinner(this, activityCropBinding.spinN, sqln, "ID", "1");
        Validate.Setspinner(this, activityCropBinding.spinP, sqlp, "ID", "1");
        Validate.Setspinner(this, activityCropBinding.spinK, sqlk, "ID", "1");


        sUsername = dBInterface.getRecord("Select Username from mst_users");
        tvName = activityCropBinding.getRoot().findViewById(R.id.tvName);
        tvName.setText(sUsername);

        // All optional sections start hidden. SetFertilizer and SetComplexFertilizer show the
        // fertilizer rows, and fillGriddata and fillDiseasesGriddata show the pest and disease
        // grids once a crop is known.
        activityCropBinding.tblComplexFertilizer.setVisibility(View.GONE);
        activityCropBinding.tblspinComplexFertilizer.setVisibility(View.GONE);
        activityCropBinding.tblNPK.setVisibility(View.GONE);
        activityCropBinding.tbletNPK.setVisibility(View.GONE);

        activityCropBinding.tblPestOccurance.setVisibility(View.GONE);
        activityCropBinding.tblgvPestOccurance.setVisibility(View.GONE);

        activityCropBinding.tblDiseasesOccurance.setVisibility(View.GONE);
        activityCropBinding.tblgvDiseasesOccurance.setVisibility(View.GONE);

        activityCropBinding.tblN.setVisibility(View.GONE);
        activityCropBinding.tblP.setVisibility(View.GONE);
        activityCropBinding.tblK.setVisibility(View.GONE);

        activityCropBinding.tblspinN.setVisibility(View.GONE);
        activityCropBinding.tblspinP.setVisibility(View.GONE);
        activityCropBinding.tblspinK.setVisibility(View.GONE);

        // A stored CropGUID loads and locks that crop; otherwise ClearField resets the form and
        // also blanks the stored CropGUID, so the next Save inserts.
        if (sCropGUID != null && sCropGUID.length() > 0) {
            FillData(sCropGUID);
        } else {
            ClearField();
        }

        ArrayList<String> Images = new ArrayList<>();
        Images = FetchImagesName();

        // Copy the bundled pest image unless pest.png is already present
        if(Images != null && Images.size()>0){
            // The loop stops at the first name equal to pest.png, ignoring case; each name checked
            // before that match calls CopyDrawableImagetoSD again, which rewrites the same file.
            for (int i = 0;i<Images.size();i++) {
                if(Images.get(i).toString().equalsIgnoreCase("pest.png")){
                    break;
                }else {
                    CopyDrawableImagetoSD();
                }
            }
        }else {
            // No names listed, because the folder is empty or cannot be listed, so the image is
            // written.
            CopyDrawableImagetoSD();
        }


    }

    /**
     * Decodes R.drawable.pest and writes it as pest.png into the folder from
     * validate.ReturnDirPath(), overwriting any file with that name. The quality argument 100 has
     * no effect for PNG, which is lossless. IO failures are only printed, so callers cannot tell
     * whether the file was written.
     */
    public void CopyDrawableImagetoSD(){

        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.pest);
        File newfile = new File(validate.ReturnDirPath(), "pest.png");
        try {
            FileOutputStream stream = new FileOutputStream(newfile);
            bm.compress(Bitmap.CompressFormat.PNG,100,stream);
            stream.flush();
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns only the file names, not paths. listFiles returns null when the folder is missing or
     * cannot be read, and that case returns an empty list, which makes onCreate copy the image.
     */
    private ArrayList<String> FetchImagesName() {

        ArrayList<String> Images = new ArrayList<>();

        File[] files;

            files = new File(sPicDir).listFiles();

        if(files !=null && files.length>0) {

            for (int i = 0; i < files.length; i++) {

                Images.add(files[i].getName());
            }
        }



        return Images;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void OpenActivity() {

        finish();
    }

    @Override
    public void CloseActivity() {

        Intent intent = new Intent(this, CropListActivity.class);
        finish();
        finishAffinity();
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    @Override
    public long SaveForm() {
        long iValue = 0;
        int iFertilizer= Validate.returnID(this, activityCropBinding.spinFertilizer, sqlf, "ID");
        int iResponse = Validate.RetriveSharepreferenceInt("ComplexResponse");
        int iResponseTrue = Validate.RetriveSharepreferenceInt("ComplexResponseTrue");

        if(iFertilizer ==1){
            iValue = SaveFarm();
            if (iValue > 0){
                iValue = Save();
                // The return value adds up the Save results of the crop row and of every pest and
                // disease row written, so it is above 0 when anything was stored.
                iValue = iValue + SaveGrid();
                iValue = iValue + SaveDieasesGrid();
            }
        }else if(iResponse ==1 && iResponseTrue==1 && iFertilizer==2 && activityCropBinding.spinComplexFertilizer.isEnabled()){
            iValue = SaveFarm();
            if (iValue > 0){
                iValue = Save();
                iValue = iValue + SaveGrid();
                iValue = iValue + SaveDieasesGrid();
            }
        }else if (iFertilizer==2 && !activityCropBinding.spinComplexFertilizer.isEnabled()){
            iValue = SaveFarm();
            if (iValue > 0){
                iValue = Save();
                iValue = iValue + SaveGrid();
                iValue = iValue + SaveDieasesGrid();
            }
        }else if (iFertilizer==2 && activityCropBinding.spinComplexFertilizer.isEnabled()){
            // GetResponse starts the check on another thread and returns the iResponse field as it
            // stands at that moment, not the result of this check.
            iValue = GetResponse();
        }
        return iValue;
    }

    /**
     * Called from the fertilizer-check callback after an accepted check. Runs the same four saves
     * as SaveForm, then closes the progress dialog and shows the success alert; its OK button
     * calls UploadData.
     */
    public long SaveData(ProgressDialog progressDialog) {
        long iValue = 0;
        iValue = SaveFarm();
        if (iValue > 0){
            iValue = Save();
            iValue = iValue + SaveGrid();
            iValue = iValue + SaveDieasesGrid();
            progressDialog.dismiss();
            ValidateDialog(getString(R.string.SaveSuccessfully));

        }
        return iValue;
    }

    @Override
    public void SaveAlert(String sMessage) {
        // Shows the message through Validate's save alert, which, unlike ValidateDialog, does not
        // go through CustomAlert and so does not start an upload.
        Validate.CustomAlertSave(CropActivity.this, sMessage);
    }

    @Override
    public void ValidateDialog(String sMessage) {
        // Every message sent here goes to CustomAlert, whose OK button starts an upload.
        CustomAlert(sMessage);
    }

    @Override
    public void ClearField() {
        activityCropBinding.spinSeason.setEnabled(true);
        activityCropBinding.spinCrop.setEnabled(true);
        activityCropBinding.spinSeason.setSelection(0);
        activityCropBinding.spinCrop.setSelection(0);
        activityCropBinding.spinCropDuration.setSelection(0);
        activityCropBinding.etCropVariety.setText("");
        Validate.SaveSharepreferenceString("CropGUID", "");
        sCropGUID = "";
    }
    @Override
    public void updateText() {
        activityCropBinding.tvSeason.setText(R.string.Season);
        activityCropBinding.tvCrop.setText(R.string.Crop);
        activityCropBinding.tvCropDuration.setText(R.string.CropDuration);
        activityCropBinding.tvCropVariety.setText(R.string.CropVariety);
        activityCropBinding.btnSave.setText(R.string.Save);
        activityCropBinding.btnClose.setText(R.string.Close);
    }

    /**
     * Loads the crop row into the form and keeps it in params. Spinners are reselected by turning
     * each stored ID back into a position with the matching query. The crop spinner line uses
     * sqlcrop, which is still empty here unless a season was already chosen; FillCropData repeats
     * that selection once the crop spinner is refilled.
     */
    public void FillData(String sGUID) {
        String Sql = "Select * from tbl_farmercrop where CropGUID = '" + sGUID + "'";
        params = dBInterface.getDynamicVal(Sql);
        if (params != null && params.size() > 0) {
            activityCropBinding.spinFertilizer.setSelection(Validate.returnpos(CropActivity.this, Validate.returnIntegerValue(params.get(0).get("Fertilizer")), sqlf, "ID"));
            activityCropBinding.spinComplexFertilizer.setSelection(Validate.returnpos(CropActivity.this, Validate.returnIntegerValue(params.get(0).get("ComplexFertilizer")), sqlcf, "ID"));
            activityCropBinding.spinSeason.setSelection(Validate.returnpos(CropActivity.this, Validate.returnIntegerValue(params.get(0).get("SeasonID")), sqlseason, "ID"));
            activityCropBinding.spinCrop.setSelection(Validate.returnpos(CropActivity.this, Validate.returnIntegerValue(params.get(0).get("CropID")), sqlcrop, "CropTemplateID"));
            activityCropBinding.spinCropDuration.setSelection(Validate.returnpos(CropActivity.this, Validate.returnIntegerValue(params.get(0).get("CropDuration")), sqlvi, "ID"));
            activityCropBinding.spinN.setSelection(Validate.returnpos(CropActivity.this, Validate.returnIntegerValue(params.get(0).get("SimpleFertilizerN")), sqln, "ID"));
            activityCropBinding.spinP.setSelection(Validate.returnpos(CropActivity.this, Validate.returnIntegerValue(params.get(0).get("SimpleFertilizerP")), sqlp, "ID"));
            activityCropBinding.spinK.setSelection(Validate.returnpos(CropActivity.this, Validate.returnIntegerValue(params.get(0).get("SimpleFertilizerK")), sqlk, "ID"));

            activityCropBinding.etCropVariety.setText(params.get(0).get("CropVariety"));
            String NPK = params.get(0).get("NPK");
            String N = "";
            String P = "";
            String K = "";
            // NPK is stored as ReturnNPK builds it, two characters each for N and P and the rest
            // for K. Example: "101026" gives N "10", P "10", K "26".
            if (NPK != null && NPK.length() > 0) {
                N = NPK.substring(0, 2);
                P = NPK.substring(2, 4);
                K = NPK.substring(4);
            }
            activityCropBinding.etN.setText(N);
            activityCropBinding.etP.setText(P);
            activityCropBinding.etK.setText(K);
            // SowingDate holds the number Save stored through Validate.Daybetween; convertDate and
            // ReturnDateMonth turn it back into display text in the current language.
            activityCropBinding.tvsetSowingDate.setText(Validate.ReturnDateMonth(Validate.convertDate(Validate.returnIntegerValue(params.get(0).get("SowingDate"))),iLanguageID));
            // A loaded crop keeps its season, crop and fertilizer fixed. The disabled complex
            // spinner is also what SaveForm and iValidate test to skip the remote fertilizer
            // check.
            activityCropBinding.spinSeason.setEnabled(false);
            activityCropBinding.spinCrop.setEnabled(false);
            activityCropBinding.spinFertilizer.setEnabled(false);
            activityCropBinding.spinComplexFertilizer.setEnabled(false);
            activityCropBinding.spinN.setEnabled(false);
            activityCropBinding.spinP.setEnabled(false);
            activityCropBinding.spinK.setEnabled(false);
            activityCropBinding.etN.setEnabled(false);
            activityCropBinding.etP.setEnabled(false);
            activityCropBinding.etK.setEnabled(false);

        }
    }

    @Override
    public long iValidate() {
        // Any failed field check returns 1
        long ivalue = 1;

        int iCropIDCF = Validate.RetriveSharepreferenceInt("CropIDCF");
        int iResponse= Validate.RetriveSharepreferenceInt("ComplexResponse");
        int iOtherResponse= Validate.RetriveSharepreferenceInt("OtherComplexResponse");
        int iCropID = Validate.returnID(CropActivity.this, activityCropBinding.spinCrop, sqlcrop, "CropTemplateID");
        String Sql = "select count(*) from tbl_farmercrop where CropID = " +iCropID + " and SeasonID="+Validate.returnID(CropActivity.this, activityCropBinding.spinSeason, sqlseason, "ID") +" and FarmGUID='" + sFarmGUID + "' and IsDeleted=0";
        int iTotal = dBInterface.getMaxRecord(Sql);

        if (activityCropBinding.spinSeason.getSelectedItemPosition() == 0) {
            Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinSeason, getString(R.string.SelectSeasonType));
        } else if (activityCropBinding.spinCrop.getSelectedItemPosition() == 0) {
            Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinCrop, getString(R.string.SelectCropType));
        } else if (activityCropBinding.spinCrop.getSelectedItemPosition()>0 && iTotal>0 && sCropGUID.equalsIgnoreCase("")) {
            Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinCrop, getString(R.string.SelectAnotherCrop));
        } else if (activityCropBinding.spinCropDuration.getSelectedItemPosition() == 0) {
            Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinCropDuration, getString(R.string.SelectCropDurationType));
        } else if (activityCropBinding.spinFertilizer.getSelectedItemPosition() == 0) {
            Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinFertilizer, getString(R.string.SelectFertilizer));
        } else if (activityCropBinding.tblComplexFertilizer.getVisibility()==View.VISIBLE && activityCropBinding.spinComplexFertilizer.getSelectedItemPosition() == 0) {
            Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinComplexFertilizer, getString(R.string.SelectComplexFertilizer));
        } else if (activityCropBinding.tbletNPK.getVisibility() == View.VISIBLE && activityCropBinding.etN.getText().toString().length() == 0) {
            Validate.CustomAlertEdit(CropActivity.this, activityCropBinding.etN, getString(R.string.EnterN));
        } else if (activityCropBinding.tbletNPK.getVisibility() == View.VISIBLE && activityCropBinding.etP.getText().toString().length() == 0) {
            Validate.CustomAlertEdit(CropActivity.this, activityCropBinding.etP, getString(R.string.EnterP));
        } else if (activityCropBinding.tbletNPK.getVisibility() == View.VISIBLE && activityCropBinding.etK.getText().toString().length() == 0) {
            Validate.CustomAlertEdit(CropActivity.this, activityCropBinding.etK, getString(R.string.EnterK));
        } else if (activityCropBinding.tblN.getVisibility() == View.VISIBLE && activityCropBinding.spinN.getSelectedItemPosition() == 0) {
            Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinN, getString(R.string.SelectN));
        } else if (activityCropBinding.tblP.getVisibility() == View.VISIBLE && activityCropBinding.spinP.getSelectedItemPosition() == 0) {
            Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinP, getString(R.string.SelectP));
        } else if (activityCropBinding.tblK.getVisibility() == View.VISIBLE && activityCropBinding.spinK.getSelectedItemPosition() == 0) {
            Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinK, getString(R.string.SelectK));
        } else {
            ivalue = 0;
            // With the complex spinner enabled, a cached check for the same crop (CropIDCF
            // matches) and ComplexResponse 1, the cached list is scanned again. The scan runs only
            // when the statuses add up to more than 0 and there are at least two entries.
            if(activityCropBinding.spinComplexFertilizer.isEnabled() && (iCropIDCF==iCropID) && iResponse==1) {
                complexObject = wotrApp.getComplexObject();
                iComplexFertilizer = Validate.returnID(CropActivity.this, activityCropBinding.spinComplexFertilizer, sqlcf, "ID");

                int cmplx_count = ReturnComplexCount(complexObject);

                if (cmplx_count > 0 && complexObject.size() > 1) {
                    if (complexObject != null && complexObject.size() > 0) {
                        for (int n = 0; n < complexObject.size(); n++) {
                            // For the selected fertilizer, status 1 records ComplexResponseTrue
                            // and passes validation; status 0 shows the quantity alert and ends
                            // the scan with ivalue set to 1.
                            if (iComplexFertilizer == Validate.returnIntegerValue(complexObject.get(n).getId())) {
                                if (Validate.returnIntegerValue(complexObject.get(n).getStatus()) == 1) {

                                    Validate.SaveSharepreferenceInt("ComplexResponseTrue", 1);
                                    return 0;
                                }
                            }

                            if (iComplexFertilizer == Validate.returnIntegerValue(complexObject.get(n).getId())) {
                                if (Validate.returnIntegerValue(complexObject.get(n).getStatus()) == 0) {
                                    Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinComplexFertilizer, getString(R.string.NPKAccessQuantity));
                                    ivalue = 1;
                                    break;
                                }
                            }
                            iComplexValue = iComplexValue + Validate.returnIntegerValue(complexObject.get(n).getStatus());

                        }
                        // Reached only when the scan found no decision for the selected ID; a
                        // status sum of 0 shows the simple-fertilizer alert, while ivalue stays 0.
                        if (iComplexValue == 0 && ivalue != 1) {
                            Validate.CustomAlertSave(CropActivity.this, getString(R.string.NPKSimpleFertilizer));
                        }
                    }
                } else {
                    // A single-entry list, or statuses that add up to 0, shows an alert, resets
                    // ComplexResponse and empties both copies of the cache, so the next SaveForm
                    // call runs a new remote check. ivalue stays 0 on both paths.
                    if(iOtherResponse==1){
                        Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinComplexFertilizer, getString(R.string.NPKOtherAccessQuantity));
                        ivalue = 0;
                        Validate.SaveSharepreferenceInt("ComplexResponse", 0);
                        complexObject.clear();
                        wotrApp.setComplexObject(new ArrayList<ComplexObject>());
                    }else {
                        Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinComplexFertilizer, getString(R.string.NPKOtherSimpleFertilizer));
                        ivalue = 0;
                        Validate.SaveSharepreferenceInt("ComplexResponse", 0);
                        complexObject.clear();
                        wotrApp.setComplexObject(new ArrayList<ComplexObject>());
                    }

                }
            }
        }
        return ivalue;
    }

    @Override
    public void FillCropSpinner(int ID) {
        int iSeasonType = 0;
        ArrayList<HashMap<String, String>> data = new ArrayList<>();
        data = dBInterface.getDynamicVal(sqlseason);
        if (data != null && data.size() > 0) {
            if (ID > 0) {
                if (data.get(ID - 1).get("ID").length() > 0)
                    iSeasonType = Integer.valueOf(data.get(ID - 1).get("ID"));
            }
        }
        if (iSeasonType == 1) {
            sqlcrop = "select mst_crop.Name,mst_crop_template.CropTemplateID,mst_crop_template.CropID,mst_crop_template.SeasonID from mst_crop left join mst_crop_template on mst_crop.CropID=mst_crop_template.CropID where mst_crop.languageCode=" + iLanguageID + " and mst_crop.Kharif=1 and mst_crop_template.SeasonID=" + iSeasonType + " order by mst_crop.Name";
        } else if (iSeasonType == 2) {
            sqlcrop = "select mst_crop.Name,mst_crop_template.CropTemplateID,mst_crop_template.CropID,mst_crop_template.SeasonID from mst_crop left join mst_crop_template on mst_crop.CropID=mst_crop_template.CropID where mst_crop.languageCode=" + iLanguageID + " and mst_crop.Rabi=1 and mst_crop_template.SeasonID=" + iSeasonType + " order by mst_crop.Name";
        } else if (iSeasonType == 3) {
            sqlcrop = "select mst_crop.Name,mst_crop_template.CropTemplateID,mst_crop_template.CropID,mst_crop_template.SeasonID from mst_crop left join mst_crop_template on mst_crop.CropID=mst_crop_template.CropID where mst_crop.languageCode=" + iLanguageID + " and mst_crop.Zaid=1 and mst_crop_template.SeasonID=" + iSeasonType + " order by mst_crop.Name";
        }
        Validate.fillspinner(CropActivity.this, activityCropBinding.spinCrop, sqlcrop, "Name", getResources().getString(R.string.Crop));

    }

    @Override
    public void FillCropData() {
        if (params != null && params.size() > 0) {
            activityCropBinding.spinCrop.setSelection(Validate.returnpos(CropActivity.this, Validate.returnIntegerValue(params.get(0).get("CropID")), sqlcrop, "CropTemplateID"));
        }
    }

    @Override
    public void FillCFData() {
        if (params != null && params.size() > 0) {
            activityCropBinding.spinComplexFertilizer.setSelection(Validate.returnpos(CropActivity.this, Validate.returnIntegerValue(params.get(0).get("ComplexFertilizer")), sqlcf, "ID"));
        }
    }

    /**
     * Builds one comma-separated entry per pest grid child: that row's PestID when ticked, else 0.
     * Child i is matched to row i of ReturnGridSql(1), the rows fillGriddata gave the adapter, and
     * fillGriddata sizes the grid so every row is laid out. Example: PestIDs 4, 7, 9 with the
     * middle row unticked give "4,0,9".
     */
    public String GetCheckValue(){
        String sCheckValue = "";
        String sql="";

        sql = "select mst_crop_pest.*,tbl_farmercroppest.FarmerGUID,tbl_farmercroppest.FarmGUID,tbl_farmercroppest.CropGUID,tbl_farmercroppest.CropPestGUID,tbl_farmercroppest.PestNo,tbl_farmercroppest.PestID as IDPest from mst_crop_pest left join tbl_farmercroppest on mst_crop_pest.PestID=tbl_farmercroppest.PestID and mst_crop_pest.CropID=tbl_farmercroppest.CropID where (mst_crop_pest.CropID =" + iCropID + " and tbl_farmercroppest.FarmGUID is null) or (mst_crop_pest.CropID =" + iCropID + " and tbl_farmercroppest.FarmGUID='"+sFarmGUID+"')";

        ArrayList<HashMap<String, String>> values = dBInterface.getDynamicVal(ReturnGridSql(1));
        int iCount = activityCropBinding.gvPestOccurance.getChildCount();
        for (int i = 0; i < iCount; i++) {
            ViewGroup gridChild = (ViewGroup) activityCropBinding.gvPestOccurance.getChildAt(i);
            CardView card_view = (CardView) gridChild.findViewById(R.id.card_view);

            ImageView ivPest = gridChild.findViewById(R.id.ivPest);
            CheckBox checkPest = (CheckBox) gridChild.findViewById(R.id.checkPest);

            if (checkPest.isChecked()) {
                if (sCheckValue.length() == 0) {
                    sCheckValue = values.get(i).get("PestID");
                } else {
                    sCheckValue = sCheckValue + "," + values.get(i).get("PestID");
                }
            } else {
                if (sCheckValue.length() == 0) {
                    sCheckValue = String.valueOf(0);
                } else {
                    sCheckValue = sCheckValue + "," + String.valueOf(0);
                }
            }

        }
        return sCheckValue;
    }

    /**
     * Same as GetCheckValue for the disease grid, reading rows from ReturnGridSql(2), so the
     * entries follow the disease adapter's row order.
     */
    public String GetDiseasesCheckValue(){
        String sCheckValue = "";
        String sql="";

        sql = "select mst_crop_pest.*,tbl_farmercroppest.FarmerGUID,tbl_farmercroppest.FarmGUID,tbl_farmercroppest.CropGUID,tbl_farmercroppest.CropPestGUID,tbl_farmercroppest.PestNo,tbl_farmercroppest.PestID as IDPest from mst_crop_pest left join tbl_farmercroppest on mst_crop_pest.PestID=tbl_farmercroppest.PestID and mst_crop_pest.CropID=tbl_farmercroppest.CropID where (mst_crop_pest.CropID =" + iCropID + " and tbl_farmercroppest.FarmGUID is null) or (mst_crop_pest.CropID =" + iCropID + " and tbl_farmercroppest.FarmGUID='"+sFarmGUID+"')";

        ArrayList<HashMap<String, String>> values = dBInterface.getDynamicVal(ReturnGridSql(2));
        int iCount = activityCropBinding.gvDiseasesOccurance.getChildCount();
        for (int i = 0; i < iCount; i++) {
            ViewGroup gridChild = (ViewGroup) activityCropBinding.gvDiseasesOccurance.getChildAt(i);
            CardView card_view = (CardView) gridChild.findViewById(R.id.card_view);

            ImageView ivPest = gridChild.findViewById(R.id.ivPest);
            CheckBox checkPest = (CheckBox) gridChild.findViewById(R.id.checkPest);

            if (checkPest.isChecked()) {
                if (sCheckValue.length() == 0) {
                    sCheckValue = values.get(i).get("PestID");
                } else {
                    sCheckValue = sCheckValue + "," + values.get(i).get("PestID");
                }
            } else {
                if (sCheckValue.length() == 0) {
                    sCheckValue = String.valueOf(0);
                } else {
                    sCheckValue = sCheckValue + "," + String.valueOf(0);
                }
            }

        }
        return sCheckValue;
    }

    /**
     * Returns an empty string unless this farmer, farm and crop already have PestNo 1 rows;
     * SaveGrid then treats every ticked row as new. Otherwise each child gives its saved
     * CropPestGUID when ticked and already saved, else 0. Example: rows saved as a, not saved,
     * saved as b, ticked, ticked, unticked, give "a,0,0".
     */
    public String GetGUIDValue(){
        String sCheckValue = "";
        String Sql = "Select Count(*) from tbl_farmercroppest where FarmerGUID='" + sFarmerGUID + "' and FarmGUID='" + sFarmGUID + "' and CropGUID='" + sCropGUID + "' and PestNo=1";
        int iMax = dBInterface.getMaxRecord(Sql);
        if (iMax > 0) {
            ArrayList<HashMap<String, String>> values = dBInterface.getDynamicVal(ReturnGridSql(1));
            int iCount = activityCropBinding.gvPestOccurance.getChildCount();
            for (int i = 0; i < iCount; i++) {
                ViewGroup gridChild = (ViewGroup) activityCropBinding.gvPestOccurance.getChildAt(i);
                CardView card_view = (CardView) gridChild.findViewById(R.id.card_view);

                ImageView ivPest = gridChild.findViewById(R.id.ivPest);
                CheckBox checkPest = (CheckBox) gridChild.findViewById(R.id.checkPest);

                if (checkPest.isChecked()) {
                    if (values.get(i).get("CropPestGUID").length() > 0) {
                        if (sCheckValue.length() == 0) {
                            sCheckValue = values.get(i).get("CropPestGUID");
                        } else {
                            sCheckValue = sCheckValue + "," + values.get(i).get("CropPestGUID");
                        }
                    } else {
                        if (sCheckValue.length() == 0) {
                            sCheckValue = String.valueOf(0);
                        } else {
                            sCheckValue = sCheckValue + "," + String.valueOf(0);
                        }
                    }

                } else {
                    if (sCheckValue.length() == 0) {
                        sCheckValue = String.valueOf(0);
                    } else {
                        sCheckValue = sCheckValue + "," + String.valueOf(0);
                    }
                }

            }
        }
        return sCheckValue;
    }

    /**
     * Same as GetGUIDValue for the disease grid, counting only PestNo 2 rows and reading rows from
     * ReturnGridSql(2).
     */
    public String GetDiseasesGUIDValue(){
        String sCheckValue = "";
        String Sql = "Select Count(*) from tbl_farmercroppest where FarmerGUID='" + sFarmerGUID + "' and FarmGUID='" + sFarmGUID + "' and CropGUID='" + sCropGUID + "' and PestNo=2";
        int iMax = dBInterface.getMaxRecord(Sql);
        if (iMax > 0) {
            ArrayList<HashMap<String, String>> values = dBInterface.getDynamicVal(ReturnGridSql(2));
            int iCount = activityCropBinding.gvDiseasesOccurance.getChildCount();
            for (int i = 0; i < iCount; i++) {
                ViewGroup gridChild = (ViewGroup) activityCropBinding.gvDiseasesOccurance.getChildAt(i);
                CardView card_view = (CardView) gridChild.findViewById(R.id.card_view);

                ImageView ivPest = gridChild.findViewById(R.id.ivPest);
                CheckBox checkPest = (CheckBox) gridChild.findViewById(R.id.checkPest);

                if (checkPest.isChecked()) {
                    if (values.get(i).get("CropPestGUID").length() > 0) {
                        if (sCheckValue.length() == 0) {
                            sCheckValue = values.get(i).get("CropPestGUID");
                        } else {
                            sCheckValue = sCheckValue + "," + values.get(i).get("CropPestGUID");
                        }
                    } else {
                        if (sCheckValue.length() == 0) {
                            sCheckValue = String.valueOf(0);
                        } else {
                            sCheckValue = sCheckValue + "," + String.valueOf(0);
                        }
                    }

                } else {
                    if (sCheckValue.length() == 0) {
                        sCheckValue = String.valueOf(0);
                    } else {
                        sCheckValue = sCheckValue + "," + String.valueOf(0);
                    }
                }

            }
        }
        return sCheckValue;
    }

    /**
     * Saves one pest row per grid child by index. The PestID and GUID lists are split on commas;
     * with a single row there is no comma and the whole string is used. Example: "4,0,9" and
     * "a,0,0", with row 1 saved as b: row 0 updates a, row 1 marks b deleted through SaveDeleted,
     * row 2 inserts PestID 9 under a new GUID. lValue sums every Save result.
     */
    public long SaveGrid() {
        long lValue = 0;
        String[] ids = {""};
        String[] pkids = {"CropPestGUID"};
        iFlag = 0;

        String sCheckValue = "";
        String sGUIDValue = "";
        sCheckValue = GetCheckValue();
        sGUIDValue = GetGUIDValue();
        // Fetched before the loop; the CropPestGUID of a saved row lets an unticked row find what
        // to mark deleted.
        ArrayList<HashMap<String, String>> saved = dBInterface.getDynamicVal(ReturnGridSql(1));

        int iCount = activityCropBinding.gvPestOccurance.getChildCount();
        for (int i = 0; i < iCount; i++) {
            ContentValues values = new ContentValues();
            ViewGroup gridChild = (ViewGroup) activityCropBinding.gvPestOccurance.getChildAt(i);
            CardView card_view = (CardView) gridChild.findViewById(R.id.card_view);

            ImageView ivPest = gridChild.findViewById(R.id.ivPest);
            CheckBox checkPest = (CheckBox) gridChild.findViewById(R.id.checkPest);
            EditText etNoPest = gridChild.findViewById(R.id.etNoPest);

            int iPestID = 0;
            String sCropPestGUID = "";
            if (sCheckValue.contains(",")) {
                String sArray[] = sCheckValue.split(",");
                iPestID = Validate.returnIntegerValue(sArray[i]);
            } else {
                iPestID = Validate.returnIntegerValue(sCheckValue);
            }

            if (sGUIDValue.length() > 0) {
                if (sGUIDValue.contains(",")) {
                    String sArray[] = sGUIDValue.split(",");
                    sCropPestGUID = sArray[i];
                } else {
                    sCropPestGUID = sGUIDValue;
                }
            } else {
                sCropPestGUID = "";
            }
            String sUserid = Validate.RetriveSharepreferenceString("UserCode");

            // Both stamps use the day-count form returned by Validate.Daybetween, the same form
            // used for SowingDate.
            long sCurrentDate = Validate.Daybetween(Validate.getCurrentdate());
            long sUpdatedOn = Validate.Daybetween(Validate.getCurrentdate());
            values.put("UserID", sUserid);
            values.put("PestNo", 1);
            values.put("PestID", iPestID);

            values.put("FarmerGUID", sFarmerGUID);
            values.put("IsEdited", 1);
            values.put("IsUploaded", 0);
            values.put("IsDeleted", 0);

            values.put("CreatedBy", 1);
            values.put("CreatedOn", sCurrentDate);
            values.put("FarmGUID", sFarmGUID);
            values.put("CropGUID", sCropGUID);
            values.put("CropID", iCropID);


            ids = new String[]{sCropPestGUID};
            // Unticked rows give PestID 0. A row saved earlier and now unticked is marked deleted
            // and edited, so the upload removes it; other unticked rows are skipped.
            if (iPestID>0) {
                if (sCropPestGUID != null && sCropPestGUID.length() > 0 && !sCropPestGUID.equalsIgnoreCase("0")) {
                    // An update drops the created fields so the row keeps its first creation
                    // stamp, and adds the update stamp instead.
                    values.remove("CreatedBy");
                    values.remove("CreatedOn");
                    values.put("UpdatedBy", 1);
                    values.put("UpdatedOn", sUpdatedOn);
                    lValue = lValue + dBInterface.Save(values, "tbl_farmercroppest", pkids, ids, 1);
                } else {
                    String gid = Validate.random();
                    values.put("CreatedBy", 1);
                    values.put("CreatedOn", sCurrentDate);
                    values.put("CropPestGUID", gid);
                    // The ids array holds the empty or "0" GUID here; mode 0 inserts, and the new
                    // key comes from CropPestGUID in values.
                    lValue = lValue + dBInterface.Save(values, "tbl_farmercroppest", pkids, ids, 0);//Pass 1 if Value exist else 0
                }
            } else if (saved != null && saved.get(i).get("CropPestGUID").length() > 0) {
                lValue = lValue + SaveDeleted(saved.get(i).get("CropPestGUID"), sUpdatedOn);
            }

        }
        return lValue;
    }

    /**
     * Marks a saved tbl_farmercroppest row deleted and edited, so the upload removes it.
     */
    private long SaveDeleted(String sCropPestGUID, long sUpdatedOn) {
        ContentValues deleted = new ContentValues();
        deleted.put("IsDeleted", 1);
        deleted.put("IsEdited", 1);
        deleted.put("IsUploaded", 0);
        deleted.put("UpdatedBy", 1);
        deleted.put("UpdatedOn", sUpdatedOn);
        // Mode 1 updates only the listed fields of the row keyed by CropPestGUID; the result adds
        // into the caller's lValue.
        return dBInterface.Save(deleted, "tbl_farmercroppest", new String[]{"CropPestGUID"}, new String[]{sCropPestGUID}, 1);
    }

    /**
     * Same steps as SaveGrid for the disease grid, writing PestNo 2 rows from
     * GetDiseasesCheckValue, GetDiseasesGUIDValue and ReturnGridSql(2).
     */
    public long SaveDieasesGrid() {
        long lValue = 0;
        String[] ids = {""};
        String[] pkids = {"CropPestGUID"};
        iFlag = 0;

        String sCheckValue = "";
        String sGUIDValue = "";
        sCheckValue = GetDiseasesCheckValue();
        sGUIDValue = GetDiseasesGUIDValue();
        ArrayList<HashMap<String, String>> saved = dBInterface.getDynamicVal(ReturnGridSql(2));

        int iCount = activityCropBinding.gvDiseasesOccurance.getChildCount();
        for (int i = 0; i < iCount; i++) {
            ContentValues values = new ContentValues();
            ViewGroup gridChild = (ViewGroup) activityCropBinding.gvDiseasesOccurance.getChildAt(i);
            CardView card_view = (CardView) gridChild.findViewById(R.id.card_view);

            ImageView ivPest = gridChild.findViewById(R.id.ivPest);
            CheckBox checkPest = (CheckBox) gridChild.findViewById(R.id.checkPest);

            int iPestID = 0;
            String sCropPestGUID = "";
            if (sCheckValue.contains(",")) {
                String sArray[] = sCheckValue.split(",");
                iPestID = Validate.returnIntegerValue(sArray[i]);
            } else {
                iPestID = Validate.returnIntegerValue(sCheckValue);
            }

            if (sGUIDValue.length() > 0) {
                if (sGUIDValue.contains(",")) {
                    String sArray[] = sGUIDValue.split(",");
                    sCropPestGUID = sArray[i];
                } else {
                    sCropPestGUID = sGUIDValue;
                }
            } else {
                sCropPestGUID = "";
            }
            String sUserid = Validate.RetriveSharepreferenceString("UserCode");

            long sCurrentDate = Validate.Daybetween(Validate.getCurrentdate());
            long sUpdatedOn = Validate.Daybetween(Validate.getCurrentdate());
            values.put("UserID", sUserid);
            values.put("PestNo", 2);
            values.put("PestID", iPestID);
            values.put("FarmerGUID", sFarmerGUID);
            values.put("IsEdited", 1);
            values.put("IsUploaded", 0);
            values.put("IsDeleted", 0);
            values.put("CreatedBy", 1);
            values.put("CreatedOn", sCurrentDate);
            values.put("FarmGUID", sFarmGUID);
            values.put("CropGUID", sCropGUID);
            values.put("CropID", iCropID);
            ids = new String[]{sCropPestGUID};

            if (iPestID>0) {
                if (sCropPestGUID != null && sCropPestGUID.length() > 0 && !sCropPestGUID.equalsIgnoreCase("0")) {
                    values.remove("CreatedBy");
                    values.remove("CreatedOn");
                    values.put("UpdatedBy", 1);
                    values.put("UpdatedOn", sUpdatedOn);
                    lValue = lValue + dBInterface.Save(values, "tbl_farmercroppest", pkids, ids, 1);
                } else {
                    String gid = Validate.random();
                    values.put("CreatedBy", 1);
                    values.put("CreatedOn", sCurrentDate);
                    values.put("CropPestGUID", gid);
                    lValue = lValue + dBInterface.Save(values, "tbl_farmercroppest", pkids, ids, 0);//Pass 1 if Value exist else 0
                }
            } else if (saved != null && saved.get(i).get("CropPestGUID").length() > 0) {
                lValue = lValue + SaveDeleted(saved.get(i).get("CropPestGUID"), sUpdatedOn);
            }

        }
        return lValue;
    }

    /**
     * Returns 1 without writing when a farm GUID is already known or the farmer's first
     * non-deleted farm is found, so callers go on to save the crop. With no farm at all it inserts
     * a farm named "Farm 0" with zero areas and N, P, K and an empty coordinate list, and returns
     * that Save result; 0 stops the crop save in SaveForm and SaveData.
     */
    public long SaveFarm() {
        long lValue = 1;
        String Sql = "";
        String[] ids = {""};
        String[] pkids = {"FarmpGUID"};

        if (sFarmGUID.equalsIgnoreCase("") || sFarmGUID.length() <= 0) {
            Sql = "Select * from tbl_farmerfarm where FarmerGUID='" + sFarmerGUID + "' and IsDeleted=0";
            tbl_farmerfarm = dBInterface.getDynamicVal(Sql);
            if (tbl_farmerfarm != null && tbl_farmerfarm.size() > 0) {
                sFarmGUID = tbl_farmerfarm.get(0).get("FarmGUID");
            } else {
                ContentValues values = new ContentValues();

                sFarmGUID = Validate.random();

                String sUserid = Validate.RetriveSharepreferenceString("UserCode");
                Double dTotalArea = 0.0;
                Double dN = 0.0;
                Double dP= 0.0;
                Double dK= 0.0;
                Double dRainFedArea = 0.0;
                Double dPerennialIrrigationArea = 0.0;
                Double dSeasonalIrrigationArea = 0.0;
                Double dWasteLand = 0.0;

                long sCurrentDate = Validate.Daybetween(Validate.getCurrentdate());
                long sUpdatedOn = Validate.Daybetween(Validate.getCurrentdate());

                values.put("UserCode", sUserid);
                values.put("FarmCode", 0);
                values.put("FarmName", "Farm " + "0");
                values.put("LLU", 0);
                values.put("IrrigationType", 0);
                values.put("TotalArea", dTotalArea);
                values.put("N", dN);
                values.put("P", dP);
                values.put("K", dK);
                values.put("RainfedArea", dRainFedArea);
                values.put("PerennialIrrigationArea", dPerennialIrrigationArea);
                values.put("SeasonalIrrigationArea", dSeasonalIrrigationArea);
                values.put("WasteLand", dWasteLand);
                values.put("IrrigationSource1", 0);

                values.put("FarmerGUID", sFarmerGUID);

                values.put("IsEdited", 1);
                values.put("IsUploaded", 0);
                values.put("IsDeleted", 0);

                values.put("Coordinate", 0);
                values.put("GeoCoordinates", "{\"AllLatLong\":[]}");
                values.put("CreatedBy", 1);
                values.put("CreatedOn", sCurrentDate);

                values.put("FarmGUID", sFarmGUID);
                values.put("FarmerGUID", sFarmerGUID);

                ids = new String[]{sFarmGUID};

                // Mode 0 inserts; the key value travels in values under FarmGUID.
                lValue = dBInterface.Save(values, "tbl_farmerfarm", pkids, ids, 0);//Pass 1 if Value exist else 0

                if (lValue > 0) {
                    // The new farm GUID is kept in preferences only after a successful insert, so
                    // later screens and onCreate find the same farm.
                    Validate.SaveSharepreferenceString("FarmGUID", sFarmGUID);
                }
            }
        }
        return lValue;
    }

    /**
     * Reads every spinner and text field into one tbl_farmercrop row. CropID stores the
     * CropTemplateID from the crop spinner, while the pest rows use the mst_crop CropID held in
     * the iCropID field. With a known CropGUID the row is updated (mode 1); otherwise a new GUID
     * is made, inserted and kept in preferences, so later saves from this screen update the same
     * row.
     */
    public long Save() {
        long lValue = 0;
        String[] ids = {""};
        String[] pkids = {"CropGUID"};

        ContentValues values = new ContentValues();
        String sUserid = Validate.RetriveSharepreferenceString("UserCode");

        int iFertilizer = Validate.returnID(CropActivity.this, activityCropBinding.spinFertilizer, sqlf, "ID");
        iComplexFertilizer = Validate.returnID(CropActivity.this, activityCropBinding.spinComplexFertilizer, sqlcf, "ID");
        int iSessonID = Validate.returnID(CropActivity.this, activityCropBinding.spinSeason, sqlseason, "ID");
        int iCropID = Validate.returnID(CropActivity.this, activityCropBinding.spinCrop, sqlcrop, "CropTemplateID");
        int iCropDuration = Validate.returnID(CropActivity.this, activityCropBinding.spinCropDuration, sqlvi, "ID");
        int iN = Validate.returnID(CropActivity.this, activityCropBinding.spinN, sqln, "ID");
        int iP = Validate.returnID(CropActivity.this, activityCropBinding.spinP, sqlp, "ID");
        int iK = Validate.returnID(CropActivity.this, activityCropBinding.spinK, sqlk, "ID");
        String sCropVariety = Validate.returnStringValueOfEditText(activityCropBinding.etCropVariety);

        String sSowingDate = Validate.returnStringValueOfTextView(activityCropBinding.tvsetSowingDate);
        // The displayed date is turned back into a plain date and then into the day count stored
        // in SowingDate.
        sSowingDate = Validate.ReturnDateDDMMYY(sSowingDate, iLanguageID);
        String sSowingdate = "" + Validate.Daybetween(sSowingDate);
        long sCurrentDate = Validate.Daybetween(Validate.getCurrentdate());
        long sUpdatedOn = Validate.Daybetween(Validate.getCurrentdate());

        String sNPK = ReturnNPK();
        sComplexFertilizerName = GetComplexFertilizerName();
        // ID 999 is the complex choice whose N, P and K are typed in (SetComplexFertilizer shows
        // those fields for it). Its name gets the values appended; the substrings need sNPK of at
        // least four characters, which iValidate ensures by requiring all three fields. Example:
        // name "Mix" and NPK "101026" give "Mix(10:10:26)".
        if (iComplexFertilizer == 999) {
            sComplexFertilizerValue = sNPK;
            sComplexFertilizerName = sComplexFertilizerName + "(" + sNPK.substring(0,2) + ":" + sNPK.substring(2,4) + ":" + sNPK.substring(4)+")";
        } else {
            sComplexFertilizerValue = GetComplexFertilizer();
        }
        // Fertilizer ID 1 stores no complex data; the N, P and K spinner IDs and the NPK text are
        // still written.
        if (iFertilizer == 1) {
            iComplexFertilizer = 0;
            sComplexFertilizerName = "";
            sComplexFertilizerValue = "";
        }

        values.put("UserCode", sUserid);

        values.put("SeasonID", iSessonID);
        values.put("CropID", iCropID);
        values.put("CropDuration", iCropDuration);
        values.put("CropVariety", sCropVariety);
        values.put("SowingDate", sSowingdate);
        values.put("FarmerGUID", sFarmerGUID);
        values.put("FarmGUID", sFarmGUID);
        values.put("IsEdited", 1);
        values.put("IsUploaded", 0);
        values.put("IsDeleted", 0);

        values.put("Fertilizer", iFertilizer);
        values.put("ComplexFertilizer", iComplexFertilizer);
        values.put("ComplexFertilizerName", sComplexFertilizerName);
        values.put("ComplexFertilizerValue", sComplexFertilizerValue);
        values.put("SimpleFertilizerN", iN);
        values.put("SimpleFertilizerP", iP);
        values.put("SimpleFertilizerK", iK);
        values.put("NPK", sNPK);

        ids = new String[]{sCropGUID};
        if (sCropGUID != null && sCropGUID.length() > 0) {
            values.put("UpdatedBy", 1);
            values.put("UpdatedOn", sUpdatedOn);
            lValue = dBInterface.Save(values, "tbl_farmercrop", pkids, ids, 1);
        } else {
            sCropGUID = Validate.random();
            values.put("CreatedBy", 1);
            values.put("CreatedOn", sCurrentDate);
            values.put("CropGUID", sCropGUID);
            lValue = dBInterface.Save(values, "tbl_farmercrop", pkids, ids, 0);//Pass 1 if Value exist else 0
            Validate.SaveSharepreferenceString("CropGUID", sCropGUID);
        }
        if (lValue > 0) {
            // A successful crop save blanks the stored DateTime preference.
            Validate.SaveSharepreferenceString("DateTime", "");
        }

        return lValue;
    }

    /**
     * Pads each single-character value to two by adding a leading zero. Example: "5", "10" and "3"
     * give "051003". FillData splits the text at offsets 2 and 4, so N and P must stay two
     * characters for a saved value to load back the same.
     */
    public String ReturnNPK() {
        String sReturnNPK = "";
        String N = Validate.returnStringValueOfEditText(activityCropBinding.etN);
        String P = Validate.returnStringValueOfEditText(activityCropBinding.etP);
        String K = Validate.returnStringValueOfEditText(activityCropBinding.etK);
        if (N.length() == 1) {
            N = "0" + N;
        }
        if (P.length() == 1) {
            P = "0" + P;
        }
        if (K.length() == 1) {
            K = "0" + K;
        }
        sReturnNPK = N + P + K;
        return sReturnNPK;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(this, CropListActivity.class);
        finish();
        finishAffinity();
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    /**
     * Shows the message in a dialog that a touch outside does not close. Pressing OK starts
     * UploadData before closing the dialog, so each message shown here also starts an upload.
     */
    public void CustomAlert(String sMessage) {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.dialog_layout, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txt_Message = (TextView) dialog.findViewById(R.id.txt_alert_message);

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        txt_Message.setText(sMessage);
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
     * Needs a network connection; otherwise shows the no-network alert. Shows a progress dialog
     * and runs GetFertilizerResponse on a new thread; an exception there only closes the dialog.
     * The return is the iResponse field when the thread starts.
     */
    public long GetResponse() {
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(CropActivity.this, "", getResources().getString(R.string.CheckingComplexFertilizer));

            Thread th = new Thread() {
                public void run() {
                    try {
                        iResponse = GetFertilizerResponse();
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                    }
                }
            };
            th.start();
        } else {
            Validate.CustomAlertSave(CropActivity.this, getResources().getString(R.string.No_network_access));
        }
        return iResponse;
    }

    /**
     * Sends the farmer GUID, the crop template ID and, for ID 999 only, the named NPK and its
     * value; for other IDs both are sent blank. enqueue returns at once, and Retrofit runs the
     * callback later on the main thread, so the iResponseNPK returned here is its earlier value.
     */
    private long GetFertilizerResponse() {

        APIInterface apiService = APIClient.getAPIService();
        String sURL = "https://demo-server.example/api/check_complex_fertilizer";
        String sNPK = ReturnNPK();
        final int CropID = Validate.returnID(CropActivity.this, activityCropBinding.spinCrop, sqlcrop, "CropTemplateID");
        iComplexFertilizer = Validate.returnID(CropActivity.this, activityCropBinding.spinComplexFertilizer, sqlcf, "ID");
        sCropTemplateID = Validate.returnID(CropActivity.this, activityCropBinding.spinCrop, sqlcrop, "CropTemplateID") + "";
        sComplexFertilizerName = GetComplexFertilizerName();
        if (iComplexFertilizer == 999) {
            sComplexFertilizerValue = sNPK;
            sComplexFertilizerName = sComplexFertilizerName + "(" + sNPK.substring(0,2) + ":" + sNPK.substring(2,4) + ":" + sNPK.substring(4)+")";
        } else {
            sComplexFertilizerName = "";
            sComplexFertilizerValue = "";
        }

        Call<ComplexListObject> call = apiService.getFertilizerResponse(sURL, sFarmerGUID, sCropTemplateID, sComplexFertilizerName, sComplexFertilizerValue);

        Callback<ComplexListObject> stringCallback = new Callback<ComplexListObject>() {
            @Override
            public void onResponse(Call<ComplexListObject> call, Response<ComplexListObject> response) {

                // An empty reply closes the progress dialog and shows nothing, and no save takes
                // place.
                if (response.body() == null || response.body().getComplex() == null) {
                    progressDialog.dismiss();
                    return;
                }
                // The list is cached in WOTRApp and tagged with the crop and ComplexResponse 1, so
                // SetComplexFertilizer and iValidate can reuse it for the same crop without asking
                // again.
                complex = response.body().getComplex();
                wotrApp.setComplexObject(complex);

                Validate.SaveSharepreferenceInt("CropIDCF", CropID);
                Validate.SaveSharepreferenceInt("ComplexResponse", 1);
                iComplexFertilizer = Validate.returnID(CropActivity.this, activityCropBinding.spinComplexFertilizer, sqlcf, "ID");

                // A single entry sets OtherComplexResponse. Only an entry with ID -1 and status 1
                // leads to a save; either way ComplexResponse goes back to 0 and the cache is
                // emptied, so the next save asks again.
                if(complex.size() ==1){
                    Validate.SaveSharepreferenceInt("OtherComplexResponse", 1);
                    if ((Validate.returnIntegerValue(complex.get(0).getId()) == -1) && Validate.returnIntegerValue(complex.get(0).getStatus()) == 1) {
                        iResponseNPK = SaveData(progressDialog);
                        Validate.SaveSharepreferenceInt("ComplexResponse", 0);
                        complexObject.clear();
                        wotrApp.setComplexObject(new ArrayList<ComplexObject>());
                    } else {
                        Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinComplexFertilizer, getString(R.string.NPKOtherAccessQuantity));
                        iResponseNPK = 0;
                        progressDialog.dismiss();
                        Validate.SaveSharepreferenceInt("ComplexResponse", 0);
                        complexObject.clear();
                        wotrApp.setComplexObject(new ArrayList<ComplexObject>());
                    }
                }else {
                    int tatal_status = ReturnComplexCount(complex);
                    int iFlag2 = 0;

                    // Scanning needs a status total above 0. Example: statuses 1, 0, 1 total 2 and
                    // are scanned. A total of 0 shows the simple-fertilizer alert and
                    // clears the cache.
                    if (tatal_status > 0) {
                        for (int n = 0; n < complex.size(); n++) {
                            // A status-1 entry for the selected ID marks the choice accepted and
                            // saves at once; a status-0 entry shows the quantity alert and skips
                            // adding its status. Example: IDs 3, 5, 7 with statuses 0, 1, 0 and
                            // selection 7 give the quantity alert at n = 2.
                            if (iComplexFertilizer == Validate.returnIntegerValue(complex.get(n).getId())) {
                                if (Validate.returnIntegerValue(complex.get(n).getStatus()) == 1) {
                                    iFlag2 = 1;
                                    Validate.SaveSharepreferenceInt("ComplexResponseTrue", 1);
                                    iResponseNPK = SaveData(progressDialog);
                                    break;
                                }
                            }

                            if (iComplexFertilizer == Validate.returnIntegerValue(complex.get(n).getId())) {
                                if (Validate.returnIntegerValue(complex.get(n).getStatus()) == 0) {
                                    iResponseNPK = 0;
                                    Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinComplexFertilizer, getString(R.string.NPKAccessQuantity));
                                    progressDialog.dismiss();
                                    iFlag2 = 1;
                                    continue;
                                }
                            }
                            iComplexValue = iComplexValue + Validate.returnIntegerValue(complex.get(n).getStatus());
                        }
                        // With no entry for the selected ID, a status sum of 0 shows the
                        // simple-fertilizer alert and any other sum the other-fertilizer alert;
                        // neither saves.
                        if (iComplexValue == 0 && iFlag2 != 1) {
                            Validate.CustomAlertSave(CropActivity.this, getString(R.string.NPKSimpleFertilizer));
                            iResponseNPK = 0;
                            progressDialog.dismiss();
                        } else if(iFlag2!=1){
                                Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinComplexFertilizer, getString(R.string.NPKOtherFertilizer));
                                iResponseNPK = 0;
                                progressDialog.dismiss();

                        }
                    } else {
                        Validate.CustomAlertSave(CropActivity.this, getString(R.string.NPKOtherSimpleFertilizer));
                        iResponseNPK = 0;
                        progressDialog.dismiss();
                        Validate.SaveSharepreferenceInt("ComplexResponse", 0);
                        complexObject.clear();
                        wotrApp.setComplexObject(new ArrayList<ComplexObject>());
                    }
                }
            }

            @Override
            public void onFailure(Call<ComplexListObject> call, Throwable t) {
                // A failed call closes the progress dialog and shows the no-network message;
                // nothing is saved.
                call.cancel();
                progressDialog.dismiss();
                Validate.CustomAlertSave(CropActivity.this, getResources().getString(R.string.No_network_access));
            }
        };
        call.enqueue(stringCallback);
        return iResponseNPK;
    }


    /**
     * Looks up the display name of the selected complex fertilizer in the current language, using
     * the ID behind the spinner position.
     */
    public String GetComplexFertilizerName() {

        int iComplexfertilizerID = Validate.returnID(CropActivity.this, activityCropBinding.spinComplexFertilizer, sqlcf, "ID");
        String Sql = "Select ComplexFertilizerName from mst_complexfertilizer where LanguageCode=" + iLanguageID + " and ID=" + iComplexfertilizerID;
        String sComplexFertilizerName = dBInterface.getRecord(Sql);
        return sComplexFertilizerName;
    }

    /**
     * Looks up the stored ComplexFertilizer value of the selected row; Save writes it as
     * ComplexFertilizerValue for every complex choice except 999.
     */
    public String GetComplexFertilizer() {
        String Sql = "Select ComplexFertilizer from mst_complexfertilizer where ID=" + Validate.returnID(CropActivity.this, activityCropBinding.spinComplexFertilizer, sqlcf, "ID") + " and LanguageCode=" + iLanguageID;
        String sComplexFertilizer = dBInterface.getRecord(Sql);
        return sComplexFertilizer;
    }

    @Override
    public int UploadData() {
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(CropActivity.this, "", getResources().getString(R.string.UploadingData));

            Thread th = new Thread() {
                public void run() {
                    try {
                        iUploadValue = UploadAllData();
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                    }
                }
            };
            th.start();
        } else {
            Validate.CustomAlertSave(CropActivity.this, getResources().getString(R.string.No_network_access));
        }
        return iUploadValue;
    }


    @Override
    public void DatePicker() {
        Validate.CustomDatePicker(CropActivity.this, activityCropBinding.tvsetSowingDate);
    }

    @Override
    public void PestSupport(int iSeasonId, int iCropFlag) {
        // iSeasonId comes in as the season spinner position; it is turned into the season's ID as
        // FillCropSpinner does, since the seasons are listed by name.
        ArrayList<HashMap<String, String>> seasons = dBInterface.getDynamicVal(sqlseason);
        iSeasonId = iSeasonId > 0 && seasons != null ? Validate.returnIntegerValue(seasons.get(iSeasonId - 1).get("ID")) : 0;
        if (iSeasonId == 1) {
            sqlcrop = "select mst_crop.Name,mst_crop_template.CropTemplateID,mst_crop_template.CropID,mst_crop_template.SeasonID from mst_crop left join mst_crop_template on mst_crop.CropID=mst_crop_template.CropID where mst_crop.languageCode=" + iLanguageID + " and mst_crop.Kharif=1 and mst_crop_template.SeasonID=" + iSeasonId + " order by mst_crop.Name";
        } else if (iSeasonId == 2) {
            sqlcrop = "select mst_crop.Name,mst_crop_template.CropTemplateID,mst_crop_template.CropID,mst_crop_template.SeasonID from mst_crop left join mst_crop_template on mst_crop.CropID=mst_crop_template.CropID where mst_crop.languageCode=" + iLanguageID + " and mst_crop.Rabi=1 and mst_crop_template.SeasonID=" + iSeasonId + " order by mst_crop.Name";
        } else if (iSeasonId == 3) {
            sqlcrop = "select mst_crop.Name,mst_crop_template.CropTemplateID,mst_crop_template.CropID,mst_crop_template.SeasonID from mst_crop left join mst_crop_template on mst_crop.CropID=mst_crop_template.CropID where mst_crop.languageCode=" + iLanguageID + " and mst_crop.Zaid=1 and mst_crop_template.SeasonID=" + iSeasonId + " order by mst_crop.Name";
        }
        CropData = dBInterface.getDynamicVal(sqlcrop);
        if (CropData != null && CropData.size() > 0) {
            // iCropFlag is the crop spinner position, so row iCropFlag - 1 gives the mst_crop
            // CropID. That ID goes into the iCropID field, which ReturnGridSql and both grid saves
            // use, before the grids are refilled.
            iCropID = Validate.returnIntegerValue(CropData.get(iCropFlag-1).get("CropID"));
            fillGriddata();
            fillDiseasesGriddata();
        }
    }

    @Override
    public void SetFertilizer(int iFertilizer) {
        iFertilizer = Validate.returnID(CropActivity.this, activityCropBinding.spinFertilizer, sqlf, "ID");
        if (iFertilizer == 2) {
            activityCropBinding.tblspinComplexFertilizer.setVisibility(View.VISIBLE);

            activityCropBinding.tblN.setVisibility(View.GONE);
            activityCropBinding.tblP.setVisibility(View.GONE);
            activityCropBinding.tblK.setVisibility(View.GONE);

            activityCropBinding.tblspinN.setVisibility(View.GONE);
            activityCropBinding.tblspinP.setVisibility(View.GONE);
            activityCropBinding.tblspinK.setVisibility(View.GONE);

        } else {
            activityCropBinding.tblspinN.setVisibility(View.VISIBLE);
            activityCropBinding.tblspinP.setVisibility(View.VISIBLE);
            activityCropBinding.tblspinK.setVisibility(View.VISIBLE);
            activityCropBinding.tblComplexFertilizer.setVisibility(View.GONE);
            activityCropBinding.tblspinComplexFertilizer.setVisibility(View.GONE);
            activityCropBinding.tbletNPK.setVisibility(View.GONE);
            activityCropBinding.spinComplexFertilizer.setSelection(0);
            activityCropBinding.etN.setText("");
            activityCropBinding.etP.setText("");
            activityCropBinding.etK.setText("");

        }
    }

    @Override
    public void SetComplexFertilizer(int iFertilizer) {

        Validate.SaveSharepreferenceInt("ComplexResponseTrue", 0);
        int iCropIDCF = Validate.RetriveSharepreferenceInt("CropIDCF");
        int iResponse= Validate.RetriveSharepreferenceInt("ComplexResponse");
        int iOtherResponse= Validate.RetriveSharepreferenceInt("OtherComplexResponse");
        int iCropID = Validate.returnID(CropActivity.this, activityCropBinding.spinCrop, sqlcrop, "CropTemplateID");
        iComplexFertilizer = Validate.returnID(CropActivity.this, activityCropBinding.spinComplexFertilizer, sqlcf, "ID");
        if((iCropIDCF==iCropID) && iResponse==1){
            int iFlag2=0;
            complexObject = wotrApp.getComplexObject();
            int cmplx_count = ReturnComplexCount(complexObject);
            if (cmplx_count > 0 && complexObject.size() > 1) {
                if (complexObject != null && complexObject.size() > 0) {
                    for (int n = 0; n < complexObject.size(); n++) {

                        if (iComplexFertilizer == Validate.returnIntegerValue(complexObject.get(n).getId())) {
                            if (Validate.returnIntegerValue(complexObject.get(n).getStatus()) == 1) {
                                iFlag2=1;
                                Validate.SaveSharepreferenceInt("ComplexResponseTrue", 1);
                                break;
                            }
                        }
                        if (iComplexFertilizer == Validate.returnIntegerValue(complexObject.get(n).getId())) {
                            if (Validate.returnIntegerValue(complexObject.get(n).getStatus()) == 0) {
                                Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinComplexFertilizer, getString(R.string.NPKAccessQuantity));
                                iFlag2=1;
                                break;
                            }
                        }
                        iComplexValue = iComplexValue + Validate.returnIntegerValue(complexObject.get(n).getStatus());
                    }
                    if (iComplexValue == 0 && iFlag2!=1) {
                        Validate.CustomAlertSave(CropActivity.this, getString(R.string.NPKSimpleFertilizer));

                    }else if(iFlag2!=1){
                        Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinComplexFertilizer, getString(R.string.NPKOtherFertilizer));

                    }

                }
            } else {
                if(iOtherResponse==1){
                    Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinComplexFertilizer, getString(R.string.NPKOtherAccessQuantity));
                    Validate.SaveSharepreferenceInt("ComplexResponse", 0);
                    complexObject.clear();
                    wotrApp.setComplexObject(new ArrayList<ComplexObject>());
                }else {
                    Validate.CustomAlertSpinner(CropActivity.this, activityCropBinding.spinComplexFertilizer, getString(R.string.NPKOtherSimpleFertilizer));
                    Validate.SaveSharepreferenceInt("ComplexResponse", 0);
                    complexObject.clear();
                    wotrApp.setComplexObject(new ArrayList<ComplexObject>());
                }
            }


        }else {
            Validate.SaveSharepreferenceInt("ComplexResponse", 0);
            complexObject.clear();
            wotrApp.setComplexObject(new ArrayList<ComplexObject>());
        }
        sComplexFertilizerName = GetComplexFertilizerName();
        // Only ID 999 shows the NPK text fields; any other choice hides them and clears their
        // text, so ReturnNPK then gives an empty string.
        if (iComplexFertilizer == 999) {
            activityCropBinding.tbletNPK.setVisibility(View.VISIBLE);
        } else {
            activityCropBinding.tblNPK.setVisibility(View.GONE);
            activityCropBinding.tbletNPK.setVisibility(View.GONE);
            activityCropBinding.etN.setText("");
            activityCropBinding.etP.setText("");
            activityCropBinding.etK.setText("");
        }
    }

    @Override
    public boolean IsNetwork() {
        return validate.isNetworkconn();
    }

    /**
     * Adds up the status values of the list; a null or empty list gives 0. Example: statuses 1, 1,
     * 0, 1 give 3.
     */
    public int ReturnComplexCount(ArrayList<ComplexObject> complex) {

        int iStatus = 0;
        if (complex != null && complex.size() > 0) {
            for (int i = 0; i < complex.size(); i++) {
                iStatus = iStatus + Validate.returnIntegerValue(complex.get(i).getStatus());
            }
        }
        return iStatus;
    }

    /**
     * Reads every edited, non-deleted farm, crop and pest row, with no filter on farmer, and posts
     * them as one JSON object together with the current farmer GUID. With nothing to send it only
     * closes the progress dialog. The returned iValue is set by the callback, so the return comes
     * from an earlier upload.
     */
    public int UploadAllData() {

        APIInterface apiService = APIClient.getAPIService();

        sMobileNo = Validate.RetriveSharepreferenceString("MobileNo");
        sPassword = Validate.RetriveSharepreferenceString("Password");
        JSONObject obj = new JSONObject();

        tbl_farmercrop = dBInterface.getDynamicVal("Select * from tbl_farmercrop where IsEdited = 1 and IsDeleted=0");
        tbl_farmercroppest = dBInterface.getDynamicVal("Select * from tbl_farmercroppest where IsEdited = 1 and IsDeleted=0");
        tbl_farmerfarm = dBInterface.getDynamicVal("Select * from tbl_farmerfarm where IsEdited = 1 and IsDeleted=0");

        if ((tbl_farmercrop != null && tbl_farmercrop.size() > 0) || (tbl_farmerfarm != null && tbl_farmerfarm.size() > 0) || (tbl_farmercroppest != null && tbl_farmercroppest.size() > 0)) {
            // This order must match sTableName.
            ArrayList[] maindata = new ArrayList[]{tbl_farmerfarm,tbl_farmercrop, tbl_farmercroppest};
            obj = validate.ReturnJsonObject(maindata, sTableName, obj);

            Call<StatusListObject> call = apiService.postUploadDataJSON("https://demo-server.example/api/upload_data",sFarmerGUID,obj);
            Callback<StatusListObject> stringCallback = new Callback<StatusListObject>() {
                @Override
                public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response) {
                    status = response.body() != null ? response.body().getStatus() : null;
                    // Only the first status entry is read. 0 means stored, after which the
                    // edited flags of the rows sent are reset; deleted rows stay marked for the
                    // background upload. 1 means failed, and the rows stay marked as edited for
                    // the next upload.
                    if (status == null || status.isEmpty()) {
                        Validate.CustomAlertSave(CropActivity.this, getString(R.string.DataUploadFail));
                        iValue = 0;
                    } else if (Validate.returnIntegerValue(status.get(0).getStatus()) == 0) {
                        validate.UpdateIsEdited(sTableName, "IsEdited = 1 and IsDeleted=0");
                        Validate.CustomAlertSave(CropActivity.this, getString(R.string.DataUploadSuccessfully));
                        progressDialog.dismiss();
                        iValue = 1;
                    } else if (Validate.returnIntegerValue(status.get(0).getStatus()) == 1) {
                        Validate.CustomAlertSave(CropActivity.this, getString(R.string.DataUploadFail));
                        iValue = 0;
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<StatusListObject> call, Throwable t) {
                    // A failed call only closes the progress dialog; the rows stay marked as
                    // edited.
                    call.cancel();
                    progressDialog.dismiss();
                }
            };
            call.enqueue(stringCallback);
        } else {
            progressDialog.dismiss();
        }
        return iValue;
    }

    @Override
    public void OnSuccess(String Message) {
        Toasty.success(CropActivity.this, Message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void OnError(String Message) {
        Toasty.error(CropActivity.this, Message, Toast.LENGTH_LONG).show();
    }



    // Master pest rows for the crop, joined with the pests already saved for this farm
    public String ReturnGridSql(int iFlag){
        String Sql ="";
        // Master rows for the crop with the given Flag, active, in the current language and with
        // PestID 999 left out. The left join keeps pests never saved for this farm, or saved and
        // deleted, and their fcp columns come back empty. iFlag selects both the master Flag and the saved PestNo: 1 for
        // pests, 2 for diseases.
        Sql="select * from (" +
                "Select * from mst_crop_pest where mst_crop_pest.CropID =" + iCropID + " and IsActive=1 and Flag="+iFlag+" and PestID!=999 and LanguageCode="+iLanguageID+")" +
                " as mcp left join " +
                "(Select FarmGUID, CropGUID, CropPestGUID, PestNo, PestID as IDPest, CropID as IDCrop from tbl_farmercroppest where FarmGUID = '" + sFarmGUID + "' " +
                "and PestNo="+iFlag+" and IsDeleted=0) as fcp " +
                "on mcp.PestID=fcp.IDPest and mcp.CropID=fcp.IDCrop";

        return Sql;
    }

    public void fillGriddata() {

        ArrayList<HashMap<String, String>> PestMaster = dBInterface.getDynamicVal(ReturnGridSql(1));

        if (PestMaster != null) {
            if(PestMaster.size()>0){
                activityCropBinding.tblPestOccurance.setVisibility(View.VISIBLE);
                activityCropBinding.tblgvPestOccurance.setVisibility(View.VISIBLE);
            }else {
                activityCropBinding.tblPestOccurance.setVisibility(View.GONE);
                activityCropBinding.tblgvPestOccurance.setVisibility(View.GONE);
            }
            pestSupportAdapter = new PestSupportAdapter(CropActivity.this, PestMaster);
            int grid_count = PestMaster.size();
            ViewGroup.LayoutParams params = activityCropBinding.gvPestOccurance.getLayoutParams();
            float px = getResources().getDimension(R.dimen._40sdp) * 0.7f;
            // Each row is 0.7 × _40sdp. getDimension already returns pixels. Example: density 2
            // and _40sdp = 40dp give 80px × 0.7 = 56px per row, so 5 rows make the grid 280px tall.
            params.height = Math.round(px) * grid_count;
            activityCropBinding.gvPestOccurance.setLayoutParams(params);
            activityCropBinding.gvPestOccurance.setAdapter(pestSupportAdapter);
        }else {
            activityCropBinding.tblPestOccurance.setVisibility(View.GONE);
            activityCropBinding.tblgvPestOccurance.setVisibility(View.GONE);
        }
    }

    public void fillDiseasesGriddata() {

        ArrayList<HashMap<String, String>> PestMaster = dBInterface.getDynamicVal(ReturnGridSql(2));

        if (PestMaster != null) {
            if(PestMaster.size()>0){
                activityCropBinding.tblDiseasesOccurance.setVisibility(View.VISIBLE);
                activityCropBinding.tblgvDiseasesOccurance.setVisibility(View.VISIBLE);
            }else {
                activityCropBinding.tblDiseasesOccurance.setVisibility(View.GONE);
                activityCropBinding.tblgvDiseasesOccurance.setVisibility(View.GONE);
            }
            diseasesOccuranceAdapter = new DiseasesOccuranceAdapter(CropActivity.this, PestMaster);
            int grid_count = PestMaster.size();
            ViewGroup.LayoutParams params = activityCropBinding.gvDiseasesOccurance.getLayoutParams();
            float px = getResources().getDimension(R.dimen._40sdp) * 0.7f;
            params.height = Math.round(px) * grid_count;
            activityCropBinding.gvDiseasesOccurance.setLayoutParams(params);
            activityCropBinding.gvDiseasesOccurance.setAdapter(diseasesOccuranceAdapter);
        }else {
            activityCropBinding.tblDiseasesOccurance.setVisibility(View.GONE);
            activityCropBinding.tblgvDiseasesOccurance.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a dialog showing the drawable whose resource name is the TextView's text;
     * getIdentifier returns 0 when no drawable has that name. The window size is set after show,
     * when the dialog's window has its content, and the close button dismisses the dialog.
     */
    public void DialogImage(final TextView ImageName){
        final String filename =  ImageName.getText().toString();
        String ImagePath = validate.ReturnDirPath() + File.separator + filename;
        ImagePopup = new Dialog(this);
        ImagePopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.dialog_showimage, null, false);
        ImagePopup.setContentView(view);
        ImagePopup.setCancelable(true);
        ImagePopup.setCanceledOnTouchOutside(true);
        ImagePopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImagePopup.show();


        ImagePopup .getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

        final ImageView imgPreview =(ImageView)ImagePopup.findViewById(R.id.imgPreview);
        final Button btn_close = (Button)ImagePopup.findViewById(R.id.btn_close);

        imgPreview.setVisibility(View.VISIBLE);

        int id = getResources().getIdentifier("com.zenmevia.wotr:drawable/"+filename, null, null);
        imgPreview.setImageResource(id);


        ImagePopup.show();

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePopup.dismiss();
            }
        });
    }


}
