/*
 * Binds farmer rows, showing name and mobile number, into a list whose row storage and loading
 * behaviour come from FooterLoaderAdapter. Tapping a farmer stores their GUID, mobile number and
 * location codes in shared preferences, sets LoadFragment to 1 and opens MainActivity. The tap
 * handler casts the context, so it must be a FarmerListActivity.
 */
package com.zenmevia.wotr.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Activity.FarmerListActivity;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.utils.Validate;

import java.util.HashMap;

public class FarmerListAdapter extends FooterLoaderAdapter<HashMap<String, String>> {
    Context context;
    DBInterface dbInterface;
    Validate validate;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvFarmerName,tvFarmerMobile;
        CardView card_view;
        ImageView btnshow;

        public MyViewHolder(View view) {
            super(view);
            card_view =  view.findViewById(R.id.card_view);
            tvFarmerName =view.findViewById(R.id.tvFarmerName);
            tvFarmerMobile=view.findViewById(R.id.tvFarmerMobile);






        }
    }
    /**
     * Stable IDs are enabled, with each row's position used as its ID.
     */
    public FarmerListAdapter(Context context) {
        super(context);
        this.context = context;
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder getYourItemViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.farmer_list_adapter, parent, false);
        // Helpers are recreated with each new holder; binding only happens after a holder exists,
        // so they are set by then.
        dbInterface= new DataProvider(context);
        validate=new Validate(context);
        return new FarmerListAdapter.MyViewHolder(view);
    }

    @Override
    public void bindYourViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        // Holders of other types from the base class are left untouched here.
        if (holder1 instanceof FarmerListAdapter.MyViewHolder) {
            FarmerListAdapter.MyViewHolder holder = (FarmerListAdapter.MyViewHolder) holder1;
            // Marking the holder not recyclable makes RecyclerView create fresh holders instead of
            // reusing this one once it scrolls off.
            holder.setIsRecyclable(false);
            holder.tvFarmerName.setText(mData.get(position).get("Username"));
            holder.tvFarmerMobile.setText(mData.get(position).get("Mobile1"));

            holder.card_view.setOnClickListener(v -> {
                // Every value is written before MainActivity is started, so it can find the new
                // selection in preferences.
                validate.SaveSharepreferenceInt("LoadFragment", 1);
                validate.SaveSharepreferenceString("FarmerGUID", mData.get(position).get("FarmerGUID"));
                validate.SaveSharepreferenceString("MobileNo", mData.get(position).get("Mobile1"));
                validate.SaveSharepreferenceString("StateCode", mData.get(position).get("StateCode"));
                validate.SaveSharepreferenceString("DistrictCode", mData.get(position).get("DistrictCode"));
                validate.SaveSharepreferenceString("BlockCode", mData.get(position).get("BlockCode"));
                validate.SaveSharepreferenceString("VillageCode", mData.get(position).get("VillageCode"));


                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
                ((FarmerListActivity) context).SetAnim();
            });

        }
    }
    @Override
    public long getYourItemId(int position) {
        return position;
    }



}
