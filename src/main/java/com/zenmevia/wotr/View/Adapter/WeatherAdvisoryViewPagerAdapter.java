/*
 * Builds one swipeable weather-forecast card for each entry in a list of string maps, where each
 * map holds one day's forecast fields such as DateForecast, TempMax, RainFall and CloudCoverID.
 * The pager calls instantiateItem for each page it needs. That method inflates a card, reads the
 * stored language and chosen-location settings through Validate, fills the text views from the map
 * at that position, looks up a localized cloud-cover label in the local database and picks a sky
 * icon. The view fields are reassigned on every call, so once several pages exist they point only
 * at the last card built.
 */
package com.zenmevia.wotr.View.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Fragment.AdvisoryFragment;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;

public class WeatherAdvisoryViewPagerAdapter extends PagerAdapter {
    private Context context;
    ImageView ivCloud;
    /**
     * Stays 0 until the first page is built, then holds the language ID read from stored settings.
     * It is used both for the database query and for the localized date and label texts.
     */
    int iLanguageID = 0;
    CardView card_view;
    TableRow tblChangeLocation;
    /**
     * These hold the views of the most recently instantiated card only, because instantiateItem
     * overwrites them for every page.
     */
    TextView tvChangeLocation,tvTodayDate,tvToday,tvMaxTempToday
            ,tvMinTempToday, tvRainFallToday,tvRHMaxToday,tvRHMinToday
            ,tvCloudCoverToday,tvWindSpeedToday,tvWindDirectionToday;
    Validate validate;
    DBInterface dBInterface;
    /**
     * The list is held by reference. getCount and every page read it directly, so a null list
     * makes getCount throw.
     */
    ArrayList<LinkedTreeMap<String,String>> Data;
   private LayoutInflater layoutInflater;
    AdvisoryFragment advisoryFragment;
    /**
     * The inflater is fetched once from the context's system service and reused for every page.
     */
    public WeatherAdvisoryViewPagerAdapter(Context context, ArrayList<LinkedTreeMap<String,String>> Data, AdvisoryFragment advisoryFragment) {
        this.context = context;
        this.Data=Data;
        this.advisoryFragment=advisoryFragment;
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {

        return Data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // is enough to match a view to its page.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast holds. Removing it
        // undoes the addView done when the page was built.
        container.removeView((View) object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The view is inflated without attaching it to the container, because it is added
        // explicitly just before being returned.
        View view = layoutInflater.inflate(R.layout.weather_advisory_card_adapter, container, false);
        validate=new Validate(context);
        ivCloud = (ImageView) view.findViewById(R.id.ivCloud);
        card_view = (CardView) view.findViewById(R.id.card_view);
        tvChangeLocation = (TextView) view.findViewById(R.id.tvChangeLocation);
        tvTodayDate = (TextView) view.findViewById(R.id.tvTodayDate);
        tvToday=(TextView) view.findViewById(R.id.tvToday);
        tvMaxTempToday=(TextView) view.findViewById(R.id.tvMaxTempToday);
        tvMinTempToday=(TextView) view.findViewById(R.id.tvMinTempToday);
        tvRainFallToday=(TextView) view.findViewById(R.id.tvRainFallToday);
        tvRHMaxToday=(TextView) view.findViewById(R.id.tvRHMaxToday);
        tvRHMinToday=(TextView) view.findViewById(R.id.tvRHMinToday);
        tvCloudCoverToday=(TextView) view.findViewById(R.id.tvCloudCoverToday);
        tvWindSpeedToday=(TextView) view.findViewById(R.id.tvWindSpeedToday);
        tvWindDirectionToday=(TextView) view.findViewById(R.id.tvWindDirectionToday);
        tblChangeLocation=(TableRow) view.findViewById(R.id.tblChangeLocation);
        iLanguageID=validate.RetriveSharepreferenceInt("LanguageID");
        dBInterface = new DataProvider(context);
        // The map stores all values as strings. The converted ID drives both the cloud-cover
        // database lookup and the icon choice below.
        int  iCloudCover=validate.returnIntegerValue(Data.get(position).get("CloudCoverID"));

        long  iDateForecast=validate.returnIntegerValue(Data.get(position).get("DateForecast"));
        // Both values are compared further down. When they are equal, the card is treated as
        // today's forecast.
        long  iCurrentDate=validate.Daybetween(validate.getCurrentdate());
        String  sCloudCover = "Select Value from mst_common where Flag = 12 and ID="+iCloudCover+" and LanguageID="+iLanguageID;
        String  sBlockNameChange = "Select BlockName from mst_block where LanguageCode="+iLanguageID;

        // 0 = own location, 1 = other block, 2 = other village
        int iChangeLocationStatus=validate.RetriveSharepreferenceInt("OtherLocationAdvisory");
        // The stored status chooses the location row. With 1 the row shows the other block's name,
        // with 2 the other village's name, and with 0 it is hidden and cleared. Any other value
        // leaves the row as the layout defines it.
        if(iChangeLocationStatus==1)
        {
            tblChangeLocation.setVisibility(View.VISIBLE);
            tvChangeLocation.setText(validate.ReturnNameHindi("Block",iLanguageID)+" : "+validate.RetriveSharepreferenceString("BlockNameOther"));

        }
        else if(iChangeLocationStatus==2)
        {
            tblChangeLocation.setVisibility(View.VISIBLE);
            tvChangeLocation.setText(validate.ReturnNameHindi("Village",iLanguageID)+" : "+validate.RetriveSharepreferenceString("VillageNameOther"));

        }
        else if(iChangeLocationStatus==0)
        {
            tblChangeLocation.setVisibility(View.GONE);
            tvChangeLocation.setText("");
        }

        tvTodayDate.setText(validate.ReturnDateMonth(validate.convertDate(validate.returnIntegerValue(Data.get(position).get("DateForecast"))),iLanguageID));
        // For today's card, the text already in tvToday is kept and the weekday is appended. For
        // example, a label "L" becomes "L ( D )", where D is the weekday. Other cards show only "(
        // D )".
        if(iDateForecast==iCurrentDate)
        {
            tvToday.setText(tvToday.getText().toString()+" ( "+validate.ReturnDateDay(validate.convertDate(validate.returnIntegerValue(Data.get(position).get("DateForecast"))),iLanguageID)+" )");
        }
        else{
            tvToday.setText("( "+validate.ReturnDateDay(validate.convertDate(validate.returnIntegerValue(Data.get(position).get("DateForecast"))),iLanguageID)+" )");
        }
        tvMaxTempToday.setText(Data.get(position).get("TempMax"));
        tvMinTempToday.setText(Data.get(position).get("TempMin"));
        // append keeps whatever text the view already has and adds " : value" after it, colored
        // green.
        tvRainFallToday.append(ReturnColorString(" : "+validate.ReturnRemovedDecimalSplit(Data.get(position).get("RainFall"))));
        tvRHMaxToday.setText(validate.ReturnRemovedDecimalSplit(Data.get(position).get("RhMax")));
        tvRHMinToday.setText(validate.ReturnRemovedDecimalSplit(Data.get(position).get("RhMin")));
        // The localized cloud-cover label comes from the database query built above and is shown
        // in green.
        tvCloudCoverToday.setText(ReturnColorString(dBInterface.getRecord(sCloudCover)));
        tvWindSpeedToday.setText(validate.ReturnRemovedDecimalSplit(Data.get(position).get("WindSpeed")));
        tvWindDirectionToday.setText(Data.get(position).get("WindDirectionText"));
        // Cloud-cover IDs 1 to 5 each select an icon. Any other value leaves the image the layout
        // sets.
        if(iCloudCover==1)
            ivCloud.setImageResource(R.drawable.clear_sky);
        else if(iCloudCover==2)
            ivCloud.setImageResource(R.drawable.mainly_clear);
        else if(iCloudCover==3)
            ivCloud.setImageResource(R.drawable.partly_cloudy);
        else if(iCloudCover==4)
            ivCloud.setImageResource(R.drawable.generally_cloudy);
        else if(iCloudCover==5)
            ivCloud.setImageResource(R.drawable.cloudy);

        // The view must be added to the container before it is returned. The pager later passes
        // this same object to isViewFromObject and destroyItem.
        container.addView(view);
        return view;
    }

    /**
     * Wraps the whole input in one green foreground-color span. An empty string gets a zero-length
     * span.
     */
    public Spannable ReturnColorString(String inputstr)
    {
        Spannable spannable = new SpannableString(inputstr);
        spannable.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.colorGreen)),
                0, spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }
}
