/*
 * Fills a list of pest entries, each with a name, an image and a check box that is ticked when the
 * row carries a positive IDPest. A named image is loaded from the app's drawables; without a name,
 * a pest.png file from the directory given by ReturnDirPath is shown if it decodes. Tapping the
 * image hands its name label to the hosting CropActivity to show in a dialog.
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

public class DiseasesOccuranceAdapter extends BaseAdapter {
    Context context;
    ArrayList<HashMap<String, String>> Data;
    String sFullImagePath = "",sPicDir = "";
    int iLanguageID=0,iCropID=0,iFlag = 0;
    String sCheckValue="",sGUIDValue="";
    Validate validate;
    DataProvider dataProvider;

    public DiseasesOccuranceAdapter(Context context, ArrayList<HashMap<String, String>> data) {
        Data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return Data.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position; row data is read straight from Data instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled row view is reused and only inflated when the list has none to offer; its
        // fields are set again below.
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            new View(context);
            view = vi.inflate(R.layout.diseases_occurance_adapter, null);
        }
        // New helper instances are created on every call, so the language preference is re-read
        // for each row.
        dataProvider=new DataProvider(context);
        validate=new Validate(context);
        iLanguageID=validate.RetriveSharepreferenceInt("LanguageID");
        CardView cardView=view.findViewById(R.id.card_view);
        final ImageView ivPest=view.findViewById(R.id.ivPest);
        final CheckBox checkPest=view.findViewById(R.id.checkPest);
        TextView tvPestName=view.findViewById(R.id.tvPestName);
        final TextView tvImageName=view.findViewById(R.id.tvImageName);






        tvPestName.setText(Data.get(position).get("PestName"));

        String imagename = Data.get(position).get("PestImageName");
        sFullImagePath = validate.ReturnDirPath() + File.separator+"pest.png";
        BitmapFactory.decodeFile(sFullImagePath);


        // A named image is looked up as a drawable of the com.zenmevia.wotr package.
        // getIdentifier returns 0 when no such drawable exists.
        if(imagename.length()>0)
        {
            // The label text set here is what the image click handler passes on to CropActivity.
            tvImageName.setText(imagename);
            String imageName = "drawable/"+imagename+".jpg";
            int imageResource = context.getResources().getIdentifier("com.zenmevia.wotr:drawable/"+imagename, null, null);
            ivPest.setImageResource(imageResource);
        }
        else
        {
            // Without a name the label reads pest and the image falls back to the file; decodeFile
            // returns null when the file is missing or cannot be decoded, and then the image view
            // is not changed.
            tvImageName.setText("pest");
            Bitmap bitmap = BitmapFactory.decodeFile(sFullImagePath);
            if(bitmap != null)
                ivPest.setImageBitmap(bitmap);
        }

        // returnIntegerValue parses IDPest; a value of 0 or below, for example 0, leaves the box
        // unchecked.
        if(validate.returnIntegerValue(Data.get(position).get("IDPest"))>0)
        {
            checkPest.setChecked(true);
        }
        else
        {
            checkPest.setChecked(false);
        }


        // The cast requires the adapter to be hosted by a CropActivity; any other context throws
        // ClassCastException on tap.
        ivPest.setOnClickListener(v -> ((CropActivity) context).DialogImage(tvImageName));



        return view;
    }
    /**
     * Wraps the whole string in an orange foreground span; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * later inserted at either edge uncoloured.
     */
    public Spannable ReturnColorString(String sString )
    {
        Spannable sbSpannable = new SpannableString(sString);
        sbSpannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.Orange)), 0,sbSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sbSpannable;
    }

}
