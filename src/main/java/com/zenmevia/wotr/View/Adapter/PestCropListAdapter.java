/*
 * Shows one card per crop row in Data, with a crop picture, crop name, season name and sowing
 * date, and turns a tap into the pest or disease list for that crop. Each row's CropID is treated
 * as a template ID: a query on mst_crop_template resolves it to an mst_crop ID, which then picks
 * the localized name and the picture. onCreateViewHolder sets up the DataProvider, Validate and
 * language ID that onBindViewHolder uses, so binding relies on a holder having been created first.
 * A tap writes the row's GUIDs and the resolved crop ID to shared preferences before it starts the
 * next activity.
 */
package com.zenmevia.wotr.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Activity.DiseasesListActivity;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Activity.PestListActivity;
import com.zenmevia.wotr.View.Fragment.RVFarmFragment;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;
import java.util.HashMap;

public class PestCropListAdapter extends RecyclerView.Adapter<PestCropListAdapter.MyViewHolder> {

    Context context;
    RVFarmFragment fragment;
    DataProvider dataProvider;
    Validate validate;
    /**
     * Language used in every lookup query and in date formatting. It is set in onCreateViewHolder
     * from the LanguageID preference, so it stays 0 until the first holder is made.
     */
    int iLanguageID = 0;
    /**
     * Rows keyed by column name (CropID, SeasonID, SowingDate, FarmerGUID, FarmGUID, CropGUID).
     * The adapter keeps the caller's list itself, not a copy, so the caller's changes show once
     * the adapter is notified.
     */
    ArrayList<HashMap<String, String>> Data;


    public PestCropListAdapter(Context context, ArrayList<HashMap<String, String>> Data) {
        this.context = context;
        this.Data = Data;
        this.setHasStableIds(true);

    }


