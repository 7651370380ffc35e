/*
 * Shows crop advisories for the farmer's selected crop and farm as swipeable cards, read from the
 * local database and refreshed from a remote service on request. onCreateView wires the binding,
 * database provider, text-to-speech and a Retrofit client, then reads language, farmer and farm
 * identifiers from shared preferences. It then builds the crop grid and bottom tabs, marks today's
 * advisory notification seen and loads the cards. FillAdvisory picks a query from three facts:
 * whether stored advisories exist, whether the network is up, and whether today's type-1 advisory
 * is present. GetAdvisoryData imports downloaded rows and calls FillAdvisory again.
 * DataCropAdvisory and iCardCount hold the current card list and its size for the counter and the
 * prev/next buttons.
 */
package com.zenmevia.wotr.View.Fragment;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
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
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.CropAdvisoryInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.Object.NutrientAdvisoryObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.Service.NotificationUploadService;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Adapter.CropAdvisoryGridAdapter;
import com.zenmevia.wotr.View.Adapter.CropAdvisoryViewPagerAdapter;
import com.zenmevia.wotr.ViewModelFactory.CropAdvisoryViewModelFactory;
import com.zenmevia.wotr.databinding.FragmentCropAdvisoryBinding;
import com.zenmevia.wotr.utils.CardViewPager;
import com.zenmevia.wotr.utils.DrawableHelper;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.CropAdvisoryViewModel;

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

public class CropAdvisoryFragment extends Fragment implements CropAdvisoryInterface, UpdateTextInterface, TextToSpeech.OnInitListener {

    FragmentCropAdvisoryBinding fragmentCropAdvisoryBinding;

