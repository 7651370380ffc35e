package com.zenmevia.wotr.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenmevia.wotr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows in mData, followed by a footer row with a progress bar while more rows are
 * loading. Subclasses create and bind the rows; ids and view types of the footer are kept apart
 * from theirs.
 */
public abstract class FooterLoaderAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final int VIEWTYPE_ITEM = 1;
    protected static final int VIEWTYPE_LOADER = 2;

    protected List<T> mData = new ArrayList<>();
    protected boolean mShowLoader;
    protected LayoutInflater mInflater;

    public FooterLoaderAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public abstract RecyclerView.ViewHolder getYourItemViewHolder(ViewGroup parent);

    public abstract void bindYourViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract long getYourItemId(int position);

    public void setItems(List<T> items) {
        mData = items;
        notifyDataSetChanged();
    }

    /**
     * Shows or hides the footer row.
     */
    public void showLoading(boolean status) {
        mShowLoader = status;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEWTYPE_LOADER) {
            return new LoaderViewHolder(mInflater.inflate(R.layout.footer_loader, parent, false));
        }
        return getYourItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof LoaderViewHolder)) {
            bindYourViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size() + (mShowLoader ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? VIEWTYPE_LOADER : VIEWTYPE_ITEM;
    }

    @Override
    public long getItemId(int position) {
        return position == mData.size() ? -1 : getYourItemId(position);
    }
}
