/*
 * Fills a list of pest cards from rows of string maps, each card with the pest name, a picture and
 * a check box. The picture comes from a drawable named by PestImageName when that value is
 * non-empty, and otherwise from a pest.png file in the directory Validate reports. The check box
 * is ticked when the row's IDPest parses to a number above zero. Tapping the picture passes the
 * image-name label to CropActivity.DialogImage, so the adapter must be hosted by a CropActivity.
 */
package com.zenmevia.wotr.View.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Activity.CropActivity;
import com.zenmevia.wotr.utils.Validate;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class PestSupportAdapter extends BaseAdapter {
    Context context;
    ArrayList<HashMap<String, String>> Data;
    DataProvider dataProvider;
    Validate validate;
    String sFullImagePath = "";
    String sPicDir = "";
    int iLanguageID = 0;
    int iCropID = 0, iFlag = 0;
    String sCheckValue = "", sGUIDValue = "";

    public PestSupportAdapter(Context context, ArrayList<HashMap<String, String>> Data) {
        this.Data = Data;
        this.context = context;


    }

    @Override
    public int getCount() {
        return Data.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through the adapter: getItem returns null and getItemId returns 0
        // for every position, so callers read rows from Data directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is, which is why the check box below is set in
        // both states.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = new View(context);

            convertView = inflater.inflate(R.layout.pest_support_adapter, null);
        }
        // The helpers and the language are created again on each getView call and kept in the
        // shared fields.
        dataProvider = new DataProvider(context);
        validate = new Validate(context);
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        CardView cardView = convertView.findViewById(R.id.card_view);
        ImageView ivPest = convertView.findViewById(R.id.ivPest);
        CheckBox checkPest = convertView.findViewById(R.id.checkPest);
        TextView tvPestName = convertView.findViewById(R.id.tvPestName);
        final TextView tvImageName = convertView.findViewById(R.id.tvImageName);
        Bitmap bmpImage;
        tvPestName.setText(Data.get(position).get("PestName"));
        // sImageName must be non-null, because its length is checked next.
        final String sImageName = Data.get(position).get("PestImageName");
        sFullImagePath = validate.ReturnDirPath() + File.separator + "pest.png";
        bmpImage = BitmapFactory.decodeFile(sFullImagePath);

        if (sImageName.length() > 0) {
            // The label keeps the drawable name, and the tap handler passes this label to
            // DialogImage.
            tvImageName.setText(sImageName);
            String uris = "drawable/" + sImageName + ".jpg";
            // getIdentifier looks up the name as a drawable in this package and returns 0 when no
            // drawable has that name.
            ivPest.setImageResource(context.getResources().getIdentifier("com.zenmevia.wotr:drawable/" + sImageName, null, null));

        } else {
            tvImageName.setText("pest");
            // Without an image name, the label reads pest and the stored pest.png is shown. If
            // decoding returns null, the image view is left unchanged.
            bmpImage = BitmapFactory.decodeFile(sFullImagePath);
            if (bmpImage != null) {
                ivPest.setImageBitmap(bmpImage);
            }
        }


        // An IDPest above zero ticks the box: "12" checks it and "0" clears it.
        if (validate.returnIntegerValue(Data.get(position).get("IDPest"))>0){
            checkPest.setChecked(true);
        }
        else {
            checkPest.setChecked(false);
        }
        ivPest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CropActivity) context).DialogImage(tvImageName);
        }
        });
        return convertView;
    }


    /**
     * Wraps msg in a span that colours its whole length orange, from index 0 to msg.length().
     */
    public Spannable ReturnColorString(String msg){
        Spannable spannable = new SpannableString(msg);
        spannable.setSpan(new ForegroundColorSpan( context.getResources().getColor(R.color.Orange)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


}
