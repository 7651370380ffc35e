/*
 * Declares the typed binding for activity_calculator; every inflate and bind overload below ends
 * in DataBindingUtil with the layout id R.layout.activity_calculator, and the overloads that take
 * no component pass DataBindingUtil's default one. A concrete subclass supplies setViewModel.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.CalculatorViewModel;

/**
 * Typed handle on activity_calculator: the RecyclerView of NPK options plus a bindable
 * CalculatorViewModel. The toolbar and tvName are looked up through the root by the activity.
 */
public abstract class ActivityCalculatorBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view found in the inflated layout, and final after
   * that.
   */
  @NonNull
  public final RecyclerView rvNPRList;

  @Bindable
  protected CalculatorViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed unchanged to
   * ViewDataBinding.
   */
  protected ActivityCalculatorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvNPRList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNPRList = rvNPRList;
  }

  /**
   * The subclass stores the model in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CalculatorViewModel viewModel);

  @Nullable
  public CalculatorViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's process-wide default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while activity_calculator is bound to this class.
    return (ActivityCalculatorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_calculator, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the root is neither attached to a container nor given
    // layout params from one.
    return (ActivityCalculatorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_calculator, null, false, bindingComponent);
  }

  public static ActivityCalculatorBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated activity_calculator.
   */
  public static ActivityCalculatorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while activity_calculator is bound to this class, as in inflate.
    return (ActivityCalculatorBinding)bind(bindingComponent, view, R.layout.activity_calculator);
  }
}
