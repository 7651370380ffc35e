/*
 * Lists the pest records saved for the farmer, farm and crop whose GUIDs are read from shared
 * preferences in onCreate, using rows from the local database shown in a RecyclerView under a
 * header with the farm and crop names. UploadAllData sends pest rows flagged both edited and
 * deleted to the server through Retrofit and clears their edited flag when the server reports
 * status 0. DownloadImage compares each of the farmer's pest rows against the file names already
 * in the app's WOTR picture folder and fetches missing images on background threads. The download
 * paths share one progress dialog field. Navigation methods either reopen MainActivity or clear
 * the stored pest GUID and launch PestActivity.
 */
package com.zenmevia.wotr.View.Activity;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.PestListInterface;
import com.zenmevia.wotr.Object.StatusListObject;
import com.zenmevia.wotr.Object.StatusObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.View.Adapter.PestListAdapter;
import com.zenmevia.wotr.ViewModelFactory.PestListViewModelFactory;
import com.zenmevia.wotr.databinding.ActivityPestListBinding;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.PestListViewModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.SortedSet;
import java.util.TreeSet;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PestListActivity extends AppCompatActivity implements PestListInterface {
    Toolbar mToolbar;
    TextView mTitle;
    ActivityPestListBinding activityPestListBinding;
    LinearLayoutManager layoutManager;
    PestListAdapter pestListAdapter;
    TextView tvName;
    /**
     * Filled from shared preferences in onCreate; the list, header and image queries all splice
     * these GUIDs into their SQL text, so they must be set before those queries run.
     */
    String sFarmerGUID = "";
    String sFarmGUID = "";
    String sCropGUID = "";
    String sUsername = "";
    String sMobileNo = "";
    String sPassword = "";
    DBInterface dbInterface;
    int iLanguageID = 0;
    int iCropID = 0;
    /**
     * Upload outcome written by the Retrofit callback: 1 after status 0 and a successful flag
     * reset, 0 after a failed, empty or status-1 response, and unchanged for any other status
     * value.
     */
    int iValue = 0;
    /**
     * Folder under the app's external pictures directory where images are read and written; it
     * stays empty until onCreate runs, so the download methods depend on onCreate having run
     * first.
     */
    String sPicDir = "";
    boolean FileDownloaded;
    /**
     * One dialog shared by every download; each new download replaces it, so a background thread's
     * dismiss acts on whichever dialog was shown last.
     */
    ProgressDialog progressDialog;
    /**
     * Table list passed both to the JSON builder and to UpdateIsEdited, so the uploaded rows and
     * the rows whose flag is reset come from the same table.
     */
    String[] sTableName = {"tbl_farmerpest"};
    Validate validate;
    /**
     * Status entries from the last upload response; only the first entry is checked.
     */
    private ArrayList<StatusObject> status = new ArrayList<>();
    /**
     * Rows selected for upload by UploadAllData.
     */
    public ArrayList<HashMap<String, String>> tbl_farmerpest = new ArrayList<HashMap<String, String>>();
    /**
     * The farmer's pest rows that DownloadImage checks against local image files.
     */
    public ArrayList<HashMap<String, String>> tbl_farmerpestdata = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPestListBinding = DataBindingUtil.setContentView(this, R.layout.activity_pest_list);
        PestListViewModelFactory factory = new PestListViewModelFactory(PestListActivity.this);
        activityPestListBinding.setViewModel(ViewModelProviders.of(PestListActivity.this, factory).get(PestListViewModel.class));
        dbInterface = new DataProvider(this);
        validate = new Validate(PestListActivity.this);
        mToolbar = findViewById(R.id.toolbar);
        mTitle = mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        mTitle.setText(getString(R.string.PestList));
        sFarmerGUID = validate.RetriveSharepreferenceString("FarmerGUID");
        sFarmGUID = validate.RetriveSharepreferenceString("FarmGUID");
        sCropGUID = validate.RetriveSharepreferenceString("CropGUID");
        String sQuery = "Select Username from tbl_farmerprofile where FarmerGUID='" + sFarmerGUID + "'";
        sUsername = dbInterface.getRecord(sQuery);
        tvName = activityPestListBinding.getRoot().findViewById(R.id.tvName);
        tvName.setText(sUsername);
        // Must be read before SetHeader runs below, because the crop-name query filters on this
        // language value.
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        // The download methods build their target paths from this folder.
        sPicDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() +"/"+"WOTR";
        fillRecyclerview();
        SetHeader();
    }
    public void SetHeader() {
        String sFarmQuery = "Select FarmName from tbl_farmerfarm where FarmGUID='" + sFarmGUID + "'";
        // CropID comes straight from preferences rather than the iCropID field, and the name is
        // chosen by matching LanguageCode to iLanguageID.
        String sCropQuery = "Select Name from mst_crop where CropID=" + validate.RetriveSharepreferenceInt("CropID") + " and LanguageCode=" + iLanguageID;


        activityPestListBinding.tvFarmName.setText(dbInterface.getRecord(sFarmQuery));
        activityPestListBinding.tvCropName.setText(dbInterface.getRecord(sCropQuery));

    }

    /**
     * Builds the adapter only when the query returns a list; if getDynamicVal returns null, the
     * RecyclerView is left without an adapter or layout manager.
     */
    private void fillRecyclerview() {
        String sQuery = "select * from tbl_farmerpest where FarmerGUID ='" + sFarmerGUID + "'" + " and "
                + "FarmGUID='" + sFarmGUID + "' and CropGUID='" + sCropGUID + "'" + " and " + "IsDeleted=0";
        ArrayList<HashMap<String, String>> list = dbInterface.getDynamicVal(sQuery);
        if (list != null) {
            pestListAdapter = new PestListAdapter(this, list);
            activityPestListBinding.rvPestList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(PestListActivity.this);
            activityPestListBinding.rvPestList.setLayoutManager(layoutManager);
            activityPestListBinding.rvPestList.setAdapter(pestListAdapter);
            pestListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called after an item is removed at position, with the database already updated. The removal
     * is announced on the old adapter, then the list is queried again and a new adapter is
     * attached. For example, removing position 2 from five rows notifies the old adapter and then
     * shows the four remaining rows.
     */
    public void RefreshRV(int position) {
        String sQuery = "select * from tbl_farmerpest where FarmerGUID ='" + sFarmerGUID + "'" + " and "
                + "FarmGUID='" + sFarmGUID + "' and CropGUID='" + sCropGUID + "' " + " and " + "IsDeleted=0";
        ArrayList<HashMap<String, String>> list = dbInterface.getDynamicVal(sQuery);
        if (list != null) {
            pestListAdapter.notifyItemRemoved(position);
            pestListAdapter.notifyItemRangeChanged(position, list.size());
            pestListAdapter = new PestListAdapter(this, list);
            activityPestListBinding.rvPestList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(PestListActivity.this);
            activityPestListBinding.rvPestList.setLayoutManager(layoutManager);
            activityPestListBinding.rvPestList.setAdapter(pestListAdapter);
            pestListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OpenActivity() {
        // Clears the stored pest GUID before opening PestActivity, so that screen does not get the
        // GUID of a previously chosen pest.
        validate.SaveSharepreferenceString("PestGUID","");
        Intent intent = new Intent(PestListActivity.this, PestActivity.class);
        // Finishes this activity and any below it in the same task, so the back stack holds only
        // PestActivity.
        finishAffinity();
        startActivity(intent);
    }

    @Override
    public void CloseActivity() {
        Intent intent = new Intent(PestListActivity.this, MainActivity.class);
        finish();
        // MainActivity is reopened with LoadFragment set to 8; onBackPressed writes the same
        // value.
        validate.SaveSharepreferenceInt("LoadFragment",8);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    /**
     * enqueue runs the request asynchronously, so the value returned is whatever iValue holds when
     * this method returns; the callback sets iValue later. If no rows match the query, no request
     * is made and iValue is returned as it stands.
     */
    public int UploadAllData() {
        final APIInterface apiService = APIClient.getAPIService();

        sMobileNo = validate.RetriveSharepreferenceString("MobileNo");
        sPassword = validate.RetriveSharepreferenceString("Password");

        JSONObject jsonObject = new JSONObject();
        // Only rows marked both edited and deleted are picked up, so other edited rows are not
        // sent by this method.
        tbl_farmerpest = dbInterface.getDynamicVal("Select * from tbl_farmerpest where IsEdited = 1 and IsDeleted=1");
        if (tbl_farmerpest != null && tbl_farmerpest.size() > 0) {
            ArrayList[] arrayList = new ArrayList[]{tbl_farmerpest};
            JSONObject object = validate.ReturnJsonObject(arrayList, sTableName, jsonObject);
            apiService.postUploadDataJSON("https://app-server.example/api/upload_data", sFarmerGUID, object).enqueue(new Callback<StatusListObject>() {
                @Override
                public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response) {
                    // A response that failed, has no body, or has a null or empty status list is
                    // treated as a failed upload.
                    if (!response.isSuccessful() || response.body() == null || response.body().getStatus() == null || response.body().getStatus().isEmpty()) {
                        iValue = 0;
                        return;
                    }
                    status = response.body().getStatus();
                    if (validate.returnIntegerValue(status.get(0).getStatus()) == 0) {
                        // Resets the edited flag using the same condition as the selection, so the
                        // uploaded rows are not picked up again by the next upload.
                        validate.UpdateIsEdited(sTableName, "IsEdited = 1 and IsDeleted=1");
                        iValue = 1;
                    } else if (validate.returnIntegerValue(status.get(0).getStatus()) == 1) {
                        iValue = 0;
                    }
                }

                @Override
                public void onFailure(Call<StatusListObject> call, Throwable t) {
                    call.cancel();
                    iValue = 0;

                }
            });
        }
        return iValue;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(PestListActivity.this, MainActivity.class);
        finish();
        validate.SaveSharepreferenceInt("LoadFragment",8);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    /**
     * Each call shows a fresh dialog and starts its own thread, so calling it in a loop downloads
     * images in parallel. Without a network connection it shows an alert and downloads nothing.
     */
    public void DownloadAllImage(final String sImageName) {
        if (validate.isNetworkconn()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.DownloadImage));
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        Downloadfile(sImageName);
                    } catch (Exception e) {
                        // Downloadfile handles its own exceptions, so this path runs only for
                        // errors it does not catch.
                        progressDialog.dismiss();
                    }

                }


            };
            thread.start();
        } else {
            validate.CustomAlertSave(PestListActivity.this, getResources().getString(R.string.No_network_access));
        }
    }

    /**
     * For each pest row, iResult counts the local files that differ from its ImageName, stopping
     * at the first match. With files a.jpg and b.jpg, a row naming c.jpg reaches iResult 2, which
     * equals the file count, so c.jpg is downloaded. A row naming b.jpg stops at iResult 1 and is
     * skipped. With no local files, 0 equals the size 0, so every row's image is downloaded.
     */
    public void DownloadImage() {
            int iResult=0;
            ArrayList<String> filess = FetchImagesName();
            String sQuery = "Select * from tbl_farmerpest where FarmerGUID='" + sFarmerGUID + "'";
            tbl_farmerpestdata = dbInterface.getDynamicVal(sQuery);
            if (tbl_farmerpestdata != null && tbl_farmerpestdata.size() > 0) {
                for (int iPest = 0; iPest < tbl_farmerpestdata.size(); iPest++) {
                    if (filess != null && filess.size() > 0) {
                        iResult = 0;
                        for (int iRow = 0; iRow < filess.size(); iRow++) {
                            // Names are compared without regard to case, so A.JPG on disk matches
                            // a row naming a.jpg.
                            if (!filess.get(iRow).toString().equalsIgnoreCase(tbl_farmerpestdata.get(iPest).get("ImageName"))) {
                                iResult++;
                            } else {
                                break;
                            }
                        }
                    } else {
                        // no local images yet; the size check below starts the download
                        iResult = 0;
                    }
                    if (iResult == filess.size()) {
                        DownloadAllImage(tbl_farmerpestdata.get(iPest).get("ImageName"));
                    }
                }
            }
    }
    private void Downloadfile(String sImageName) {
        InputStream input = null;
        OutputStream output = null;
        try {
            // The image name is added to the URL as a path segment without encoding.
            String sUrl = "https://app-server.example/api/downloadfile" + File.separator + sImageName;
            URL url = new URL(sUrl);
            URLConnection conection = url.openConnection();
            conection.connect();
            // getting file length
            int lenghtOfFile = conection.getContentLength();
            // getContentLength returns -1 when the server sends no length, so in that case the
            // buffer falls back to 8192 bytes.
            int iBufferSize = lenghtOfFile > 0 ? lenghtOfFile : 8192;

            input = new BufferedInputStream(url.openStream(), iBufferSize);
            String zipFile = sPicDir;
            File dir = new File(zipFile);
            // If the folder cannot be created, the failure is only logged; resolveInPicDir or the
            // FileOutputStream call will then throw, and the catch below dismisses the dialog.
            if (!dir.exists() && !dir.mkdirs()) {
                Log.d("WOTR", "Oops! Failed create " + "WOTR" + " directory");
            }
            // Goes through resolveInPicDir, so an image name that resolves outside the picture
            // folder throws before any file is created.
            output = new FileOutputStream(resolveInPicDir(sImageName));
            byte data[] = new byte[iBufferSize];
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            // Closes the streams on the success path; the finally block closes them again and also
            // covers the exception path.
            output.close();
            input.close();
            progressDialog.dismiss();


        } catch (Exception e) {
            Log.e("Error: ", e.getMessage());
            progressDialog.dismiss();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                Log.e("Error: ", e.toString());
            }
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                Log.e("Error: ", e.toString());
            }
        }
    }

    /**
     * The image name is sent with the base download URL through Retrofit. Because enqueue is
     * asynchronous, the returned FileDownloaded is the value held when this method returns; the
     * callback sets it later.
     */
    public boolean getRetrofitImage(String url) {

        APIInterface service = APIClient.getAPIService();

        Call<ResponseBody> downloadImageRequest = service.getImage("https://app-server.example/api/downloadfile",url);

        downloadImageRequest.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Log.d("onResponse", "Response came from server");

                    // If response.body() is null, DownloadImageRetro throws a
                    // NullPointerException, which is caught below and recorded as a failed
                    // download.
                    FileDownloaded = DownloadImageRetro(response.body(), url);

                    Log.d("onResponse", "Image is downloaded and saved ? " + FileDownloaded);
                    progressDialog.dismiss();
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
     * Returns false when reading or writing fails, including when resolveInPicDir rejects the
     * name. Closing errors in the inner finally reach the outer catch, which also returns false.
     */
    private boolean DownloadImageRetro(ResponseBody responseBody, String sImageName) {
        try {
            Log.d("DownloadImage", "Reading and writing file");
            InputStream in = null;
            FileOutputStream out = null;

            try {
                in = responseBody.byteStream();
                out = new FileOutputStream(resolveInPicDir(sImageName));
                int c;

                // Copies the body one byte at a time into the resolved file.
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

            return true;
        } catch (IOException e) {
            Log.d("DownloadImage", e.toString());
            return false;
        }
    }
    /**
     * Asks MediaStore for the file path of every external image, then cuts each path at its last
     * slash to get the folder. The TreeSet removes duplicate folders and keeps them sorted. Each
     * folder is listed, and files whose names contain a common image extension are returned as
     * absolute paths.
     */
    public ArrayList<String> getFilePaths() {
        Uri u = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor c = null;
        SortedSet<String> dirList = new TreeSet<String>();
        ArrayList<String> resultIAv = new ArrayList<String>();

        String[] directories = null;
        if (u != null) {
            // managedQuery ties the cursor to this activity's lifecycle; when it returns null or
            // the cursor is empty, directories stays null and the loop below runs zero times
            // because dirList is empty.
            c = managedQuery(u, projection, null, null, null);
        }

        if ((c != null) && (c.moveToFirst())) {
            do {
                String tempDir = c.getString(0);
                tempDir = tempDir.substring(0, tempDir.lastIndexOf("/"));
                try {
                    dirList.add(tempDir);
                } catch (Exception e) {

                }
            }
            while (c.moveToNext());
            directories = new String[dirList.size()];
            dirList.toArray(directories);

        }

        for (int i = 0; i < dirList.size(); i++) {
            File imageList = new File(directories[i]);
            File[] imagefiles = imageList.listFiles();
            if (imagefiles != null) {
                for (File imagefile : imagefiles) {

                    try {

                        if (imagefile.isDirectory()) {
                            imagefiles = imagefile.listFiles();
                        }
                        if (imagefile.getName().contains(".jpg") || imagefile.getName().contains(".JPG")
                                || imagefile.getName().contains(".jpeg") || imagefile.getName().contains(".JPEG")
                                || imagefile.getName().contains(".png") || imagefile.getName().contains(".PNG")
                                || imagefile.getName().contains(".gif") || imagefile.getName().contains(".GIF")
                                || imagefile.getName().contains(".bmp") || imagefile.getName().contains(".BMP")
                        ) {
                            String path = imagefile.getAbsolutePath();
                            resultIAv.add(path);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return resultIAv;
    }

    /**
     * Both paths are canonicalized, so ".." parts and symbolic links are resolved before the
     * prefix check. A name such as "../x.jpg" resolves outside the base folder and is rejected
     * with an IOException, while "x.jpg" resolves to a file directly under it.
     */
    private File resolveInPicDir(String sImageName) throws IOException {
        File base = new File(sPicDir).getCanonicalFile();
        File target = new File(base, sImageName).getCanonicalFile();
        // The separator is added to the prefix so that a sibling folder whose name starts with the
        // same text, such as WOTR2, does not pass the check.
        if (!target.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid image name: " + sImageName);
        }
        return target;
    }

    /**
     * Returns only the bare names of entries in the picture folder, which is the form
     * DownloadImage compares against ImageName. A folder that is missing or cannot be read gives
     * an empty list.
     */
    private ArrayList<String> FetchImagesName() {
        ArrayList<String> displayImages = new ArrayList<String>();
        File f = new File(sPicDir);
        File[] files = f.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                displayImages.add(files[i].getName());
            }
        }
        return displayImages;
    }

    @Override
    public void FillData() {

    }

}
