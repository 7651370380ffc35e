/*
 * Builds the swipeable advisory cards: one page per string map in Data, each filled and wired by
 * instantiateItem. The constructor's flag picks how a card is filled. 1 and 3 read AdvisoryDate
 * and AdvisoryType and query local tables for labels. 2 always shows a nutrition advisory dated
 * today. AdvisoryType (0 to 3) picks the text key, card colour and visible rows. Each page also
 * wires three buttons: info stores CropID and opens CalculatorActivity, play passes the advisory
 * text to the fragment's speakOut, and feedback is shown or hidden from survey counts, then stores
 * survey IDs and opens FeedbackActivity. The view, ID and count fields are overwritten by every
 * instantiateItem call, so listeners copy what they need into final locals first.
 */
package com.zenmevia.wotr.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Activity.CalculatorActivity;
import com.zenmevia.wotr.View.Activity.FeedbackActivity;
import com.zenmevia.wotr.View.Fragment.CropAdvisoryFragment;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class CropAdvisoryViewPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    Validate validate;
    /**
     * Working values for the page being built; each instantiateItem call overwrites them, and
     * ReturnColumnValue reads the location and language fields set here.
     */
    int iCropID = 0, iCount = 0, iSurveyCropID = 0, iSurveyID = 0, iFeedbackType = 0, iSeasonID = 0;
    String sFarmGUID = "";
    TextView tvDate,tvAdvisory, tvAdvisoryType,tvPestDisease,tvCropStage,tvSowingDate;
    TableRow tblCropStage, tblPestDisease;
    Button btnInfo, btnPlay, btnFeedback;
    ArrayList<LinkedTreeMap<String, String>> Data;
    CardView card_view;
    /**
     * Only 1, 2 and 3 are handled; any other value leaves the card texts as inflated, while the
     * buttons are still wired.
     */
    int flag = 0;
    DBInterface dBInterface;
    CropAdvisoryFragment advisoryFragment;
    TextToSpeech t1;
    int iLanguageID = 0;
    String sStateCode = "", sDistrictCode = "", sBlockCode = "";
    /**
     * The list is kept as given. The fragment is needed later because the play button speaks
     * through it rather than through t1.
     */
    public CropAdvisoryViewPagerAdapter(Context context, ArrayList<LinkedTreeMap<String, String>> Data, CropAdvisoryFragment advisoryFragment, int flag) {
        this.context = context;
        this.Data = Data;
        this.flag = flag;
        this.advisoryFragment = advisoryFragment;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One page per map in Data.
        return Data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false because the view is added to the container explicitly just before
        // it is returned.
        View view = layoutInflater.inflate(R.layout.crop_advisory_card_adapter, container, false);
        validate = new Validate(context);
        card_view = view.findViewById(R.id.card_view);
        tvDate = view.findViewById(R.id.tvDate);
        tvAdvisory = view.findViewById(R.id.tvAdvisory);
        tvAdvisoryType = view.findViewById(R.id.tvAdvisoryType);
        tvCropStage = view.findViewById(R.id.tvCropStage);
        tvPestDisease = view.findViewById(R.id.tvPestDisease);
        tvSowingDate = view.findViewById(R.id.tvSowingDate);
        tblCropStage = view.findViewById(R.id.tblCropStage);
        tblPestDisease = view.findViewById(R.id.tblPestDisease);
        btnInfo = view.findViewById(R.id.btnInfo);
        btnPlay = view.findViewById(R.id.btnPlay);
        btnFeedback = view.findViewById(R.id.btnFeedback);
        // Language and location are read under these keys for every page; they filter the
        // mst_common and survey queries below and in ReturnColumnValue.
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        sStateCode = validate.RetriveSharepreferenceString("StateCode");
        sDistrictCode = validate.RetriveSharepreferenceString("DistrictCode");
        sBlockCode = validate.RetriveSharepreferenceString("BlockCode");
        dBInterface = new DataProvider(context);
        if (flag == 1) {
            iCropID = validate.returnIntegerValue(Data.get(position).get("CropID"));
            sFarmGUID = Data.get(position).get("FarmGUID");
            // FarmGUID is text and goes through sqlLiteral; CropID is an int and is concatenated
            // directly. A date found in tbl_farmercrop wins over the map's SowingDate.
            String strSowingDate = "Select SowingDate from tbl_farmercrop where FarmGUID=" + sqlLiteral(sFarmGUID) + " and  CropID=" + iCropID + "";
            String sSowingDate = dBInterface.getRecord(strSowingDate);
            // An empty result falls back to the map's SowingDate; if that key is absent as well
            // the sowing date row is hidden.
            if (sSowingDate.length() > 0) {
                // append keeps the label text from the layout and adds " : " plus the formatted
                // date in orange; the stored value is parsed as an integer and passed through
                // convertDate.
                tvSowingDate.append(ReturnColorString(" : " + validate.ReturnDateMonth(validate.convertDate(validate.returnIntegerValue(sSowingDate)), iLanguageID)));
            } else {
                if (Data.get(position).get("SowingDate") != null) {
                    tvSowingDate.append(ReturnColorString(" : " + validate.ReturnDateMonth(validate.convertDate(validate.returnIntegerValue(Data.get(position).get("SowingDate"))), iLanguageID)));
                } else {
                    tvSowingDate.setVisibility(View.GONE);
                }
            }

            String strShortDate = Data.get(position).get("AdvisoryDate");
            // AdvisoryDate comes in two shapes: text with a space is split and only the part
            // before the first space is formatted; anything else is parsed as an integer and
            // passed through convertDate.
            if (strShortDate != null && strShortDate.contains(" ")) {
                String splitter = " ";
                String[] strTempArray = strShortDate.split(splitter);
                String sTempDate = strTempArray[0];
                String sTempTime = strTempArray[1];
                tvDate.setText(validate.ReturnDateMonth(sTempDate, iLanguageID));
            } else {
                tvDate.setText(validate.ReturnDateMonth(validate.convertDate(validate.returnIntegerValue(Data.get(position).get("AdvisoryDate"))), iLanguageID));
            }
            // The type label is looked up in mst_common with Flag=14 for the current language;
            // type 0 then replaces it with the NutritionAdvisory string.
            int iAdvisoryType = validate.returnIntegerValue(Data.get(position).get("AdvisoryType"));
            String strAdvisoryType = "Select Value from mst_common where ID=" + iAdvisoryType + " and Flag=14 and LanguageID=" + iLanguageID + " ";
            String surveyAdvisoryType = dBInterface.getRecord(strAdvisoryType);
            tvAdvisoryType.setText(surveyAdvisoryType);
            // Types 0 and 1 show AdvisoryDetails on green, and only type 1 shows the info button.
            // Type 2 shows AdvisoryDetails_Irrigation on blue. Type 3 also shows the pest and
            // disease row and AdvisoryDetails_Pest on yellow. For example "2" parses to 2, so the
            // irrigation text is shown on blue. Any other value leaves these views as inflated.
            if (iAdvisoryType == 0) {
                btnInfo.setVisibility(View.GONE);
                tvCropStage.append(ReturnColorString(" : " + validate.returnStringValue(Data.get(position).get("CropStage"))));
                tblPestDisease.setVisibility(View.GONE);
                tvAdvisoryType.setText(context.getResources().getString(R.string.NutritionAdvisory));
                tvAdvisory.setText(Data.get(position).get("AdvisoryDetails"));
                card_view.setCardBackgroundColor(context.getResources().getColor(R.color.GreenLight));
            } else if (iAdvisoryType == 1) {
                btnInfo.setVisibility(View.VISIBLE);
                tvCropStage.append(ReturnColorString(" : " +validate.returnStringValue( Data.get(position).get("CropStage"))));
                tblPestDisease.setVisibility(View.GONE);
                tvAdvisory.setText(Data.get(position).get("AdvisoryDetails"));
                card_view.setCardBackgroundColor(context.getResources().getColor(R.color.GreenLight));
            } else if (iAdvisoryType == 2) {
                btnInfo.setVisibility(View.GONE);
                tblCropStage.setVisibility(View.VISIBLE);
                tblPestDisease.setVisibility(View.GONE);
                tvCropStage.append(ReturnColorString(" : " +validate.returnStringValue( Data.get(position).get("CropStage"))));
                tvAdvisory.setText(Data.get(position).get("AdvisoryDetails_Irrigation"));
                card_view.setCardBackgroundColor(context.getResources().getColor(R.color.colorBlueLight));
            } else if (iAdvisoryType == 3) {
                btnInfo.setVisibility(View.GONE);
                tblCropStage.setVisibility(View.VISIBLE);
                tblPestDisease.setVisibility(View.VISIBLE);
                tvCropStage.append(ReturnColorString(" : " + validate.returnStringValue(Data.get(position).get("CropStage"))));
                tvPestDisease.append(ReturnColorString(" : " + Data.get(position).get("AdvisoryDetails_PestDisease")));
                tvAdvisory.setText(Data.get(position).get("AdvisoryDetails_Pest"));
                card_view.setCardBackgroundColor(context.getResources().getColor(R.color.LightYellow));
            }
        } else if (flag == 2) {
            iCropID = validate.returnIntegerValue(Data.get(position).get("CropID"));
            if (Data.get(position).get("SowingDate") != null) {
                tvSowingDate.append(ReturnColorString(" : " + validate.ReturnDateMonth(validate.convertDate(validate.returnIntegerValue(Data.get(position).get("SowingDate"))), iLanguageID)));
            } else {
                tvSowingDate.setVisibility(View.GONE);
            }
            tvCropStage.append(ReturnColorString(" : " + validate.returnStringValue(Data.get(position).get("stage"))));
            tvAdvisoryType.setText(context.getResources().getString(R.string.NutritionAdvisory));
            tvDate.setText(validate.ReturnDateMonth(validate.getDateYYMMDD(), iLanguageID));
            tvAdvisory.setText(Data.get(position).get("AdvisoryDetails"));
        } else if (flag == 3) {
            iCropID = validate.returnIntegerValue(Data.get(position).get("CropID"));
            if (Data.get(position).get("SowingDate") != null) {
                tvSowingDate.append(ReturnColorString(" : " + validate.ReturnDateMonth(validate.convertDate(validate.returnIntegerValue(Data.get(position).get("SowingDate"))), iLanguageID)));
            } else {
                tvSowingDate.setVisibility(View.GONE);
            }
            int iAdvisoryType = validate.returnIntegerValue(Data.get(position).get("AdvisoryType"));
            String strAdvisoryType = "Select Value from mst_common where ID=" + iAdvisoryType + " and Flag=14 and LanguageID=" + iLanguageID + " ";
            String surveyAdvisoryType = dBInterface.getRecord(strAdvisoryType);
            tvAdvisoryType.setText(surveyAdvisoryType);
            String strShortDate = Data.get(position).get("AdvisoryDate");
            if (strShortDate != null && strShortDate.contains(" ")) {
                String splitter = " ";
                String[] strTempArray = strShortDate.split(splitter);
                String sTempDate = strTempArray[0];
                String sTempTime = strTempArray[1];
                tvDate.setText(validate.ReturnDateMonth(sTempDate, iLanguageID));
            } else {
                tvDate.setText(validate.ReturnDateMonth(validate.convertDate(validate.returnIntegerValue(Data.get(position).get("AdvisoryDate"))), iLanguageID));
            }
            // Set before the type branch so an unrecognised AdvisoryType still shows
            // AdvisoryDetails; types 2 and 3 overwrite it below.
            tvAdvisory.setText(Data.get(position).get("AdvisoryDetails"));
            if (iAdvisoryType == 0) {
                btnInfo.setVisibility(View.GONE);
                tvCropStage.append(ReturnColorString(" : " + validate.returnStringValue(Data.get(position).get("CropStage"))));
                tblPestDisease.setVisibility(View.GONE);
                tvAdvisoryType.setText(context.getResources().getString(R.string.NutritionAdvisory));
                tvAdvisory.setText(Data.get(position).get("AdvisoryDetails"));
                card_view.setCardBackgroundColor(context.getResources().getColor(R.color.GreenLight));
            } else if (iAdvisoryType == 1) {
                btnInfo.setVisibility(View.VISIBLE);
                tvCropStage.append(ReturnColorString(" : " + validate.returnStringValue(Data.get(position).get("CropStage"))));
                tblPestDisease.setVisibility(View.GONE);
                tvAdvisory.setText(Data.get(position).get("AdvisoryDetails"));
                card_view.setCardBackgroundColor(context.getResources().getColor(R.color.GreenLight));
            } else if (iAdvisoryType == 2) {
                btnInfo.setVisibility(View.GONE);
                tblCropStage.setVisibility(View.VISIBLE);
                tblPestDisease.setVisibility(View.GONE);
                tvCropStage.append(ReturnColorString(" : " + validate.returnStringValue(Data.get(position).get("CropStage"))));
                tvAdvisory.setText(Data.get(position).get("AdvisoryDetails_Irrigation"));
                card_view.setCardBackgroundColor(context.getResources().getColor(R.color.colorBlueLight));
            } else if (iAdvisoryType == 3) {
                btnInfo.setVisibility(View.GONE);
                tblCropStage.setVisibility(View.VISIBLE);
                tblPestDisease.setVisibility(View.VISIBLE);
                tvCropStage.append(ReturnColorString(" : " + validate.returnStringValue(Data.get(position).get("CropStage"))));
                tvPestDisease.append(ReturnColorString(" : " + Data.get(position).get("AdvisoryDetails_PestDisease")));
                tvAdvisory.setText(Data.get(position).get("AdvisoryDetails_Pest"));
                card_view.setCardBackgroundColor(context.getResources().getColor(R.color.LightYellow));
            }
        }
        // ViewPager builds neighbouring pages ahead of time, which overwrites iCropID, so this
        // page's listener keeps its own copy.
        final int iCardCropID = iCropID;
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CalculatorActivity receives the crop through the stored "CropID" value, not
                // through Intent extras.
                validate.SaveSharepreferenceInt("CropID", iCardCropID);
                Intent intent = new Intent(context, CalculatorActivity.class);
                context.startActivity(intent);
            }
        });
        // One engine is created per instantiateItem call; the one held from a previous page is
        // shut down first, so t1 always refers to the newest.
        if (t1 != null) {
            t1.shutdown();
        }
        // Initialisation is asynchronous, so the language is set inside onInit. LanguageID 1
        // selects US English and any other value selects Marathi (India). A missing language or a
        // failed start is only logged.
        t1 = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result;
                    if (iLanguageID == 1)
                        result = t1.setLanguage(Locale.US);
                    else
                        result = t1.setLanguage(new Locale("mr", "IN"));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.d("Constraints", "This Language is not supported");
                    }
                } else
                    Log.d("Constraints", "Initilization Failed!");
            }
        });
        // AdvisoryType is parsed again at click time from this page's map, using the same key
        // choice as the display. An unknown type stores and speaks an empty string.
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sAdvisoryDetails = "";
                int iAdvisoryType = validate.returnIntegerValue(Data.get(position).get("AdvisoryType"));
                if (iAdvisoryType == 0) {
                    sAdvisoryDetails = Data.get(position).get("AdvisoryDetails");
                } else if (iAdvisoryType == 1) {
                    sAdvisoryDetails = Data.get(position).get("AdvisoryDetails");
                } else if (iAdvisoryType == 2) {
                    sAdvisoryDetails = Data.get(position).get("AdvisoryDetails_Irrigation");
                } else if (iAdvisoryType == 3) {
                    sAdvisoryDetails = Data.get(position).get("AdvisoryDetails_Pest");
                }
                validate.SaveSharepreferenceString("Advisory", sAdvisoryDetails);
                advisoryFragment.speakOut(sAdvisoryDetails);
            }
        });
        // The card's CropID is a crop template ID; mst_survey holds mst_crop's CropID, so the
        // template is mapped to its crop first, as CropAdvisoryGridAdapter does.
        final int iCrop_ID = dBInterface.getMaxRecord("Select CropID from mst_crop_template where CropTemplateID =" + iCropID);
        // Counts the surveys for the saved state, district and block, in the current language,
        // that belong to the crop this card maps to.
        String strCount = "Select Count(*) from mst_survey  left join mst_survey_location on mst_survey.SurveyID=mst_survey_location.surveyID" +
                " where mst_survey_location.StateCode=" + sqlLiteral(sStateCode) + " and mst_survey_location.DistrictCode=" +
                sqlLiteral(sDistrictCode) + " and mst_survey_location.BlockCode=" + sqlLiteral(sBlockCode) + " and mst_survey.LanguageID=" + iLanguageID + " and mst_survey.CropID=" + iCrop_ID;

        // Takes the CropID of the block's surveys for this language regardless of crop;
        // getMaxRecord reduces it to a single int that serves as the fallback below.
        String strCropQuery = "Select CropID from mst_survey  left join mst_survey_location on mst_survey.SurveyID=mst_survey_location.surveyID" +
                " where mst_survey_location.StateCode=" + sqlLiteral(sStateCode) + " and mst_survey_location.DistrictCode=" +
                sqlLiteral(sDistrictCode) + " and mst_survey_location.BlockCode=" + sqlLiteral(sBlockCode) + " and mst_survey.LanguageID=" + iLanguageID;

        iSurveyCropID = dBInterface.getMaxRecord(strCropQuery);
        iCount = dBInterface.getMaxRecord(strCount);
        // Feedback is visible when a survey exists for this crop, or when the block's fallback
        // survey crop ID equals 99. Otherwise the button is INVISIBLE, so it keeps its space in
        // the layout. For example, a count of 0 with a fallback of 99 still shows it.
        if (iCount > 0) {
            btnFeedback.setVisibility(View.VISIBLE);
        } else {
            if (iSurveyCropID == 99) {
                btnFeedback.setVisibility(View.VISIBLE);
            } else {
                btnFeedback.setVisibility(View.INVISIBLE);
            }
        }
        // Copied for the listener because iCount and iSurveyCropID change as other pages are
        // built.
        final int iPageCount = iCount, iPageSurveyCropID = iSurveyCropID;
        btnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validate.SaveSharepreferenceString("FarmerGUID", Data.get(position).get("FarmerGUID"));
                validate.SaveSharepreferenceString("FarmerGUID", Data.get(position).get("FarmerGUID"));
                // With no survey for this crop the fallback survey crop is stored; otherwise the
                // mapped crop. In both cases SurveyID, Type and SeasonID come from
                // ReturnColumnValue with the same location and language filters.
                if (iPageCount == 0) {
                    validate.SaveSharepreferenceInt("CropID", iPageSurveyCropID);
                    validate.SaveSharepreferenceInt("SurveyID", ReturnColumnValue("mst_survey.SurveyID", iPageSurveyCropID));
                    validate.SaveSharepreferenceInt("FeedbackType", ReturnColumnValue("Type", iPageSurveyCropID));
                    validate.SaveSharepreferenceInt("SeasonID", ReturnColumnValue("SeasonID", iPageSurveyCropID));
                } else {
                    validate.SaveSharepreferenceInt("CropID", iCrop_ID);
                    validate.SaveSharepreferenceInt("SurveyID", ReturnColumnValue("mst_survey.SurveyID", iCrop_ID));
                    validate.SaveSharepreferenceInt("FeedbackType", ReturnColumnValue("Type", iCrop_ID));
                    validate.SaveSharepreferenceInt("SeasonID", ReturnColumnValue("SeasonID", iCrop_ID));
                }
                // FeedbackActivity receives everything through the values saved above, not through
                // Intent extras.
                Intent intent = new Intent(context, FeedbackActivity.class);
                context.startActivity(intent);
            }
        });
        // The page must be attached here, and the returned view is the key that isViewFromObject
        // and destroyItem receive.
        container.addView(view);
        return view;
    }

    /**
     * Colours the whole string orange. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at
     * either edge from taking the colour.
     */
    public Spannable ReturnColorString(String sStr) {
        Spannable spanRedText = new SpannableString(sStr);
        spanRedText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.Orange)), 0, spanRedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanRedText;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    /**
     * String.valueOf turns null into the text "null" before escaping, so a missing value becomes
     * the literal 'null' instead of throwing. Escaping wraps the value in single quotes and
     * doubles inner quotes: ab'c becomes 'ab''c'.
     */
    private static String sqlLiteral(String sValue) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(sValue));
    }

    /**
     * The column name is concatenated unescaped, so callers pass fixed names. It relies on the
     * location and language fields set by the most recent instantiateItem, and getMaxRecord
     * reduces the result to an int.
     */
    public int ReturnColumnValue(String sColumn, int iCropIp) {
        int iColumnValue = 0;
        String strColumn = "Select " + sColumn + " from mst_survey left join mst_survey_location on mst_survey.SurveyID=mst_survey_location.surveyID" +
                " where mst_survey_location.StateCode=" + sqlLiteral(sStateCode) + " and mst_survey_location.DistrictCode=" +
                sqlLiteral(sDistrictCode) + " and mst_survey_location.BlockCode=" + sqlLiteral(sBlockCode) + " and mst_survey.LanguageID=" + iLanguageID + " and CropID=" + iCropIp;
        iColumnValue = dBInterface.getMaxRecord(strColumn);
        return iColumnValue;
    }

    /**
     * Writes the spoken text to wakeUp.wav in the directory from ReturnDirPath, using the text
     * itself as the utterance ID. It needs t1 to exist, so it only works after a page has been
     * built.
     */
    public void ConvertMP3(String strAdvisory) {
        HashMap<String, String> myHashAlarm = new HashMap<>();
        String strPath = validate.ReturnDirPath() + "/wakeUp.wav";
        myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, strAdvisory);
        t1.synthesizeToFile(strAdvisory, myHashAlarm, strPath);
    }
}
