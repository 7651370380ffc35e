/*
 * Binds one grid card per row map, showing the crop name, farm name and crop picture, and turns a
 * tap into an advisory request on the owning fragment. For each row, getView runs SQL through
 * DataProvider: first to turn the row's CropID into a crop id, then to read that crop's name in
 * the saved language and the farm's name. A tap saves the selection to shared preferences. It then
 * either asks the fragment to fetch advisory or fills it from local rows. The saved CropPosition
 * links the two, because each bind passes it to SetBGGrid.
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
import com.zenmevia.wotr.View.Fragment.CulturalAdvisoryFragment;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;
import java.util.HashMap;

public class CulturalAdvisoryGridAdapter extends BaseAdapter {
    /**
     * Row maps are held by reference; the keys read are FarmGUID, FarmerGUID and CropID.
     */
    ArrayList<HashMap<String, String>> Data;
    Context context;
    DataProvider dataProvider;
    TextView tvCrop,tvFramName;
    ImageView ivCrop;
    Validate validate;
    /**
     * Reloaded from the LanguageID preference on each bind and matched against LanguageCode in the
     * crop-name query.
     */
    int iLanguageID=0;
    CulturalAdvisoryFragment fragment;
    CardView card_view;
    public CulturalAdvisoryGridAdapter(Context context, ArrayList<HashMap<String,String>> data, CulturalAdvisoryFragment fragment) {
        this.Data = data;
        this.context=context;
        this.fragment=fragment;
    }

    @Override
    public int getCount() {
        // One card per row map.
        return Data.size();
    }

    @Override
    public Object getItem(int position) {
        // No item objects or ids are exposed, so callers must index Data themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
     /**
      * Holds the CropID of the row bound most recently; that value is a CropTemplateID, not a crop
      * id.
      */
     int iCropID=0;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled view is reused as is; only a null convertView is inflated.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = new View(context);
            convertView = inflater.inflate(R.layout.cultural_advisory_adapter, null);
        }
        // Fresh helpers are made on every bind. The click listener reads these fields when tapped,
        // so it uses the instances from the latest bind.
        dataProvider=new DataProvider(context);
        validate=new Validate(context);
        iLanguageID= validate.RetriveSharepreferenceInt("LanguageID");
        int iSavedEnterprisePos=validate.RetriveSharepreferenceInt("CropPosition");
        // Each bind re-applies the highlight for the position saved by the last tap.
        fragment.SetBGGrid(iSavedEnterprisePos);

        card_view=(CardView)convertView.findViewById(R.id.card_view);
        ivCrop=(ImageView)convertView.findViewById(R.id.ivCrop);
        tvCrop=(TextView)convertView.findViewById(R.id.tvCrop);
        tvFramName=(TextView)convertView.findViewById(R.id.tvFramName);
        String strFarmGUID=Data.get(position).get("FarmGUID");
        iCropID=validate.returnIntegerValue(Data.get(position).get("CropID"));
        // A row with CropID "12" looks up the CropID whose CropTemplateID is 12.
        String strMaxCrop="Select CropID from mst_crop_template where CropTemplateID ="+iCropID+"";
        int iCrop=dataProvider.getMaxRecord(strMaxCrop);
        String strCrop="Select Name from mst_crop where CropID = " +iCrop+ " and LanguageCode = "+iLanguageID;
        String strCropName=dataProvider.getRecord(strCrop);
        // String.valueOf turns a missing FarmGUID into the text null, and sqlEscapeString quotes
        // and escapes it for the WHERE clause.
        String strfarm = "Select FarmName from tbl_farmerfarm where FarmGUID = " + DatabaseUtils.sqlEscapeString(String.valueOf(strFarmGUID));
        String strFarmName = dataProvider.getRecord(strfarm);
        tvCrop.setText(strCropName);
        tvFramName.setText(strFarmName);
        // Only crop ids 1 to 10 have a picture. For any other id the ImageView is cleared.
        if(iCrop==7) {
            ivCrop.setImageResource(R.drawable.wheat);
        }
        else if(iCrop==10)
        {
            ivCrop.setImageResource(R.drawable.bajra);
        }
        else if(iCrop==3)
        {
            ivCrop.setImageResource(R.drawable.soyabean);
        }
        else if(iCrop==1)
        {
            ivCrop.setImageResource(R.drawable.cotton);
        }
        else if(iCrop==2)
        {
            ivCrop.setImageResource(R.drawable.maize);
        }
        else if(iCrop==5)
        {
            ivCrop.setImageResource(R.drawable.groundnut);
        }
        else if(iCrop==6)
        {
            ivCrop.setImageResource(R.drawable.pigeonpea);
        }
        else if(iCrop==8)
        {
            ivCrop.setImageResource(R.drawable.chickpea);
        }
        else if(iCrop==9)
        {
            ivCrop.setImageResource(R.drawable.sorghum);
        }
        else if(iCrop==4)
        {
            ivCrop.setImageResource(R.drawable.paddy);
        }
        else
        {
            // A recycled card may still show the previous row's picture, so it must be cleared
            // here.
            ivCrop.setImageDrawable(null);
        }
        // Binding again swaps in a new listener, so a recycled card always acts on its current
        // position.
        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                int iCropTempID=validate.returnIntegerValue(Data.get(position).get("CropID"));
                validate.SaveSharepreferenceInt("CropTemplateID",iCropTempID);
                validate.SaveSharepreferenceString("FarmerGUID",Data.get(position).get("FarmerGUID"));
                validate.SaveSharepreferenceString("FarmGUID",Data.get(position).get("FarmGUID"));
                validate.SaveSharepreferenceInt("CropPosition",position);
                validate.SaveSharepreferenceInt("CropTempID",iCropTempID);
                String strBackstackEntry = "";
                String strBackStackFarmerGUID = "";
                String strscreenFarmerGUID=Data.get(position).get("FarmerGUID");
                String strscreenFarmGUID=Data.get(position).get("FarmGUID");

                // stored as "FarmerGUID,time" or just the time
                String strDateTime = validate.RetriveSharepreferenceString("DateTime");
                if(strDateTime!=null&&strDateTime.length()>0) {
                    if (strDateTime.contains(",")) {
                        // For a value G,T the farmer part is G and the time part is T.
                        String[] strBackStackEntry1 = strDateTime.split(",");

                        strBackstackEntry=strBackStackEntry1[1];
                        strBackStackFarmerGUID=strBackStackEntry1[0];
                    } else {
                        strBackStackFarmerGUID=strscreenFarmerGUID;
                        strBackstackEntry = strDateTime;
                    }
                }
                int iCount=0;
                // Counts the locally stored practice rows for this crop template and farm.
                iCount=dataProvider.getMaxRecord("select Count(*) from tbl_cultural_practice_details " +
                        "where CropID="+iCropTempID+" and FarmGUID="+DatabaseUtils.sqlEscapeString(String.valueOf(strscreenFarmGUID)));

                // fetch fresh advisory when online and local data is missing, belongs to another farmer or is stale
                if((validate.isNetworkconn() && iCount==0)){
                    fragment.SetBGGrid(position);
                    fragment.GetCulturalAdvisory();
                }
                else if(validate.isNetworkconn() && strBackstackEntry.length()==0 ){
                    fragment.SetBGGrid(position);
                    fragment.GetCulturalAdvisory();

                }
                else if(validate.isNetworkconn() && strBackstackEntry.length()>0 && !strscreenFarmerGUID.equalsIgnoreCase(strBackStackFarmerGUID)){
                     fragment.SetBGGrid(position);
                    fragment.GetCulturalAdvisory();
                }
                else if(validate.isNetworkconn() && strBackstackEntry.length()>0  && strscreenFarmerGUID.equalsIgnoreCase(strBackStackFarmerGUID) && validate.getTimeDifference(strBackstackEntry)> 1) {
                    fragment.SetBGGrid(position);
                    fragment.GetCulturalAdvisory();
                }
                else{
                    // Reached when offline, whatever the count. It is also reached online when
                    // there are local rows and the saved time is for this farmer with a difference
                    // of at most 1.
                    fragment.SetBGGrid(position);
                    fragment.FillAdvisory(iCropTempID,Data.get(position).get("FarmerGUID"), Data.get(position).get("FarmGUID"));
                }
            }
        });

        return convertView;
    }

    /**
     * Wraps the whole text in one orange foreground span, from index 0 to its length.
     */
    public Spannable ReturnColorString(String stext)
    {

        Spannable WordtoSpan = new SpannableString(stext);

        WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.Orange)), 0, WordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return WordtoSpan;
    }

}
