/*
 * Builds the home menu: each row shows the label NavList[i] and the icon Icon[i]. The item count
 * comes from NavList, so Icon needs at least as many entries. A tap stores a fragment number under
 * "LoadFragment" in shared preferences and starts MainActivity with the host's animation. The host
 * context must be a MainActivity.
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
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Fragment.HomeFragment;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

    Context context;
    String[] NavList;
    int[]Icon;
    HomeFragment fragment;

    ArrayList<HashMap<String, String>> Data;

    DataProvider dataProvider;
    Validate validate;


    public HomeAdapter(Context context1, String[] NavList1, int[] Icon1, HomeFragment fragment1) {

        context = context1;
        NavList = NavList1;
        Icon = Icon1;
        fragment = fragment1;
        setHasStableIds(true);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSection;
        ImageView ivList;
        CardView card_view;


        public MyViewHolder(View view) {
            super(view);

            tvSection = view.findViewById(R.id.tvSection);
            ivList = view.findViewById(R.id.ivList);
            card_view = view.findViewById(R.id.card_view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_adapter, parent, false);

        // The validate created here is the one used later by the click handler and by SetFragment.
        dataProvider = new DataProvider(context);
        validate = new Validate(context);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tvSection.setText(NavList[position]);
        holder.ivList.setBackgroundResource(Icon[position]);

        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row 1, which loads fragment 3, also clears the BlockNameOther string before
                // navigating.
                if(position==1) {
                    validate.SaveSharepreferenceString("BlockNameOther","");
      }
                // The row index is offset by 2 to get the fragment number. For example, row 0
                // loads 2; row 4 gives 6, which SetFragment turns into the registration screen.
                SetFragment(position+2);
            }
        });
    }

    /**
     * Stores the fragment number and then starts MainActivity. Numbers other than 6 pass through
     * unchanged; for example, row 2 stores 4.
     */
    public void SetFragment(int row_index) {
     // Row 4 (number 6) is the registration screen, number 7, and also sets the LocationUpdate
     // flag.
     if(row_index == 6) {
        validate.SaveSharepreferenceInt("LocationUpdate", 1);
        row_index = 7;
      }
      validate.SaveSharepreferenceInt("LoadFragment", row_index);

      Intent intent = new Intent(context, MainActivity.class);
       context.startActivity(intent);
       ((MainActivity)context).SetAnim();

   }

    @Override
    public int getItemCount() {
        return NavList.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A view type per position means each row gets its own holder.
        return position;
    }
}
