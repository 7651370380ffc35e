/*
 * Builds one swipeable advisory card per row of Data for a pager, filling the sowing date, crop
 * stage, advisory date, advisory type label and advisory text from the row and from local database
 * lookups. The flag passed at construction picks how each card gets these values: 1 reads the
 * sowing date from tbl_farmercrop, 2 shows a general advisory dated today, and 3 takes everything
 * from the row. Each card's play button hands the chosen text to the owning fragment's speakOut.
 * Its feedback button stores crop, survey, type and season values in shared preferences before
 * starting FeedbackActivity.
 */
package com.zenmevia.wotr.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Activity.FeedbackActivity;
import com.zenmevia.wotr.View.Fragment.CulturalAdvisoryFragment;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;

public class CulturalAdvisoryViewPagerAdapter extends PagerAdapter {
    private Context context;
    Validate validate;
    private LayoutInflater layoutInflater;
    DBInterface dBInterface;
    /**
     * These view and value fields are shared by all pages and reassigned on every instantiateItem
     * call, so they only hold the most recently created page; click listeners must use captured
     * locals or position lookups instead.
     */
    TextView tvDate,tvAdvisory,tvAdvisoryType,tvSowingDate,tvCropStage;
    Button btnPlay,btnFeedback;
    ArrayList<LinkedTreeMap<String, String>> Data=new ArrayList<>();
    CardView card_view;
    CulturalAdvisoryFragment advisoryFragment;
    int iCount=0;
    int iCropID=0;
    /**
     * Selects the card-filling branch in instantiateItem; a value other than 1, 2 or 3 leaves the
     * inflated layout's text fields unfilled.
     */
    int flag=0;
    int iSurveyCropID=0;
    String sFarmGUID="";
    int iLanguageID=0;

