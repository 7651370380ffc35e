/*
 * Shows a list of feedback surveys built from a list of string maps, one card per row with a crop
 * name and a survey name. The crop name is the localized "All" label when CropID is 99; otherwise
 * it comes from mst_crop, matched on the crop ID and the language ID read from shared preferences.
 * Tapping a card stores that row's survey, crop, feedback type and season IDs in shared
 * preferences, then starts FeedbackActivity. The host context is cast to MainActivity to close its
 * task stack and play the transition. Binding reads helpers that onCreateViewHolder creates, and
 * RecyclerView creates a holder before it binds one.
 */
package com.zenmevia.wotr.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Activity.FeedbackActivity;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Fragment.FeedbackFragment;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;
import java.util.HashMap;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.MyViewHolder> {

    Context context;
    ArrayList<HashMap<String, String>> Data;
    int iLanguageID = 0;
    DataProvider dataProvider;
    Validate validate;
    FeedbackFragment fragment;

    public FeedbackAdapter(Context context1, ArrayList<HashMap<String, String>> data, FeedbackFragment fragment1) {

        context = context1;
        Data = data;
        fragment = fragment1;
        // Stable ids come from getItemId, which returns the position itself.
        setHasStableIds(true);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSetCropName, tvSetSurveyName;
        CardView card_view;

        public MyViewHolder(View view) {
            super(view);

            tvSetCropName = view.findViewById(R.id.tvSetCropName);
            tvSetSurveyName = view.findViewById(R.id.tvSetSurveyName);
            card_view = view.findViewById(R.id.card_view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feedback_adapter,parent , false);

        // A new DataProvider and Validate, and a fresh language ID, are made for every holder
        // created, replacing the previous ones. onBindViewHolder and the click handler read these
        // fields.
        dataProvider = new DataProvider(context);
        validate = new Validate(context);
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        int iCropID = validate.returnIntegerValue(Data.get(position).get("CropID"));
        // CropID 99 skips the database lookup and shows the localized "All" string.
        if (iCropID == 99) {
            holder.tvSetCropName.setText(context.getResources().getString(R.string.All));
        } else {
            // The query is built from the parsed integer crop ID and the language ID. For example,
            // CropID "5" with language 2 gives "... where CropID = 5 and LanguageCode = 2".
            String sQuery = "Select Name from mst_crop where CropID = " + iCropID + " and LanguageCode = " + iLanguageID;
            String sCropName = dataProvider.getRecord(sQuery);
            holder.tvSetCropName.setText(sCropName);
        }

        holder.tvSetSurveyName.setText(Data.get(position).get("SurveyName"));
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four IDs are written before the activity is started, so they are already in
                // shared preferences when FeedbackActivity launches.
                validate.SaveSharepreferenceInt("SurveyID", validate.returnIntegerValue(Data.get(position).get("SurveyID")));
                validate.SaveSharepreferenceInt("CropID", validate.returnIntegerValue(Data.get(position).get("CropID")));
                validate.SaveSharepreferenceInt("FeedbackType", validate.returnIntegerValue(Data.get(position).get("Type")));
                validate.SaveSharepreferenceInt("SeasonID", validate.returnIntegerValue(Data.get(position).get("SeasonID")));

                Intent intent = new Intent(context, FeedbackActivity.class);
                // finishAffinity closes MainActivity and the activities beneath it in the task, so
                // Back does not return here; the cast needs the context to be a MainActivity.
                context.startActivity(intent);
                ((MainActivity)context).finishAffinity();
                ((MainActivity)context).SetAnim();

            }
        });
    }

    @Override
    public int getItemCount() {
        return Data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never shared between positions and
        // onCreateViewHolder runs once per row.
        return position;
    }
}
