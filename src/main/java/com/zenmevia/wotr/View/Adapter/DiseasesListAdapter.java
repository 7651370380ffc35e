/*
 * Shows saved disease records as cards, each labelled with its creation date, and handles opening
 * or soft-deleting a record. Each row is a map of string columns. Opening a card copies its
 * farmer, farm, crop and disease GUIDs into shared preferences, closes the task's screens and
 * starts the disease screen. Deleting goes through a confirmation dialog that flags the row in
 * tbl_farmerdiseases, then calls back into the hosting list activity to refresh the list and
 * upload data.
 */
package com.zenmevia.wotr.View.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Activity.DiseasesActivity;
import com.zenmevia.wotr.View.Activity.DiseasesListActivity;
import com.zenmevia.wotr.databinding.DiseasesListBinding;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;
import java.util.HashMap;

public class DiseasesListAdapter extends RecyclerView.Adapter<DiseasesListAdapter.MyViewHolder> {
    /**
     * Holds the binding from the most recent onCreateViewHolder call; each holder keeps its own
     * copy, so binding goes through the holder rather than this field.
     */
    DiseasesListBinding diseasesListBinding;
    int iLanguageID=0;
    DataProvider dataProvider;
    ArrayList<HashMap<String, String>> Data;
    DiseasesListActivity diseasesListActivity;
    Validate validate;
    /**
     * The activity serves as context for preferences, database access and dialogs, and receives
     * the refresh and upload calls after a delete.
     */
    public DiseasesListAdapter(DiseasesListActivity diseasesListActivity, ArrayList<HashMap<String, String>> data) {
        Data = data;
        this.diseasesListActivity = diseasesListActivity;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final DiseasesListBinding diseasesListBinding;
        public MyViewHolder(DiseasesListBinding diseasesListBinding) {
            super(diseasesListBinding.getRoot());
            this.diseasesListBinding = diseasesListBinding;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        diseasesListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.diseases_list_adapter, parent, false);
        // Helpers are created here rather than in the constructor; RecyclerView always creates a
        // holder before binding one, so onBindViewHolder can rely on them.
        validate = new Validate(diseasesListActivity);
        dataProvider = new DataProvider(diseasesListActivity);
        return new MyViewHolder(diseasesListBinding);
    }

    @Override
    public void onBindViewHolder(final DiseasesListAdapter.MyViewHolder holder, final int position) {
        // The language ID is read on every bind so the date label follows the current language
        // setting.
        iLanguageID=validate.RetriveSharepreferenceInt("LanguageID");
        validate.RetriveSharepreferenceInt("CropID");
        // CreatedOn is parsed to an integer, converted to a date, then formatted as day and month
        // for the chosen language.
        holder.diseasesListBinding.tvDate.setText(validate.ReturnDateMonth
                (validate.convertDate(validate.returnIntegerValue(Data.get(position).get("CreatedOn"))),
                        iLanguageID));

        // The listener reads the row at click time, using the position captured when this holder
        // was bound.
        holder.diseasesListBinding.cardView.setOnClickListener(view -> {
            validate.SaveSharepreferenceString("FarmerGUID",Data.get(position).get("FarmerGUID"));
            validate.SaveSharepreferenceString("FarmGUID",Data.get(position).get("FarmGUID"));
            validate.SaveSharepreferenceString("CropGUID",Data.get(position).get("CropGUID"));
            validate.SaveSharepreferenceString("DiseasesGUID",Data.get(position).get("DiseasesGUID"));



            Intent intent = new Intent(diseasesListActivity, DiseasesActivity.class);
            // finishAffinity closes this activity and those below it with the same affinity before
            // the disease screen is started.
            diseasesListActivity.finishAffinity();
            diseasesListActivity.startActivity(intent);

        });

        holder.diseasesListBinding.btnDelete.setOnClickListener(view -> CustomAlertDelete(diseasesListActivity,
                diseasesListActivity.getResources().getString(R.string.DeleteRecord),position));


    }

    @Override
    public int getItemCount() {
        return Data.size();
    }

    /**
     * Builds an untitled dialog from the dialog_logout layout with a transparent window background
     * so only the layout's own shape shows; No or a tap outside only dismisses it.
     */
    public void CustomAlertDelete(final Context activity, String message, final int position) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = li.inflate(R.layout.dialog_logout, null,
                false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView message_text = dialog
                .findViewById(R.id.txt_alert_message);
        message_text.setText(message);

        Button btn_yes =  dialog.findViewById(R.id.btn_yes);
        Button btn_no = dialog.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(v1 -> {
            dialog.dismiss();

            // Delete record from table
            String sQuery="Update tbl_farmerdiseases"
                    +" set IsDeleted=1, IsEdited=1"+
                    " where CropGUID="+DatabaseUtils.sqlEscapeString(String.valueOf(Data.get(position).get("CropGUID")))+
                    " and DiseasesGUID="+DatabaseUtils.sqlEscapeString(String.valueOf(Data.get(position).get("DiseasesGUID")));

            // The update flags the record as deleted and edited instead of removing it. Both GUIDs
            // pass through sqlEscapeString, which quotes them and doubles embedded quotes, so a'b
            // becomes 'a''b'; a missing key becomes the text null through String.valueOf. The
            // query is built from Data before RefreshRV runs.
            validate.DeleteRecord(activity,sQuery);

            // Delete record from list

            diseasesListActivity.RefreshRV(position);

            // Upload is triggered only after the local update and the list refresh have run.
            diseasesListActivity.UploadAllData();


        });
        btn_no.setOnClickListener(v12 -> dialog.dismiss());
        dialog.show();
    }

}