    /**
     * Six advisory texts of the page being created, in the order general, rainfall, max
     * temperature, min temperature, humidity, wind speed; assigned only in the flag 1 and flag 3
     * branches.
     */
    String[] Advisory;
    public CulturalAdvisoryViewPagerAdapter(Context context, ArrayList<LinkedTreeMap<String, String>> Data,
                                            CulturalAdvisoryFragment advisoryFragment,int flag) {
        this.context = context;
        this.Data = Data;
        this.flag=flag;
        this.advisoryFragment=advisoryFragment;
        // The inflater is looked up once here and reused for every page.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return Data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key object, so identity
        // comparison is enough.
        return view == ((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // attachToRoot is false because the view is added to the container explicitly just before
        // it is returned.
        View view = layoutInflater.inflate(R.layout.cultural_advisory_card_adapter, container, false);

        validate=new Validate(context);

        card_view=(CardView) view.findViewById(R.id.card_view);
        btnPlay = (Button) view.findViewById(R.id.btnPlay);
        btnFeedback = (Button)view.findViewById(R.id.btnFeedback);
        tvDate = (TextView) view.findViewById(R.id.tvDate);
        tvAdvisory=(TextView) view.findViewById(R.id.tvAdvisory);
       tvAdvisoryType=(TextView) view.findViewById(R.id.tvAdvisoryType);
       tvSowingDate=(TextView) view.findViewById(R.id.tvSowingDate);
       tvCropStage=(TextView) view.findViewById(R.id.tvCropStage);

        // Language ID selects both the date formatting and the mst_common label row for this page.
        iLanguageID=validate.RetriveSharepreferenceInt("LanguageID");
        dBInterface=new DataProvider(context);
        if(flag==1) {

            iCropID=validate.returnIntegerValue(Data.get(position).get("CropID"));
            sFarmGUID=Data.get(position).get("FarmGUID");
            // Flag 1 looks up the sowing date for this row's farm and crop; an empty result hides
            // the sowing date row instead of showing an empty value.
            String sSowingDate="Select SowingDate from tbl_farmercrop where FarmGUID='"+sFarmGUID+"' and  CropID="+
                    iCropID ;
            String SSowingDate=dBInterface.getRecord(sSowingDate);
            if(SSowingDate.length()>0)
            {
                tvSowingDate.append(ReturnColorString(" : "+
                        validate.ReturnDateMonth(validate.convertDate(validate.returnIntegerValue(SSowingDate)),iLanguageID)));
            }
            else {
                tvSowingDate.setVisibility(View.GONE);
            }

            String sAdvisoryDate=Data.get(position).get("AdvisoryDate");
            // AdvisoryDate comes in two shapes: text with a space, whose part before the first
            // space is formatted directly, or an integer that convertDate turns into a date before
            // formatting.
            if(sAdvisoryDate !=null && sAdvisoryDate.contains(" ")) {
                String[] parts = sAdvisoryDate.split(" ");
                String Date = parts[0];
                String Time = parts[1];
                tvDate.setText(validate.ReturnDateMonth(Date,iLanguageID));
            }
            else
            {
                tvDate.setText(validate.ReturnDateMonth(validate.convertDate(validate.returnIntegerValue(Data.get(position).get("AdvisoryDate"))),iLanguageID));
            }

            Advisory = new String[]{Data.get(position).get("GeneralAdvisory"),
                    Data.get(position).get("RainFallAdvisory"),
                    Data.get(position).get("TempMaxAdvisory"),
                    Data.get(position).get("TempMinAdvisory"),
                    Data.get(position).get("RhAdvisory"),
                    Data.get(position).get("WindSpeedAdvisory")
            };
            int iTypeAdvisory = validate.returnIntegerValue(Data.get(position).get("TypeAdvisory"));

            // Rows of mst_common with Flag 16 hold the advisory type labels, one per language,
            // keyed by the type ID.
            String sAdvisoryType = "Select Value from mst_common where ID=" + iTypeAdvisory + " and Flag=16 and LanguageID=" + iLanguageID + " ";
            tvAdvisoryType.setText(dBInterface.getRecord(sAdvisoryType));
            tvCropStage.append(ReturnColorString(" : "+Data.get(position).get("CropStage")));
            // Type 1 shows the joined weather advisories on a light green card, falling back to
            // GeneralAdvisory when all six are empty; type 2 shows PestAdvisory on a light yellow
            // card; any other type leaves the advisory text and card colour as inflated.
            if (iTypeAdvisory == 1) {
                if(RetunAdvisory(Advisory).length() > 0)
                    tvAdvisory.setText(RetunAdvisory(Advisory));
                else
                    tvAdvisory.setText(Data.get(position).get("GeneralAdvisory"));
                card_view.setCardBackgroundColor(context.getResources().getColor(R.color.GreenLight));
            } else if (iTypeAdvisory == 2) {
                if(Data.get(position).get("PestAdvisory").length() > 0)
                    tvAdvisory.setText(Data.get(position).get("PestAdvisory"));
                else
                    tvAdvisory.setText(Data.get(position).get("GeneralAdvisory"));
                card_view.setCardBackgroundColor(context.getResources().getColor(R.color.LightYellow));
            }


        }
        else if(flag==2)
        {

            // Flag 2 hides the sowing date and crop stage rows when the row has no such key,
            // always uses the type 1 label, and dates the card with today's date.
            if(Data.get(position).get("SowingDate") != null) {
                tvSowingDate.append((ReturnColorString(" : "+validate.ReturnDateMonth(validate.convertDate(validate.returnIntegerValue(Data.get(position).get("SowingDate"))),iLanguageID))));
            }
            else {
                tvSowingDate.setVisibility(View.GONE);
            }
            if(Data.get(position).get("stage") != null) {
                tvCropStage.append((ReturnColorString(" : "+Data.get(position).get("stage"))));
            }
            else {
                tvCropStage.setVisibility(View.GONE);
            }
            String sAdvisoryType = "Select Value from mst_common where ID=1 and Flag=16 and LanguageID=" + iLanguageID + " ";
            tvAdvisoryType.setText(dBInterface.getRecord(sAdvisoryType));
            tvDate.setText(validate.ReturnDateMonth(validate.getDateYYMMDD(),iLanguageID));
            tvAdvisory.setText(Data.get(position).get("GeneralAdvisory"));

        }
        else if(flag==3)
        {

            // Flag 3 fills the card like flag 1, except that the sowing date comes from the row's
            // SowingDate instead of tbl_farmercrop.
            Advisory = new String[]{Data.get(position).get("GeneralAdvisory"),
                    Data.get(position).get("RainFallAdvisory"),
                    Data.get(position).get("TempMaxAdvisory"),
                    Data.get(position).get("TempMinAdvisory"),
                    Data.get(position).get("RhAdvisory"),
                    Data.get(position).get("WindSpeedAdvisory")
            };
             int iTypeAdvisory = validate.returnIntegerValue(Data.get(position).get("TypeAdvisory"));

            String sAdvisoryType = "Select Value from mst_common where ID=" + iTypeAdvisory + " and Flag=16 and LanguageID=" + iLanguageID + " ";
            tvAdvisoryType.setText(dBInterface.getRecord(sAdvisoryType));


            if(Data.get(position).get("SowingDate") != null) {
                tvSowingDate.append(ReturnColorString(" : "+validate.ReturnDateMonth(validate.convertDate(validate.returnIntegerValue(Data.get(position).get("SowingDate"))), iLanguageID)));
            }
            else {
                tvSowingDate.setVisibility(View.GONE);
            }
            tvCropStage.append(ReturnColorString(" : "+validate.returnStringValue(Data.get(position).get("CropStage"))));

            if (iTypeAdvisory == 1) {
                if(RetunAdvisory(Advisory).length()>0)
                    tvAdvisory.setText(RetunAdvisory(Advisory));
                else
                    tvAdvisory.setText(Data.get(position).get("GeneralAdvisory"));
                card_view.setCardBackgroundColor(context.getResources().getColor(R.color.GreenLight));
            } else if (iTypeAdvisory == 2) {
                if(Data.get(position).get("PestAdvisory").length()>0)
                    tvAdvisory.setText(Data.get(position).get("PestAdvisory"));
                else
                    tvAdvisory.setText(Data.get(position).get("GeneralAdvisory"));
                card_view.setCardBackgroundColor(context.getResources().getColor(R.color.LightYellow));
            }
            tvAdvisoryType.setText(dBInterface.getRecord(sAdvisoryType));
            String sAdvisoryDate=Data.get(position).get("AdvisoryDate");
            if(sAdvisoryDate !=null && sAdvisoryDate.contains(" ")) {
                String[] parts = sAdvisoryDate.split(" ");
                String Date = parts[0];
                String Time = parts[1];
                tvDate.setText(validate.ReturnDateMonth(Date, iLanguageID));
            }
            else
            {
                tvDate.setText(validate.ReturnDateMonth(validate.convertDate(validate.returnIntegerValue(Data.get(position).get("AdvisoryDate"))),iLanguageID));
            }
        }

        // Keep this page's advisories; the field is overwritten when neighbouring pages are created
        final String[] itemAdvisory = Advisory;
        // Speech text is chosen by advisory type: 0 speaks GeneralAdvisory, 1 the joined
        // advisories with the same fallback as the card, 2 PestAdvisory, and any other type speaks
        // an empty string. The text is saved under the Advisory preference before speakOut is
        // called.
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String sTalkingVal="";
                int iTypeAdvisory = validate.returnIntegerValue(Data.get(position).get("TypeAdvisory"));
                if (iTypeAdvisory == 0) {
                    sTalkingVal = Data.get(position).get("GeneralAdvisory");
                }
                else if(iTypeAdvisory == 1)
                {
                    if(RetunAdvisory(itemAdvisory).length() > 0)
                        sTalkingVal = RetunAdvisory(itemAdvisory);
                    else
                        sTalkingVal = Data.get(position).get("GeneralAdvisory");
                }
                else if (iTypeAdvisory == 2) {
                    sTalkingVal = Data.get(position).get("PestAdvisory");
                }
                validate.SaveSharepreferenceString("Advisory", sTalkingVal);
                advisoryFragment.speakOut(sTalkingVal);
            }
        });
        // The page's CropID is a crop template ID; mst_survey holds mst_crop's CropID, so the
        // template is mapped to its crop first, as CulturalAdvisoryGridAdapter does.
        iCropID=validate.returnIntegerValue(Data.get(position).get("CropID"));
        final int itemCropID = dBInterface.getMaxRecord("Select CropID from mst_crop_template where CropTemplateID =" + iCropID);
        String strFeedbackquery = "Select Count(*) from mst_survey where CropID=" + itemCropID;

