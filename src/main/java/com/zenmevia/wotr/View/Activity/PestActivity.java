/*
 * Records one pest observation for the current crop. onCreate reads the farm, farmer, crop and
 * pest GUIDs from shared preferences and fills the pest spinner and unit radio group from local
 * queries. When a PestGUID is already stored, it loads that tbl_farmerpest row and its image,
 * downloading the image if the picture folder lacks it. Photo capture asks for runtime
 * permissions, then hands off to the Camera helper, and onActivityResult shows the result.
 * SaveForm writes the pest row, then an image-tracker row. UploadData posts every edited pest row
 * as JSON, then the first row's image; the upload and download paths share the progressDialog
 * field.
 */
package com.zenmevia.wotr.View.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.PestInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.Object.StatusListObject;
import com.zenmevia.wotr.Object.StatusObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.ViewModelFactory.PestViewModelFactory;
import com.zenmevia.wotr.databinding.ActivityPestBinding;
import com.zenmevia.wotr.utils.Camera;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.PestViewModel;

import io.reactivex.annotations.NonNull;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PestInterface methods are the entry points the bound view model can reach, since its factory
 * receives this activity in onCreate. Most state lives in package-private fields that the network
 * callbacks write after the calling method has returned.
 */
public class PestActivity extends AppCompatActivity implements PestInterface, UpdateTextInterface {
    Toolbar mToolbar;
    TextView mTitle;
    DBInterface dBInterface;
    int iLanguageID = 0;
    /**
     * Loaded once in onCreate; an empty sPestGUID means a new record, and Save replaces it with a
     * random GUID on the first insert.
     */
    String sFarmGUID = "";
    String sFarmerGUID = "";
    String sCropGUID = "";
    String sPestGUID = "";
    /**
     * Scratch path overwritten by UploadAllData and UploadImageMany each time they build an image
     * file.
     */
    String sFullpath = "";
    int iUoM = 0;
    /**
     * Count of local file names that did not match before DownloadImage found the stored image
     * name or ran out of files.
     */
    int iImageValue = 0;
    String sMobileNo = "";
    String sPassword = "";
    String sUsername = "";
    /**
     * Passed by index alongside the row lists to ReturnJsonObject and to UpdateIsEdited, so this
     * array and those lists must stay in the same order.
     */
    String[] sTableName = new String[]{"tbl_farmerpest"};
    /**
     * Set only inside Retrofit callbacks, which run after UploadAllData has returned, so the
     * returned value is whatever an earlier call left (0 at first).
     */
    int iValue = 0;
    int iUploadValue = 0;
    /**
     * The first edited pest row's image; set before the upload call and read back in its success
     * callback.
     */
    File file;
    int iPermissionValue = 0;
    /**
     * Generated in onCreate and reused as the photo file name and the image-tracker key; Save
     * declares a local of the same name read from the TextView instead.
     */
    String sImageName = "";
    String sPicDir = "";
    String sqluom = "";
    String sFullImagePath = "";
    String sqlpest = "";
    /**
     * Shared by the upload and download paths; each path shows it before starting work, and their
     * callbacks dismiss it.
     */
    ProgressDialog progressDialog;
    TextView tvName;
ActivityPestBinding activityPestBinding;
    Validate validate;int iCropID = 0;
    Camera camera;
    private ArrayList<StatusObject> status = new ArrayList<>();

