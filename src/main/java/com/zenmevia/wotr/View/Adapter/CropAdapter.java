/*
 * Lists a farmer's crop records as cards with crop name, season and sowing date, looked up on each
 * bind through SQL in DataProvider for the saved language. The row's CropID is used as a crop
 * template ID and mapped to the crop ID that picks the name and image, while SeasonID picks the
 * season text and card colour. Tapping a card saves the row's GUIDs and crop ID to shared
 * preferences, resets the complex-response values and opens CropActivity. The delete button
 * confirms in a dialog, marks the record deleted, refreshes the list and starts ConnectionService,
 * and both paths cast the Context to CropListActivity.
 */
package com.zenmevia.wotr.View.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Service.ConnectionService;
import com.zenmevia.wotr.View.Activity.CropActivity;
import com.zenmevia.wotr.View.Activity.CropListActivity;
import com.zenmevia.wotr.View.Fragment.RVFarmFragment;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.utils.WOTRApp;

import java.util.ArrayList;
import java.util.HashMap;

public class CropAdapter extends RecyclerView.Adapter<CropAdapter.MyViewHolder> {
    ArrayList<HashMap<String, String>> Data;
    RVFarmFragment fragment;
    Validate validate;
    DataProvider dataProvider;
    Context context;
    WOTRApp wotrApp;
    /**
     * iCropID and iSeasonID are overwritten on every bind, so the listeners rely on the final
     * locals iID and position instead.
     */
    int iLanguageID = 0, iCropID = 0, iSeasonID = 0;

    public CropAdapter(Context context, ArrayList<HashMap<String, String>> myData) {
        this.context = context;
        this.Data = myData;
        // The stable IDs are just positions, because getItemId returns the position.
        setHasStableIds(true);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crop_adapter, parent, false);

        // Helpers and language are set up for each created holder; onBindViewHolder depends on
        // them, which holds because RecyclerView creates a holder before binding it.
        dataProvider = new DataProvider(context);
        validate = new Validate(context);
        wotrApp = (WOTRApp) context.getApplicationContext();

        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");

        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        iCropID = validate.returnIntegerValue(Data.get(position).get("CropID"));
        iSeasonID = validate.returnIntegerValue(Data.get(position).get("SeasonID"));

        // SowingDate goes through returnIntegerValue, then convertDate, then ReturnDateMonth with
        // the language ID.
        holder.tvDate.setText(validate.ReturnDateMonth(validate.convertDate
                (validate.returnIntegerValue(Data.get(position).get("SowingDate"))),iLanguageID));

        // Query values are concatenated into the SQL text; the int result here is the crop ID used
        // for the name, the image and the saved CropID.
        String state = "Select CropID from mst_crop_template where CropTemplateID =" + iCropID;
        final int iID = dataProvider.getMaxRecord(state);

        state = "Select Name from mst_crop where CropID = " + iID + " and LanguageCode = " + iLanguageID;
        String strCropName = dataProvider.getRecord(state);

        // Flag 5 selects season rows in mst_common; the raw SeasonID string from the row is
        // inserted, not iSeasonID.
        state = "Select Value from mst_common where Flag =5 and ID = " + Data.get(position).get("SeasonID") + " and LanguageID = " + iLanguageID;
        String strSeason = dataProvider.getRecord(state);

        // Only crop IDs 1 to 10 have an image; any other ID clears the background.
        if (iID == 7) {
            holder.ivCrop.setBackgroundResource(R.drawable.wheat);
        } else if (iID == 10) {
            holder.ivCrop.setBackgroundResource(R.drawable.bajra);
        } else if (iID == 3) {
            holder.ivCrop.setBackgroundResource(R.drawable.soyabean);
        } else if (iID == 1) {
            holder.ivCrop.setBackgroundResource(R.drawable.cotton);
        } else if (iID == 2) {
            holder.ivCrop.setBackgroundResource(R.drawable.maize);
        } else if (iID == 5) {
            holder.ivCrop.setBackgroundResource(R.drawable.groundnut);
        } else if (iID == 6) {
            holder.ivCrop.setBackgroundResource(R.drawable.pigeonpea);
        } else if (iID == 8) {
            holder.ivCrop.setBackgroundResource(R.drawable.chickpea);
        } else if (iID == 9) {
            holder.ivCrop.setBackgroundResource(R.drawable.sorghum);
        } else if (iID == 4) {
            holder.ivCrop.setBackgroundResource(R.drawable.paddy);
        } else {
            holder.ivCrop.setBackgroundResource(0);
        }

