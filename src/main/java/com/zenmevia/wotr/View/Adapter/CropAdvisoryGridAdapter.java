/*
 * Grid adapter that shows one card per row map, with the crop name, the farm name and a crop
 * image, all read from the local database. Each bind re-applies the saved highlighted position
 * through the fragment. A card tap saves the selection to shared preferences and then either asks
 * the fragment to fetch advisory data or fills it from local rows. Which path runs depends on the
 * network, the local advisory count and the stored "CropDateTime" value.
 */
package com.zenmevia.wotr.View.Adapter;

import android.content.Context;
import android.database.DatabaseUtils;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Fragment.CropAdvisoryFragment;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;
import java.util.HashMap;

public class CropAdvisoryGridAdapter  extends BaseAdapter {
    CropAdvisoryFragment fragment ;
    /**
     * Replaced by the caller's list in the constructor, so the adapter reads that same list rather
     * than a copy.
     */
    ArrayList<HashMap<String, String>> Data = new ArrayList<>();

    Context context;
    Validate validate;
    ImageView ivCrop;
    TextView tvCrop,tvFramName;
    DataProvider dataProvider;
    /**
     * Both are overwritten on every getView call, so they only hold the most recently bound row's
     * values.
     */
    int iLanguageID=0,iCropID=0;
    CardView card_view;

