/*
 * Shows the cultural advisory cards for one of the farmer's crops, read from the local database
 * into a swipeable card pager, together with a one-row grid of the farmer's crops and a bottom tab
 * bar. onCreateView reads the language, farmer and farm IDs from shared preferences, builds the
 * grid and tab bar, marks today's advisory notification as seen, and then calls FillAdvisory.
 * FillAdvisory picks one of several queries depending on whether stored rows exist and whether the
 * network is up, and can add a placeholder card for today's crop stage. GetCulturalAdvisory
 * downloads new rows through Retrofit, imports them into tbl_cultural_practice_details and calls
 * FillAdvisory again. DataCropAdvisory and iCardCount hold the current cards and are shared by the
 * counter and the Previous and Next buttons.
 */
package com.zenmevia.wotr.View.Fragment;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Resources;
import android.database.DatabaseUtils;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.CulturalAdvisoryInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Service.NotificationUploadService;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Adapter.CulturalAdvisoryGridAdapter;
import com.zenmevia.wotr.View.Adapter.CulturalAdvisoryViewPagerAdapter;
import com.zenmevia.wotr.ViewModelFactory.CulturalAdvisoryViewModelFactory;
import com.zenmevia.wotr.databinding.FragmentCulturalAdvisoryBinding;
import com.zenmevia.wotr.utils.CardViewPager;
import com.zenmevia.wotr.utils.DrawableHelper;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.CulturalAdvisoryViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CulturalAdvisoryFragment extends Fragment implements CulturalAdvisoryInterface, UpdateTextInterface, TextToSpeech.OnInitListener {

    /**
     * The instance is used for network checks and day-number arithmetic. The preference helpers
     * are called statically.
     */
    Validate validate;
    FragmentCulturalAdvisoryBinding fragmentCulturalAdvisoryBinding;

    /**
     * Holds the rows read by UploadNotification. Only the first row is passed to the upload
     * service.
     */
    ArrayList<HashMap<String, String>> DataNoti = new ArrayList<>();
    /**
     * Holds the cards shown in the pager. FillAdvisory replaces it on every call, and
     * checkforcurrentadvisory, SetCount and MoveNext read it.
     */
    ArrayList<LinkedTreeMap<String,String>> DataCropAdvisory=new ArrayList<>();
    List<String> listItems = new ArrayList<>();
    String sFarmerGUID="",sFarmGUID="";
    int iLanguageID=0;
    ProgressDialog progressDialog;
    /**
     * Running total of rows imported by downloads. Nothing here resets it, so once any download
     * has imported rows, every later response takes the iValue > 0 branch.
     */
    int iValue=0;
    Retrofit retrofit;
    APIInterface apiInterface;


    String sMobileNo="",sPassword="";
    /**
     * The first row is passed to ImportMasterData as the column list for importing downloaded rows
     * into tbl_cultural_practice_details.
     */
    String[][] sTableCondition={{"ID_tbl_cultural_practice_details","FarmerGUID","FarmGUID","CropID"}};

    CulturalAdvisoryGridAdapter culturalAdvisoryGridAdapter;
    Gson gson;
    DBInterface dBInterface;
    ArrayAdapter<String> myAdapter;
    private CulturalAdvisoryViewPagerAdapter mAdapter;
    CardViewPager cardViewPager;
    TextView tvCount,tvCulturalAdvisory,tvCropAdvisory,tvAdvisory;
    LinearLayout liCrop,liAdvisory,liCultural;
    Button btnPre,btnNext,btn_advisory,btn_crop_advisory,btn_cultural_advisory;
    String sSowingDate="";
    private RecyclerView.LayoutManager layoutManager;
    TextToSpeech tts;
    /**
     * Number of cards in the current list, set by FillAdvisory. SetCount uses it to count down the
     * cards left from the current page.
     */
    int iCardCount=0;
    TableRow tbl_advisory,tbl_crop_advisory,tbl_cultural_advisory;
    TableRow tbl_advisory_text,tbl_crop_advisory_text,tbl_cultural_advisory_text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        fragmentCulturalAdvisoryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cultural_advisory, container, false);
        // The factory receives this fragment as its interface, so the view model can call back
        // into methods such as GetCulturalAdvisory and MoveNext.
        fragmentCulturalAdvisoryBinding.setViewModel(ViewModelProviders.of(this, new CulturalAdvisoryViewModelFactory(this, new ResourceProvider(getActivity()))).get(CulturalAdvisoryViewModel.class));
        validate = new Validate(getActivity());
        dBInterface=new DataProvider(getActivity());

        // These views must be looked up before FillAdvisory runs, because FillAdvisory writes the
        // card total into tvCount.
        tvCount=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.tvCount);
        btnPre=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.btnPre);
        btnNext=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.btnNext);
        // Text-to-speech starts up asynchronously and reports back through onInit. Until then, tts
        // cannot speak in the chosen language.
        tts=new TextToSpeech(getActivity(),this);
        cardViewPager = fragmentCulturalAdvisoryBinding.CulturalVP;


        // The 20-second connect, read and write timeouts apply to every call made through
        // apiInterface.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://advisory-api.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        apiInterface=retrofit.create(APIInterface.class);

        // Fetch LanguageID from SharedPreference
        iLanguageID=Validate.RetriveSharepreferenceInt("LanguageID");
        // Both IDs must be loaded before fillGriddata and FillAdvisory, which put them into their
        // queries.
        sFarmerGUID=Validate.RetriveSharepreferenceString("FarmerGUID");
        sFarmGUID=Validate.RetriveSharepreferenceString("FarmGUID");

        // The grid has to be filled before SetBGGrid tries to highlight one of its children.
        fillGriddata();
        BottomView();
        CheckAdvisory();

        // fetch position number of list of the framer's crop from shareprefernce
        SetBGGrid(Validate.RetriveSharepreferenceInt("CropPosition"));

        // The crop comes from the CropTempID preference here, while the download callbacks refill
        // using the CropTemplateID preference.
        FillAdvisory(Validate.RetriveSharepreferenceInt("CropTempID"),sFarmerGUID,sFarmGUID);


        btnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MovePrev();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoveNext();
            }
        });
        // Only page selection matters here: each new page recomputes the "cards left" counter.
        cardViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPageSelected(int position) {
                SetCount();
            }
        });

        return fragmentCulturalAdvisoryBinding.getRoot();

    }

    /**
     * Looks up the bottom bar views and shows the cultural tab in the primary colour with a tinted
     * icon, while the other two tabs are tinted black. Tapping the advisory tab restarts
     * MainActivity with fragment 2. Tapping the crop tab restarts it with fragment 3 and first
     * resets CropTemplateID to 0. The cultural tab, which is already highlighted, has an empty
     * handler.
     */
    public void BottomView(){
        tvAdvisory=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.tvAdvisory);
        tvCropAdvisory=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.tvCropAdvisory);
        tvCulturalAdvisory=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.tvCulturalAdvisory);
        liAdvisory=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.liAdvisory);
        liCrop=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.liCrop);
        liCultural=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.liCultural);
        btn_advisory=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.btn_advisory);
        btn_crop_advisory=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.btn_crop_advisory);
        btn_cultural_advisory=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.btn_cultural_advisory);
        tbl_advisory=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.tbl_advisory);
        tbl_crop_advisory=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.tbl_crop_advisory);
        tbl_cultural_advisory=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.tbl_cultural_advisory);
        tbl_advisory_text=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.tbl_advisory_text);
        tbl_crop_advisory_text=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.tbl_crop_advisory_text);
        tbl_cultural_advisory_text=fragmentCulturalAdvisoryBinding.getRoot().findViewById(R.id.tbl_cultural_advisory_text);

        tvCulturalAdvisory.setTextColor(getResources().getColor(R.color.colorPrimary));
        DrawableHelper.withContext(getActivity()).withColor(R.color.Black).withDrawable(R.drawable.ic_advisory).tint().applyToText(tvAdvisory, 2);
        DrawableHelper.withContext(getActivity()).withColor(R.color.Black).withDrawable( R.drawable.ic_crop_advisory).tint().applyToText(tvCropAdvisory, 2);
        DrawableHelper.withContext(getActivity()).withColor(R.color.colorPrimary).withDrawable( R.drawable.ic_cultural_advisory).tint().applyToText(tvCulturalAdvisory, 2);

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
                Validate.SaveSharepreferenceInt("CropTemplateID",0);
            }
        });

        liCultural.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The number is saved before the restart so it is already in the LoadFragment preference when
     * the new MainActivity starts. finishAffinity closes every activity in this task. The cast
     * throws ClassCastException if the host activity is not a MainActivity.
     */
    public void SetFragment(int LoadFragment) {
        Validate.SaveSharepreferenceInt("LoadFragment", LoadFragment);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().finishAffinity();
        startActivity(intent);
        ((MainActivity) getActivity()).SetAnim();
    }

    /**
     * Builds the card list for one crop. It first reads the sowing date, then computes days after
     * sowing as today's day number minus the sowing day number. For example, a day number of 19000
     * and a sowing value of 18950 give lDas = 50, which selects the mst_cropstage row whose
     * fromdate to todate range contains 50.
     */
    public void FillAdvisory(int iCropTempID,String sFarmerGUID,String sFarmGUID){

        DataCropAdvisory.clear();
        LinkedTreeMap<String,String> ltmDynamic=new LinkedTreeMap<>();
        ArrayList<LinkedTreeMap<String,String>> ltmArrayList=new ArrayList<LinkedTreeMap<String, String>>();
        ltmDynamic.clear();
        ltmArrayList.clear();

        //get SowingDate and DAS From database
        String sqlFetchSdate="Select SowingDate from tbl_farmercrop where CropID="+iCropTempID+" and FarmerGUID ="+sqlText(sFarmerGUID)+" and FarmGUID="+sqlText(sFarmGUID)+" and IsDeleted=0";
        sSowingDate=dBInterface.getRecord(sqlFetchSdate);
        long lDate = validate.Daybetween(Validate.getCurrentdate());
        long lDas = lDate - Validate.returnIntegerValue(sSowingDate);

        // Fill list
        String sql = "select * from (select *, 2 as TypeAdvisory from tbl_cultural_practice_details where length(PestAdvisory)>0 and PestAdvisory is not null union all select *, 1 as TypeAdvisory from tbl_cultural_practice_details) where CropID="+iCropTempID+" and FarmerGUID ="+sqlText(sFarmerGUID)+" and FarmGUID="+sqlText(sFarmGUID)+" and LanguageID="+iLanguageID+" and SowingDate="+sqlText(sSowingDate)+"  order by AdvisoryDate desc";
        // The inner union lists every advisory row once with TypeAdvisory 1, and once more with
        // TypeAdvisory 2 when PestAdvisory is non-empty, so a row with pest advice gives two
        // cards. This variant also adds, through UNION, one placeholder row for the current crop
        // stage. That row is dated today and carries the "advisory not available" text. The final
        // ORDER BY sorts the combined result by AdvisoryDate, newest first.
        String sqlnotreceived="select * from (select *, 2 as TypeAdvisory from tbl_cultural_practice_details where length(PestAdvisory)>0 and PestAdvisory is not null union all select *, 1 as TypeAdvisory from tbl_cultural_practice_details) where CropID="+iCropTempID+" and FarmerGUID ="+sqlText(sFarmerGUID)+" and FarmGUID="+sqlText(sFarmGUID)+" and LanguageID="+iLanguageID+" and SowingDate="+sqlText(sSowingDate)+" " +
                "union select null as ID_tbl_cultural_practice_details,tbl_farmercrop.CropID,tbl_farmercrop.FarmerGUID,tbl_farmercrop.FarmGUID,tbl_farmercrop.SowingDate,  0.0 as RainFall,0.0 as TempMax,0.0 as TempMin,0.0 as Rh,0.0 as WindSpeed,'"+validate.Daybetween(Validate.getCurrentdate())+"' as AdvisoryDate, '' as DAS,mst_cropstage.stage as CropStage,"+iLanguageID+" as LanguageID, "+sqlText(getResources().getString(R.string.AdvisorynotAvail))+" as GeneralAdvisory,'' as RainFallAdvisory,'' as TempMaxAdvisory,'' as TempMinAdvisory,'' as RhAdvisory,'' as WindSpeedAdvisory,1 as AdvisoryType, '' as PestAdvisory, 1 as TypeAdvisory from mst_cropstage join tbl_farmercrop on tbl_farmercrop.CropID=mst_cropstage.CropTemplateID where "+lDas+" between mst_cropstage.fromdate and mst_cropstage.todate and" +
                " mst_cropstage.CropTemplateID="+iCropTempID+" and mst_cropstage.LanguageCode="+iLanguageID+" and tbl_farmercrop.FarmerGUID="+sqlText(sFarmerGUID)+" and tbl_farmercrop.IsDeleted=0 order by AdvisoryDate desc";

        // Same as the query above, but the placeholder carries the "advisory not received" text.
        // FillAdvisory uses this one when there is no network.
        String sqlnotreceivednedata="select * from (select *, 2 as TypeAdvisory from tbl_cultural_practice_details where length(PestAdvisory)>0 and PestAdvisory is not null union all select *, 1 as TypeAdvisory from tbl_cultural_practice_details) where CropID="+iCropTempID+" and FarmerGUID ="+sqlText(sFarmerGUID)+" and FarmGUID="+sqlText(sFarmGUID)+" and LanguageID="+iLanguageID+" and SowingDate="+sqlText(sSowingDate)+" " +
                "union select null as ID_tbl_cultural_practice_details,tbl_farmercrop.CropID,tbl_farmercrop.FarmerGUID,tbl_farmercrop.FarmGUID,tbl_farmercrop.SowingDate,  0.0 as RainFall,0.0 as TempMax,0.0 as TempMin,0.0 as Rh,0.0 as WindSpeed,'"+validate.Daybetween(Validate.getCurrentdate())+"' as AdvisoryDate, '' as DAS,mst_cropstage.stage as CropStage,"+iLanguageID+" as LanguageID, "+sqlText(getResources().getString(R.string.AdvisorynotReceived))+" as GeneralAdvisory,'' as RainFallAdvisory,'' as TempMaxAdvisory,'' as TempMinAdvisory,'' as RhAdvisory,'' as WindSpeedAdvisory,1 as AdvisoryType, '' as PestAdvisory, 1 as TypeAdvisory from mst_cropstage join tbl_farmercrop on tbl_farmercrop.CropID=mst_cropstage.CropTemplateID where "+lDas+" between mst_cropstage.fromdate and mst_cropstage.todate and" +
                " mst_cropstage.CropTemplateID="+iCropTempID+" and mst_cropstage.LanguageCode="+iLanguageID+" and tbl_farmercrop.FarmerGUID="+sqlText(sFarmerGUID)+" and tbl_farmercrop.IsDeleted=0 order by AdvisoryDate desc";

        // Check count in database
        String sqlCheckCount="select count(*) from tbl_cultural_practice_details where CropID="+iCropTempID+" and FarmerGUID ="+sqlText(sFarmerGUID)+" and FarmGUID="+sqlText(sFarmGUID)+" and LanguageID="+iLanguageID;

        // Used when no advisory rows are stored. It returns only the crop-stage placeholder, with
        // a smaller set of columns.
        String sqlnoavail="select mst_cropstage.stage,mst_cropstage.CropTemplateID as CropID,tbl_farmercrop.SowingDate,tbl_farmercrop.FarmerGUID, "+sqlText(getResources().getString(R.string.AdvisorynotAvail))+" as GeneralAdvisory from mst_cropstage join tbl_farmercrop on tbl_farmercrop.CropID=mst_cropstage.CropTemplateID where "+lDas+" between mst_cropstage.fromdate and mst_cropstage.todate and" +
                " mst_cropstage.CropTemplateID="+iCropTempID+" and mst_cropstage.LanguageCode="+iLanguageID+" and tbl_farmercrop.FarmerGUID="+sqlText(sFarmerGUID)+" and tbl_farmercrop.IsDeleted=0";

        // The offline counterpart of sqlnoavail, with the "not received" text.
        String sqlnotRecived="select mst_cropstage.stage,mst_cropstage.CropTemplateID as CropID,tbl_farmercrop.SowingDate,tbl_farmercrop.FarmerGUID, "+sqlText(getResources().getString(R.string.AdvisorynotReceived))+" as GeneralAdvisory from mst_cropstage join tbl_farmercrop on tbl_farmercrop.CropID=mst_cropstage.CropTemplateID where "+lDas+" between mst_cropstage.fromdate and mst_cropstage.todate and" +
                " mst_cropstage.CropTemplateID="+iCropTempID+" and mst_cropstage.LanguageCode="+iLanguageID+" and tbl_farmercrop.FarmerGUID="+sqlText(sFarmerGUID)+" and tbl_farmercrop.IsDeleted=0";


        // Counts the stored rows for this crop, farmer, farm and language, whatever the sowing
        // date.
        int iCount=dBInterface.getMaxRecord(sqlCheckCount);

        // check if data is available in database

        DataCropAdvisory=dBInterface.getDynamicValLinked(sql);

        // Passed to the pager adapter to choose its display: 1 means stored rows and online, 3
        // means stored rows and offline, and 2 means no stored rows.
        int iUI = 0;
        // checkforcurrentadvisory inspects DataCropAdvisory, so the plain query must be loaded
        // into it just before this check.
        if(iCount>0 && validate.isNetworkconn()){

            //checking for today advisory available or not
            if(!checkforcurrentadvisory()) {
                // When no AdvisoryType 1 row is dated today, a placeholder card for today's stage
                // is added on top of the stored rows.
                DataCropAdvisory = dBInterface.getDynamicValLinked(sqlnotreceived);
            }else{
                DataCropAdvisory=dBInterface.getDynamicValLinked(sql);
            }

            iUI=1;
        }
        else if(iCount>0 && !validate.isNetworkconn()){

            //checking for today advisory available or not
            if(!checkforcurrentadvisory()) {
                DataCropAdvisory = dBInterface.getDynamicValLinked(sqlnotreceivednedata);
            }else{
                DataCropAdvisory=dBInterface.getDynamicValLinked(sql);
            }

            iUI=3;
        }
        else{
            if(validate.isNetworkconn()) {
                DataCropAdvisory = dBInterface.getDynamicValLinked(sqlnoavail);
            }else {
                DataCropAdvisory = dBInterface.getDynamicValLinked(sqlnotRecived);
            }

            iUI=2;

        }

        // If the query yields null, the pager and the counter keep their previous adapter and
        // text.
        if (DataCropAdvisory != null) {
            mAdapter = new CulturalAdvisoryViewPagerAdapter(getActivity(), DataCropAdvisory,this,iUI);
            cardViewPager.setClipToPadding(false);
            cardViewPager.setAdapter(mAdapter);
            cardViewPager.setAnimationEnabled(true);
            cardViewPager.setFadeEnabled(false);
            cardViewPager.setFadeFactor(0.5f);
            // A snapshot of the list size, used by SetCount.
            iCardCount = DataCropAdvisory.size();
            tvCount.setText("" + DataCropAdvisory.size());
        }
    }

    //check weather current cultural advisory is available or not.
    private boolean checkforcurrentadvisory() {
        long lDate = validate.Daybetween(Validate.getCurrentdate());
        int iAlredyInserted=0;

        if(DataCropAdvisory!=null && DataCropAdvisory.size()>0){
            for(int i = 0; i< DataCropAdvisory.size(); i++){
                int iAdvisoryDate = Validate.returnIntegerValue(DataCropAdvisory.get(i).get("AdvisoryDate"));
                int iAdvisoryType = Validate.returnIntegerValue(DataCropAdvisory.get(i).get("AdvisoryType"));

                if(iAdvisoryDate==lDate && iAdvisoryType==1){
                    iAlredyInserted=1; // Already data inserted current day of crop
                    break;
                }
            }
        }

        return iAlredyInserted==1;
    }

    // Quote a text value as an SQL string literal
    private static String sqlText(String sValue) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(sValue));
    }

    /**
     * Shows how many cards remain from the current page to the end. With 5 cards, page 0 shows 5,
     * page 2 shows 3 and page 4 shows 1. A page index beyond the list shows 0.
     */
    public void SetCount(){
        int iPageNo = cardViewPager.getCurrentItem();
        int iCount = 1;
        if (iPageNo > 0 && DataCropAdvisory.size() > iPageNo) {
            iCount = iCardCount - iPageNo;
        } else if (iPageNo == 0) {
            iCount = iCardCount;
        } else if (DataCropAdvisory.size() == iPageNo + 1) {
            iCount = 1;
        } else {
            iCount = 0;
        }
        tvCount.setText("" + iCount);
    }
    @Override
    public void MoveNext() {
        int iPageNo = cardViewPager.getCurrentItem();
        if (iPageNo >= 0 && DataCropAdvisory.size() > iPageNo) {
            iPageNo = iPageNo + 1;
            cardViewPager.setCurrentItem(iPageNo);
        }
    }

    @Override
    public void MovePrev() {
        int iPageNo = cardViewPager.getCurrentItem();
        if (iPageNo != 0) {
            iPageNo = iPageNo - 1;
            cardViewPager.setCurrentItem(iPageNo);
        }
    }

    /**
     * Lays the farmer's undeleted crops out as a single horizontal row: one column per crop, with
     * a total width of crops times the card dimension. For example, 3 crops and a 120-pixel card
     * give 3 columns and a width of 360 pixels. A null list leaves the grid without an adapter.
     */
    public void fillGriddata() {
        //Getting the farmer's crop list from database
        String sql="select * from tbl_farmercrop where FarmerGUID ="+sqlText(sFarmerGUID)+" and IsDeleted=0";
        ArrayList<HashMap<String, String>> datalist = dBInterface.getDynamicVal(sql);
        if(datalist!=null) {
            culturalAdvisoryGridAdapter = new CulturalAdvisoryGridAdapter(getActivity(), datalist, this);
            int iListsize=datalist.size();
            ViewGroup.LayoutParams params = fragmentCulturalAdvisoryBinding.gvCropList.getLayoutParams();
            Resources r = getResources();
            int px = Math.round(r.getDimension(R.dimen.card));
            params.width = iListsize * px;
            fragmentCulturalAdvisoryBinding.gvCropList.setNumColumns(iListsize);
            fragmentCulturalAdvisoryBinding.gvCropList.setLayoutParams(params);
            fragmentCulturalAdvisoryBinding.gvCropList.setAdapter(culturalAdvisoryGridAdapter);
        }
    }


    // Highlight the selected crop card, reset the others
    public void SetBGGrid(int selectedposition) {
        // getChildCount counts only the child views the grid has created so far, so positions
        // without a view are not recoloured.
        int iGridview=fragmentCulturalAdvisoryBinding.gvCropList.getChildCount();

        for (int j = 0; j <iGridview; j++) {
            ViewGroup gridChild = (ViewGroup) fragmentCulturalAdvisoryBinding.gvCropList.getChildAt(j);
            CardView llBG=(CardView) gridChild.findViewById(R.id.card_view);
            TextView tvFarmername=(TextView) gridChild.findViewById(R.id.tvFramName);
            if(j==selectedposition){
                llBG.setBackgroundColor(getResources().getColor(R.color.OrangeLight));
                tvFarmername.setTextColor(getActivity().getResources().getColor(R.color.White));
            }else{
               llBG.setBackgroundColor(getResources().getColor(R.color.White));
                tvFarmername.setTextColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
            }
        }
    }

    @Override
    public void GetCulturalAdvisory() {
        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.CulturalAdvisoryDownloading));
            new Thread() {
                public void run() {
                    try {
                        GetCulturalAdvisoryData();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        } else {
            Validate.CustomAlertSave(getActivity(), getResources().getString(R.string.No_network_access));
        }
    }

    /**
     * Sends only the farmer ID with the request. The response is handled in the callbacks below,
     * which dismiss the progress dialog opened by GetCulturalAdvisory.
     */
    public void GetCulturalAdvisoryData() {
        sMobileNo=Validate.RetriveSharepreferenceString("MobileNo");
        sPassword=Validate.RetriveSharepreferenceString("Password");
        sFarmerGUID=Validate.RetriveSharepreferenceString("FarmerGUID");

        Call<Object> APIResult = apiInterface.getCulturalAdvisoryJSON("https://advisory-api.example/api/cultural_practice",
                sFarmerGUID);

        APIResult.enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A fragment that has left its screen takes nothing; the next visit downloads again.
                if (!isAdded()) return;
                // With Object as the response type, Gson returns JSON objects as LinkedTreeMap.
                // The body is null when the response is unsuccessful, which leaves data null.
                LinkedTreeMap list = (LinkedTreeMap) response.body();

                ArrayList data = list == null ? null : (ArrayList) list.get("tbl_cultural_practice_details");
                if (data!= null && data.size() > 0) {
                    // ImportMasterData returns a count, which is added to the running total.
                    iValue = iValue + dBInterface.ImportMasterData(data, "tbl_cultural_practice_details", sTableCondition[0]);
                }
                progressDialog.dismiss();
                // If anything has ever been imported, the DateTime preference is saved as
                // "farmerID,dateTime" and the cards are refilled. If the response has no array and
                // nothing was imported, an alert is shown. In the remaining case, for example an
                // empty array, the cards are refilled from local data.
                if (iValue > 0) {
                    Validate.SaveSharepreferenceString("DateTime",sFarmerGUID+","+Validate.getDateTime());
                    FillAdvisory(Validate.RetriveSharepreferenceInt("CropTemplateID"),Validate.RetriveSharepreferenceString("FarmerGUID"),Validate.RetriveSharepreferenceString("FarmGUID"));
                }else if(data==null && iValue==0){
                    Validate.CustomAlertSave(getActivity(),getString(R.string.NoCulturlaAdvisory));
                } else {
                    FillAdvisory(Validate.RetriveSharepreferenceInt("CropTemplateID"),Validate.RetriveSharepreferenceString("FarmerGUID"),Validate.RetriveSharepreferenceString("FarmGUID"));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Even when the request fails, the cards are rebuilt from local data before the
                // dialog closes.
                if (!isAdded()) return;
                FillAdvisory(Validate.RetriveSharepreferenceInt("CropTemplateID"),Validate.RetriveSharepreferenceString("FarmerGUID"),Validate.RetriveSharepreferenceString("FarmGUID"));
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Counts the rows whose AdvisoryDate equals today's day number, here taken from
     * Validate.getDate. If any exist, notification 3 is marked as seen and queued for upload.
     */
    public void CheckAdvisory() {
        //check weather new advisory received or not
        String sql="Select Count(*) from tbl_cultural_practice_details where AdvisoryDate = '" + validate.Daybetween(Validate.getDate()) + "'";
        int iCount = dBInterface.getMaxRecord(sql);

        if (iCount > 0) {
            UpdateSeen(3);
            UploadNotification(3);
        }
    }

    /**
     * Stores SeenOn and sets Seen=0 and IsDeleted=1, but only while the row is not yet uploaded.
     * UploadNotification selects exactly this state, so this update must run before it.
     */
    public void UpdateSeen(int iNotificationID) {
        //UPDATE SEEN ON MESSAGE
        String sql = "Update tbl_notifications set SeenOn='" + validate.SecondsBetween() + "', Seen=0, IsDeleted=1 where ID=" + iNotificationID + " and IsUploaded=0";
        dBInterface.executeSql(sql);

    }

    /**
     * Passes the first matching row's farmer ID, mobile number, seen time and ID to
     * NotificationUploadService. On Android 8.0 and later, startForegroundService is required, and
     * the service must then call startForeground promptly.
     */
    public void UploadNotification(int iNotificationID) {
        String sql = "Select * from tbl_notifications where ID=" + iNotificationID + " and Seen=0 and IsDeleted=1 and IsUploaded=0";
        DataNoti = dBInterface.getDynamicVal(sql);

        if (DataNoti != null && DataNoti.size() > 0) {
            String sFarmerGUID = DataNoti.get(0).get("FarmerGUID");
            String sMobileNo = DataNoti.get(0).get("MobileNo");
            String sSeenOn = DataNoti.get(0).get("SeenOn");
            String sID = DataNoti.get(0).get("ID");

            //Upload data to server
            Intent mServiceIntent = new Intent(getActivity(), NotificationUploadService.class);
            mServiceIntent.putExtra("FarmerGUID", sFarmerGUID);
            mServiceIntent.putExtra("MobileNo", sMobileNo);
            mServiceIntent.putExtra("SeenOn", sSeenOn);
            mServiceIntent.putExtra("ID", sID);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                getActivity().startForegroundService(mServiceIntent);
            } else {
                getActivity().startService(mServiceIntent);
            }
        }
    }


    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result =-1;
            if(iLanguageID==1) {
                result = tts.setLanguage(Locale.US);
            }else{
                result = tts.setLanguage(new Locale("mr", "IN"));
            }
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                speakOut("");
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }
    /**
     * The text spoken equals sValue in both branches. A pitch of 0.6 is lower than the default of
     * 1.0, and a rate of 1.0 is normal speed. QUEUE_FLUSH drops any speech still queued.
     */
    public void speakOut(String sValue) {
        String text;
        if(sValue.equalsIgnoreCase("")){
            text="";
        }else{
            text=sValue;
        }
        tts.setPitch(0.6f);
        tts.setSpeechRate(1.0f);
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * These interface callbacks and the remaining ones below have empty bodies, so the fragment
     * ignores these events.
     */
    @Override
    public void OnSuccess(String sMessage) {

    }

    @Override
    public void updateText() {

    }

    @Override
    public void OnError(String sMessage) {

    }

    @Override
    public void OpenActivity() {

    }
}