        holder.tvSeasonName.setText(strSeason);
        holder.tvCropName.setText(strCropName);
        // Season IDs 1, 2 and 3 get green, blue and yellow; any other ID leaves the card
        // background unchanged.
        if (iSeasonID == 1) {
            holder.card_view.setBackgroundColor(context.getResources().getColor(R.color.GreenLight));
        } else if (iSeasonID == 2) {
            holder.card_view.setBackgroundColor(context.getResources().getColor(R.color.colorBlueLight));
        } else if (iSeasonID == 3) {
            holder.card_view.setBackgroundColor(context.getResources().getColor(R.color.LightYellow));
        }
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the resolved iID as CropID rather than the template ID from the row. It
                // zeroes the four complex-response flags and empties the complex object list so
                // values from a previously opened crop do not carry over.
                validate.SaveSharepreferenceString("FarmerGUID", Data.get(position).get("FarmerGUID"));
                validate.SaveSharepreferenceString("FarmGUID", Data.get(position).get("FarmGUID"));
                validate.SaveSharepreferenceString("CropGUID", Data.get(position).get("CropGUID"));
                validate.SaveSharepreferenceInt("CropID", iID);
                validate.SaveSharepreferenceInt("CropIDCF", 0);
                validate.SaveSharepreferenceInt("ComplexResponse", 0);
                validate.SaveSharepreferenceInt("ComplexResponseTrue", 0);
                validate.SaveSharepreferenceInt("OtherComplexResponse", 0);

                wotrApp.setComplexObject(new ArrayList<>());

                Intent i = new Intent(context, CropActivity.class);
                // SetAnim is called after startActivity through a cast that throws
                // ClassCastException unless context is a CropListActivity.
                context.startActivity(i);
                ((CropListActivity) context).SetAnim();

            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time to pick which record the dialog deletes.
                CustomAlertDelete(context, context.getResources().getString(R.string.DeleteRecord), position);


            }
        });
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * Returning the position as the view type gives each position its own type, so a holder is
     * only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSeasonName, tvCropName, tvDate;
        ImageView ivCrop;
        Button btnDelete;
        CardView card_view;

        public MyViewHolder(View view) {
            super(view);
            tvSeasonName = (TextView) view.findViewById(R.id.tvSeasonName);
            tvCropName = (TextView) view.findViewById(R.id.tvCropName);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            card_view = (CardView) view.findViewById(R.id.card_view);
            ivCrop = (ImageView) view.findViewById(R.id.ivCrop);
            btnDelete = (Button) view.findViewById(R.id.btnDelete);


        }
    }

    @Override
    public int getItemCount() {
        return Data.size();
    }

    /**
     * Builds a no-title dialog from the dialog_logout layout with msg as its text; Yes runs the
     * delete, while No or a touch outside only closes it.
     */
    public void CustomAlertDelete(final Context activity, String msg, final int position) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_logout, null, false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        // Replaces the default dialog window background with a transparent one behind the inflated
        // layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_alert_message);
        txt_message.setText(msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Mark the crop as deleted and edited so the change gets synced
                String str = "Update tbl_farmercrop set IsDeleted=1, IsEdited=1"
                        + " where FarmGUID='" + Data.get(position).get("FarmGUID") + "'"
                        + " and CropGUID='" + Data.get(position).get("CropGUID") + "'" ;


                // The update runs through the static Validate.DeleteRecord before RefreshRV, whose
                // cast again needs context to be a CropListActivity, and ConnectionService is
                // started last.
                Validate.DeleteRecord(activity,str);
                ((CropListActivity)context).RefreshRV(position);

                Intent i = new Intent(context, ConnectionService.class);
                context.startService(i);
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }



}
