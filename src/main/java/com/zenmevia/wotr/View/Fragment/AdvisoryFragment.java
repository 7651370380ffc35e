/*
 * Shows weather advisories as a vertical pager of forecast cards, with a matching strip of day
 * cells, read first from the local forecast table and then, on request, from a server for another
 * block or village. onCreateView builds the view model, database access and Retrofit client,
 * labels the block and village tabs from the farmer profile, and loads local forecasts through
 * OnViewCreated. It then styles the day strip and, when enough upcoming forecasts exist, stamps
 * notification 1 and hands it to an upload service. CustomAlertAdvisory opens a dialog of
 * cascading state, district, block and optional village spinners; each level reuses lists cached
 * on the application object or downloads them, and GetAdvisory then fetches forecasts for the
 * chosen place. The pager, the day strip and SetBGGrid all index the shared Data rows by the same
 * position, and the "OtherLocationAdvisory" preference carries the block-or-village mode between
 * the dialog, the spinners and GetAdvisoryData.
 */
package com.zenmevia.wotr.View.Fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.AdvisoryInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.Object.BlockListObject;
import com.zenmevia.wotr.Object.BlockObject;
import com.zenmevia.wotr.Object.DistrictListObject;
import com.zenmevia.wotr.Object.DistrictObject;
import com.zenmevia.wotr.Object.StateListObject;
import com.zenmevia.wotr.Object.StateObject;
import com.zenmevia.wotr.Object.StatusObject;
import com.zenmevia.wotr.Object.VillageListObject;
import com.zenmevia.wotr.Object.VillageObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Service.NotificationUploadService;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Adapter.AdvisoryDaysAdapter;
import com.zenmevia.wotr.View.Adapter.WeatherAdvisoryViewPagerAdapter;
import com.zenmevia.wotr.ViewModelFactory.AdvisoryViewModelFactory;
import com.zenmevia.wotr.databinding.FragmentAdvisoryBinding;
import com.zenmevia.wotr.utils.DrawableHelper;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.utils.VerticalViewPager;
import com.zenmevia.wotr.utils.WOTRApp;
import com.zenmevia.wotr.viewmodel.AdvisoryViewModel;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Passed as `this` to the view model factory and to both adapters, so their callbacks
 * (SetBgButton, CustomAlertAdvisory, OnViewCreated and the others) run here. The host activity
 * must implement OnFragmentInteractionListener or onAttach throws.
 */
public class AdvisoryFragment extends Fragment implements AdvisoryInterface, UpdateTextInterface {
    private OnFragmentInteractionListener mListener;
    /**
     * Each object list is paired with the name list below it. The name list holds a "Select"
     * placeholder at index 0, so spinner position p maps to object index p - 1; for example,
     * position 3 in the state spinner reads state.get(2).
     */
    private ArrayList<StateObject> state = new ArrayList<StateObject>();
    ArrayList<String> stateName = new ArrayList<>();
    private ArrayList<DistrictObject> district = new ArrayList<DistrictObject>();
    ArrayList<String> districtName = new ArrayList<>();
    private ArrayList<BlockObject> block = new ArrayList<BlockObject>();
    ArrayList<String> blockname = new ArrayList<>();
    private ArrayList<VillageObject> village = new ArrayList<VillageObject>();
    ArrayList<String> villagename = new ArrayList<>();

    private ArrayList<StatusObject> status = new ArrayList<StatusObject>();


    /**
     * Set to 1 after a successful district, block or village download and back to 0 on failure.
     */
    int iDownloadState = 0;
    int iDownloadDistrict = 0;
    int iDownloadBlock = 0;
    int iDownloadVillage = 0;
    /**
     * Codes of the place chosen in the dialog, sent with the advisory request. btnLoad checks
     * their length to find the deepest level already chosen; an empty string means that level has
     * no choice yet.
     */
    String sStateCode = "";
    String sDistrictCode = "";
    String sBlockCode = "";
    String sVillageCode = "";
    /**
     * Spinner positions as reported by the spinners, so 0 is the placeholder and real entries
     * start at 1.
     */
    int iStatePos = 0;
    int iDistrictPos = 0;
    int iBlockPos = 0;
    int iVillagePos = 0;
    String sMobileNo = "";
    String sPassword = "";
    String sFarmerGUID = "";
    int iUserCount = 0;
    /**
     * iLocation holds the last checked radio id from the dialog; iLocationFlag holds the
     * "RadioCheck" preference read when the dialog opens.
     */
    int iLocation = 0;
    int iLocationFlag = 0;
    int iLanguageID = 0;
    Validate validate;
    DBInterface dBInterface;
    FragmentAdvisoryBinding fragmentAdvisoryBinding;
    ProgressDialog progressDialog;
    Spinner spinState;
    Spinner spinDistrict;
    Spinner spinBlock;
    Spinner spinVillage;
    TextView tvAdvisory, tvCropAdvisory, tvCulturalAdvisory;
    TableRow tblspinVillage;
    Button btn_advisory, btn_crop_advisory, btn_cultural_advisory;
    TableRow tbl_advisory_text, tbl_crop_advisory_text, tbl_cultural_advisory_text;
    TableRow tbl_advisory, tbl_crop_advisory, tbl_cultural_advisory;
    LinearLayout liAdvisory, liCrop, liCultural;
    /**
     * Forecast rows now on screen. Pager page i, grid cell i and SetBGGrid's index i all refer to
     * row i. OnViewCreated and GetAdvisoryData replace this list.
     */
    ArrayList<LinkedTreeMap<String, String>> Data = new ArrayList<>();
    /**
     * Farmer profile rows for the stored FarmerGUID; only the first row's BlockCode and
     * VillageCode are read.
     */
    ArrayList<LinkedTreeMap<String, String>> DataMst = new ArrayList<>();
    RadioGroup rbLocation;
    ArrayAdapter<String> adapter;
    APIInterface apiInterface;
    Retrofit retrofit;
    WOTRApp wotrApp;
    VerticalViewPager cardViewPager;
    private WeatherAdvisoryViewPagerAdapter mAdapter;
    AsyncTaskRunner asyncTaskRunner;
    Dialog dialog;
    AdvisoryDaysAdapter advisoryDaysAdapter;
    /**
     * Notification rows read by UploadNotification; only the first row is sent.
     */
    ArrayList<HashMap<String, String>> DataNoti = new ArrayList<>();
    long iValue = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated through data binding, and the view model comes from a factory
        // that receives this fragment as its callback interface plus a resource provider.
        fragmentAdvisoryBinding = DataBindingUtil
                .inflate(inflater,R.layout.fragment_advisory, container, false);
        fragmentAdvisoryBinding.setViewModel(ViewModelProviders.of(this, new AdvisoryViewModelFactory(this,new ResourceProvider(getActivity())))
                .get(AdvisoryViewModel.class));
        validate=new Validate(getActivity());
        dBInterface=new DataProvider(getActivity());
        wotrApp=((WOTRApp) getActivity().getApplication());
        cardViewPager = fragmentAdvisoryBinding.CampaignVP;
        // The Gson converter maps JSON replies onto the list objects and, for Object-typed calls,
        // onto LinkedTreeMap trees. Every request below passes a complete URL as an argument.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://weather-api.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiInterface = retrofit.create(APIInterface.class);
        // The language ID picks localized names in the local queries and is appended to every
        // download URL.
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        sFarmerGUID = validate.RetriveSharepreferenceString("FarmerGUID");
        String sql = "Select * from tbl_farmerprofile where FarmerGUID='" + sFarmerGUID+"'";
        DataMst = dBInterface.getDynamicValLinked(sql);
        // Only when a profile row exists do the tabs get a place name, e.g. a "Block" label
        // becomes "Block : " followed by the name that getRecord returns. The suffix is added to
        // the label's current text.
        if(DataMst!=null && DataMst.size()>0){
            String sql_block = "Select BlockName from mst_block where BlockCode ='" + DataMst.get(0).get("BlockCode")+
                    "' and LanguageCode="+iLanguageID;
            fragmentAdvisoryBinding.btnBlock.setText(fragmentAdvisoryBinding.btnBlock.getText().toString()+" : "+dBInterface.getRecord(sql_block));
            String sql_village = "Select VillageName from mst_village where VillageCode ='" + DataMst.get(0).get("VillageCode")+
                    "' and  LanguageCode="+iLanguageID;
            fragmentAdvisoryBinding.btnVillage.setText(fragmentAdvisoryBinding.btnVillage.getText().toString()+" : "+dBInterface.getRecord(sql_village));

        }

