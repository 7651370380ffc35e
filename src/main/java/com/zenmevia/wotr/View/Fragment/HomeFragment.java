/*
 * Builds the home screen: it binds a HomeViewModel, reads the saved language id and farmer GUID,
 * sets the English/Marathi switch and the highlighted label to match, fills the header from the
 * local farmer profile and fills the menu list. Toggling the switch saves the language to
 * preferences, switches the locale and writes it into mst_users. When online, it then uploads the
 * language on a background thread behind a progress dialog; when offline, it restarts MainActivity
 * at once. After a 0 or 1 status, an empty status or a failed call, the upload also restarts
 * MainActivity with LoadFragment set to 1. The menu adapter calls back through HomeInterface to
 * switch fragments or open the crop list.
 */
package com.zenmevia.wotr.View.Fragment;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.HomeInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.Object.StatusListObject;
import com.zenmevia.wotr.Object.StatusObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.View.Activity.CropListActivity;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Adapter.HomeAdapter;
import com.zenmevia.wotr.ViewModelFactory.HomeViewModelFactory;
import com.zenmevia.wotr.databinding.FragmentHomeBinding;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements HomeInterface, UpdateTextInterface {
    //Defining global variables
    FragmentHomeBinding fragmentHomeBinding;
    ArrayAdapter<String> myAdapter;
    DBInterface dBInterface;
    ArrayList<HashMap<String, String>> dataFarm = new ArrayList<>();
    ArrayList<HashMap<String, String>> dataProfile = new ArrayList<>();
    List<String> listItems = new ArrayList<String>();
    /**
     * Sized for five entries, but onCreateView replaces it with the R.array.NavList resource
     * before the adapter is built.
     */
    String[] NavList = new String[5];
    private RecyclerView.LayoutManager layoutManager;
    HomeAdapter homeAdapter;
    /**
     * Icons are matched to NavList entries by index inside HomeAdapter, so this order must follow
     * the order of R.array.NavList.
     */
    int[] Icon = {R.drawable.ic_advisory,R.drawable.ic_crop_advisory, R.drawable.ic_cultural_advisory,
            R.drawable.ic_farm,R.drawable.ic_registration};
    ProgressDialog progressDialog;
    /**
     * Holds the status list from the most recent language-upload response; only element 0 is read.
     */
    private ArrayList<StatusObject> status = new ArrayList<StatusObject>();
    Validate validate;
    /**
     * sMobileNo is first loaded from mst_users and then overwritten by SetHeader when a profile
     * row exists, so the profile's Mobile1 is the number that UploadMstUsers sends.
     */
    String sUsername = "", sMobileNo = "", sLocationAddress = "",sFarmerGUID = "" ,sDefaultLanguage="";
    int iLanguageID  = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        fragmentHomeBinding.setViewModel(ViewModelProviders.of(this, new HomeViewModelFactory(this,
                new ResourceProvider(getActivity()))).get(HomeViewModel.class));
        validate = new Validate(getActivity());
        dBInterface = new DataProvider(getActivity());

        // Fallback mobile number, used when SetHeader finds no profile row for this farmer.
        sMobileNo = dBInterface.getRecord("Select MobileNo from mst_users");

        sFarmerGUID = validate.RetriveSharepreferenceString("FarmerGUID");

        SwitchCompat mySwitch = fragmentHomeBinding.getRoot().findViewById(R.id.switchButton);

        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");

        // A value of 1 means English; any other stored value, including an unset one, is treated
        // as Marathi and sets the switch on.
        if (iLanguageID == 1) {
            mySwitch.setChecked(false);
            fragmentHomeBinding.tvEnglish.setTextColor(getResources().getColor(R.color.colorPrimary));
            fragmentHomeBinding.tvEnglish.setTypeface(fragmentHomeBinding.tvEnglish.getTypeface(), Typeface.BOLD);
            fragmentHomeBinding.tvMarathi.setTypeface(fragmentHomeBinding.tvMarathi.getTypeface(), Typeface.NORMAL);
            validate.changeLang("en", getActivity());

        } else {
            mySwitch.setChecked(true);
            fragmentHomeBinding.tvEnglish.setTypeface(fragmentHomeBinding.tvEnglish.getTypeface(), Typeface.NORMAL);
            fragmentHomeBinding.tvMarathi.setTypeface(fragmentHomeBinding.tvMarathi.getTypeface(), Typeface.BOLD);
            fragmentHomeBinding.tvMarathi.setTextColor(getResources().getColor(R.color.colorPrimary));
            validate.changeLang("mr", getActivity());

        }

        // The switch is set before this listener is attached, so the initial setChecked does not
        // trigger a save or a restart.
        mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked selects English (id 1) and checked selects Marathi (id 2); both
                // preference keys are written so they stay equal.
                if (isChecked == false) {
                    validate.SaveSharepreferenceInt("LanguageID", 1);
                    validate.SaveSharepreferenceInt("LanguageUID", 1);
                    validate.changeLang("en", getActivity());
                    fragmentHomeBinding.tvEnglish.setTextColor(getResources().getColor(R.color.colorPrimary));
                    fragmentHomeBinding.tvEnglish.setTypeface(fragmentHomeBinding.tvEnglish.getTypeface(), Typeface.BOLD);
                    fragmentHomeBinding.tvMarathi.setTypeface(Typeface.create(fragmentHomeBinding.tvMarathi.getTypeface(), Typeface.NORMAL));
                    SetLanguage(1);

                } else {
                    validate.SaveSharepreferenceInt("LanguageID", 2);
                    validate.SaveSharepreferenceInt("LanguageUID", 2);
                    validate.changeLang("mr", getActivity());
                    fragmentHomeBinding.tvMarathi.setTextColor(getResources().getColor(R.color.colorPrimary));
                    fragmentHomeBinding.tvEnglish.setTypeface(Typeface.create(fragmentHomeBinding.tvEnglish.getTypeface(), Typeface.NORMAL));
                    fragmentHomeBinding.tvMarathi.setTypeface(fragmentHomeBinding.tvEnglish.getTypeface(), Typeface.BOLD);
                    SetLanguage(2);

                }
            }
        });

        // Must run before fillRecyclerdata, which hands NavList to the adapter.
        NavList = getResources().getStringArray(R.array.NavList);
        //Calling SetHeader method
        SetHeader();
        //Function call fill data
        fillRecyclerdata();

        return fragmentHomeBinding.getRoot();
    }


    /**
     * Persists the language id (1 or 2) in the local users table, then either pushes it to the
     * server or, offline, restarts MainActivity so the new locale is applied immediately.
     */
    public void SetLanguage (int iSpinID){
        String sSql="Update mst_users set DefaultLanguage="+iSpinID;
        dBInterface.executeSql(sSql);

        if (validate.isNetworkconn()) {
            UploadLanguage();

        }else{
            // The offline path follows the same steps as OpenMainActivity: finish, relaunch,
            // animate and set LoadFragment to 1.
            Intent intent = new Intent(getActivity(), MainActivity.class);
            getActivity().finish();
            startActivity(intent);
            ((MainActivity) getActivity()).SetAnim();
            validate.SaveSharepreferenceInt("LoadFragment", 1);
        }
    }

    public void UploadLanguage() {
        if (validate.isNetworkconn()) {
            // Dismissed in every branch of the Retrofit callbacks, and also in the catch block if
            // building or enqueuing the call throws.
            progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.UploadingData));

            // The thread only builds and enqueues the request; enqueue is asynchronous, so the
            // response arrives later through the Callback.
            new Thread(new Runnable() {
                public void run() {
                    try {

                        UploadMstUsers();
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                    }
                }
            }).start();
        } else
            validate.CustomAlertSave(getActivity(), getResources().getString(R.string.No_network_access));
    }

    //Sends the selected default language of the user to the server
    public void UploadMstUsers() {

        APIInterface apiInterface = APIClient.getAPIService();
        // Sends the id stored in preferences, which the switch listener has just set to 1 or 2.
        sDefaultLanguage = ""+validate.RetriveSharepreferenceInt("LanguageID");

        Call<StatusListObject> call1 = apiInterface.postUploadLanguage("https://test.example/api/update_default_language", sMobileNo, sDefaultLanguage);

        call1.enqueue(new Callback<StatusListObject>() {
            @Override
            public void onResponse(Call<StatusListObject> call, Response<StatusListObject> response) {
                // Skips all work once the fragment is detached, because the steps below call
                // getActivity and startActivity.
                if (!isAdded()) return;


                if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().isEmpty()) {
                    // No usable status: relaunch as on failure, so the local language takes effect.
                    OpenMainActivity();
                    progressDialog.dismiss();
                    return;
                }
                status = response.body().getStatus();
                // Status 0 and status 1 both restart MainActivity; any other value only dismisses
                // the dialog, leaving the user on this screen with the language already saved
                // locally.
                if (validate.returnIntegerValue(status.get(0).getStatus()) == 0) {

                    OpenMainActivity();
                    progressDialog.dismiss();

                } else if (validate.returnIntegerValue(status.get(0).getStatus()) == 1) {
                    OpenMainActivity();
                    progressDialog.dismiss();
                }

                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<StatusListObject> call, Throwable t) {
                if (!isAdded()) return;
                call.cancel();
                t.getMessage();

                // A network failure still restarts MainActivity, so the locally saved language
                // takes effect without a server update.
                OpenMainActivity();
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Requires the host activity to be MainActivity because of the cast for SetAnim; finish is
     * called before the new instance starts, so only one copy stays on the back stack.
     */
    public void OpenMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().finish();
        startActivity(intent);
        ((MainActivity) getActivity()).SetAnim();
        validate.SaveSharepreferenceInt("LoadFragment", 1);

    }

    public void SetHeader() {
        // Reads the profile row for the GUID stored in preferences; with no match, the header
        // keeps the number from mst_users and an empty address.
        String sSqlProfile = "Select * from tbl_farmerprofile where FarmerGUID='" + sFarmerGUID + "'";
        dataProfile = dBInterface.getDynamicVal(sSqlProfile);
        if (dataProfile != null) {
            if (dataProfile.size() > 0) {
                sUsername = dataProfile.get(0).get("Username");
                sMobileNo = dataProfile.get(0).get("Mobile1");
                sLocationAddress = dataProfile.get(0).get("LocationAddress");

            }
        }
        fragmentHomeBinding.tvMobileNo.setText(sMobileNo);
        fragmentHomeBinding.tvAddress.setText(sLocationAddress);

    }

    /**
     * Rebuilds the adapter from NavList and Icon each time; the fragment is passed in as the
     * HomeInterface callback for item taps.
     */
    public void fillRecyclerdata() {
        homeAdapter = new HomeAdapter(getActivity(), NavList, Icon,this);
        fragmentHomeBinding.rvList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        fragmentHomeBinding.rvList.setLayoutManager(layoutManager);
        fragmentHomeBinding.rvList.setAdapter(homeAdapter);
        homeAdapter.notifyDataSetChanged();

    }


    @Override
    public void OpenActivity() {
    }

    @Override
    public void SetFragment(int iPosition) {
        // Stores the chosen menu position under the same LoadFragment key that OpenMainActivity
        // sets to 1, then starts MainActivity.
        validate.SaveSharepreferenceInt("LoadFragment", iPosition);
        startActivity(new Intent(getActivity(), MainActivity.class));
        ((MainActivity) getActivity()).SetAnim();

    }

    @Override
    public void OpenCropActivity() {
        // Clears FarmGUID and sets the CropList flag to 1 before CropListActivity opens.
        validate.SaveSharepreferenceInt("CropList", 1);
        validate.SaveSharepreferenceString("FarmGUID", "");
        startActivity(new Intent(getActivity(), CropListActivity.class));
        ((MainActivity) getActivity()).SetAnim();

    }

    @Override
    public void updateText() {
        fragmentHomeBinding.tvAdvisory.setText(R.string.Advisory);
        fragmentHomeBinding.tvCropAdvisory.setText(R.string.CropAdvisory);
        fragmentHomeBinding.tvCulturalAdvisory.setText(R.string.CulturalAdvisory);
        fragmentHomeBinding.tvFarmDetails.setText(R.string.FarmDetails);
        fragmentHomeBinding.tvCropDetails.setText(R.string.CropDetails);
        fragmentHomeBinding.tvRegistration.setText(R.string.Registration);
        fragmentHomeBinding.tvPestSupport.setText(R.string.PestSupport);
        ((MainActivity)getActivity()).SetTitle();
    }
}
