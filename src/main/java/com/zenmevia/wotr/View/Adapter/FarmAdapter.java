/*
 * Lists a farmer's farms as cards showing the farm name and how many live crops it has, with
 * actions to open the farm, add a crop or delete the farm. Opening and adding both pass the chosen
 * farm and farmer GUIDs to the next screen through shared preferences. Deleting flags the farm and
 * every crop on it in the local tables, asks the owning fragment to refresh the list and starts
 * ConnectionService. The click handlers cast the context, so it must be a MainActivity.
 */
package com.zenmevia.wotr.View.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Service.ConnectionService;
import com.zenmevia.wotr.View.Activity.CropListActivity;
import com.zenmevia.wotr.View.Activity.FarmActivity;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Fragment.RVFarmFragment;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;
import java.util.HashMap;

public class FarmAdapter extends RecyclerView.Adapter<FarmAdapter.MyViewHolder> {
    DataProvider dataProvider;
    Context context;
    ArrayList<HashMap<String, String>> Data;
    /**
     * The fragment owns the list shown here and is asked to refresh it after a delete.
     */
    RVFarmFragment fragment;
    Validate validate;


    public FarmAdapter(Context context, ArrayList<HashMap<String, String>> Data, RVFarmFragment fragment) {
        this.context = context;
        this.Data = Data;
        this.fragment = fragment;
        // With stable IDs on, each row's ID is its position, as returned by getItemId.
        setHasStableIds(true);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSetFarmName;

        TextView tvFarmName;
        TextView tvCrop;
        CardView card_view;
        Button btnDelete,btnAddCrop;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvFarmName=itemView.findViewById(R.id.tvFarmName);
            tvSetFarmName=itemView.findViewById(R.id.tvSetFarmName);
            tvCrop=itemView.findViewById(R.id.tvCrop);
            card_view=itemView.findViewById(R.id.card_view);
            btnAddCrop=itemView.findViewById(R.id.btnAddCrop);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.farm_adapter, parent, false);
        // Helpers are built when a holder is created; binding always follows creation, so they
        // exist by the time onBindViewHolder uses them.
        dataProvider = new DataProvider(context);
        validate = new Validate(context);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvSetFarmName.setText(Data.get(position).get("FarmName"));
        // Counts only crops whose IsDeleted is 0, so crops flagged by the delete below drop out of
        // the count.
        String  sQuery = "Select Count(*) from tbl_farmercrop where FarmGUID= " +  DatabaseUtils.sqlEscapeString(String.valueOf(Data.get(position).get("FarmGUID"))) + " and IsDeleted=0";
        int iCrop = dataProvider.getMaxRecord(sQuery);
        // The label joins the Crop string with the count; for example, a count of 3 appends ( 3 )
        // to the Crop string.
        holder.tvCrop.setText(context.getResources().getString(R.string.Crop) + " ( "+ iCrop + " )");


        holder.card_view.setOnClickListener(v -> {
            validate.SaveSharepreferenceString("FarmGUID",Data.get(position).get("FarmGUID"));
            validate.SaveSharepreferenceString("FarmerGUID",Data.get(position).get("FarmerGUID"));

            // The farm screen is started first, then finishAffinity closes MainActivity and those
            // below it with the same affinity, and SetAnim runs on the closing activity.
            Intent intent = new Intent(context, FarmActivity.class);
            context.startActivity(intent);
            ((MainActivity)context).finishAffinity();
            ((MainActivity)context).SetAnim();
        });


        holder.btnAddCrop.setOnClickListener(v -> {
            validate.SaveSharepreferenceString("FarmGUID",Data.get(position).get("FarmGUID"));
            validate.SaveSharepreferenceString("FarmerGUID",Data.get(position).get("FarmerGUID"));
            // CropGUID is cleared so no earlier crop selection carries over, and CropList is set
            // to 2 for the crop list screen to read.
            validate.SaveSharepreferenceString("CropGUID","");
            validate.SaveSharepreferenceInt("CropList",2);
            Intent intent = new Intent(context, CropListActivity.class);
            context.startActivity(intent);
            ((MainActivity)context).SetAnim();
        });

        // The delete is confirmed in a dialog before anything is written.
        holder.btnDelete.setOnClickListener(v -> CustomAlertDelete(context,
                context.getResources().getString(R.string.DeleteRecord),position));


    }



    @Override
    public int getItemCount() {
        return Data.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is the ID, so IDs of later rows shift when a row is removed.
        return position;
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position makes each row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return i;
    }

    /**
     * Shows an untitled confirmation dialog from the dialog_logout layout with a transparent
     * window background; No or a tap outside only dismisses it.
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
            String sQuery="Update tbl_farmerfarm"+
                    " set IsDeleted=1, IsEdited=1"+
                    " where FarmGUID="+DatabaseUtils.sqlEscapeString(String.valueOf(Data.get(position).get("FarmGUID")));

            // Delete Crop
            String sQuery2="Update tbl_farmercrop"+
                    " set IsDeleted=1, IsEdited=1"+
                    " where FarmGUID="+DatabaseUtils.sqlEscapeString(String.valueOf(Data.get(position).get("FarmGUID")));

            // The farm row is flagged first, then every crop with the same FarmGUID; both are soft
            // deletes setting IsDeleted and IsEdited to 1, with the GUID quoted by
            // sqlEscapeString. Both queries read Data before RefreshRV runs.
            validate.DeleteRecord(activity,sQuery);
            validate.DeleteRecord(activity,sQuery2);


            // Delete record from list

            fragment.RefreshRV(position);


            // ConnectionService is started only after both local updates and the list refresh have
            // run.
            Intent intent = new Intent(context, ConnectionService.class);
            context.startService(intent);


        });
        btn_no.setOnClickListener(v12 -> dialog.dismiss());
        dialog.show();
    }

}