        // OnViewCreated(1) must run before SetBGGrid, because SetBGGrid reads Data row by row for
        // each grid child. SetBgButton(2) highlights the block tab and clears any leftover
        // other-location preferences.
        OnViewCreated(1);
        setViewPager(0);
        SetBgButton(2);
        // SetBGGrid only styles children the grid already has, so before the grid lays out its
        // cells this call can touch nothing.
        SetBGGrid(0);
        BottomView();
        // Keeps the day strip in step with the pager: turning to page 3 restyles the strip with
        // cell 3 as the selected one.
        cardViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPageSelected(int position) {
                SetBGGrid(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs last, after local forecasts are loaded, so the forecast count it checks comes from
        // the same table the screen shows.
        CheckAdvisory();
        return fragmentAdvisoryBinding.getRoot();


    }
    /**
     * Binds the three bottom tabs. The advisory tab is tinted with the primary color as the
     * current screen and the other two are tinted black. The crop and cultural tabs leave for
     * MainActivity through SetFragment; the advisory tab's click does nothing.
     */
    public void BottomView() {
        tvAdvisory = (TextView) fragmentAdvisoryBinding.getRoot().findViewById(R.id.tvAdvisory);
        tvCropAdvisory = (TextView) fragmentAdvisoryBinding.getRoot().findViewById(R.id.tvCropAdvisory);
        tvCulturalAdvisory = (TextView) fragmentAdvisoryBinding.getRoot().findViewById(R.id.tvCulturalAdvisory);
        liAdvisory = (LinearLayout) fragmentAdvisoryBinding.getRoot().findViewById(R.id.liAdvisory);
        liCrop = (LinearLayout) fragmentAdvisoryBinding.getRoot().findViewById(R.id.liCrop);
        liCultural = (LinearLayout) fragmentAdvisoryBinding.getRoot().findViewById(R.id.liCultural);
        btn_advisory = (Button) fragmentAdvisoryBinding.getRoot().findViewById(R.id.btn_advisory);
        btn_crop_advisory = (Button) fragmentAdvisoryBinding.getRoot().findViewById(R.id.btn_crop_advisory);
        btn_cultural_advisory = (Button) fragmentAdvisoryBinding.getRoot().findViewById(R.id.btn_cultural_advisory);
        tbl_advisory = (TableRow) fragmentAdvisoryBinding.getRoot().findViewById(R.id.tbl_advisory);
        tbl_crop_advisory = (TableRow) fragmentAdvisoryBinding.getRoot().findViewById(R.id.tbl_crop_advisory);
        tbl_cultural_advisory = (TableRow) fragmentAdvisoryBinding.getRoot().findViewById(R.id.tbl_cultural_advisory);
        tbl_advisory_text = (TableRow) fragmentAdvisoryBinding.getRoot().findViewById(R.id.tbl_advisory_text);
        tbl_crop_advisory_text = (TableRow) fragmentAdvisoryBinding.getRoot().findViewById(R.id.tbl_crop_advisory_text);
        tbl_cultural_advisory_text = (TableRow) fragmentAdvisoryBinding.getRoot().findViewById(R.id.tbl_cultural_advisory_text);
        tvAdvisory.setTextColor(getResources().getColor(R.color.colorPrimary));
        DrawableHelper.withContext(getActivity())
                .withColor(R.color.colorPrimary)
                .withDrawable(R.drawable.ic_advisory)
                .tint().applyToText(tvAdvisory, 2);
        DrawableHelper.withContext(getActivity())
                .withColor(R.color.Black)
                .withDrawable(R.drawable.ic_crop_advisory)
                .tint().applyToText(tvCropAdvisory, 2);
        DrawableHelper.withContext(getActivity())
                .withColor(R.color.Black)
                .withDrawable(R.drawable.ic_cultural_advisory)
                .tint().applyToText(tvCulturalAdvisory, 2);
        liAdvisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        liCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores 3 as LoadFragment and restarts MainActivity, then resets CropTemplateID
                // to 0; the cultural tab does the same with 4.
                SetFragment(3);
                validate.SaveSharepreferenceInt("CropTemplateID",0);
            }
        });
        liCultural.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetFragment(4);
                validate.SaveSharepreferenceInt("CropTemplateID",0);
            }
        });
    }

    /**
     * Sets the grid height to one row height per entry, so every day shows without the grid
     * scrolling. The dimension is rounded before multiplying: if it resolves to 52.5 px and there
     * are 7 rows, the height is 53 * 7 = 371 px. A null list leaves the grid as it was.
     */
    public void fillGriddata(ArrayList<LinkedTreeMap<String, String>> mst_advisories) {
        if (mst_advisories != null) {
            advisoryDaysAdapter = new AdvisoryDaysAdapter(getActivity(), mst_advisories, this);
            ViewGroup.LayoutParams params = fragmentAdvisoryBinding.gvDays.getLayoutParams();
            int count = mst_advisories.size();
            Resources r = getResources();
            float px = r.getDimension(R.dimen._35sdp);
            params.height = Math.round(px) * count;
            fragmentAdvisoryBinding.gvDays.setLayoutParams(params);
            fragmentAdvisoryBinding.gvDays.setAdapter(advisoryDaysAdapter);
        }
    }
    /**
     * Saves the flag for the next MainActivity, closes this activity and the ones below it in its
     * task with finishAffinity, and starts a new MainActivity. The cast in SetAnim requires the
     * host to be a MainActivity.
     */
    public void SetFragment(int Flag){
        validate.SaveSharepreferenceInt("LoadFragment",Flag);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().finishAffinity();                    startActivity(intent);
        ((MainActivity) getActivity()).SetAnim();
    }

    public void setViewPager(int value) {
        cardViewPager.setCurrentItem(value);
    }
    /**
     * Value 1 highlights the change-location tab, 2 the block tab and 3 the village tab. Values 2
     * and 3 also blank BlockNameOther and VillageNameOther and set OtherLocationAdvisory to 0,
     * leaving the other-location mode. Any other value changes nothing.
     */
    @Override
    public void SetBgButton(int iValue) {
        if(iValue==1){
            fragmentAdvisoryBinding.btnChangeLocation.setBackgroundResource(R.drawable.button_tab_press);
            fragmentAdvisoryBinding.btnBlock.setBackgroundResource(R.drawable.button_tab_color);
            fragmentAdvisoryBinding.btnVillage.setBackgroundResource(R.drawable.button_tab_color);
        }else if(iValue==2){
            fragmentAdvisoryBinding.btnChangeLocation.setBackgroundResource(R.drawable.button_tab_color);
            fragmentAdvisoryBinding.btnBlock.setBackgroundResource(R.drawable.button_tab_press);
            fragmentAdvisoryBinding.btnVillage.setBackgroundResource(R.drawable.button_tab_color);
            validate.SaveSharepreferenceString("BlockNameOther","");
            validate.SaveSharepreferenceString("VillageNameOther","");
            validate.SaveSharepreferenceInt("OtherLocationAdvisory",0);
        }else if(iValue==3){
            fragmentAdvisoryBinding.btnChangeLocation.setBackgroundResource(R.drawable.button_tab_color);
            fragmentAdvisoryBinding.btnBlock.setBackgroundResource(R.drawable.button_tab_color);
            fragmentAdvisoryBinding.btnVillage.setBackgroundResource(R.drawable.button_tab_press);
            validate.SaveSharepreferenceString("BlockNameOther","");
            validate.SaveSharepreferenceString("VillageNameOther","");
            validate.SaveSharepreferenceInt("OtherLocationAdvisory",0);

        }
    }

    /**
     * Replaces the four object lists with new empty lists. Name lists, spinners and the lists
     * cached on the application object keep their contents.
     */
    @Override
    public void ClearLocationObjects() {
         state = new ArrayList<StateObject>();
         district = new ArrayList<DistrictObject>();
         block = new ArrayList<BlockObject>();
         village = new ArrayList<VillageObject>();
    }

    /**
     * For each grid child i, compares row i's DateForecast with today's day value. Past days are
     * grey with black text, today is red with white bold italic text, and later days are white
     * with dark text. The selected cell is filled with the primary color, or orange when it is
     * today. Example: with today at 100, a row dated 98 that is not selected turns grey, and a row
     * dated 100 that is selected turns orange. Data must hold at least as many rows as the grid
     * has children.
     */
    public void SetBGGrid(int position) {
        int cnt = fragmentAdvisoryBinding.gvDays.getChildCount();
        for (int i = 0; i < cnt; i++) {
            ViewGroup rl = (ViewGroup) fragmentAdvisoryBinding.gvDays.getChildAt(i);
            CardView bt = (CardView) rl.findViewById(R.id.card_view);
            TextView txtDay = (TextView) rl.findViewById(R.id.tvDays);
            TextView txtMonth = (TextView) rl.findViewById(R.id.tvMonth);
            // Both day values come from Validate helpers and are compared as plain longs, so the
            // stored DateForecast must use the same day numbering as Daybetween.
            long iCurrentDate = validate.returnIntegerValue(Data.get(i).get("DateForecast"));
            long iTodaysDate = validate.Daybetween(validate.getCurrentdate());
            if (iCurrentDate < iTodaysDate) {
                if (i == position) {
                    bt.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    txtMonth.setTextColor(getResources().getColor(R.color.White));
                    txtDay.setTextColor(getResources().getColor(R.color.White));
                } else {
                    bt.setBackground(getResources().getDrawable(R.drawable.button_grey));
                    txtMonth.setTextColor(getResources().getColor(R.color.Black));
                    txtDay.setTextColor(getResources().getColor(R.color.Black));
                }
            } else if (iCurrentDate == iTodaysDate) {
                if (i == position) {
                    bt.setBackgroundColor(getResources().getColor(R.color.Orange));
                    txtMonth.setTextColor(getResources().getColor(R.color.White));
                    // Bold italic is set only on today's cells and never cleared, so a reused cell
                    // view keeps it.
                    txtMonth.setTypeface(txtMonth.getTypeface(), Typeface.BOLD_ITALIC);
                    txtDay.setTextColor(getResources().getColor(R.color.White));
                    txtDay.setTypeface(txtDay.getTypeface(), Typeface.BOLD_ITALIC);
                } else {
                    bt.setBackground(getResources().getDrawable(R.drawable.button_red));
                    txtMonth.setTextColor(getResources().getColor(R.color.White));
                    txtMonth.setTypeface(txtMonth.getTypeface(), Typeface.BOLD_ITALIC);
                    txtDay.setTextColor(getResources().getColor(R.color.White));
                    txtDay.setTypeface(txtDay.getTypeface(), Typeface.BOLD_ITALIC);
                }
            } else {
                if (i == position) {
                    bt.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    txtMonth.setTextColor(getResources().getColor(R.color.White));
                    txtDay.setTextColor(getResources().getColor(R.color.White));
                } else {
                    bt.setBackgroundColor(getResources().getColor(R.color.White));
                    txtMonth.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    txtDay.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is required to be a listener; any other context fails fast here
        // instead of later on use.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment holds no reference to a gone activity.
        mListener = null;
    }
    /**
     * Required by the implemented interfaces; nothing happens here.
     */
    @Override
    public void OpenActivity() {

    }

    @Override
    public void updateText() {

    }

    /**
     * Long toasts from the Toasty library for messages reported by the view model or adapters.
     */
    @Override
    public void OnSuccess(String strMessage) {
        Toasty.success(getActivity(), strMessage, Toast.LENGTH_LONG).show();
    }
    @Override
    public void OnError(String strMessage) {
        Toasty.error(getActivity(), strMessage, Toast.LENGTH_LONG).show();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds the full-screen change-location dialog with a transparent background that cannot be
     * closed by tapping outside. It wires the location radio group, the four cascading spinners
     * and three buttons.
     */
    @Override
    public void CustomAlertAdvisory() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater
                = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_change_location, null, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Radio options come from mst_common rows with Flag 13 in the current language.
        String sql = "Select * from  mst_common where Flag = 13 and LanguageID = " + iLanguageID;
        // Enters other-location mode 1 as soon as the dialog opens, so the block spinner and
        // GetAdvisoryData treat the choice as block-level until the radio says otherwise.
        validate.SaveSharepreferenceInt("OtherLocationAdvisory",1);
        spinState = (Spinner) dialog.findViewById(R.id.spinState);
        spinDistrict = (Spinner) dialog.findViewById(R.id.spinDistrict);
        spinBlock = (Spinner) dialog.findViewById(R.id.spinBlock);
        spinVillage = (Spinner) dialog.findViewById(R.id.spinVillage);
        spinVillage = (Spinner) dialog.findViewById(R.id.spinVillage);
        tblspinVillage = (TableRow) dialog.findViewById(R.id.tblspinVillage);
        rbLocation = (RadioGroup) dialog.findViewById(R.id.rbLocation);
        tblspinVillage.setVisibility(View.GONE);
        ArrayList<HashMap<String, String>> data = new ArrayList<>();
        data = dBInterface.getDynamicVal(sql);
        if (data != null && data.size() > 0) {
            // RadioCheck defaults to 1 when unset (0). Its value picks the radio row to check, at
            // index value - 1, and shows the village row only for 2. For example, RadioCheck 2
            // shows the village spinner and checks the ID of data row 1. The list must have at
            // least that many rows.
            validate.fillradio(rbLocation, 0, data, getActivity());
            if(validate.RetriveSharepreferenceInt("RadioCheck")==0){
                validate.SaveSharepreferenceInt("RadioCheck", 1);
            }
            iLocationFlag = validate.RetriveSharepreferenceInt("RadioCheck");
            if (iLocationFlag == 2) {
                tblspinVillage.setVisibility(View.VISIBLE);
            } else {
                tblspinVillage.setVisibility(View.GONE);
            }
            // The change listener is attached only after this check, so this first check fires no
            // callback and stores no mode.
            rbLocation.check(Integer.valueOf(data.get(iLocationFlag-1).get("ID")));
            validate.SaveSharepreferenceInt("OtherLocationAdvisory",1);

        }

        dialog.show();
        // States are cleared and rebuilt: cached states from the application object are reused
        // with a "Select" placeholder in front, and an empty or null cache triggers a download.
        stateName.clear();
        iStatePos = 0;
        state = wotrApp.getStateObjects();
        if (state !=null && state.size() > 0) {
            stateName.add(getResources().getString(R.string.Select));
            for (int i = 0; i < state.size(); i++) {
                stateName.add(state.get(i).getStateName());
            }
            adapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_space, stateName);
            adapter.setDropDownViewResource(R.layout.my_spinner);
            spinState.setAdapter(adapter);
        }else {
            ImportState();
        }

        // The checked button's id is stored directly as the mode, so the radio ids must be 1 for
        // block and 2 for village. Clearing the group reports -1, which hides the village row
        // without changing the mode.
        rbLocation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                if (i > 0) {
                    iLocation = i;
                    validate.SaveSharepreferenceInt("OtherLocationAdvisory",iLocation);
                    if (iLocation == 2) {
                        tblspinVillage.setVisibility(View.VISIBLE);
                    } else {
                        tblspinVillage.setVisibility(View.GONE);
                    }
                } else {
                    tblspinVillage.setVisibility(View.GONE);
                }
            }
        });
        // Position 0 is the placeholder and is ignored; a new adapter makes the spinner report
        // position 0, so rebuilding a list does not loop back here. Choosing a real state clears
        // every lower level through ClearList(1), then opens the district dropdown at once with
        // performClick.
        spinState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                iStatePos = position;
                if (position > 0) {
                    ClearList(1);
                    sStateCode = state.get(position - 1).getStateCode();
                    district = wotrApp.getDistrictObjects();
                    if (district!=null && district.size() > 0) {
                        // reuse the cached districts only when they belong to the chosen state
                        String stateCodeLocation = validate.RetriveSharepreferenceString("StateCodeLocation");
                        // StateCodeLocation is written by DownloadDistrict, so a match means the
                        // cached districts were fetched for this state. The comparison ignores
                        // case.
                        if(stateCodeLocation.equalsIgnoreCase(sStateCode)){
                            districtName.add(getResources().getString(R.string.Select));
                            for (int i = 0; i < district.size(); i++) {
                                districtName.add(district.get(i).getDistrictName());
                            }
                            adapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_space, districtName);
                            adapter.setDropDownViewResource(R.layout.my_spinner);
                            spinDistrict.setAdapter(adapter);
                            spinDistrict.performClick();
                        }else{
                            ImportDistrict(iStatePos);
                        }
                    } else {
                        ImportDistrict(iStatePos);
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
        // Same pattern one level down: ClearList(2) resets block and village, and cached blocks
        // are reused only when DistrictCodeLocation, written by DownloadBlock, equals the chosen
        // district code.
        spinDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                iDistrictPos = position;
                if (position > 0) {
                    ClearList(2);
                    sDistrictCode = district.get(position - 1).getDistrictCode();
                    block = wotrApp.getBlockObjects();
                    if (block!=null && block.size() > 0) {
                        String DistrictCodeLocation = validate.RetriveSharepreferenceString("DistrictCodeLocation");
                        if(DistrictCodeLocation.equalsIgnoreCase(sDistrictCode)){
                            blockname.add(getResources().getString(R.string.Select));
                            for (int i = 0; i < block.size(); i++) {
                                blockname.add(block.get(i).getBlockName());
                            }
                            adapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_space, blockname);
                            adapter.setDropDownViewResource(R.layout.my_spinner);
                            spinBlock.setAdapter(adapter);
                            spinBlock.performClick();
                        }else{
                            ImportBlock(iDistrictPos);
                        }
                    } else {
                        ImportBlock(iDistrictPos);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
        // ClearList(3) resets villages. Villages are loaded only in mode 2; in mode 1 the block is
        // the final choice. In both modes the block name is saved as BlockNameOther.
        spinBlock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                iBlockPos = position;
                if (position > 0) {
                    ClearList(3);
                    sBlockCode = block.get(position - 1).getBlockCode();
                    String BlockName = block.get(position - 1).getBlockName();
                    if (validate.RetriveSharepreferenceInt("OtherLocationAdvisory")==2) {
                        village = wotrApp.getVillageObjects();
                        if (village!=null && village.size() > 0) {
                            // BlockCodeLocation is written by DownloadVillage, so a match means
                            // the cached villages belong to this block.
                            String blockCodeLocation = validate.RetriveSharepreferenceString("BlockCodeLocation");
                            if(blockCodeLocation.equalsIgnoreCase(sBlockCode)){
                                villagename.add(getResources().getString(R.string.Select));
                                for (int i = 0; i < village.size(); i++) {
                                    villagename.add(village.get(i).getVillageName());
                                }
                                adapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_space, villagename);
                                adapter.setDropDownViewResource(R.layout.my_spinner);
                                spinVillage.setAdapter(adapter);
                                spinVillage.performClick();
                            }else{
                                if (validate.RetriveSharepreferenceInt("OtherLocationAdvisory") == 2) {
                                    ImportVillage(iBlockPos);

                                }

                            }
                        } else {
                            if (validate.RetriveSharepreferenceInt("OtherLocationAdvisory") == 2) {
                                ImportVillage(iBlockPos);

                            }

                        }
                    }
                    validate.SaveSharepreferenceString("BlockNameOther",BlockName);



                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
        // Real village choices record the code and name through GetVillage; the placeholder keeps
        // the earlier choice.
        spinVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                iVillagePos = position;
                if (position > 0) {
                    GetVillage(iVillagePos);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
        Button btnGetAdvisory = (Button) dialog.findViewById(R.id.btnGetAdvisory);
        Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
        Button btnLoad = (Button) dialog.findViewById(R.id.btnLoad);
        btnGetAdvisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GetAdvisory shows its own progress dialog and starts the request before this
                // dialog closes.
                GetAdvisory();
                dialog.dismiss();
            }
        });
        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reload the deepest level that already has a selection
                if (block!=null && block.size() > 0 && sBlockCode.length() > 0 && validate.RetriveSharepreferenceInt("OtherLocationAdvisory")==2) {
                    // Passes the spinner's current position, which the Import method maps back to
                    // a code. Position 0 keeps the code already stored, so a reload still targets
                    // the last real choice. Example: with a state and a district chosen but no
                    // block, the block list is downloaded again for that district. A null state
                    // list matches no branch and nothing happens.
                    ImportVillage(spinBlock.getSelectedItemPosition());
                } else if (district!=null && district.size() > 0 && sDistrictCode.length() > 0) {
                    ImportBlock(spinDistrict.getSelectedItemPosition());
                } else if (state!=null && state.size() > 0 && sStateCode.length() > 0) {
                    ImportDistrict(spinState.getSelectedItemPosition());
                } else if (state!=null && state.size() == 0) {
                    ImportState();
                }

            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing returns to the block tab, which also clears the other-location
                // preferences and sets the mode back to 0.
                SetBgButton(2);
                dialog.dismiss();
            }
        });

    }

    /**
     * Only enqueues the request; Retrofit delivers the callbacks on the main thread, where the
     * spinner is filled. The callbacks dismiss the progress dialog, so ImportState must have shown
     * it first.
     */
    public void DownloadState() {
        state = new ArrayList<StateObject>();
        String Url = "https://weather-api.example/api/getStateList/" + iLanguageID;
        Call<StateListObject> call3 = apiInterface.getStateJSON(Url);
        call3.enqueue(new Callback<StateListObject>() {
            @Override
            public void onResponse(Call<StateListObject> call, Response<StateListObject> response) {
                // Stops once the fragment is detached, since getResources and getActivity need an
                // attached fragment.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    // Appends to stateName without clearing it; CustomAlertAdvisory clears it
                    // before calling ImportState.
                    stateName.add(getResources().getString(R.string.Select));
                    state = response.body().getState();
                    // Caches the states on the application object so the next dialog opens without
                    // a download.
                    wotrApp.setStateObjects(state);
                    // Name i comes from object i - 1, so names line up after the placeholder: 3
                    // states give a 4-entry list with "Select" first.
                    for (int i = 1; i < state.size() + 1; i++) {
                        stateName.add(state.get(i - 1).getStateName());
                    }
                    adapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_space, stateName);
                    adapter.setDropDownViewResource(R.layout.my_spinner);
                    spinState.setAdapter(adapter);
                    progressDialog.dismiss();
                    // Opens the dropdown only when there is something to pick.
                    if (state.size() > 0) {
                        spinState.performClick();
                    }

                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<StateListObject> call, Throwable t) {
                if (!isAdded()) return;
                iDownloadState = 0;
                progressDialog.dismiss();
            }
        });
    }
    private class AsyncTaskRunner extends AsyncTask<Response<StateListObject>, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Response<StateListObject>... responseArray) {
            try {
                SetState(responseArray[0]);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            adapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_space, stateName);
            adapter.setDropDownViewResource(R.layout.my_spinner);
            spinState.setAdapter(adapter);
            progressDialog.dismiss();
            if (state.size() > 0) {
                spinState.performClick();
            }
        }
    }
    private void SetState(Response<StateListObject> response) {
        stateName.add(getResources().getString(R.string.Select));
        state = response.body().getState();
        wotrApp.setStateObjects(state);
        for (int i = 1; i < state.size() + 1; i++) {
            stateName.add(state.get(i - 1).getStateName());
        }
    }

    /**
     * Clears districtName before refilling it, so repeated downloads do not pile up entries.
     */
    public void DownloadDistrict(String StateCode) {
        district = new ArrayList<DistrictObject>();
        String Url = "https://weather-api.example/api/getDistrictList/" + StateCode + "/" + iLanguageID;
        Call<DistrictListObject> call3 = apiInterface.getDistrictJSON(Url);
        call3.enqueue(new Callback<DistrictListObject>() {
            @Override
            public void onResponse(Call<DistrictListObject> call, Response<DistrictListObject> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    districtName.clear();
                    districtName.add(getResources().getString(R.string.Select));
                    district = response.body().getDistrict();
                    wotrApp.setDistrictObjects(district);
                    // Records which state the cached districts belong to; the state spinner
                    // compares this code to decide between reuse and download.
                    validate.SaveSharepreferenceString("StateCodeLocation", StateCode);
                    for (int i = 1; i < district.size() + 1; i++) {
                        districtName.add(district.get(i - 1).getDistrictName());
                    }
                    adapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_space, districtName);
                    adapter.setDropDownViewResource(R.layout.my_spinner);
                    spinDistrict.setAdapter(adapter);
                    iDownloadDistrict = 1;
                    progressDialog.dismiss();
                    if (district.size() > 0) {
                        spinDistrict.performClick();
                    }
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DistrictListObject> call, Throwable t) {
                if (!isAdded()) return;
                iDownloadDistrict = 0;
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Same flow as DownloadDistrict one level down; DistrictCodeLocation records the district of
     * the cached blocks.
     */
    public void DownloadBlock(String DistrictCode) {
        block = new ArrayList<BlockObject>();
        String Url = "https://weather-api.example/api/getBlockList/" + DistrictCode + "/" + iLanguageID;
        Call<BlockListObject> call3 = apiInterface.getBlockJSON(Url);
        call3.enqueue(new Callback<BlockListObject>() {
            @Override
            public void onResponse(Call<BlockListObject> call, Response<BlockListObject> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    blockname.clear();
                    blockname.add(getResources().getString(R.string.Select));
                    block = response.body().getBlock();
                    wotrApp.setBlockObjects(block);
                    validate.SaveSharepreferenceString("DistrictCodeLocation", DistrictCode);
                    for (int i = 1; i < block.size() + 1; i++) {
                        blockname.add(block.get(i - 1).getBlockName());
                    }
                    adapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_space, blockname);
                    adapter.setDropDownViewResource(R.layout.my_spinner);
                    spinBlock.setAdapter(adapter);
                    progressDialog.dismiss();
                    if (block.size() > 0) {
                        spinBlock.performClick();
                    }
                    iDownloadBlock = 1;
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BlockListObject> call, Throwable t) {
                if (!isAdded()) return;
                iDownloadBlock = 0;
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Same flow for villages; BlockCodeLocation records the block of the cached villages.
     */
    public void DownloadVillage(String BlockCode) {
        village = new ArrayList<VillageObject>();
        String Url = "https://weather-api.example/api/getVillageList/" + BlockCode + "/" + iLanguageID+"/2";
        Call<VillageListObject> call3 = apiInterface.getVillageJSON(Url);
        call3.enqueue(new Callback<VillageListObject>() {
            @Override
            public void onResponse(Call<VillageListObject> call, Response<VillageListObject> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    villagename.clear();
                    villagename.add(getResources().getString(R.string.Select));
                    village = response.body().getVillage();
                    wotrApp.setVillageObjects(village);
                    validate.SaveSharepreferenceString("BlockCodeLocation", BlockCode);
                    for (int i = 1; i < village.size() + 1; i++) {
                        villagename.add(village.get(i - 1).getVillageName());
                    }
                    adapter = new ArrayAdapter<String>(getActivity(), R.layout.my_spinner_space, villagename);
                    adapter.setDropDownViewResource(R.layout.my_spinner);
                    spinVillage.setAdapter(adapter);
                    progressDialog.dismiss();
                    if (village.size() > 0) {
                        spinVillage.performClick();
                    }
                    iDownloadVillage = 1;
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VillageListObject> call, Throwable t) {
                if (!isAdded()) return;
                iDownloadVillage = 0;
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Offline, shows an alert and makes no request. Online, shows a progress dialog and starts a
     * thread that only enqueues the call; the response callbacks close the dialog. An exception
     * while enqueueing closes it from the catch.
     */
    public void ImportState() {
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.DownloadingState));
            new Thread() {
                public void run() {
                    try {
                        DownloadState();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();

        } else {
            validate.CustomAlertSave(getActivity(), getResources().getString(R.string.No_network_access));
        }
    }
    /**
     * A position above 0 refreshes sStateCode from state index Posistion - 1, e.g. position 2
     * reads state.get(1). Position 0 keeps the code already stored, which is what btnLoad relies
     * on.
     */
    public void ImportDistrict(int Posistion) {
        if (Posistion > 0) {
            sStateCode = state.get(Posistion - 1).getStateCode();
        }
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.DownloadingDistrict));
            new Thread() {
                public void run() {
                    try {
                        DownloadDistrict(sStateCode);
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();

        } else {
            validate.CustomAlertSave(getActivity(), getResources().getString(R.string.No_network_access));
        }
    }
    /**
     * Maps a district spinner position to sDistrictCode the same way, then downloads that
     * district's blocks.
     */
    public void ImportBlock(int Posistion) {
        if (Posistion > 0) {
            sDistrictCode = district.get(Posistion - 1).getDistrictCode();
        }
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.DownloadingBlock));
            new Thread() {
                public void run() {
                    try {
                        DownloadBlock(sDistrictCode);
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();

        } else {
            validate.CustomAlertSave(getActivity(), getResources().getString(R.string.No_network_access));
        }
    }
    /**
     * Maps a block spinner position to sBlockCode the same way, then downloads that block's
     * villages.
     */
    public void ImportVillage(int Posistion) {
        if (Posistion > 0) {
            sBlockCode = block.get(Posistion - 1).getBlockCode();
        }
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.DownloadingVillage));
            new Thread() {
                public void run() {
                    try {
                        DownloadVillage(sBlockCode);
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();

        } else {
            validate.CustomAlertSave(getActivity(), getResources().getString(R.string.No_network_access));
        }
    }
    /**
     * Stores the chosen village's code for the advisory request and its name as VillageNameOther;
     * position 0 keeps the earlier choice.
     */
    public void GetVillage(int Posistion) {
        if (Posistion > 0) {
            sVillageCode = village.get(Posistion - 1).getVillageCode();
            String villageName = village.get(Posistion - 1).getVillageName();
            validate.SaveSharepreferenceString("VillageNameOther",villageName);
        }
    }
    /**
     * Same network check, progress dialog and thread pattern as the Import methods;
     * GetAdvisoryData's callbacks close the dialog.
     */
    public void GetAdvisory() {
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.AdvisoryDownloading));
            new Thread() {
                public void run() {
                    try {
                        GetAdvisoryData();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();

        } else {
            validate.CustomAlertSave(getActivity(), getResources().getString(R.string.No_network_access));
        }
    }
    /**
     * Builds the advisory request from the dialog's codes plus the stored mobile number and farmer
     * GUID. The response either replaces what is shown or falls back to local forecasts.
     */
    public void GetAdvisoryData() {
        Data.clear();
        sMobileNo = validate.RetriveSharepreferenceString("MobileNo");
        sPassword = validate.RetriveSharepreferenceString("Password");
        Call<Object> call3 =null;
        // 1 = advisory for the chosen block, 2 = advisory for the chosen village
        if(validate.RetriveSharepreferenceInt("OtherLocationAdvisory")==1){
            call3 = apiInterface.getAdisoryDemandJSON("https://weather-api.example/api/weather_advisory_farmer_demand", sMobileNo, sFarmerGUID, sStateCode, sDistrictCode, sBlockCode);
        }else if(validate.RetriveSharepreferenceInt("OtherLocationAdvisory")==2){
             call3 = apiInterface.getAdisoryVillageDemandJSON("https://weather-api.example/api/weather_village_advisory_farmer_demand", sMobileNo, sFarmerGUID, sStateCode, sDistrictCode, sBlockCode, sVillageCode);
        }
        call3.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (!isAdded()) return;
                // With an Object target, Gson turns the JSON object into LinkedTreeMap trees. The
                // "tbl_weather_forecast" key holds the array of row maps that becomes the new
                // Data.
                LinkedTreeMap<String, ArrayList<LinkedTreeMap<String, String>>> data = (LinkedTreeMap<String, ArrayList<LinkedTreeMap<String, String>>>) response.body();
                Data = data != null ? data.get("tbl_weather_forecast") : null;
                // Non-empty rows rebuild the pager and the grid with the same pager settings that
                // OnViewCreated uses. A missing or empty list leaves other-location mode, reloads
                // local forecasts, reselects the block tab and shows a no-advisory alert.
                if (Data!=null && Data.size() > 0) {
                    mAdapter = new WeatherAdvisoryViewPagerAdapter(getActivity(), Data, AdvisoryFragment.this);
                    cardViewPager.setClipToPadding(false);
                    cardViewPager.setAdapter(mAdapter);
                    cardViewPager.setAnimationEnabled(true);
                    cardViewPager.setFadeEnabled(false);
                    cardViewPager.setFadeFactor(0.5f);
                    cardViewPager.setPageMargin(5);
                    fillGriddata(Data);
                } else {
                    validate.SaveSharepreferenceInt("OtherLocationAdvisory",0);
                    OnViewCreated(1);
                    SetBgButton(2);
                    validate.CustomAlertSave(getActivity(), getString(R.string.NoWeatherAdvisory));
                }
                // Dismissed after either branch so the spinner never outlives the response.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!isAdded()) return;
                // On failure the progress dialog closes and the screen keeps its current pager and
                // grid adapters.
                call.cancel();
                progressDialog.dismiss();
            }
        });

    }
    @Override
    public void OnViewCreated(int iAdvisoryType) {
        String sql = "";
        validate.RetriveSharepreferenceString("StateCode");
        validate.RetriveSharepreferenceString("DistrictCode");
        validate.RetriveSharepreferenceString("BlockCode");
        validate.RetriveSharepreferenceString("VillageCode");

        // Data is replaced before the query, so a type other than 1 or 2 leaves it empty and the
        // views unchanged.
        Data = new ArrayList<LinkedTreeMap<String, String>>();
        if(iAdvisoryType==1){
            long iToday = validate.Daybetween(validate.getDate());
            // upcoming forecasts plus the type 3 entries of the last few days
            sql = "Select * from tbl_weather_forecast where ForecastType=1 and DateForecast >= '"
                    + iToday + "'" +
                    " union Select * from tbl_weather_forecast where ForecastType=3 and DateForecast < '"
                    + iToday + "'" +
                    "and DateForecast > '"
                    + (iToday - 6) + "'"+
                    " order by ForecastType desc";
            // Example: with today at 200, the query takes type 1 rows dated 200 or later and type
            // 3 rows dated 195 to 199. Ordering by ForecastType descending puts the past type 3
            // rows first.
            Data = dBInterface.getDynamicValLinked(sql);
            if (Data!=null && Data.size() > 0) {
                mAdapter = new WeatherAdvisoryViewPagerAdapter(getActivity(), Data, AdvisoryFragment.this);
                cardViewPager.setClipToPadding(false);
                cardViewPager.setAdapter(mAdapter);
                cardViewPager.setAnimationEnabled(true);
                cardViewPager.setFadeEnabled(false);
                cardViewPager.setFadeFactor(0.5f);
                cardViewPager.setPageMargin(5);
                fillGriddata(Data);
                SetBGGrid(0);
            } else {
                // With no rows, both adapters are removed so no stale cards or day cells stay on
                // screen.
                cardViewPager.setAdapter(null);
                fragmentAdvisoryBinding.gvDays.setAdapter(null);
            }
        }else  if(iAdvisoryType==2){
            long iToday = validate.Daybetween(validate.getDate());
            // Type 2 shows only type 2 rows dated today or later, in the order the database
            // returns them.
            sql = "Select * from tbl_weather_forecast where ForecastType=2 and DateForecast >= '"
                    + iToday + "'";
            Data = dBInterface.getDynamicValLinked(sql);
            if (Data!=null && Data.size() > 0) {
                mAdapter = new WeatherAdvisoryViewPagerAdapter(getActivity(), Data, AdvisoryFragment.this);
                cardViewPager.setClipToPadding(false);
                cardViewPager.setAdapter(mAdapter);
                cardViewPager.setAnimationEnabled(true);
                cardViewPager.setFadeEnabled(false);
                cardViewPager.setFadeFactor(0.5f);
                cardViewPager.setPageMargin(5);
                fillGriddata(Data);
                SetBGGrid(0);
            } else {
                cardViewPager.setAdapter(null);
                fragmentAdvisoryBinding.gvDays.setAdapter(null);
            }

        }
    }
    /**
     * Level 1 resets district, block and village; level 2 resets block and village; level 3 resets
     * village only. Name lists, object lists, spinner adapters and positions are all cleared, so a
     * lower spinner never shows entries from an earlier parent choice.
     */
    public void ClearList(int Posistion) {
        if (Posistion == 1) {
            districtName.clear();
            blockname.clear();
            villagename.clear();
            district = new ArrayList<DistrictObject>();
            block = new ArrayList<BlockObject>();
            village = new ArrayList<VillageObject>();
            spinDistrict.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, districtName));
            spinBlock.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, blockname));
            spinVillage.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, villagename));
            iDistrictPos = 0;
            iBlockPos = 0;
            iVillagePos = 0;
        } else if (Posistion == 2) {
            blockname.clear();
            villagename.clear();
            block = new ArrayList<BlockObject>();
            village = new ArrayList<VillageObject>();
            spinBlock.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, blockname));
            spinVillage.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, villagename));
            iBlockPos = 0;
            iVillagePos = 0;
        } else if (Posistion == 3) {
            villagename.clear();
            village = new ArrayList<VillageObject>();
            spinVillage.setAdapter(new ArrayAdapter(getActivity(), R.layout.my_spinner, villagename));
            iVillagePos = 0;
        }
    }
    /**
     * Counts type 1 forecast rows from today on. At 5 or more, notification 1 is stamped and
     * queued for upload; at 4 or fewer nothing happens.
     */
    public void CheckAdvisory() {
        String sql = "Select Count(*) from tbl_weather_forecast where ForecastType=1 and DateForecast >= '"
                + validate.Daybetween(validate.getDate()) + "'";
        long iDaysCnt = dBInterface.getMaxRecord(sql);
        if (iDaysCnt >= 5) {
            UpdateSeen(1);
            UploadNotification(1);
        }
    }
    public void UpdateSeen(int iAdvisoryID) {
        // Touches only rows not yet uploaded. It sets SeenOn from SecondsBetween along with Seen=0
        // and IsDeleted=1, the same flags UploadNotification filters on.
        String sql = "Update tbl_notifications set SeenOn='" + validate.SecondsBetween() + "', Seen=0, IsDeleted=1 where ID=" + iAdvisoryID + " and IsUploaded=0";
        dBInterface.executeSql(sql);
    }
    public void UploadNotification(int iAdvisoryID) {
        // Picks up the row just stamped by UpdateSeen while it is still marked not uploaded, and
        // sends only the first match to the service.
        String sql = "Select * from tbl_notifications where ID=" + iAdvisoryID
                + " and Seen=0 and IsDeleted=1 and IsUploaded=0";
        DataNoti = dBInterface.getDynamicVal(sql);
        if (DataNoti!=null && DataNoti.size() > 0) {
            String FarmerGUID = DataNoti.get(0).get("FarmerGUID");
            String MobileNo = DataNoti.get(0).get("MobileNo");
            String SeenOn = DataNoti.get(0).get("SeenOn");
            String AlertID = DataNoti.get(0).get("ID");
            Intent intent1 = new Intent(getActivity(), NotificationUploadService.class);
            intent1.putExtra("FarmerGUID", FarmerGUID);
            intent1.putExtra("MobileNo", MobileNo);
            intent1.putExtra("SeenOn", SeenOn);
            intent1.putExtra("ID", AlertID);
            // On API 26 and later a service started this way must use startForegroundService, and
            // the service must then call startForeground itself; earlier versions use
            // startService.
            if (Build.VERSION.SDK_INT >= 26) {
                getActivity().startForegroundService(intent1);
            } else {
                getActivity().startService(intent1);
            }
        }
    }

}
