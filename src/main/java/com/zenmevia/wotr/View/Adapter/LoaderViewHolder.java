/*
 * RecyclerView holder that finds the progressBar ProgressBar once, at construction, and keeps it
 * in mProgressBar.
 */
package com.zenmevia.wotr.View.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.zenmevia.wotr.R;

public class LoaderViewHolder extends RecyclerView.ViewHolder {
    ProgressBar mProgressBar;

    public LoaderViewHolder(View itemView) {
        super(itemView);
        mProgressBar = itemView.findViewById(R.id.progressBar);
    }
}
