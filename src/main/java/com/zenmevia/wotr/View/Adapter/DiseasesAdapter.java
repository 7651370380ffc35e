/*
 * Fills one list row per pest or disease entry with its name and image, and ticks the checkbox
 * when the entry's DiseasesID is above zero. The image is a drawable resource named by
 * PestImageName, or a pest.png file from the app directory when that name is empty. Tapping the
 * image calls DiseasesActivity.DialogImage, so the context must be that activity.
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
import com.zenmevia.wotr.View.Activity.DiseasesActivity;
import com.zenmevia.wotr.utils.Validate;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class DiseasesAdapter extends BaseAdapter {
    ArrayList<HashMap<String, String>> Data;
    Context context;
    Validate validate;
    String sFullImagePath = "", sPicDir = "";
    int iLanguageID = 0, iCropID = 0,iFlag=0;
    String sCheckValue="",sGUIDValue="";
    DataProvider dataProvider;

    public DiseasesAdapter(Context context, ArrayList<HashMap<String, String>> Data) {
        this.Data = Data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return Data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Recycled row views are reused, so every field below is set again on each call to avoid
        // showing values from an earlier row.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = new View(context);
            view = layoutInflater.inflate(R.layout.diseases_adapter, null);
        }

        dataProvider = new DataProvider(context);

        validate = new Validate(context);
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        CardView card_view=(CardView) view.findViewById(R.id.card_view);
        ImageView ivPest = (ImageView) view.findViewById(R.id.ivPest);
        CheckBox checkPest = (CheckBox) view.findViewById(R.id.checkPest);

        TextView tvNamePest = (TextView) view.findViewById(R.id.tvPestName);
        // Carries the image name to DialogImage; it is final so the click listener can capture
        // this row's view.
        final TextView tvImageName=(TextView) view.findViewById(R.id.tvImageName);
        tvNamePest.setText(Data.get(i).get("PestName"));
        String sPestImgName = Data.get(i).get("PestImageName");
        // The fallback pest.png is decoded on every call but shown only when the row has no image
        // name; decodeFile returns null when the file cannot be read, in which case the image is
        // left unchanged.
        sFullImagePath = validate.ReturnDirPath() + File.separator + "pest.png";
       Bitmap bitmap = BitmapFactory.decodeFile(sFullImagePath);
        if(sPestImgName.length()>0) {
            tvImageName.setText(sPestImgName);
            String imageFileName = "drawable/" + sPestImgName + ".jpg";
            // Looks the drawable up by its fully qualified package:type/name form, built from the
            // row's image name.
            ivPest.setImageResource(context.getResources().getIdentifier("com.zenmevia.wotr:drawable/" + sPestImgName, null, null));
        }
        else {
            tvImageName.setText("pest");
            if(bitmap!=null)
                ivPest.setImageBitmap(bitmap);
        }
        // Both checked states are set explicitly because a recycled row may still carry the
        // previous row's state.
        int iDiseasesID=validate.returnIntegerValue(Data.get(i).get("DiseasesID"));
      if(iDiseasesID >0)
      {
          checkPest.setChecked(true);
      }
      else
      {
          checkPest.setChecked(false);
      }
        // The listener is set again on each bind so it refers to the current row's image name
        // view.
        ivPest.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                ((DiseasesActivity) context).DialogImage(tvImageName);
            }
        });

        return view;
    }


    /**
     * Colours the whole text orange with an exclusive-exclusive span, the same helper the advisory
     * pager adapter uses.
     */
    public Spannable ReturnColorString(String Val)
    {
        Spannable wordtoSpan = new SpannableString(Val);
        wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.Orange)), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return wordtoSpan;
    }


}
