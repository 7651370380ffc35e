/*
 * Lists the pest records saved for one crop, each card showing the localized pest name with its
 * number and the creation date, and lets the user open or soft-delete a record. The crop and
 * language come from shared preferences at bind time, so the CropID stored by PestCropListAdapter
 * decides which mst_crop_pest names are found. onCreateViewHolder makes the Validate and
 * DataProvider that binding and the click handlers use. Deleting goes through a confirm dialog and
 * then asks the hosting PestListActivity to refresh the list and upload data, so this adapter
 * needs that activity as its context.
 */
package com.zenmevia.wotr.View.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Activity.PestActivity;
import com.zenmevia.wotr.View.Activity.PestListActivity;
import com.zenmevia.wotr.databinding.PestListBinding;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;
import java.util.HashMap;

public class PestListAdapter extends RecyclerView.Adapter<PestListAdapter.MyViewHolder> implements UpdateTextInterface {
    Context context;
    ArrayList<HashMap<String, String>> Data;
    DataProvider dataProvider;
    int iLanguageID = 0;
    Validate validate;
    /**
     * Binding from the latest onCreateViewHolder call. Each holder keeps its own copy, so binding
     * reads holder.pestListBinding, not this field.
     */
    PestListBinding pestListBinding;


    @Override
    public PestListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        pestListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pest_list_adapter, parent, false);
        validate = new Validate(context);
        dataProvider = new DataProvider(context);
        PestListAdapter.MyViewHolder vh = new PestListAdapter.MyViewHolder(pestListBinding);
        return vh;


    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder( PestListAdapter.MyViewHolder holder, final int position) {
        // Language and crop are read again on every bind, so a change to these preferences shows
        // on the next bind without rebuilding the adapter.
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");
        int cropid=validate.RetriveSharepreferenceInt("CropID");
		 // The row's PestName value holds a number and is used as the PestID. Only mst_crop_pest
		 // rows with Flag 1 match.
		 String qry="Select PestName from  mst_crop_pest where Flag = 1 and CropID="+cropid+" and PestID="+validate.returnIntegerValue(Data.get(position).get("PestName"))+" and LanguageCode = "+iLanguageID;
        // The label is the name followed by PestNo in brackets. For example, name Aphid with
        // PestNo 2 shows as "Aphid ( 2 )".
        holder.pestListBinding.tvName.setText(dataProvider.getRecord(qry)+" ( "+(Data.get(position).get("PestNo")+" )"));
        holder.pestListBinding.tvDate.setText(validate.ReturnDateMonth(validate.convertDate(validate.returnIntegerValue(Data.get(position).get("CreatedOn"))),iLanguageID));


        holder.pestListBinding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent below carries no extras, so the selected record's GUIDs are passed on
                // through these preferences.
                validate.SaveSharepreferenceString("FarmerGUID", Data.get(position).get("FarmerGUID"));
                validate.SaveSharepreferenceString("FarmGUID", Data.get(position).get("FarmGUID"));
                validate.SaveSharepreferenceString("CropGUID", Data.get(position).get("CropGUID"));
                validate.SaveSharepreferenceString("PestGUID", Data.get(position).get("PestGUID"));
                Intent pest = new Intent(context, PestActivity.class);
                ((PestListActivity) context).finishAffinity();
                // Before this start, finishAffinity on the host finishes it and the activities
                // below it in the task that share its affinity. The context must be a
                // PestListActivity, or the cast throws.
                context.startActivity(pest);

            }
        });

        holder.pestListBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this card was bound, and it picks the row the
                // dialog deletes.
                CustomAlertDelete(context, context.getResources().getString(R.string.DeleteRecord), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return Data.size();

    }

    public PestListAdapter(Context context, ArrayList<HashMap<String, String>> Data) {
        this.Data = Data;
        this.context = context;
    }

    @Override
    public void updateText() {

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final PestListBinding pestListBinding;

        public MyViewHolder(PestListBinding pestListBinding) {
            super(pestListBinding.getRoot());
            this.pestListBinding = pestListBinding;
        }
    }
    /**
     * Shows a yes/no dialog with msg. Yes soft-deletes the row at position and updates the host
     * activity. No, or a tap outside the dialog, only closes it.
     */
    public void CustomAlertDelete(final Context activity, String msg, final int position) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_logout, null, false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txt_msg = (TextView) dialog.findViewById(R.id.txt_alert_message);
        txt_msg.setText(msg);
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // soft delete: mark the pest record as deleted
                String sDeleteQry = "Update tbl_farmerpest set IsDeleted=1, IsEdited=1 where CropGUID='" + Data.get(position).get("CropGUID") + "' and PestGUID='" + Data.get(position).get("PestGUID") + "'";
                // After the update, the host removes the row through RefreshRV and then runs
                // UploadAllData. Both casts require context to be a PestListActivity.
                Validate.DeleteRecord(activity, sDeleteQry);
                ((PestListActivity) context).RefreshRV(position);
                ((PestListActivity) context).UploadAllData();

            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }


}