    /**
     * Written from the download callback, so getRetrofitImage returns the value from a previous
     * download, false at first.
     */
    boolean FileDownloaded;
    public ArrayList<HashMap<String, String>> tbl_farmerpest = new ArrayList<HashMap<String, String>>();
    public ArrayList<HashMap<String, String>> tbl_farmerpestdata = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before any findViewById on its root and before the spinner and
        // radio group are filled below.
        activityPestBinding = DataBindingUtil.setContentView(this, R.layout.activity_pest);
        activityPestBinding.setViewModel(ViewModelProviders.of(this, new PestViewModelFactory(this, new ResourceProvider(this)))
                .get(PestViewModel.class));
        validate = new Validate(this);
        dBInterface = new DataProvider(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitle = mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        mTitle.setText(getString(R.string.PestSupport));
        // These keys are written by other screens; Save and SaveImage also write PestGUID back, so
        // reopening this screen after a save enters edit mode.
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        sFarmGUID = validate.RetriveSharepreferenceString("FarmGUID");
        sFarmerGUID = validate.RetriveSharepreferenceString("FarmerGUID");
        sCropGUID = validate.RetriveSharepreferenceString("CropGUID");
        sPestGUID =validate.RetriveSharepreferenceString("PestGUID");
        iCropID =validate.RetriveSharepreferenceInt("CropID");
        // Takes whatever single value getRecord returns for the users table and shows it in the
        // header.
        sUsername = dBInterface.getRecord("Select Username from mst_users");
        tvName = activityPestBinding.getRoot().findViewById(R.id.tvName);
        tvName.setText(sUsername);


        // Kept as a field because FillData, Save and returnpos/returnID rerun this same query to
        // map between spinner positions and PestID values; the prompt string is passed as the
        // spinner's first entry.
        sqlpest = "Select * from  mst_crop_pest where Flag = 1 and CropID="+iCropID+" and LanguageCode = "+iLanguageID;
        validate.fillspinner(this,activityPestBinding.spinNamePest,sqlpest,"PestName",getResources().getString(R.string.NamePest));




        // The radio group is filled only when the query returns rows; with none, iUoM stays 0 and
        // that is what Save stores.
        sqluom = "Select * from  mst_common where Flag = 19 and LanguageID = " + iLanguageID+" order by Value";
        ArrayList<HashMap<String, String>> getvalue = new ArrayList<>();
        getvalue = dBInterface.getDynamicVal(sqluom);
        if (getvalue != null && getvalue.size() > 0) {
            validate.fillradio(activityPestBinding.rbUOM, 0, getvalue, this);
        }
        // App-specific pictures directory plus a subfolder; FillData, the upload code and both
        // download helpers all build file paths from this value.
        sPicDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/" + "WOTR";
        // With crop GUID abc and a clock of 12345 ms, this yields WOTR_abc_12345; onActivityResult
        // later shows it with .jpg appended.
        sImageName = "WOTR_" + sCropGUID + "_" + System.currentTimeMillis();
        validate.SaveSharepreferenceString("ImageName", sImageName);
        // Request code 1 is the code this builder is given; onActivityResult matches on
        // Camera.REQUEST_TAKE_PHOTO. Images are saved as 75-quality JPEG scaled to 500 pixels high
        // under the given name.
        camera = new Camera.Builder()
                .resetToCorrectOrientation(true)// it will rotate the camera bitmap to the correct orientation from meta data
                .setTakePhotoRequestCode(1)
                .setDirectory("WOTR")
                .setName(sImageName)
                .setImageFormat("jpg")
                .setCompression(75)
                .setImageHeight(500)
                .build(this);
       // Only positive ids are kept, so clearing the group (id -1) leaves the last chosen unit in
       // iUoM. The stored number is the checked button's view id, which FillData later passes back
       // to check().
       activityPestBinding.rbUOM.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int iUoMId) {
                if(iUoMId>0) {
                         iUoM = iUoMId;
                }

            }
        });

        // Edit mode; DownloadImage only enqueues a download, so FillData may find no local file
        // yet, and the download callback sets the image when it arrives.
        if(sPestGUID!=null && sPestGUID.length()>0) {
            DownloadImage();
            FillData();
        }

    }

    /**
     * Loads the first tbl_farmerpest row for the current crop and pest GUIDs into the form; with
     * no row, the form stays empty.
     */
    private void FillData() {
        String sql = "Select * from tbl_farmerpest where CropGUID='"+sCropGUID+"' and PestGUID = '"+sPestGUID+"'";
        ArrayList<HashMap<String,String>> getPest = new ArrayList<>();
        getPest = dBInterface.getDynamicVal(sql);
        if(getPest!=null && getPest.size()>0)
        {
            // The PestName column holds the PestID that Save wrote, not a display name, so it is
            // turned back into a spinner position through sqlpest.
            String pestid = getPest.get(0).get("PestName");
            activityPestBinding.spinNamePest.setSelection(validate.returnpos(this,validate.returnIntegerValue(pestid),sqlpest,"PestID"));
            activityPestBinding.etNoPest.setText(getPest.get(0).get("PestNo"));
            activityPestBinding.tvImageName.setText(getPest.get(0).get("ImageName"));
            activityPestBinding.rbUOM.check(validate.returnIntegerValue(getPest.get(0).get("UOM")));
            String sImgpath = sPicDir + File.separator + getPest.get(0).get("ImageName");
            // decodeFile returns null when the file is missing or cannot be decoded, in which case
            // the image view is left unchanged.
            Bitmap myBitmap = BitmapFactory.decodeFile(sImgpath);
            if (myBitmap != null) {
               activityPestBinding.ivPest.setImageBitmap(myBitmap);
            }




        }
    }


    @Override
    public void CloseActivity() {
        // finish is called before startActivity, but both still run, so the list screen replaces
        // this one with a slide transition.
        Intent intent = new Intent(this,PestListActivity.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    @Override
    public void CapturePhoto() {
        // From API 23 the camera opens only from onRequestPermissionsResult; on older versions
        // these permissions are granted at install, so the photo is taken at once.
        String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE};
        if (Build.VERSION.SDK_INT >= 23) {
            // Request code 11111 is shared with checkRunTimePermission, so a retry from the denial
            // dialog lands in the same result handler and can open the camera.
            requestPermissions(PERMISSIONS, 11111);
        }
        else {
            try {
                camera.takePicture();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored.
        switch (requestCode) {
            case 11111:

                // Each answer is counted afresh, so every tap with all permissions granted opens the camera.
                iPermissionValue = 0;
                for (int i = 0; i < grantResults.length; i++) {

                    String permission = permissions[i];

                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        iPermissionValue++;
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // Each denied permission opens its own dialog, so two denials stack two
                        // dialogs, each with its own RE-TRY.
                        AlertView("App Needs this permission " + permission);
                    }
                    // The camera opens only when this answer's grant count equals the number of
                    // results. The check sits inside the loop, so it fires on the entry that
                    // completes the count. With six permissions all granted, that is the sixth.
                    if (iPermissionValue == grantResults.length) {
                        try {
                            camera.takePicture();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                break;
        }
    }

    /**
     * Reports one denied permission; RE-TRY re-requests the full set, and the dialog has no other
     * button.
     */
    private void AlertView(String msg) {
        new AlertDialog.Builder(PestActivity.this)
                .setTitle("Permission Denied")
                .setInverseBackgroundForced(true)
                .setMessage(msg)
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
     * Same permission list and request code as CapturePhoto; on versions below 23 it does nothing.
     */
    private void checkRunTimePermission() {
        String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE};
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(PERMISSIONS, 11111);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // resultCode is not checked; a cancelled capture is detected only by getCameraBitmap
        // returning null.
        if (requestCode == Camera.REQUEST_TAKE_PHOTO) {
            Bitmap bitmap = camera.getCameraBitmap();

            if (bitmap != null) {
               activityPestBinding.ivPest.setImageBitmap(bitmap);
                // The shown name is what Save stores as ImageName and what iValidate requires to
                // be non-empty.
                activityPestBinding.tvImageName.setText(sImageName + ".jpg");

            } else {
                Toast.makeText(getApplicationContext(), "Picture not taken!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
      protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public long SaveForm() {
        long lcount = Save();
        if(lcount>0) {
            lcount += SaveImage();
        }

        return lcount;
    }

    /**
     * Writes the tbl_imagetracker row for the captured photo. The key is FarmerGUID plus the
     * generated sImageName field, while the stored ImageName comes from the TextView.
     */
    public long SaveImage(){
        long lcount = 0;
        ContentValues ImageValues = new ContentValues();
        ImageValues.put("ImageName", validate.returnStringValueOfTextView(activityPestBinding.tvImageName));
        ImageValues.put("FarmerGUID", sFarmerGUID);
        ImageValues.put("IsEdited", 0);
        ImageValues.put("ImageFieName", "ImageName");
        ImageValues.put("IsImageUpload", 0);

        String wherecaluse_image[] = new String[]{sFarmerGUID,sImageName};
        String wherecol_image[] = new String[]{"FarmerGUID","ImageName"};
        if(sFarmerGUID!=null && sFarmerGUID.length()>0) {
            if(sImageName!=null && sImageName.length()>0) {
                // The last argument is the same flag Save passes as 1 with an existing PestGUID
                // and 0 for a new one.
                lcount = dBInterface.Save(ImageValues, "tbl_imagetracker",wherecol_image, wherecaluse_image, 1);
            }
            else  {
                lcount = dBInterface.Save(ImageValues, "tbl_imagetracker", wherecol_image,wherecaluse_image, 0);
                validate.SaveSharepreferenceString("PestGUID", sPestGUID);
            }
        }
        else {
            lcount = dBInterface.Save(ImageValues, "tbl_imagetracker",wherecol_image, wherecaluse_image, 0);
            validate.SaveSharepreferenceString("PestGUID", sPestGUID);
        }


        return lcount;

    }

    /**
     * Builds the pest row from the form and writes it to tbl_farmerpest, inserting or updating by
     * PestGUID. It returns whatever count dBInterface.Save reports.
     */
    public long Save() {
        long l_Count = 0;


        ContentValues PEstValue = new ContentValues();
        String sUserCode = validate.RetriveSharepreferenceString("UserCode");
        // Stores the PestID looked up from the spinner position through sqlpest, concatenated into
        // a string.
        String sPestName = ""+validate.returnID(this,activityPestBinding.spinNamePest,sqlpest,"PestID");
        int iPestNo= validate.returnIntegerValueOfEditText(activityPestBinding.etNoPest);
        String sImageName = validate.returnStringValueOfTextView(activityPestBinding.tvImageName);
        // Both dates come from the same call pair; CreatedOn is set only on insert and UpdatedOn
        // only on update.
        long lDate = validate.Daybetween(validate.getCurrentdate());
        long lDate1 = validate.Daybetween(validate.getCurrentdate());
        PEstValue.put("UserID", sUserCode);
        PEstValue.put("PestName", sPestName);
        PEstValue.put("PestNo", iPestNo);
        PEstValue.put("UOM", iUoM);
        PEstValue.put("ImageName", sImageName);
        PEstValue.put("FarmerGUID", sFarmerGUID);
        PEstValue.put("FarmGUID", sFarmGUID);
        PEstValue.put("CropGUID", sCropGUID);
        PEstValue.put("IsEdited", 1);
        PEstValue.put("IsUploaded", 0);
        PEstValue.put("IsDeleted", 0);
        // Built before a new GUID is drawn, so on the insert path it still holds the previous,
        // empty value.
        String whereClause[] = new String[]{sPestGUID};
        String wherecol[] = new String[]{"PestGUID"};
        if (sPestGUID!=null && sPestGUID.length()>0) {
            PEstValue.put("UpdatedBy", 1);
            PEstValue.put("UpdatedOn", lDate1);
            l_Count = dBInterface.Save(PEstValue, "tbl_farmerpest", wherecol,whereClause, 1);
        } else {
            // After this the field is non-empty, so a second SaveForm on the same screen updates
            // this row instead of inserting again.
            sPestGUID = validate.random();
            PEstValue.put("CreatedBy", 1);
            PEstValue.put("CreatedOn", lDate);
            PEstValue.put("PestGUID", sPestGUID);
            l_Count = dBInterface.Save(PEstValue, "tbl_farmerpest", wherecol,whereClause, 0);
            validate.SaveSharepreferenceString("PestGUID", sPestGUID);
        }
        return l_Count;
    }

    @Override
    public void SaveAlert(String msg) {
        validate.CustomAlertSave(this, msg);
    }

    @Override
    public long iValidate() {
        // The checks are exclusive, image first, so only one alert shows and the result is 0 or 1.
        long Validatecount = 0;
        if (activityPestBinding.tvImageName.getText().length() == 0) {
         validate.CustomAlertText(this, activityPestBinding.tvImageName,getString(R.string.PleaseCaptureImage));
            Validatecount++;
        } else if (activityPestBinding.spinNamePest.getSelectedItemPosition() == 0) {
            validate.CustomAlertSpinner(this,  activityPestBinding.spinNamePest,getString(R.string.PleaseSelectNamepest));
            Validatecount++;
        }


        return Validatecount;
    }

    @Override
    public int UploadData() {
        // The worker thread only enqueues the request, and the method returns iUploadValue without
        // waiting, so the caller gets the value left by an earlier upload.
        if(validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.UploadingData));

            Thread thread = new Thread() {

                public void run() {
                    try {
                        iUploadValue = UploadAllData();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            };
            thread.start();
        } else
        {
            validate.CustomAlertSave(this, getResources().getString(R.string.No_network_access));
        }
        return iUploadValue;
    }

    /**
     * Sends every tbl_farmerpest row with IsEdited = 1 and IsDeleted = 0, not only the row on
     * screen, as one JSON object keyed by table name. On status 0 it calls UpdateIsEdited, then
     * uploads the image.
     */
    public int UploadAllData() {

        final APIInterface apiService = APIClient.getAPIService();
        sMobileNo = validate.RetriveSharepreferenceString("MobileNo");
        sPassword = validate.RetriveSharepreferenceString("Password");
        JSONObject postobject = new JSONObject();
        tbl_farmerpest = dBInterface.getDynamicVal("Select * from tbl_farmerpest where IsEdited = 1 and IsDeleted=0");
        if (tbl_farmerpest != null && tbl_farmerpest.size() > 0) {
            // Only the first row's image is prepared; with several edited rows, the other rows'
            // images are not sent here.
            sFullpath = sPicDir + File.separator + tbl_farmerpest.get(0).get("ImageName");
            file = new File(sFullpath);
            ArrayList arrayLists[] = new ArrayList[]{tbl_farmerpest};
            postobject = validate.ReturnJsonObject(arrayLists, sTableName, postobject);
            // The farmer GUID travels as a separate argument beside the JSON body.
            Call<StatusListObject> call = apiService.postUploadDataJSON("https://upload.example/api/upload_data", sFarmerGUID, postobject);
            call.enqueue(new Callback<StatusListObject>() {
                @Override
                public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response) {
                    // A missing body or an empty status list is treated as a failure, which also
                    // keeps status.get(0) below from throwing.
                    if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().isEmpty()) {
                        validate.CustomAlertSave(PestActivity.this, getString(R.string.DataUploadFail));
                        iValue = 0;
                        progressDialog.dismiss();
                        return;
                    }
                    status = response.body().getStatus();
                    if (validate.returnIntegerValue(status.get(0).getStatus()) == 0) {
                        validate.UpdateIsEdited(sTableName);
                        // The dialog stays open here; UploadImage dismisses it when the image
                        // request finishes, so the dialog covers both requests.
                        UploadImage(file, "Pest Image", progressDialog);
                        iValue = 1;
                    } else if (validate.returnIntegerValue(status.get(0).getStatus()) == 1) {
                        validate.CustomAlertSave(PestActivity.this, getString(R.string.DataUploadFail));
                        iValue = 0;
                        progressDialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<StatusListObject> call, Throwable t) {
                    call.cancel();

                    iValue = 0;
                    progressDialog.dismiss();
                }
            });
        } else {
            // With nothing to upload, no request is made and the dialog closes at once.
            progressDialog.dismiss();
        }
        return iValue;
    }

    @Override
    public void onBackPressed() {
        // The super call already finishes the activity; the list screen is then started the same
        // way as in CloseActivity.
        super.onBackPressed();
        Intent intent = new Intent(this,PestListActivity.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

    }

    @Override
    public void ValidateDialog(String msg) {
        CustomAlert(msg);
    }

    /**
     * Shows a message in the custom dialog layout; its only button starts UploadData, so
     * confirming this dialog is what triggers an upload.
     */
    public void CustomAlert(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater2 = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater2.inflate(R.layout.dialog_layout, null, false);
        // Only the button closes it; touches outside the window are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txt_alert_message = (TextView) dialog.findViewById(R.id.txt_alert_message);
        txt_alert_message.setText(msg);

        Button btnCancel = (Button) dialog.findViewById(R.id.btn_ok);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                UploadData();
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Posts one JPEG as the multipart part named image, with the title as a plain-text part.
     * Success means the body reads exactly success, ignoring case.
     */
    public void UploadImage( final File img, String title, final ProgressDialog progressDialog) {
        final APIInterface apiService = APIClient.getAPIService();
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), img);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", img.getName(), requestFile);
        RequestBody name =
                RequestBody.create(
                        MediaType.parse("text/plain"), title);
        Call<ResponseBody> call = apiService.postUploadImage(body, name);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // This value is replaced below; a null body throws here and lands in the outer
                    // catch, which still dismisses the dialog.
                    String response1 = response.body().toString();
                    BufferedSource source = response.body().source();
                    try {
                        source.request(Long.MAX_VALUE); // Buffer the entire body.
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // clone reads a copy, so the source buffer keeps its bytes after the string is
                    // taken.
                    Buffer buffer = source.buffer();
                    Charset UTF8 = Charset.forName("UTF-8");
                    response1 = buffer.clone().readString(UTF8);
                    Log.d("TAG", response1);
                    if (response1.length() > 0 && response1.equalsIgnoreCase("success")) {
                        validate.CustomAlertSave(PestActivity.this, getString(R.string.DataUploadSuccessfully));
                        progressDialog.dismiss();
                    } else {
                        validate.CustomAlertSave(PestActivity.this, getString(R.string.DataUploadFail));
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                t.getMessage();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends every tracker row with IsEdited = 1 and IsImageUpload = 1 as a repeated image part.
     * With no such rows, the request still goes out with an empty part list. The outcome is shown
     * as a toast.
     */
    public void UploadImageMany(String title, final ProgressDialog progressDialog) {
        final APIInterface apiService = APIClient.getAPIService();
        List<MultipartBody.Part> parts = new ArrayList<>();
        ArrayList<HashMap<String, String>> getimages = new ArrayList<>();


        getimages = dBInterface.getDynamicVal("Select * from tbl_imagetracker where IsEdited=1 and IsImageUpload=1");
        if (getimages != null && getimages.size() > 0) {
            for (int i = 0; i < getimages.size(); i++) {
                sFullpath = sPicDir + File.separator + getimages.get(i).get("ImageName");
                parts.add(prepareFilePart("image", new File(sFullpath)));
            }
        }
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), title);
        Call<ResponseBody> call = apiService.postUploadImageMany(parts, description);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    String response1 = response.body().toString();
                    BufferedSource source = response.body().source();
                    try {
                        source.request(Long.MAX_VALUE); // Buffer the entire body.
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Buffer buffer = source.buffer();
                    Charset UTF8 = Charset.forName("UTF-8");
                    response1 = buffer.clone().readString(UTF8);
                    Log.d("TAG", response1);
                    if (response1.length() > 0 && response1.equalsIgnoreCase("success")) {
                        Toast.makeText(PestActivity.this, "Success " + response.message(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    } else {
                        Toast.makeText(PestActivity.this, "Fail " + response.message(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                t.getMessage();
                progressDialog.dismiss();
            }
        });
    }

    @NonNull
    private RequestBody createPartFromString(String title) {
        return RequestBody.create(
                MultipartBody.FORM, title);
    }

    @NonNull
    private MultipartBody.Part prepareFilePart(String partName, File img) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), img);
        return MultipartBody.Part.createFormData(partName, img.getName(), requestFile);
    }





    @Override
    public void OpenActivity() {

    }

    @Override
    public void updateText() {

    }

    /**
     * Shows the download dialog and enqueues the request from a worker thread; without a network
     * it shows an alert and downloads nothing.
     */
    public void DownloadAllImage(String sImageName)
    {   if(validate.isNetworkconn()) {

                progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.DownloadImage));
            Thread thread = new Thread() {

                public void run() {
                    try {
                        getRetrofitImage(sImageName, progressDialog);
                    } catch (Exception e) {
                        progressDialog.dismiss();


                    }
                }
            }; thread.start();
        }else
    {
            validate.CustomAlertSave(this,getResources().getString(R.string.No_network_access));
        }
    }
    /**
     * Fetches this pest's image when the picture folder has no file with its stored name. Matching
     * ignores case.
     */
    public void DownloadImage() {
        ArrayList<String> fileNames = FetchImagesName();
        iImageValue = 0;
        String sql = "Select * from tbl_farmerpest where FarmerGUID='"+sFarmerGUID+"' and PestGUID='"+sPestGUID+"'";
        tbl_farmerpestdata = dBInterface.getDynamicVal(sql);
        if (tbl_farmerpestdata != null && tbl_farmerpestdata.size() > 0) {
            if (fileNames != null && fileNames.size() > 0) {
                // Count the local files before a match; download only when the image is not on the device.
                for (int i =0; i<fileNames.size(); i++){
                    if (!fileNames.get(i).toString().equalsIgnoreCase(tbl_farmerpestdata.get(0).get("ImageName"))) {
                        iImageValue++;
                    } else{
                        break;
                    }
                }
                if(iImageValue == fileNames.size())
                {
                    DownloadAllImage(tbl_farmerpestdata.get(0).get("ImageName"));
                }
            } else {
                DownloadAllImage(tbl_farmerpestdata.get(0).get("ImageName"));
            }
        }

    }

    /**
     * Copies the file named fileName from the download endpoint into the picture folder in 8 KB
     * chunks, then closes the shared dialog.
     */
    private void Downloadfile(String fileName) {
        try {
            String downloadurl = "https://upload.example/api/downloadfile" + File.separator + fileName;
            URL url = new URL(downloadurl);
            URLConnection connection = url.openConnection();
            connection.connect();
            // Input stream to read file
            InputStream input = new BufferedInputStream(url.openStream());

            // The folder is created on demand; a failed mkdirs is only logged, and the
            // FileOutputStream below then throws into the catch.
            File mydir = new File(sPicDir);
            if (!mydir.exists()) {
                // Make it, if it doesn't exist
                boolean success = mydir.mkdirs();
                if (!success) {
                    Log.d("WOTR", "Oops! Failed create WOTR directory");
                }
            }
            // path of the pictures folder, with a trailing separator
            String path = mydir.getPath() + File.separator;

            // Write to file
            OutputStream output = new FileOutputStream(path + fileName);

            byte data[] = new byte[8192];

            int count;

            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
            // flushing output
            output.close();
            // closing streams
            input.close();

            progressDialog.dismiss();
        } catch (Exception e) {
            Log.e("Error: ", e.getMessage());
            progressDialog.dismiss();
        }
    }

    /**
     * Lists every entry in the picture folder by name, subfolders included. listFiles returns null
     * when the folder does not exist, which yields an empty list.
     */
    private ArrayList<String> FetchImagesName() {
        // Files In folder.
        ArrayList<String> fileNameList = new ArrayList<>();
        File filesInFolder = new File(sPicDir);
        File fileNames[] = filesInFolder.listFiles();
        if (fileNames != null && fileNames.length > 0) {

            for (int i = 0; i < fileNames.length; i++) {

                fileNameList.add(fileNames[i].getName());
            }
        }
        return fileNameList;
    }
    /**
     * Enqueues the download and returns at once, so its result is the flag left by an earlier
     * callback. The actual result is applied in onResponse, which saves the file, shows it and
     * closes the dialog.
     */
    public boolean getRetrofitImage(final String sImageName, final ProgressDialog progressDialog) {

        APIInterface apiInterface = APIClient.getAPIService();
        String sURL = "https://upload.example/api/downloadfile";
        Call<ResponseBody> call = apiInterface.getImage(sURL,sImageName);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                try {
                    Log.d("onResponse", "Response came from server");

                    // A null body throws a NullPointerException in DownloadImageRetro, which is
                    // not an IOException, so it reaches the catch below and sets the flag to
                    // false.
                    FileDownloaded = DownloadImageRetro(response.body(), sImageName);

                    if (FileDownloaded) {
                        String sImgpath = sPicDir + File.separator + sImageName;
                        // Only the download callback records this full path.
                        sFullImagePath = sImgpath;
                        Bitmap myBitmap = BitmapFactory.decodeFile(sImgpath);
                        if (myBitmap != null) {
                            activityPestBinding.ivPest.setImageBitmap(myBitmap);
                        }

                        Log.d("onResponse", "Image is downloaded and saved ? " + FileDownloaded);
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                    }

                } catch (Exception e) {
                    Log.d("onResponse", "There is an error");
                    e.printStackTrace();
                    FileDownloaded = false;
                    progressDialog.dismiss();
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("onFailure", t.toString());
                FileDownloaded = false;
                progressDialog.dismiss();
            }
        });
        return FileDownloaded;
    }

    /**
     * Streams the response body into the picture folder one byte at a time under the given name.
     * It returns false on any IOException, including one thrown while closing the streams in
     * finally.
     */
    private boolean DownloadImageRetro(ResponseBody body, String ImageName) {
        try {
            Log.d("DownloadImage", "Reading and writing file");
            InputStream in = null;
            FileOutputStream out = null;

            try {
                File mydir = new File(sPicDir);
                if (!mydir.exists()) {
                    // Make it, if it doesn't exist
                    boolean success = mydir.mkdirs();
                    if (!success) {
                        Log.d("WOTR", "Oops! Failed create WOTR directory");
                    }
                }
                in = body.byteStream();
                // An existing file with this name is overwritten.
                out = new FileOutputStream(sPicDir + File.separator + ImageName);
                int c;

                while ((c = in.read()) != -1) {
                    out.write(c);
                }
            } catch (IOException e) {
                Log.d("DownloadImage", e.toString());
                return false;
            } finally {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            }

            // Reached only after the whole body has been copied and both streams are closed.
            return true;
        } catch (IOException e) {
            Log.d("DownloadImage", e.toString());
            return false;
        }
    }


}