    Validate validate;
    Gson gson;
    ArrayList<LinkedTreeMap<String, String>> Data = new ArrayList<>();
    ArrayList<LinkedTreeMap<String, String>> DataCropAdvisory = new ArrayList<>();
    ArrayList<HashMap<String, String>> DataNoti = new ArrayList<>();
    List<String> listItems = new ArrayList<>();
    private ArrayList<NutrientAdvisoryObject> NutrientAdvisory = new ArrayList<>();
    DBInterface dBInterface;
    CardViewPager cardViewPager;
    ArrayAdapter<String> myAdapter;
    CropAdvisoryGridAdapter cropAdvisoryGridAdapter;
    String sFarmerGUID = "";
    String sFarmGUID = "";
    int iLanguageID = 0;
    Button btn_advisory, btn_crop_advisory, btn_cultural_advisory;
    LinearLayout liAdvisory, liCrop, liCultural;
    TextView tvAdvisory, tvCropAdvisory, tvCulturalAdvisory, tvCount;
    Button btnPre, btnNext;
    APIInterface apiInterface;
    Retrofit retrofit;
    String sSowingDate="";
    /**
     * Running total of the counts returned by ImportMasterData over every download in this
     * fragment's life. Nothing here resets it, so once any import has added rows, later responses
     * take the first branch in onResponse.
     */
    int iValue = 0;
    /**
     * Size of the card list last loaded by FillAdvisory; SetCount counts down from it.
     */
    int iCardCount=0;
    String sMobileNo = "";
    String sPassword = "";
    TableRow tbl_advisory, tbl_advisory_text, tbl_crop_advisory, tbl_crop_advisory_text ,
            tbl_cultural_advisory, tbl_cultural_advisory_text;
    ProgressDialog progressDialog;
    private TextToSpeech tts;
    private CropAdvisoryViewPagerAdapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Column names handed to ImportMasterData with the downloaded rows; only row 0 is used.
     */
    String[][] sTableCondition = {
            {"ID", "FarmerGUID", "FarmGUID", "CropID"},
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        fragmentCropAdvisoryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_crop_advisory, container, false);
        // The factory receives this fragment as its callback interface, so the view model's calls
        // land on GetCropAdvisory and the other interface methods below.
        fragmentCropAdvisoryBinding.setViewModel(ViewModelProviders.of(this, new CropAdvisoryViewModelFactory(this, new ResourceProvider(getActivity()))).get(CropAdvisoryViewModel.class));
        validate = new Validate(getActivity());
        dBInterface = new DataProvider(getActivity());
        tvCount=fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.tvCount);
        btnPre=fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.btnPre);
        btnNext=fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.btnNext);
        // The fragment is its own init listener; onInit chooses the speech language from
        // iLanguageID.
        tts = new TextToSpeech(getActivity(), this);
        cardViewPager=fragmentCropAdvisoryBinding.CropVP;
        gson = new GsonBuilder().setLenient().create();
        // Calls that exceed any of these 20-second limits end in onFailure, which falls back to
        // the locally stored advisories.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS).build();
        retrofit = new Retrofit.Builder().baseUrl("https://advisory-test.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        apiInterface = retrofit.create(APIInterface.class);
        // These preference reads must come before fillGriddata and FillAdvisory, which build their
        // queries from sFarmerGUID, sFarmGUID and iLanguageID.
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        sFarmerGUID = validate.RetriveSharepreferenceString("FarmerGUID");
        sFarmGUID=validate.RetriveSharepreferenceString("FarmGUID");
        // fillGriddata sets the grid adapter first, since SetBGGrid only recolours views the grid
        // already holds.
        fillGriddata();
        BottomView();
        // Runs before the cards load, so a notification for an advisory dated today is updated and
        // queued for upload on each creation of the view.
        CheckAdvisory();
        SetBGGrid(validate.RetriveSharepreferenceInt("CropPosition"));
        // Loads the cards for the crop id stored under CropTempID; refreshes after a download read
        // CropTemplateID instead.
        FillAdvisory(validate.RetriveSharepreferenceInt("CropTempID"),sFarmerGUID,sFarmGUID);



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

        // Only page selection acts, refreshing the remaining-cards counter.
        cardViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPageSelected(int position) {
                SetCount();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });




        return fragmentCropAdvisoryBinding.getRoot();
    }

    /**
     * Binds the three bottom tabs with the crop tab shown as current: primary-coloured text and
     * icon, the other two black. The advisory and cultural tabs restart MainActivity through
     * SetFragment with codes 2 and 4. The crop tab's handler is empty.
     */
    public  void  BottomView()
    {
        tvAdvisory = fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.tvAdvisory);
        tvCropAdvisory = fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.tvCropAdvisory);
        tvCulturalAdvisory = fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.tvCulturalAdvisory);
        liAdvisory = fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.liAdvisory);
        liCrop = fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.liCrop);
        liCultural = fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.liCultural);
        btn_advisory = fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.btn_advisory);
        btn_crop_advisory = fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.btn_crop_advisory);
        btn_cultural_advisory = fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.btn_cultural_advisory);

        tbl_advisory=fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.tbl_advisory);
        tbl_crop_advisory=fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.tbl_crop_advisory);
        tbl_cultural_advisory=fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.tbl_cultural_advisory);

        tbl_advisory_text=fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.tbl_advisory_text);
        tbl_crop_advisory_text=fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.tbl_crop_advisory_text);
        tbl_cultural_advisory_text=fragmentCropAdvisoryBinding.getRoot().findViewById(R.id.tbl_cultural_advisory_text);

        tvCropAdvisory.setTextColor(getResources().getColor(R.color.colorPrimary));
        DrawableHelper.withContext(getActivity()).withColor(R.color.Black).withDrawable(R.drawable.ic_advisory).tint().applyToText(tvAdvisory, 2);
        DrawableHelper.withContext(getActivity()).withColor(R.color.colorPrimary).withDrawable(R.drawable.ic_crop_advisory).tint().applyToText(tvCropAdvisory, 2);
        DrawableHelper.withContext(getActivity()).withColor(R.color.Black).withDrawable(R.drawable.ic_cultural_advisory).tint().applyToText(tvCulturalAdvisory, 2);


        liAdvisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetFragment(2);
            }
        });

        liCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        liCultural.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetFragment(4);
                // The cultural tab also zeroes CropTemplateID after requesting the restart.
                validate.SaveSharepreferenceInt("CropTemplateID", 0);
            }
        });

    }

    /**
     * Stores the requested screen code under LoadFragment before the restart, so it is already in
     * preferences when the new MainActivity starts. finishAffinity finishes this activity and
     * those below it in the task, so the new one starts alone.
     */
    public void SetFragment(int iTemp)
    {
        validate.SaveSharepreferenceInt("LoadFragment",iTemp);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().finishAffinity();
        startActivity(intent);
        ((MainActivity) getActivity()).SetAnim();
    }




    /**
     * Rebuilds the card pager for crop iID, farmer sFGUID and farm sfram. The outer block only
     * scopes its locals.
     */
    public void FillAdvisory(int iID, String sFGUID,String sfram) {
        {
            DataCropAdvisory.clear();
            LinkedTreeMap map = new LinkedTreeMap<>();
            ArrayList< LinkedTreeMap<String, String>> Data= new ArrayList<>();
            map.clear();
            Data.clear();
            // SowingDate comes back as a single value and is converted to a day number. iday is
            // then days since sowing: if Daybetween gives 19040 for today and the stored date
            // converts to 19000, iday is 40. That matches a crop stage whose fromdate is 31 and
            // todate is 60.
            sSowingDate = "Select SowingDate from tbl_farmercrop where CropID=" + iID + " and FarmerGUID ='" + sFGUID + "' and FarmGUID='"+sfram+"' and IsDeleted=0";
            sSowingDate = dBInterface.getRecord(sSowingDate);
            long temp = validate.Daybetween(validate.getCurrentdate());
            long save=validate.returnIntegerValue(sSowingDate);
            long iday=temp-save;




            // sTemp returns every stored advisory for this crop, farmer, farm and language, newest
            // first. sTemp1 counts them.
            String sTemp = "select * from tbl_nutrient_advisory_details where CropID=" + iID + " and FarmerGUID ='" + sFGUID + "' and FarmGUID='"+sfram+"' and LanguageCode=" + iLanguageID+" order by AdvisoryDate desc";
            String sTemp1 = "select count(*) from tbl_nutrient_advisory_details where CropID=" + iID + " and FarmerGUID ='" + sFGUID + "' and FarmGUID='"+sfram+"' and LanguageCode=" + iLanguageID;
            // sNA and sNR return the stored advisories plus one extra row for the current crop
            // stage, dated today, with AdvisoryType 0 and a "not available" or "not received"
            // message. Because the first half is select *, the literal columns of the second half
            // must match the table's columns in number and order.
            String sNA = "select * from tbl_nutrient_advisory_details where CropID=" + iID + " and FarmerGUID ='" + sFGUID + "' and FarmGUID='"+sfram+"' and LanguageCode=" + iLanguageID +" "+"union select '' as ID,tbl_farmercrop.FarmerGUID,tbl_farmercrop.FarmGUID,tbl_farmercrop.CropID,  '"+ validate.Daybetween(validate.getCurrentdate()) +"' as AdvisoryDate, '"+ getResources().getString(R.string.AdvisorynotAvail) + "' as AdvisoryDetails, 0 as AdvisoryType, '' as UserID, '' as AdvisoryBatchGUID, '' as AdvisoryGUID, mst_cropstage.CropTemplateID,mst_cropstage.stage as CropStage, '' as AdvisoryDetails_PestDisease, '' as AdvisoryDetails_Pest,'' as AdvisoryDetails_Irrigation," +iLanguageID +" as LanguageCode,tbl_farmercrop.SowingDate from mst_cropstage join tbl_farmercrop on tbl_farmercrop.CropID=mst_cropstage.CropTemplateID where "+iday+" between mst_cropstage.fromdate and mst_cropstage.todate and mst_cropstage.CropTemplateID="+iID+" and mst_cropstage.LanguageCode="+iLanguageID+" and tbl_farmercrop.FarmerGUID='"+sFGUID+"' and tbl_farmercrop.IsDeleted=0 order by AdvisoryDate desc";
            String sNR = "select * from tbl_nutrient_advisory_details where CropID=" + iID + " and FarmerGUID ='" + sFGUID + "' and FarmGUID='"+sfram+"' and LanguageCode=" + iLanguageID +" "+"union select '' as ID,tbl_farmercrop.FarmerGUID,tbl_farmercrop.FarmGUID,tbl_farmercrop.CropID,  '"+ validate.Daybetween(validate.getCurrentdate()) +"' as AdvisoryDate, '"+ getResources().getString(R.string.AdvisorynotReceived) + "' as AdvisoryDetails, 0 as AdvisoryType, '' as UserID, '' as AdvisoryBatchGUID, '' as AdvisoryGUID, mst_cropstage.CropTemplateID,mst_cropstage.stage as CropStage, '' as AdvisoryDetails_PestDisease, '' as AdvisoryDetails_Pest,'' as AdvisoryDetails_Irrigation," +iLanguageID +" as LanguageCode,tbl_farmercrop.SowingDate from mst_cropstage join tbl_farmercrop on tbl_farmercrop.CropID=mst_cropstage.CropTemplateID where "+iday+" between mst_cropstage.fromdate and mst_cropstage.todate and mst_cropstage.CropTemplateID="+iID+" and mst_cropstage.LanguageCode="+iLanguageID+" and tbl_farmercrop.FarmerGUID='"+sFGUID+"' and tbl_farmercrop.IsDeleted=0 order by AdvisoryDate desc";
            // sNOANA and sNONR return only the current stage row with the message, for when
            // nothing is stored. If iday falls in no stage range, they return no rows.
            String sNOANA = "select mst_cropstage.stage,mst_cropstage.CropTemplateID as CropID,tbl_farmercrop.SowingDate,tbl_farmercrop.FarmerGUID, '"+ getResources().getString(R.string.AdvisorynotAvail) + "' as AdvisoryDetails from mst_cropstage join tbl_farmercrop on tbl_farmercrop.CropID=mst_cropstage.CropTemplateID where "+iday+" between mst_cropstage.fromdate and mst_cropstage.todate and mst_cropstage.CropTemplateID="+iID+" and mst_cropstage.LanguageCode="+iLanguageID+" and tbl_farmercrop.FarmerGUID='"+sFGUID+"' and tbl_farmercrop.IsDeleted=0";
            String sNONR = "select mst_cropstage.stage,mst_cropstage.CropTemplateID as CropID,tbl_farmercrop.SowingDate,tbl_farmercrop.FarmerGUID, '"+ getResources().getString(R.string.AdvisorynotReceived) + "' as AdvisoryDetails from mst_cropstage join tbl_farmercrop on tbl_farmercrop.CropID=mst_cropstage.CropTemplateID where "+iday+" between mst_cropstage.fromdate and mst_cropstage.todate and mst_cropstage.CropTemplateID="+iID+" and mst_cropstage.LanguageCode="+iLanguageID+" and tbl_farmercrop.FarmerGUID='"+sFGUID+"' and tbl_farmercrop.IsDeleted=0";

            int iCount=dBInterface.getMaxRecord(sTemp1);
            int iType=0;
            // Loaded with sTemp before the branches so checkforcurrentadvisory can scan the stored
            // rows.
            DataCropAdvisory =dBInterface.getDynamicValLinked(sTemp);
            // Stored rows and online gives type 1; stored rows and offline gives type 3; nothing
            // stored gives type 2. When today's type-1 advisory is missing, the extra stage row is
            // added with a message matching the network state.
            if(iCount>0 && validate.isNetworkconn())
            {
                iType=1;

                if(checkforcurrentadvisory()==false)
                {
                    DataCropAdvisory =dBInterface.getDynamicValLinked(sNA);

                }
                else{

                    DataCropAdvisory =dBInterface.getDynamicValLinked(sTemp);

                }
            }
            else if(iCount>0 && !validate.isNetworkconn())
            {
                iType=3;

                if(checkforcurrentadvisory()==false)
                {
                    DataCropAdvisory =dBInterface.getDynamicValLinked(sNR);

                }
                else{

                    DataCropAdvisory =dBInterface.getDynamicValLinked(sTemp);

                }
            }
            else
            {
                if(validate.isNetworkconn())
                {
                    iType=2;

                    DataCropAdvisory =dBInterface.getDynamicValLinked(sNOANA);

                }
                else{

                    iType=2;
                    DataCropAdvisory =dBInterface.getDynamicValLinked(sNONR);

                }
            }


            // A null result leaves the pager and counter showing whatever they held before.
            if (DataCropAdvisory != null) {
                mAdapter = new CropAdvisoryViewPagerAdapter(getActivity(), DataCropAdvisory,this,iType);
                cardViewPager.setClipToPadding(false);
                cardViewPager.setAdapter(mAdapter);
                cardViewPager.setAnimationEnabled(true);
                cardViewPager.setFadeEnabled(false); //or true for fade
                cardViewPager.setFadeFactor(0.5f);
                // The counter starts at the full count, matching SetCount for the first card.
                iCardCount=DataCropAdvisory.size();
                tvCount.setText(DataCropAdvisory.size()+"");
            }


        }
    }

    /**
     * Returns true at the first row whose AdvisoryDate equals today's day number and whose
     * AdvisoryType is 1. For example, a row with AdvisoryDate "19040" and type "1" on day 19040
     * returns true. A null or empty list returns false. The synthetic rows added by sNA and sNR
     * have type 0 and never match.
     */
    private boolean checkforcurrentadvisory() {

        long temp = validate.Daybetween(validate.getCurrentdate());
        boolean b=false;
        if(DataCropAdvisory != null && DataCropAdvisory.size()>0) {
            for(int i=0;i<DataCropAdvisory.size();i++)
            {
                int iday = validate.returnIntegerValue(DataCropAdvisory.get(i).get("AdvisoryDate"));
                int iType = validate.returnIntegerValue(DataCropAdvisory.get(i).get("AdvisoryType"));

                if(iday==temp && iType==1)
                {
                    b=true;
                    return true;
                }


            }
        }
        return b;
    }


    /**
     * Shows how many cards remain, counting the current one. With 5 cards, position 0 shows 5 and
     * position 2 shows 3. A position past the end of the list shows 0.
     */
    public void SetCount()
    {
        int i=cardViewPager.getCurrentItem();
        int iTemp=1;
        if (i > 0 && DataCropAdvisory.size() > i) {
            iTemp = iCardCount - i;


        } else if (i == 0) {


            iTemp=iCardCount;
        } else if (DataCropAdvisory.size() != i + 1) {

            iTemp=0;
        }
        tvCount.setText(iTemp+"");
    }

    /**
     * Advances while the current position lies inside the list. ViewPager keeps the item within
     * its adapter's count, so a call on the last card leaves it there.
     */
    @Override
    public void MoveNext() {
        int i=cardViewPager.getCurrentItem();

        if (i >= 0 && DataCropAdvisory.size() > i) {

            cardViewPager.setCurrentItem(i + 1);

        }
    }

    /**
     * On the first card nothing happens; otherwise it steps back one card.
     */
    @Override
    public void MovePrev() {
        int i=cardViewPager.getCurrentItem();

        if (i == 0) {

        } else {
            cardViewPager.setCurrentItem(i - 1);

        }
    }

    /**
     * Lays all of the farmer's non-deleted crops out in one row: rowCount, the number of crops,
     * becomes the column count. The grid width becomes the card dimension times that count, so 3
     * crops with a 120-pixel card give 360 pixels and 3 columns.
     */
    public void fillGriddata()
    {
        ArrayList<HashMap<String, String>> Data = null;
        String sLabel = "select * from tbl_farmercrop where FarmerGUID ='" + sFarmerGUID + "' and IsDeleted=0";
        Data = dBInterface.getDynamicVal(sLabel);
        if (Data != null) {
            cropAdvisoryGridAdapter = new CropAdvisoryGridAdapter(getActivity(), Data,this);
            int rowCount = Data.size();
            ViewGroup.LayoutParams params = fragmentCropAdvisoryBinding.gvCropList.getLayoutParams();

            // Set grid view item width
            params.width =  (int) Math.round(getResources().getDimension(R.dimen.card))*rowCount;
            fragmentCropAdvisoryBinding.gvCropList.setNumColumns(rowCount);
            fragmentCropAdvisoryBinding.gvCropList.setLayoutParams(params);
            fragmentCropAdvisoryBinding.gvCropList.setAdapter(cropAdvisoryGridAdapter);
            fragmentCropAdvisoryBinding.gvCropList.getChildCount();

        }
    }

    /**
     * Highlights the child at iPos with an orange card and white text; every other child gets a
     * white card and dark text. If iPos matches no child, all cards get the plain colours.
     */
    public void SetBGGrid(int iPos)
    {
        int gridViewCount = fragmentCropAdvisoryBinding.gvCropList.getChildCount();
        for (int i = 0; i < gridViewCount; i++) {

            ViewGroup gridChildAt = (ViewGroup) fragmentCropAdvisoryBinding.gvCropList.getChildAt(i);
            CardView itemTextView = (CardView) gridChildAt.findViewById(R.id.card_view);
            TextView tvFramName = (TextView) gridChildAt.findViewById(R.id.tvFramName);
            if (i == iPos) {
                itemTextView.setBackgroundColor(getResources().getColor(R.color.OrangeLight));
                tvFramName.setTextColor(getActivity().getResources().getColor(R.color.White));
            } else {

                itemTextView.setBackgroundColor(getResources().getColor(R.color.White));
                tvFramName.setTextColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));


            }
        }
    }




    /**
     * Tints iIcon with icolor and attaches it to label, using position argument 1 where the tab
     * icons use 2.
     */
    public void SetIcon(TextView label, @ColorRes int icolor, @DrawableRes int iIcon) {

        DrawableHelper.withContext(getActivity()).withColor(icolor).withDrawable(iIcon).tint().applyToText(label, 1);
    }





    /**
     * These interface callbacks have empty bodies here.
     */
    @Override
    public void OnError(String sMsg) {

    }

    @Override
    public void OnSuccess(String sMsg) {

    }


    @Override
    public void OpenActivity() {

    }



    @Override
    public void updateText() {
    }





    /**
     * Starts a download only when online; otherwise it shows the no-network alert and opens no
     * dialog.
     */
    @Override
    public void GetCropAdvisory() {

        if(validate.isNetworkconn()) {

            progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.CropAdvisoryDownloading));
            // The thread only builds and enqueues the Retrofit call, which returns at once. The
            // dialog is closed by the callback, or here if setting up the call throws.
            new Thread() {
                public void run() {

                    try {

                        GetAdvisoryData();

                    } catch (Exception e) {

                        progressDialog.dismiss();
                    }
                }
            }.start();
        }
        else
        {
            Validate.CustomAlertSave(getActivity(), getResources().getString(R.string.No_network_access));
        }


    }

    /**
     * Downloads the farmer's advisories and stores them. The farmer GUID is reread from
     * preferences so the request uses the current value.
     */
    public void GetAdvisoryData() {
        sMobileNo = validate.RetriveSharepreferenceString("MobileNo");
        sPassword = validate.RetriveSharepreferenceString("Password");
        sFarmerGUID = validate.RetriveSharepreferenceString("FarmerGUID");

        APIClient.getAPIService();
        String sURL = "https://advisory-test.example/api/advisory";
        // The full URL is passed with the call, along with the farmer GUID.
        Call<Object> call = apiInterface.getAdvisoryJSON(sURL, sFarmerGUID);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A fragment that has left its screen takes nothing; the next visit downloads again.
                if (!isAdded()) return;
                String mResponse = String.valueOf(response.body());
                // The body is read as a map from table name to a list of rows, each row being a
                // column-to-value map. A missing body reads as one without the table.
                LinkedTreeMap<String, ArrayList<LinkedTreeMap<String, String>>> jsonResponse = (LinkedTreeMap<String, ArrayList<LinkedTreeMap<String, String>>>) response.body();
                ArrayList<LinkedTreeMap<String, String>>  Data = jsonResponse == null ? null : jsonResponse.get("tbl_nutrient_advisory_details");

                if (Data != null && Data.size() > 0) {

                    // ImportMasterData writes the rows into the local table and returns a count
                    // that is added to iValue.
                    iValue += dBInterface.ImportMasterData(Data, "tbl_nutrient_advisory_details", sTableCondition[0]);


                } else

                    {
                    // An empty or missing table list shows the no-advisory alert.
                    Validate.CustomAlertSave(getActivity(),
                            getString(R.string.NoCropAdvisory));


                }
                // The dialog closes before the cards are reloaded below.
                progressDialog.dismiss();

                // Positive iValue saves CropDateTime as "farmerGUID,dateTime" and reloads the
                // cards. For example, 4 imported rows make iValue 4. A missing list with nothing
                // ever imported shows the alert again. An empty list with nothing imported goes to
                // the last branch and reloads from local data.
                if (iValue > 0) {
                    validate.SaveSharepreferenceString("CropDateTime", sFarmerGUID + "," + validate.getDateTime());

                    FillAdvisory(validate.RetriveSharepreferenceInt("CropTemplateID"), validate.RetriveSharepreferenceString("FarmerGUID"),validate.RetriveSharepreferenceString("FarmGUID"));

                }
                else if(Data==null && iValue==0)
                {
                    Validate.CustomAlertSave(getActivity(),
                            getString(R.string.NoCropAdvisory));
                }
                else {
                    FillAdvisory(validate.RetriveSharepreferenceInt("CropTemplateID"), validate.RetriveSharepreferenceString("FarmerGUID"),validate.RetriveSharepreferenceString("FarmGUID"));
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On failure the cards are rebuilt from whatever is stored locally before the
                // dialog closes.
                if (!isAdded()) return;
                FillAdvisory(validate.RetriveSharepreferenceInt("CropTemplateID"), validate.RetriveSharepreferenceString("FarmerGUID"),validate.RetriveSharepreferenceString("FarmGUID"));
                call.cancel();
                progressDialog.dismiss();
            }
        });


    }

    /**
     * Counts advisory rows of any farmer or crop dated today. If there are any, notification 2 is
     * marked seen and queued for upload.
     */
    public void CheckAdvisory() {

        String sCount = "";
        sCount = "Select Count(*) from tbl_nutrient_advisory_details where AdvisoryDate = '"
                + validate.Daybetween(validate.getDate()) + "'";

        int iTotalRow = dBInterface.getMaxRecord(sCount);
        if (iTotalRow > 0) {
            UpdateSeen(2);
            UploadNotification(2);
        }

    }

    /**
     * Updates only rows of notification iID not yet uploaded: SeenOn gets the current seconds
     * value, Seen becomes 0 and IsDeleted becomes 1.
     */
    public void UpdateSeen(int iID) {
        String sSeen = "Update tbl_notifications set SeenOn='" + validate.SecondsBetween() + "', Seen=0, IsDeleted=1 where ID=" + iID + " and IsUploaded=0";
        dBInterface.executeSql(sSeen);

    }

    /**
     * Selects the state UpdateSeen just wrote, so it must run after UpdateSeen. Only the first
     * matching row is sent to the upload service, in the intent extras.
     */
    public void UploadNotification(int iID) {
        String sNoti = "Select * from tbl_notifications where ID=" + iID + " and Seen=0 and IsDeleted=1 and IsUploaded=0";
        DataNoti = dBInterface.getDynamicVal(sNoti);
        if (DataNoti != null && DataNoti.size() > 0) {
            String sFGUID = DataNoti.get(0).get("FarmerGUID");
            String sMobile = DataNoti.get(0).get("MobileNo");
            String sSeenon = DataNoti.get(0).get("SeenOn");
            String sID = DataNoti.get(0).get("ID");
            Intent intentService = new Intent(getActivity(), NotificationUploadService.class);
            intentService.putExtra("FarmerGUID", sFGUID);
            intentService.putExtra("MobileNo", sMobile);
            intentService.putExtra("SeenOn", sSeenon);
            intentService.putExtra("ID", sID);
            // Uses startForegroundService on API 26 and later, startService below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                getActivity().startForegroundService(intentService);
            else
                getActivity().startService(intentService);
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
        // Language id 1 uses US English; any other id uses the Marathi India locale.
        if (status == TextToSpeech.SUCCESS) {

            int result = 0;
            if(iLanguageID==1)
            {
                 result = tts.setLanguage(Locale.US);
            }
            else
            {
                result = tts.setLanguage(new Locale("mr", "IN"));
            }

            // A missing or unsupported language is only logged and nothing is spoken.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                // Speaking an empty string with QUEUE_FLUSH clears the queue without audible
                // output.
                speakOut("");
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }



    /**
     * Pitch 0.6 is below the normal 1.0 and the rate is normal. QUEUE_FLUSH drops whatever is
     * still being spoken before sTemp starts.
     */
    public void speakOut(String sTemp) {
        tts.setPitch((float) 0.6);
        tts.setSpeechRate((float) 1.0);
        tts.speak(sTemp, TextToSpeech.QUEUE_FLUSH, null);
    }
}
