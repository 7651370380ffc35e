/*
 * Declares typed handles for the three views of the fragment_rvfarm layout and a bindable
 * RVFarmViewModel slot, plus static factories that inflate that layout or bind an existing view to
 * it. Overloads without a DataBindingComponent pass DataBindingUtil's default component, and
 * setViewModel is left to the concrete subclass.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenmevia.wotr.viewmodel.RVFarmViewModel;

public abstract class FragmentRvfarmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityLogin;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RecyclerView rvFarmList;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected RVFarmViewModel mViewModel;

  /**
   * View arguments arrive in declaration order and are stored once; _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected FragmentRvfarmBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityLogin, Button btnAdd, RecyclerView rvFarmList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLogin = activityLogin;
    this.btnAdd = btnAdd;
    this.rvFarmList = rvFarmList;
  }

  public abstract void setViewModel(@Nullable RVFarmViewModel viewModel);

  @Nullable
  public RVFarmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRvfarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRvfarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root is used only for layout parameters.
    return (FragmentRvfarmBinding)DataBindingUtil.<FragmentRvfarmBinding>inflate(inflater, com.zenmevia.wotr.R.layout.fragment_rvfarm, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentRvfarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRvfarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the returned view is unattached.
    return (FragmentRvfarmBinding)DataBindingUtil.<FragmentRvfarmBinding>inflate(inflater, com.zenmevia.wotr.R.layout.fragment_rvfarm, null, false, bindingComponent);
  }

  public static FragmentRvfarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRvfarmBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from fragment_rvfarm.
    return (FragmentRvfarmBinding)bind(bindingComponent, view, com.zenmevia.wotr.R.layout.fragment_rvfarm);
  }
}
