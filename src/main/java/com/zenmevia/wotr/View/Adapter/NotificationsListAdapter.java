/*
 * Lists notifications, showing the title and description from each row's map. Tapping a card marks
 * that notification ID as seen in tbl_notifications and starts an upload service for it. For IDs 1
 * to 3 it also opens MainActivity with a fragment number and the notification's CreatedOn date in
 * shared preferences. The delete icon marks one row by tbl_notifications_id, uploads by ID, and
 * has the host NotificationsListActivity refill the list, so the context must be that activity.
 * UploadNotification selects rows with Seen=0, IsDeleted=1 and IsUploaded=0, the same values both
 * marking paths write, so marking has to happen before the upload call.
 */
package com.zenmevia.wotr.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Service.NotificationUploadService;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Activity.NotificationsListActivity;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationsListAdapter extends RecyclerView.Adapter<NotificationsListAdapter.MyViewHolder>{
    Context context;
    ArrayList<HashMap<String, String>> data;
    /**
     * Replaced by each UploadNotification query with that query's result.
     */
    ArrayList<HashMap<String, String>> DataNoti = new ArrayList<>();

    DataProvider dataprovider;
    Validate validate;
    public NotificationsListAdapter(Context context, ArrayList<HashMap<String, String>> data) {

        this.context = context;
        this.data = data;
        setHasStableIds(true);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        CardView card_view;
        TextView text_id,title_id;
        ImageView ivDelete;

        public MyViewHolder(View itemView) {
            super(itemView);

            card_view = itemView.findViewById(R.id.card_view);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            text_id = itemView.findViewById(R.id.text_id);
            title_id = itemView.findViewById(R.id.title_id);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notificationslistrv_adapter,parent,false);
        // Set for every holder created; the click handlers and the helper methods all use these
        // two fields.
        dataprovider = new DataProvider(context);
        validate = new Validate(context);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationsListAdapter.MyViewHolder holder, final int position) {

        holder.text_id.setText(data.get(position).get("Description"));
        holder.title_id.setText(data.get(position).get("Title"));

        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int id = validate.returnIntegerValue(data.get(position).get("ID"));
                String createdon = data.get(position).get("CreatedOn");

                // UpdateSeen runs first so that the row matches the upload query's filter; in the
                // other order, an unmarked row would not be uploaded.
                UpdateSeen(id);
                UploadNotification(id);
                // IDs 1, 2 and 3 map to fragment numbers 2, 3 and 4 (id + 1). Any other ID is only
                // marked and uploaded.
                if(id==1){
                    CallActivity(2,createdon);
                }else if(id==2){
                    CallActivity(3,createdon);
                }else if (id==3){
                    CallActivity(4,createdon);
                }


            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long TodayDate = validate.SecondsBetween();
                // Unlike UpdateSeen, this targets a single row by tbl_notifications_id and does
                // not check IsUploaded.
                String sSqlupdate = "Update tbl_notifications set SeenOn='"+TodayDate+"', Seen=0, IsDeleted=1 where tbl_notifications_id="+validate.returnIntegerValue(data.get(position).get("tbl_notifications_id"));
                dataprovider.executeSql(sSqlupdate);
                int id = validate.returnIntegerValue(data.get(position).get("ID"));
                // The upload lookup goes by ID, not by the row just changed, and uses the first
                // matching row.
                UploadNotification(id);
                ((NotificationsListActivity)context).FillRV();

            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The fragment number and date are saved before MainActivity starts, so both are in shared
     * preferences when it launches.
     */
    public void CallActivity(int pos,String CreatedOn){
        validate.SaveSharepreferenceInt("LoadFragment", pos);
        validate.SaveSharepreferenceString("NotificationDate",CreatedOn);
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Marks every not-yet-uploaded row with this ID, setting SeenOn to the current SecondsBetween
     * value plus the Seen and IsDeleted values that the upload query selects.
     */
    public void UpdateSeen(int id){
        long TodayDate = validate.SecondsBetween();
        String sSqlupdate = "Update tbl_notifications set SeenOn='"+TodayDate+"', Seen=0, IsDeleted=1 where ID="+id+" and IsUploaded=0";
        dataprovider.executeSql(sSqlupdate);


    }

    public void UploadNotification(int Id){
        String sQuery = "Select * from tbl_notifications where ID="+Id+" and Seen=0 and IsDeleted=1 and IsUploaded=0";
        DataNoti = dataprovider.getDynamicVal(sQuery);
        // A null or empty result means nothing is waiting to upload, and no service is started.
        if (DataNoti != null && DataNoti.size() > 0) {
            String FarmerGuid = DataNoti.get(0).get("FarmerGUID");
            String Mobileno = DataNoti.get(0).get("MobileNo");
            String SeenOn = DataNoti.get(0).get("SeenOn");
            String ID = DataNoti.get(0).get("ID");

            Intent intent = new Intent(context, NotificationUploadService.class);
            intent.putExtra("FarmerGUID", FarmerGuid);
            intent.putExtra("MobileNo", Mobileno);
            intent.putExtra("SeenOn", SeenOn);
            intent.putExtra("ID", ID);


            // From Android 8.0 (API 26), a service started outside the foreground must use
            // startForegroundService, and the service must then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }


}
