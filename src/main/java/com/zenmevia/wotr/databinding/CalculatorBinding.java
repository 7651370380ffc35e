/*
 * Exposes the four views of the calculator_adapter layout as final fields and holds the
 * CalculatorAdapterViewModel assigned to them. The static inflate and bind factories pass that
 * layout id to DataBindingUtil, which builds the concrete subclass in this package. That subclass
 * supplies the views through the protected constructor and implements setViewModel.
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
import android.widget.TextView;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.CalculatorAdapterViewModel;

public abstract class CalculatorBinding extends ViewDataBinding {

    public final CardView cardView;

    public final TextView tvDetails;

    public final TextView tvNPKValue;

    public final TextView tvOption;

    /**
     * Null until setViewModel is called; getViewModel returns it unchanged.
     */
    @Bindable
    protected CalculatorAdapterViewModel mViewModel;

    /**
     * Stores each view argument in the field of the same name; the subclass passes them in this
     * order.
     */
    protected CalculatorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                CardView cardView, TextView tvDetails, TextView tvNPKValue, TextView tvOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.tvDetails = tvDetails;
        this.tvNPKValue = tvNPKValue;
        this.tvOption = tvOption;
    }

    public abstract void setViewModel(@Nullable CalculatorAdapterViewModel viewModel);

    @Nullable
    public CalculatorAdapterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with the library's default component. With a non-null root and attachToRoot false,
     * the root supplies layout params without the view being added to it.
     */
    public static CalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CalculatorBinding>inflate(inflater, R.layout.calculator_adapter, root, attachToRoot, bindingComponent);
    }

    public static CalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no layout params from a
     * parent.
     */
    public static CalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CalculatorBinding>inflate(inflater, R.layout.calculator_adapter, null, false, bindingComponent);
    }

    public static CalculatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result, so the view must have been inflated from calculator_adapter.
     */
    public static CalculatorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CalculatorBinding)bind(bindingComponent, view, R.layout.calculator_adapter);
    }
}
