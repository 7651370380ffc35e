/*
 * Shows itemCount numbered rows of latitude and longitude. If sAllLatLong is non-empty, it is
 * parsed as JSON with an "AllLatLong" array of {"Lat","Long"} objects; each row shows the entry at
 * its own position and its location button is disabled. Otherwise rows start blank, and tapping
 * the button fills the row with the current fix from GPSTracker. ReturnJsonObject builds the same
 * JSON shape from parallel arrays.
 */
package com.zenmevia.wotr.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.utils.GPSTracker;
import com.zenmevia.wotr.utils.Validate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LatLongAdapter extends RecyclerView.Adapter<LatLongAdapter.Viewholder> {

    Context context;
    Validate validate;
    String[] sLat, sLong;
    int itemCount;
    String sLatLong = "";
    String sAllLatLong = "";

    /**
     * Holds the last fix read by any row's click and is shared by all rows.
     */
    Double latitude = 0.0;
    Double longitude = 0.0;

    public LatLongAdapter(Context context, int itemCount, String sAllLatLong) {
        this.context = context;
        this.sAllLatLong = sAllLatLong;
        this.itemCount = itemCount;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView ivLatLong;
        TextView tvCount, tvLatitude, tvLongitude;


        public Viewholder(View view) {
            super(view);
            tvCount = view.findViewById(R.id.tvCount);
            tvLatitude = view.findViewById(R.id.tvLatitude);
            tvLongitude = view.findViewById(R.id.tvLongitude);
            ivLatLong = view.findViewById(R.id.ivLatLong);

        }
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.latlong_adapter, parent, false);
        validate = new Validate(context);

        return new Viewholder(itemView);
    }

    @Override
    public void onBindViewHolder(final  Viewholder holder, final int position) {

        JSONObject json = new JSONObject();

        // Row numbers start at 1. Both text fields are cleared first because a reused holder would
        // otherwise keep another row's values.
        holder.tvCount.setText("" + (position + 1));
        holder.tvLatitude.setText("");
        holder.tvLongitude.setText("");

        // A non-empty string means saved coordinates, shown read-only.
        if (sAllLatLong.length() > 0) {

            holder.ivLatLong.setEnabled(false);
            JSONObject objJsonMineOutlet;
            try {
                // The string is parsed again for every bound row. A parse error or a missing
                // "AllLatLong", "Lat" or "Long" key is printed and leaves the row blank.
                objJsonMineOutlet = new JSONObject(sAllLatLong);

                JSONArray jsonArray = objJsonMineOutlet.getJSONArray("AllLatLong");
                // The whole array is scanned, but only entry i == position is shown; for example,
                // position 2 shows the third entry. Rows beyond the array's length stay blank.
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (position == i) {
                        holder.tvLatitude.setText(jsonObject.getString("Lat"));
                        holder.tvLongitude.setText(jsonObject.getString("Long"));
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            holder.ivLatLong.setEnabled(true);
        }

        holder.ivLatLong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GPSTracker gpsTracker = new GPSTracker(context);
                // Without a location the click does nothing and the row keeps its text. Values are
                // shown in Double's string form.
                if (gpsTracker.canGetLocation()) {
                    latitude = gpsTracker.getLatitude();
                    longitude = gpsTracker.getLongitude();

                    holder.tvLatitude.setText(latitude + "");
                    holder.tvLongitude.setText(longitude + "");

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Builds {"AllLatLong":[{"Lat":..,"Long":..},...]} from the first iCount entries of both
     * arrays. It does this only when SLat's length equals iCount; otherwise it returns an empty
     * object. For example, two latitudes with iCount 2 give two objects, and SLong must then hold
     * at least two entries.
     */
    public JSONObject ReturnJsonObject(String[] SLat, String[] SLong, int iCount) throws JSONException {

        JSONObject json = new JSONObject();

        if (SLat.length == iCount) {
            JSONArray ar = new JSONArray();
            for (int i = 0; i < iCount; i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Lat", SLat[i]);
                    jsonObject.put("Long", SLong[i]);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ar.put(jsonObject);
            }

            json.put("AllLatLong", ar);
        }
        return json;
    }

}
