/*
 * Lets the user confirm a location of state, district, block and village, then goes on to
 * FarmerListActivity. onCreate fixes the language to 1, saves the role, language and LoadFragment
 * in preferences, wires the logout and share icons, and calls FillSpinner. FillSpinner takes the
 * state, district and block codes from the first mst_users row and the village code from
 * preferences, fills the four spinners and preselects the saved names; only the village spinner
 * stays enabled. The spinner callbacks turn selected positions back into codes using the lists
 * FillSpinner loaded, and OpenActivity saves those codes. Logout copies the database file into an
 * internal backup folder and sends the user to the home screen.
 */
package com.zenmevia.wotr.View.Activity;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.LocationInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.ViewModelFactory.LocationViewModelFactory;
import com.zenmevia.wotr.databinding.ActivityLocationBinding;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.LocationViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class LocationActivity extends AppCompatActivity implements LocationInterface {
    ActivityLocationBinding activityLocationBinding;
    Toolbar mToolbar;
    TextView mTitle;
    ImageView ivLogout,ivShare;
    Validate validate;
    DBInterface dbInterface;
    /**
     * Holds the highest RoleID found in mst_users, which is also saved to preferences.
     */
    int iRoleID = 0;
    int iLanguageID = 0;
    String sStateCode = "";
    String sDistrictCode = "";
    String sBlockCode = "";
    String sVillageCode = "";
    String sqlState = "";
    String sqlDistrict = "";
    String sqlBlock = "";
    String sqlVillage = "";
    /**
     * GetState reads this list at position - 1. Its row order must match the spinner's, which is
     * filled from the same sqlState query.
     */
    private ArrayList<HashMap<String, String>> state = new ArrayList<>();
    ArrayList<String> stateName = new ArrayList<String>();
    private ArrayList<HashMap<String, String>> district = new ArrayList<>();
    ArrayList<String> districtName = new ArrayList<String>();
    private ArrayList<HashMap<String, String>> block = new ArrayList<>();
    ArrayList<String> blockname = new ArrayList<String>();
    private ArrayList<HashMap<String, String>> village = new ArrayList<>();
    ArrayList<String> villagename = new ArrayList<String>();
    /**
     * Only the first row is used, as the source of the state, district and block codes.
     */
    public ArrayList<HashMap<String, String>> mstUsers = new ArrayList<>(); // used to get values


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityLocationBinding = DataBindingUtil.setContentView(this, R.layout.activity_location);
        LocationViewModel locationViewModel = ViewModelProviders.of(this, new LocationViewModelFactory(this)).get(LocationViewModel.class);
        activityLocationBinding.setViewModel(locationViewModel);

        dbInterface = new DataProvider(this);
        validate=new Validate(this);

        // Load toolbar
        mToolbar = (Toolbar) this.findViewById(R.id.toolbar);
        mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        ivShare = (ImageView) mToolbar.findViewById(R.id.ivShare);
        ivLogout = (ImageView) mToolbar.findViewById(R.id.ivLogout);
        setSupportActionBar(mToolbar);
        mTitle.setText(getString(R.string.SetLocation));

        // The language is fixed to 1 and saved under both LanguageID and LanguageUID, which
        // replaces any language stored before.
        iLanguageID = 1;
        iRoleID = dbInterface.getMaxRecord("Select RoleID from mst_users");
        validate.SaveSharepreferenceInt("RoleID", iRoleID);
        validate.SaveSharepreferenceInt("LanguageID", iLanguageID);
        validate.SaveSharepreferenceInt("LanguageUID", iLanguageID);
        // Saved as 1 when this screen opens.
        validate.SaveSharepreferenceInt("LoadFragment",1);

        // Click for activity logout
        ivLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAlertLogout(getString(R.string.wantLogout));
            }
        });

        // Click to share the app
       ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareApp();
            }
        });

        FillSpinner(); // Method to Fill Location spinner
    }

    /**
     * If mst_users is null or empty, none of the spinners or lists are filled. ReturnSize then
     * reports the sizes of the empty lists created at field setup.
     */
    private void FillSpinner() {
        mstUsers = dbInterface.getDynamicVal("Select * from mst_users"); // Fill Mst_Users data
        if (mstUsers != null) {
            if (mstUsers.size() > 0) {
                sStateCode = mstUsers.get(0).get("StateCode");
                sDistrictCode = mstUsers.get(0).get("DistrictCode");
                sBlockCode = mstUsers.get(0).get("BlockCode");
                // Unlike the other three codes, the village code comes from preferences, so a
                // village saved by OpenActivity earlier is selected again.
                sVillageCode = validate.RetriveSharepreferenceString("VillageCode");

                String sState = "Select StateName from mst_state where LanguageCode=" + iLanguageID + " and StateCode='" + sStateCode + "'";
                String sDistrict = "Select DistrictName from mst_district where LanguageCode=" + iLanguageID + " and DistrictCode='" + sDistrictCode + "'";
                String sBlock = "Select BlockName from mst_block where LanguageCode=" + iLanguageID + " and BlockCode='" + sBlockCode + "'";
                String sVillage = "Select VillageName from mst_village where LanguageCode=" + iLanguageID + " and VillageCode='" + sVillageCode + "'";

                // Each name is resolved in language 1 so that Setspinner can match it against the
                // spinner items loaded in the same language.
                String sStateName = dbInterface.getRecord(sState);
                String sDistrictName = dbInterface.getRecord(sDistrict);
                String sBlockName = dbInterface.getRecord(sBlock);
                String sVillageName= dbInterface.getRecord(sVillage);

                // Load data according to language
                sqlState = "Select * from mst_state where LanguageCode=" + iLanguageID;
                sqlDistrict = "Select * from mst_district where LanguageCode=" + iLanguageID;
                sqlBlock = "Select * from mst_block where LanguageCode=" + iLanguageID;
                sqlVillage = "Select * from mst_village where LanguageCode=" + iLanguageID;

                state = dbInterface.getDynamicVal(sqlState);
                district = dbInterface.getDynamicVal(sqlDistrict);
                block = dbInterface.getDynamicVal(sqlBlock);
                village = dbInterface.getDynamicVal(sqlVillage);

                // Load spinner List
                validate.fillspinner(LocationActivity.this, activityLocationBinding.spinState, sqlState, "StateName", getResources().getString(R.string.State));
                validate.fillspinner(LocationActivity.this, activityLocationBinding.spinDistrict, sqlDistrict, "DistrictName", getResources().getString(R.string.District));
                validate.fillspinner(LocationActivity.this, activityLocationBinding.spinBlock, sqlBlock, "BlockName", getResources().getString(R.string.Block));
                validate.fillspinner(LocationActivity.this, activityLocationBinding.spinVillage, sqlVillage, "VillageName", getResources().getString(R.string.Village));

                // State, district and block are locked to the mst_users values, so the village
                // spinner is the only one the user can change.
                activityLocationBinding.spinState.setEnabled(false);
                activityLocationBinding.spinDistrict.setEnabled(false);
                activityLocationBinding.spinBlock.setEnabled(false);

                // Load data into spinner according to particular id,name,namefield
                validate.Setspinner(LocationActivity.this, activityLocationBinding.spinState, sqlState, "StateName", sStateName);
               validate.Setspinner(LocationActivity.this, activityLocationBinding.spinDistrict, sqlDistrict, "DistrictName", sDistrictName);
              validate.Setspinner(LocationActivity.this, activityLocationBinding.spinBlock, sqlBlock, "BlockName", sBlockName);
                // The village is preselected only when a name was found. Otherwise the spinner
                // stays on its prompt, which iValidate rejects.
                if(sVillageName!=null && sVillageName.length()>0)
                    validate.Setspinner(LocationActivity.this, activityLocationBinding.spinVillage, sqlVillage, "VillageName", sVillageName); // set Village Nmae
            }
        }
    }


    @Override
    public void OpenActivity() {
        // The state, district and block codes come from mst_users unless a spinner callback
        // changed them; the village code comes from preferences or from GetVillage.
        validate.SaveSharepreferenceString("StateCode",sStateCode);
        validate.SaveSharepreferenceString("DistrictCode",sDistrictCode);
        validate.SaveSharepreferenceString("BlockCode",sBlockCode);
        validate.SaveSharepreferenceString("VillageCode",sVillageCode);
        Intent intent = new Intent(LocationActivity.this, FarmerListActivity.class);
        // finishAffinity clears this activity from the task, so Back in FarmerListActivity cannot
        // return here.
        finishAffinity();
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    @Override
    public void GetState(int position) {
        // Position 0 is the prompt item and is ignored, so the previous code is kept. For example,
        // position 3 reads state.get(2).
        if(position>0)
            sStateCode=(state.get(position - 1).get("StateCode"));
    }

    @Override
    public void GetDistrict(int position) {
        if(position>0)
            sDistrictCode=(district.get(position - 1).get("DistrictCode"));
    }

    @Override
    public void GetBlock(int position) {
        if(position>0)
            sBlockCode=(block.get(position - 1).get("BlockCode"));
    }

    @Override
    public void GetVillage(int position) {
        if(position>0)
            sVillageCode=(village.get(position - 1).get("VillageCode"));
    }

    @Override
    public int ReturnSize(int i) {
        if (i==1){
            return state.size();
        }else if (i==2){
            return district.size();
        }else if (i==3){
            return block.size();
        }else if (i==4){
            return village.size();
        }
        return 0;
    }

    @Override
    public void onBackPressed ()
    {
        // set to nothing to avoid close activity
    }

    // Custom dialog to log out from application and go to the home screen
    // Also backup database while logout
    public void CustomAlertLogout(String message) {
        // The dialog does not close on a tap outside it, so the user must press Yes or No.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_logout, null, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = (TextView) dialog.findViewById(R.id.txt_alert_message);
        text.setText(message);
        Button btnYes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btnNo = (Button) dialog.findViewById(R.id.btn_no);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder is created here because Backup creates its file inside it and does
                // not make the folder itself.
                File folder = new File(getFilesDir().toString()+"/WOTR", "Backup");
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                // Backup runs only when the external storage state is MEDIA_MOUNTED. The logout
                // steps below run either way.
                Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

                if (isSDPresent) {
                    Backup();
                }

                // LanguageMenu is reset to 0 on logout.
                validate.SaveSharepreferenceInt("LanguageMenu",0);
                // A MAIN intent with CATEGORY_HOME opens the device home screen after this task's
                // activities are finished.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                finish();
                finishAffinity();
                startActivity(intent);
                overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                dialog.dismiss();

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

   // Copy the database file into the backup folder
    public void Backup() {
        // Builds the path filesDir/WOTR/Backup/WOTRdb and copies the database file named WOTRdb
        // over it. Any exception is printed and swallowed, so logout goes on even if the copy
        // fails.
        try {
            File sd = new File(getFilesDir().toString()+"/WOTR");
            File backupFolder = new File(sd, "Backup");
            File backup = new File(backupFolder, "WOTRdb");
            if (!backup.exists()) {
                backup.createNewFile();
            }
            File currentDB = getDatabasePath("WOTRdb");

            Validate.CopyFile(currentDB, backup);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    // Validation for location spinner
    @Override
    public long iValidate() {
        // Returns 1 and shows an alert on the village spinner while its prompt item is selected,
        // and 0 otherwise. Only the village is checked because the other three spinners are
        // locked.
        long iValue = 0;
        if (activityLocationBinding.spinVillage.getSelectedItemPosition() == 0) {
            iValue = 1;
            validate.CustomAlertSpinner(LocationActivity.this, activityLocationBinding.spinVillage, getString(R.string.SelectVillage));
        }
        return iValue;
    }

    public void ShareApp() {
        // Opens a chooser to send a plain text message with a store link built from the package
        // id. Any exception is ignored, so sharing just does nothing if it fails.
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String sAux = "\nLet me recommend you this application\n\n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + "com.zenmevia.wotr" + "\n\n";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "Choose one"));
        } catch (Exception e) {

        }
    }

}
