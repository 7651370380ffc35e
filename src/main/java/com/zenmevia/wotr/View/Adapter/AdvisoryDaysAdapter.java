/*
 * Shows one card per advisory forecast day in a BaseAdapter, with the day number and a month name
 * in the saved language. Each getView reads the row's DateForecast and compares it with the
 * current day value from Validate to pick the card's colours. It also wires a click that hands the
 * row position back to the owning AdvisoryFragment. Views are recycled, so typeface, colours and
 * background are set again on every call.
 */
package com.zenmevia.wotr.View.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Fragment.AdvisoryFragment;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;

public class AdvisoryDaysAdapter extends BaseAdapter {

    /**
     * Rows of the forecast list, keyed by column name; DateForecast is the only key read here, and
     * getCount follows the list's size.
     */
    ArrayList<LinkedTreeMap<String, String>> Data;
    Context context;
    TextView tvDays, tvMonth;
    DataProvider dataProvider;
    CardView card_view;
    Validate validate;
    int iLanguageID = 0;
    int iCropID = 0;
    AdvisoryFragment fragment;

    @Override
    public int getCount() {
        return Data.size();
    }

    public AdvisoryDaysAdapter(Context context, ArrayList<LinkedTreeMap<String, String>> myData, AdvisoryFragment fragment) {
        this.Data = myData;
        this.context = context;
        this.fragment = fragment;


    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            final LayoutInflater layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = new View(context);
            convertView = layoutinflater.inflate(R.layout.advisory_days_adapter, null);
        }
        dataProvider = new DataProvider(context);
        validate = new Validate(context);
        // Read on each call, so a language change shows up on the next redraw.
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        card_view = (CardView) convertView.findViewById(R.id.card_view);

        tvDays = (TextView) convertView.findViewById(R.id.tvDays);
        tvMonth = (TextView) convertView.findViewById(R.id.tvMonth);

        // DateForecast and CurrentDate are compared as plain numbers below, so both must be on the
        // same day scale.
        long DateForecast = validate.returnIntegerValue(Data.get(position).get("DateForecast"));
        long CurrentDate = validate.Daybetween(validate.getCurrentdate());
        String strdate = validate.convertDate(validate.returnIntegerValue(Data.get(position).get("DateForecast")));
        if (strdate != null && strdate.length() > 0 && strdate.contains("-")) {
            // Expects at least three dash-separated parts, taken as year, month, day; fewer parts
            // would throw ArrayIndexOutOfBoundsException.
            String[] separated = strdate.split("-");
            String Year = separated[0];
            String Month = separated[1];
            String Days = separated[2];
            // Language 1 gives English month names and 2 Marathi; any other ID leaves tvMonth with
            // whatever text the recycled view already had.
            if (iLanguageID == 1) {
                tvMonth.setText(validate.ReturnMonthInEnglish(Month));
            } else if (iLanguageID == 2) {
                tvMonth.setText(validate.ReturnMonthInMarathi(Month));
            }

            tvDays.setText(Days);
        }

        // Past days are grey, today is highlighted red, future days are white
        tvMonth.setTypeface(Typeface.create(tvMonth.getTypeface(), Typeface.NORMAL));
        // Both resets to NORMAL are needed because a recycled view may still carry BOLD_ITALIC
        // from an earlier today card.
        tvDays.setTypeface(Typeface.create(tvDays.getTypeface(), Typeface.NORMAL));
        if (DateForecast < CurrentDate) {
            card_view.setBackground(context.getResources().getDrawable(R.drawable.button_grey));
            tvMonth.setTextColor(context.getResources().getColor(R.color.Black));
            tvDays.setTextColor(context.getResources().getColor(R.color.Black));

        } else if (DateForecast == CurrentDate) {
            card_view.setBackground(context.getResources().getDrawable(R.drawable.button_red));
            tvMonth.setTextColor(context.getResources().getColor(R.color.White));
            tvMonth.setTypeface(tvMonth.getTypeface(), Typeface.BOLD_ITALIC);
            tvDays.setTextColor(context.getResources().getColor(R.color.White));
            tvDays.setTypeface(tvDays.getTypeface(), Typeface.BOLD_ITALIC);


        } else {
            // A plain colour here replaces the drawable that the other branches set, so a reused
            // card loses its grey or red background.
            card_view.setBackgroundColor(context.getResources().getColor(R.color.White));
            tvMonth.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            tvDays.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));

        }


        // A new listener per call captures this row's position and calls setViewPager and then
        // SetBGGrid on the fragment with it.
        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.setViewPager(position);
                fragment.SetBGGrid(position);
            }
        });

        return convertView;
    }
}
