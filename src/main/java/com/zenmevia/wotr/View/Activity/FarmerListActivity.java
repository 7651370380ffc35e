/*
 * Builds the village's farmer list once in onCreate from the local farmer table, then handles
 * search, add and close through the FarmerListInterface methods it implements and hands to its
 * view model. villageFarmers is filled once and only read afterwards. SearchList filters a new
 * list from it, so each search starts again from the whole village. Messages reach the user as
 * Toasty toasts.
 */
package com.zenmevia.wotr.View.Activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.FarmerListInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Adapter.FarmerListAdapter;
import com.zenmevia.wotr.ViewModelFactory.FarmerListViewModelFactory;
import com.zenmevia.wotr.databinding.ActivityFarmerListBinding;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import es.dmoral.toasty.Toasty;

/**
 * A staff user's list of the farmers of the village chosen on LocationActivity. Search narrows
 * the list by name or mobile number, a row opens MainActivity for that farmer, and add opens
 * sign-up with the location fixed.
 */
public class FarmerListActivity extends AppCompatActivity implements FarmerListInterface {
    ActivityFarmerListBinding activityFarmerListBinding;
    Toolbar mToolbar;
    TextView mTitle;
    Validate validate;
    DBInterface dbInterface;
    FarmerListAdapter farmerListAdapter;
    String sVillageCode = "";
    /**
     * Every farmer of the chosen village, in table order. It stays unfiltered while the adapter
     * shows either it or a search result.
     */
    ArrayList<HashMap<String, String>> villageFarmers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityFarmerListBinding = DataBindingUtil.setContentView(this, R.layout.activity_farmer_list);
        // ViewModelProviders calls the factory only when no FarmerListViewModel is stored for this
        // activity yet. The factory ignores the class asked for and builds the view model with
        // this activity as its interface.
        activityFarmerListBinding.setViewModel(ViewModelProviders.of(this,
                new FarmerListViewModelFactory(this, new ResourceProvider(this)))
                .get(com.zenmevia.wotr.viewmodel.FarmerListViewModel.class));

        dbInterface = new DataProvider(this);
        validate = new Validate(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        mTitle.setText(getString(R.string.FarmerList));

        sVillageCode = validate.RetriveSharepreferenceString("VillageCode");
        // The farmer rows of every village of the block came with the community download; this
        // screen keeps those of the chosen village.
        ArrayList<HashMap<String, String>> farmers = dbInterface.getDynamicVal("Select * from tbl_farmerprofile");
        if (farmers != null) {
            for (HashMap<String, String> farmer : farmers) {
                // equals is called on the preference value, so a row whose VillageCode is missing
                // gives false and is skipped. Codes match only as exact strings.
                if (sVillageCode.equals(farmer.get("VillageCode"))) {
                    villageFarmers.add(farmer);
                }
            }
        }

        farmerListAdapter = new FarmerListAdapter(this);
        activityFarmerListBinding.rvFarmerList.setLayoutManager(new LinearLayoutManager(this));
        activityFarmerListBinding.rvFarmerList.setAdapter(farmerListAdapter);
        farmerListAdapter.setItems(villageFarmers);
    }

    public void SetAnim() {
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    /**
     * Add opens sign-up, which fixes the location of a staff user to this village.
     */
    @Override
    public void OpenActivity() {
        Intent intent = new Intent(this, SignUpActivity.class);
        startActivity(intent);
        // overridePendingTransition takes effect only when called right after startActivity or
        // finish, which is why SetAnim follows them.
        SetAnim();
    }

    /**
     * Close goes back to the village choice.
     */
    @Override
    public void CloseActivity() {
        Intent intent = new Intent(this, LocationActivity.class);
        // finishAffinity first ends this screen and the ones below it in the task, so back from
        // LocationActivity does not return here.
        finishAffinity();
        startActivity(intent);
        SetAnim();
    }

    @Override
    public void SearchList() {
        // Locale.ROOT keeps the lowercasing independent of the device language. With an empty box,
        // sSearch is "" and contains matches every row.
        String sSearch = activityFarmerListBinding.etSearch.getText().toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<HashMap<String, String>> found = new ArrayList<>();
        for (HashMap<String, String> farmer : villageFarmers) {
            // The name matches case-insensitively anywhere in it, and the mobile number as a raw
            // substring: "ram" finds "Ramesh", and "98" finds 9876543210.
            if (Validate.returnStringValue(farmer.get("Username")).toLowerCase(Locale.ROOT).contains(sSearch)
                    || Validate.returnStringValue(farmer.get("Mobile1")).contains(sSearch)) {
                found.add(farmer);
            }
        }
        farmerListAdapter.setItems(found);
    }

    @Override
    public void OnSuccess(String message) {
        Toasty.success(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void OnError(String message) {
        Toasty.error(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        CloseActivity();
    }
}