    public CropAdvisoryGridAdapter(Context c, ArrayList<HashMap<String, String>> arraylist, CropAdvisoryFragment fragment) {
        Data = arraylist;
        context = c;
        this.fragment = fragment;
    }
    /**
     * Returns null because rows are only read through Data by position inside getView.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getCount() {
        return Data.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final View rowView;
        if (view != null) {
            rowView = view;
        } else {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent; only runs when there is no recycled view to reuse.
            rowView = inflater.inflate(R.layout.crop_advisory_adapter, null);
        }

        // These fields are reassigned on each bind, and the click listener reads them through the
        // adapter, so a tap uses whichever instances the latest getView created.
        dataProvider = new DataProvider(context);
        validate = new Validate(context);

        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        int iCropPos=validate.RetriveSharepreferenceInt("CropPosition");
        // Runs on every bind, so the highlight follows the "CropPosition" saved by the last tap.
        fragment.SetBGGrid(iCropPos);

        card_view = rowView.findViewById(R.id.card_view);
        ivCrop = rowView.findViewById(R.id.ivCrop);
        tvCrop = rowView.findViewById(R.id.tvCrop);
        tvFramName = rowView.findViewById(R.id.tvFramName);

        final String strFarmerGUID = Data.get(position).get("FarmGUID");

        String strCrop = "";
        // The row's "CropID" value is a crop template ID; the next query maps it to the real
        // CropID, whose name is then read in the saved language.
        iCropID = validate.returnIntegerValue((Data.get(position).get("CropID")));
        String strCropQuery="Select CropID from mst_crop_template where CropTemplateID ="+iCropID+"";
        int iCrop_ID=   dataProvider.getMaxRecord(strCropQuery);

       String strCropDetails="Select Name from mst_crop where CropID = "+iCrop_ID+" and LanguageCode = "+iLanguageID+"";
        strCrop=dataProvider.getRecord(strCropDetails);

       // Despite its name, strFarmerGUID holds the row's FarmGUID.
       String  strQuery="Select FarmName from tbl_farmerfarm where FarmGUID = "+sqlString(strFarmerGUID);
       String strFarmName=dataProvider.getRecord(strQuery);

        tvCrop.setText(strCrop);
        tvFramName.setText(strFarmName);

        // Only IDs 1 to 10 set an image. Any other ID clears the image.
        if (iCrop_ID==7){
            ivCrop.setImageResource(R.drawable.wheat);
        }else if (iCrop_ID==10){
            ivCrop.setImageResource(R.drawable.bajra);
        }else if (iCrop_ID==3){
            ivCrop.setImageResource(R.drawable.soyabean);
        }else if (iCrop_ID==1){
            ivCrop.setImageResource(R.drawable.cotton);
        }else if (iCrop_ID==2){
            ivCrop.setImageResource(R.drawable.maize);
        }else if (iCrop_ID==5){
            ivCrop.setImageResource(R.drawable.groundnut);
        }else if (iCrop_ID==6){
            ivCrop.setImageResource(R.drawable.pigeonpea);
        }else if (iCrop_ID==8){
            ivCrop.setImageResource(R.drawable.chickpea);
        }else if (iCrop_ID==9){
            ivCrop.setImageResource(R.drawable.sorghum);
        }else if (iCrop_ID==4){
            ivCrop.setImageResource(R.drawable.paddy);
        }else {
            ivCrop.setImageDrawable(null);
        }

        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                int iCropTempID = validate.returnIntegerValue(Data.get(position).get("CropID"));
                // The same template ID is saved under both "CropTemplateID" and "CropTempID".
                validate.SaveSharepreferenceInt("CropTemplateID", iCropTempID);
                validate.SaveSharepreferenceString("FarmerGUID", Data.get(position).get("FarmerGUID"));
                validate.SaveSharepreferenceString("FarmGUID", Data.get(position).get("FarmGUID"));
                validate.SaveSharepreferenceInt("CropPosition", position);
                validate.SaveSharepreferenceInt("CropTempID", iCropTempID);
                String strFarmerGUID = Data.get(position).get("FarmerGUID");
                String strFarmGUID = Data.get(position).get("FarmGUID");
                String strFarmerGUID1 = "";
                String strDatetime1 = "";
                String date[]=null;
                // Stored as "FarmerGUID,DateTime" or as a bare date time
                String strDatetime = validate.RetriveSharepreferenceString("CropDateTime");
                if (strDatetime!=null&&strDatetime.length()>0){
                    // With no comma, the stored time is treated as the clicked farmer's, so only
                    // the time check can decide.
                    if (strDatetime.contains(",")){
                        date=strDatetime.split(",");
                        strFarmerGUID1=date[0];
                        strDatetime1=date[1];
                    }else {
                        strFarmerGUID1=strFarmerGUID;
                        strDatetime1=strDatetime;
                    }

                }

                // Counts the advisory rows already stored for this template and farm.
                String strQuery="select Count(*) from tbl_nutrient_advisory_details where CropID="+iCropTempID+" and FarmGUID="+sqlString(strFarmGUID);

                int Count=dataProvider.getMaxRecord(strQuery);
                // When online, a fetch happens if there are no local rows, no stored time, a
                // different stored farmer, or a time difference above 1. For example, with 3 local
                // rows, a stored "F1,time" for farmer F1 and a difference of 1, the else branch
                // fills from local rows. Offline, the else branch always runs.
                if (validate.isNetworkconn()&&Count==0){
                    fragment.SetBGGrid(position);
                    fragment.GetCropAdvisory();
                }else  if (validate.isNetworkconn()&&strDatetime.length()==0){
                    fragment.SetBGGrid(position);
                    fragment.GetCropAdvisory();
                }else if(validate.isNetworkconn()&&strDatetime.length()>0&&!strFarmerGUID.equalsIgnoreCase(strFarmerGUID1)){
                    fragment.SetBGGrid(position);
                    fragment.GetCropAdvisory();
                }else if(validate.isNetworkconn()&&strDatetime.length()>0&&strFarmerGUID.equalsIgnoreCase(strFarmerGUID1)
                        && validate.getTimeDifference(strDatetime1)>1) {
                    fragment.SetBGGrid(position);
                    fragment.GetCropAdvisory();
                }else {
                    fragment.SetBGGrid(position);
                    fragment.FillAdvisory(iCropTempID, Data.get(position).get("FarmerGUID"), Data.get(position).get("FarmGUID"));
                }
            }
        });


        return rowView;
    }
    /**
     * String.valueOf turns null into the text "null", so it becomes the quoted literal 'null'.
     * Otherwise the value is wrapped in single quotes with inner quotes doubled, so ab'c gives
     * 'ab''c'.
     */
    private static String sqlString(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Colours the whole string orange with one span covering index 0 to its length.
     */
    public Spannable ReturnColorString(String strSource) {
        Spannable wordtoSpan = new SpannableString(strSource);
        wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.Orange)), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return wordtoSpan;
    }
}