    @Override
    public PestCropListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View Viewitem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pest_crop_list_adapter, parent, false);
        // These are made anew for each holder and replace the shared fields, so binding uses
        // whichever was made last.
        dataProvider = new DataProvider(context);
        validate = new Validate(context);
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");

        PestCropListAdapter.MyViewHolder vh = new PestCropListAdapter.MyViewHolder(Viewitem);
        return vh;
    }

    @Override
    public long getItemId(int position) {
        // Stable IDs are just positions: item 3 always reports ID 3, whatever row is stored there.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder built for position 4 is only rebound to
        // position 4 and is not shared with other rows.
        return position;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Data's CropID is used only as the CropTemplateID in the first query below. SeasonID is
        // parsed here to pick the card colour.
        final int iCropID = validate.returnIntegerValue(Data.get(position).get("CropID"));
        final int iSeasonID = validate.returnIntegerValue(Data.get(position).get("SeasonID"));

        // SowingDate is stored as an integer. It is converted to a date and then to a day-month
        // label in the current language.
        holder.tvDate.setText(validate.ReturnDateMonth( validate.convertDate(validate.returnIntegerValue(Data.get(position).get("SowingDate"))),iLanguageID));


        String sGetCropName = "Select CropID from mst_crop_template where CropTemplateID =" + iCropID;

        // Itemp is the mst_crop ID for this template. It drives the name query, the picture and
        // the CropID saved on tap.
        int Itemp = dataProvider.getMaxRecord(sGetCropName);
        String qry = "Select Name from mst_crop where CropID = " + Itemp + " and LanguageCode = " + iLanguageID;
        String GetCropName = dataProvider.getRecord(qry);
        // The raw SeasonID string goes straight into the query, and only mst_common rows with Flag
        // 5 match. For example, SeasonID 2 with language 1 selects the Value for ID 2 in language
        // 1.
        String season = "Select Value from mst_common where Flag =5 and ID = " + Data.get(position).get("SeasonID") + " and LanguageID = " + iLanguageID;

        String seasonname = dataProvider.getRecord(season);

        // The image depends on the CropID from mst_crop_template, not on Data's CropID. Any value
        // other than 1 to 10 clears the background.
        if (Itemp == 7) {
            holder.ivCrop.setBackgroundResource(R.drawable.wheat);
        } else if (Itemp == 10) {
            holder.ivCrop.setBackgroundResource(R.drawable.bajra);
        } else if (Itemp == 3) {
            holder.ivCrop.setBackgroundResource(R.drawable.soyabean);
        } else if (Itemp == 1) {
            holder.ivCrop.setBackgroundResource(R.drawable.cotton);
        } else if (Itemp == 2) {
            holder.ivCrop.setBackgroundResource(R.drawable.maize);
        } else if (Itemp == 5) {
            holder.ivCrop.setBackgroundResource(R.drawable.groundnut);
        } else if (Itemp == 6) {
            holder.ivCrop.setBackgroundResource(R.drawable.pigeonpea);
        } else if (Itemp == 8) {
            holder.ivCrop.setBackgroundResource(R.drawable.chickpea);
        } else if (Itemp == 9) {
            holder.ivCrop.setBackgroundResource(R.drawable.sorghum);
        } else if (Itemp == 4) {
            holder.ivCrop.setBackgroundResource(R.drawable.paddy);
        } else {
            holder.ivCrop.setBackgroundResource(0);
        }

        //put data on card
        holder.tvSeasonName.setText(seasonname);
        holder.tvCropName.setText(GetCropName);
        // Only seasons 1 to 3 set a colour. Any other ID leaves the card's background as it was.
        if (iSeasonID == 1) {
            holder.card_view.setBackgroundColor(context.getResources().getColor(R.color.GreenLight));
        } else if (iSeasonID == 2) {
            holder.card_view.setBackgroundColor(context.getResources().getColor(R.color.colorBlueLight));
        } else if (iSeasonID == 3) {
            holder.card_view.setBackgroundColor(context.getResources().getColor(R.color.LightYellow));
        }


        // card click: store the selection and open the pest or diseases list

        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate.SaveSharepreferenceString("FarmerGUID", Data.get(position).get("FarmerGUID"));
                validate.SaveSharepreferenceString("FarmGUID", Data.get(position).get("FarmGUID"));
                validate.SaveSharepreferenceString("CropGUID", Data.get(position).get("CropGUID"));
                // This stores the mst_crop ID resolved above, as the pest and disease lists look
                // up mst_crop_pest by it.
                validate.SaveSharepreferenceInt("CropID", Itemp);

                // The flag is read at tap time and picks the target: 1 opens the pest list, 2
                // opens the diseases list, and any other value only leaves the preferences saved.
                int iPestFlag = validate.RetriveSharepreferenceInt("PestDiseasesFlag");
                if (iPestFlag==1) {
                    Intent PestList = new Intent(context, PestListActivity.class);
                    // SetAnim is called on context cast to MainActivity, so this adapter must be
                    // hosted by a MainActivity whenever the flag is 1 or 2, or the cast throws
                    // ClassCastException.
                    context.startActivity(PestList);
                    ((MainActivity) context).SetAnim();
                } else if (iPestFlag==2) {
                    Intent diseasesList = new Intent(context, DiseasesListActivity.class);
                    context.startActivity(diseasesList);
                    ((MainActivity)context).SetAnim();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return Data.size();
    }

    /**
     * Holds the card's views, looked up once per holder so that binding does not repeat
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSeasonName, tvCropName,tvDate;
        Button btnDelete;

        ImageView ivCrop;CardView card_view;

        public MyViewHolder(View vi) {
            super(vi);

            tvSeasonName =vi.findViewById(R.id.tvSeasonName);
            tvCropName =  vi.findViewById(R.id.tvCropName);
            tvDate =  vi.findViewById(R.id.tvDate);
            card_view = vi.findViewById(R.id.card_view);
            ivCrop = vi.findViewById(R.id.ivCrop);

        }

    }


}
