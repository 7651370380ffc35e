/*
 * Shows the surveys available for the user's stored state, district and block in the chosen
 * language, and provides a bottom bar with three advisory tabs. onCreateView first binds the
 * layout and ViewModel, then loads the language, location codes and farmer ID from stored
 * settings, and only then calls fillRecyclerdata, which builds its query from those values.
 * BottomView wires each tab to SetFragment. SetFragment saves a LoadFragment flag and restarts
 * MainActivity, which can then read the flag to pick the screen to show.
 */
package com.zenmevia.wotr.View.Fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.FeedbackListInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Adapter.FeedbackAdapter;
import com.zenmevia.wotr.ViewModelFactory.FeedbackListViewModelFactory;
import com.zenmevia.wotr.databinding.FragmentFeedbackBinding;
import com.zenmevia.wotr.utils.DrawableHelper;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.FeedbackListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment passes itself as the FeedbackListInterface listener to both the ViewModel factory
 * and FeedbackAdapter.
 */
public class FeedbackFragment extends Fragment implements FeedbackListInterface {
    FeedbackAdapter feedbackAdapter;
    private RecyclerView.LayoutManager layoutManager;
    FragmentFeedbackBinding fragmentFeedbackBinding;
    Validate validate;
    DBInterface dbInterface;
    String sFarmerGUID = "";
    ArrayList<HashMap<String, String>> dataFarm = new ArrayList<>();
    List<String> listItems = new ArrayList<>();
    ArrayAdapter<String> myAdapter;
    int iLanguageID = 0;
    TextView  tvAdvisory,tvCropAdvisory,tvCulturalAdvisory;
    LinearLayout liAdvisory,liCrop,liCultural;
    Button btn_advisory,btn_crop_advisory,btn_cultural_advisory;
    TableRow tbl_advisory,tbl_crop_advisory,tbl_cultural_advisory;
    TableRow tbl_advisory_text,tbl_crop_advisory_text,tbl_cultural_advisory_text;
    /**
     * These codes stay empty until onCreateView reads them from stored settings. The survey query
     * depends on them.
     */
    String sStateCode = "";
    String sDistrictCode = "";
    String sBlockCode = "";

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public FeedbackFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container. Its root is what
        // onCreateView returns.
        fragmentFeedbackBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false);
        FeedbackListViewModelFactory factory = new FeedbackListViewModelFactory(FeedbackFragment.this);
        // The factory receives this fragment, and the ViewModel is scoped to it, then set on the
        // binding for the layout's expressions.
        final FeedbackListViewModel model = ViewModelProviders.of(this, factory).get(FeedbackListViewModel.class);
        fragmentFeedbackBinding.setViewModel(model);
        validate = new Validate(getActivity());
        dbInterface = new DataProvider(getActivity());
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");

        // These must be read before fillRecyclerdata runs, because its SQL is assembled from them.
        sStateCode = validate.RetriveSharepreferenceString("StateCode");
        sDistrictCode = validate.RetriveSharepreferenceString("DistrictCode");
        sBlockCode = validate.RetriveSharepreferenceString("BlockCode");
        sFarmerGUID = validate.RetriveSharepreferenceString("FarmerGUID");
        // The list is filled before the bottom bar is wired. Both use the binding created above.
        fillRecyclerdata();
        BottomView();
        return fragmentFeedbackBinding.getRoot();
    }

    public void fillRecyclerdata() {
          // The WHERE clause filters on mst_survey_location columns, so only surveys with a
          // location row matching all three codes are returned. The codes are compared as quoted
          // strings and the language as a number.
          String query = "select mst_survey.* from mst_survey left join mst_survey_location on mst_survey.SurveyID=mst_survey_location.surveyID where mst_survey_location.StateCode='"+sStateCode+"' and mst_survey_location.DistrictCode='"+sDistrictCode+"' and mst_survey_location.BlockCode='"+sBlockCode+"' and mst_survey.LanguageID="+iLanguageID;
        ArrayList<HashMap<String, String>> FeedbackList = dbInterface.getDynamicVal(query);
        // When the lookup returns null, no adapter is set and the list stays empty.
        if (FeedbackList != null) {
            feedbackAdapter = new FeedbackAdapter(getActivity(), FeedbackList, this);
            fragmentFeedbackBinding.rvFeedbackList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getActivity());
            fragmentFeedbackBinding.rvFeedbackList.setLayoutManager(layoutManager);
            fragmentFeedbackBinding.rvFeedbackList.setAdapter(feedbackAdapter);
            feedbackAdapter.notifyDataSetChanged();

        }

    }
    /**
     * Looks up the bar's views by ID in the binding's root. It then tints the three tab icons and
     * attaches a click handler to each tab layout.
     */
    public void BottomView() {
        tvAdvisory=(TextView)fragmentFeedbackBinding.getRoot().findViewById(R.id.tvAdvisory);
        tvCropAdvisory=(TextView)fragmentFeedbackBinding.getRoot().findViewById(R.id.tvCropAdvisory);
        tvCulturalAdvisory=(TextView)fragmentFeedbackBinding.getRoot().findViewById(R.id.tvCulturalAdvisory);

        liAdvisory=(LinearLayout)fragmentFeedbackBinding.getRoot().findViewById(R.id.liAdvisory);
        liCrop =(LinearLayout)fragmentFeedbackBinding.getRoot().findViewById(R.id.liCrop);
        liCultural =(LinearLayout)fragmentFeedbackBinding.getRoot().findViewById(R.id.liCultural);

        btn_advisory=(Button)fragmentFeedbackBinding.getRoot().findViewById(R.id.btn_advisory);
        btn_crop_advisory=(Button)fragmentFeedbackBinding.getRoot().findViewById(R.id.btn_crop_advisory);
        btn_cultural_advisory=(Button)fragmentFeedbackBinding.getRoot().findViewById(R.id.btn_cultural_advisory);

        tbl_advisory=(TableRow)fragmentFeedbackBinding.getRoot().findViewById(R.id.tbl_advisory);
        tbl_crop_advisory=(TableRow) fragmentFeedbackBinding.getRoot().findViewById(R.id.tbl_crop_advisory);
        tbl_cultural_advisory=(TableRow)fragmentFeedbackBinding.getRoot().findViewById(R.id.tbl_cultural_advisory);

        tbl_advisory_text=(TableRow)fragmentFeedbackBinding.getRoot().findViewById(R.id.tbl_advisory_text);
        tbl_crop_advisory_text=(TableRow)fragmentFeedbackBinding.getRoot().findViewById(R.id.tbl_crop_advisory_text);
        tbl_cultural_advisory_text=(TableRow) fragmentFeedbackBinding.getRoot().findViewById(R.id.tbl_cultural_advisory_text);



        // Each icon is tinted black before applyToText attaches it to its tab label.
        DrawableHelper.withContext(getActivity()).withColor(R.color.Black).withDrawable(R.drawable.ic_advisory).tint()
                .applyToText(tvAdvisory, 2);
        DrawableHelper.withContext(getActivity()).withColor(R.color.Black).withDrawable(R.drawable.ic_crop_advisory).tint()
                .applyToText(tvCropAdvisory, 2);
        DrawableHelper.withContext(getActivity()).withColor(R.color.Black).withDrawable(R.drawable.ic_cultural_advisory).tint()
                .applyToText(tvCulturalAdvisory, 2);


        // Each tab calls SetFragment with its own flag: 2 for advisory, 3 for crop and 4 for
        // cultural.
        liAdvisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetFragment(2);
            }
        });
        liCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetFragment(3);
                // The crop and cultural tabs also reset CropTemplateID to 0. The advisory tab
                // leaves it unchanged.
                validate.SaveSharepreferenceInt("CropTemplateID", 0);
            }
        });


        liCultural.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetFragment(4);
                validate.SaveSharepreferenceInt("CropTemplateID", 0);
            }
        });
    }
    public void SetFragment(int iflag) {
        // The flag is saved before MainActivity is restarted, so the new instance can read
        // LoadFragment.
        validate.SaveSharepreferenceInt("LoadFragment", iflag);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // finishAffinity closes the current activity and those below it in the task that share its
        // affinity, so the new MainActivity starts fresh.
        getActivity().finishAffinity();
        // After starting the activity, the host is cast to MainActivity to call SetAnim. Any other
        // host activity would throw a ClassCastException.
        startActivity(intent);
        ((MainActivity) getActivity()).SetAnim();
    }

    /**
     * FeedbackListInterface requires this method. This fragment takes no action when it is called.
     */
    @Override
    public void OpenActivity() {

    }
}