        // Holds the value getMaxRecord returns for all CropIDs in mst_survey; the query does not
        // depend on the page, so every page gets the same value.
        iSurveyCropID=dBInterface.getMaxRecord("Select CropID from mst_survey");
        iCount = dBInterface.getMaxRecord(strFeedbackquery);
        // Keep this page's values; the fields are overwritten when neighbouring pages are created
        final int itemCount = iCount;
        // The feedback button shows when mst_survey has entries for this page's crop, or when the
        // survey-wide value is 99; otherwise it is made invisible but keeps its layout space.
        if (iCount > 0)
        {
            btnFeedback.setVisibility(View.VISIBLE);
        }
        else
        {
            if(iSurveyCropID==99)
            {
                btnFeedback.setVisibility(View.VISIBLE);
            }
            else {
                btnFeedback.setVisibility(View.INVISIBLE);
            }
        }
        btnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this page's crop has no survey entries, the crop, survey, type and season
                // preferences are taken from the survey-wide iSurveyCropID instead of the page's
                // own crop. The field is read at click time, but its value is the same for every
                // page.
                validate.SaveSharepreferenceString("FarmerGUID",Data.get(position).get("FarmerGUID"));
                if (itemCount == 0) {
                    validate.SaveSharepreferenceInt("CropID", iSurveyCropID);
                    validate.SaveSharepreferenceInt("SurveyID", ReturnColumnValue("SurveyID",iSurveyCropID));
                    validate.SaveSharepreferenceInt("FeedbackType", ReturnColumnValue("Type",iSurveyCropID));
                    validate.SaveSharepreferenceInt("SeasonID", ReturnColumnValue("SeasonID",iSurveyCropID));
                }
                else {
                    validate.SaveSharepreferenceInt("CropID", itemCropID);
                    validate.SaveSharepreferenceInt("SurveyID", ReturnColumnValue("SurveyID",itemCropID));
                    validate.SaveSharepreferenceInt("FeedbackType", ReturnColumnValue("Type",itemCropID));
                    validate.SaveSharepreferenceInt("SeasonID", ReturnColumnValue("SeasonID",itemCropID));
                }
                Intent intent = new Intent(context, FeedbackActivity.class);
                context.startActivity(intent);
            }
        });
        // The view is attached here and returned as the page's key object, which isViewFromObject
        // compares against.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem attached and returned as the key.
        container.removeView((View) object);
    }

    /**
     * Joins the advisory texts into one string, passing each through validate.returnStringValue
     * and keeping only non-empty results, separated by newlines; for example {"A", "", "B", "",
     * "", ""} gives "A\nB".
     */
    public String RetunAdvisory(String[] Advisory)
    {
        String sGeneralAdvisory="";
        for (int i=0;i<Advisory.length;i++)
        {
           String s=validate.returnStringValue(Advisory[i]);
           if(s.length()> 0)
           {
              if(i == 0)
                  sGeneralAdvisory=sGeneralAdvisory +s;
              else if(i > 0)
                  sGeneralAdvisory=sGeneralAdvisory +"\n"+s;
           }
        }
        return sGeneralAdvisory;
    }

    /**
     * Wraps the whole text in an orange foreground span; the exclusive-exclusive flags keep the
     * colour from spreading to text added at either end.
     */
    public Spannable ReturnColorString(String Val)
    {
        Spannable wordtoSpan = new SpannableString(Val);
        wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.Orange)), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return wordtoSpan;
    }
    /**
     * Reads one named column of mst_survey for the given crop through getMaxRecord, so the result
     * comes back as an int.
     */
    public int ReturnColumnValue(String Colname,int iCropID)
    {
        String sCropname="Select "+Colname+" from mst_survey where CropID="+iCropID;
        return  dBInterface.getMaxRecord(sCropname);


    }
}
