/*
 * Exposes the delete button, card and two text views of the diseases_list_adapter layout as final
 * fields and holds the DiseasesListAdapterViewModel set on them. Instances come from the static
 * inflate and bind factories, which pass that layout id to DataBindingUtil. The subclass that
 * DataBindingUtil creates fills the fields through the protected constructor and implements
 * setViewModel.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.DiseasesListAdapterViewModel;

public abstract class DiseasesListBinding extends ViewDataBinding {

    public final Button btnDelete;

    public final CardView cardView;

    public final TextView tvDate;

    public final TextView tvName;

    /**
     * Null until setViewModel assigns it; getViewModel returns it unchanged.
     */
    @Bindable
    protected DiseasesListAdapterViewModel mViewModel;

    /**
     * Stores each view argument in the field of the same name, in the order the subclass passes
     * them.
     */
    protected DiseasesListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  Button btnDelete, CardView cardView, TextView tvDate, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.cardView = cardView;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }

    public abstract void setViewModel(@Nullable DiseasesListAdapterViewModel viewModel);

    @Nullable
    public DiseasesListAdapterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with the library's default component. Passing the list's parent with attachToRoot
     * false keeps the parent's layout params without adding the view.
     */
    public static DiseasesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DiseasesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiseasesListBinding>inflate(inflater, R.layout.diseases_list_adapter, root, attachToRoot, bindingComponent);
    }

    public static DiseasesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, leaving the root view without parent layout
     * params.
     */
    public static DiseasesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiseasesListBinding>inflate(inflater, R.layout.diseases_list_adapter, null, false, bindingComponent);
    }

    public static DiseasesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result, so the view must come from diseases_list_adapter.
     */
    public static DiseasesListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DiseasesListBinding)bind(bindingComponent, view, R.layout.diseases_list_adapter);
    }
}
