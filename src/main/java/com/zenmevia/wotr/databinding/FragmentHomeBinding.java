/*
 * Gives a typed handle on fragment_home: eleven TextViews and a RecyclerView taken from the
 * inflated view tree are held in final fields, and a HomeViewModel is kept in mViewModel for the
 * subclass to bind clicks against. Each static inflate or bind form resolves the layout through
 * DataBindingUtil using R.layout.fragment_home and casts the result to this type. The shorter
 * forms fill in DataBindingUtil.getDefaultComponent() and delegate to the fuller ones. A caller
 * inflates or binds first and then calls setViewModel, which is what makes the shortcut clicks
 * reach the model.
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
import android.widget.TextView;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.HomeViewModel;

/**
 * Typed handle on the views of fragment_home. The language switch (switchButton) is not a field;
 * the fragment finds it through the root.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * All twelve view fields are final and assigned once in the constructor, in the same order as
   * its parameters, so the subclass must pass the views in exactly that order or each field gets
   * the wrong view.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAdvisory;

  @NonNull
  public final TextView tvCropAdvisory;

  @NonNull
  public final TextView tvCropDetails;

  @NonNull
  public final TextView tvCulturalAdvisory;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvFarmDetails;

  @NonNull
  public final TextView tvMarathi;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvPestSupport;

  @NonNull
  public final TextView tvRegistration;

  @Bindable
  protected HomeViewModel mViewModel;

  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, TextView tvAddress, TextView tvAdvisory,
      TextView tvCropAdvisory, TextView tvCropDetails, TextView tvCulturalAdvisory,
      TextView tvEnglish, TextView tvFarmDetails, TextView tvMarathi, TextView tvMobileNo,
      TextView tvPestSupport, TextView tvRegistration) {
    // The superclass keeps the component, the root view and the count of observable fields watched
    // by this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvAddress = tvAddress;
    this.tvAdvisory = tvAdvisory;
    this.tvCropAdvisory = tvCropAdvisory;
    this.tvCropDetails = tvCropDetails;
    this.tvCulturalAdvisory = tvCulturalAdvisory;
    this.tvEnglish = tvEnglish;
    this.tvFarmDetails = tvFarmDetails;
    this.tvMarathi = tvMarathi;
    this.tvMobileNo = tvMobileNo;
    this.tvPestSupport = tvPestSupport;
    this.tvRegistration = tvRegistration;
  }

  /**
   * Setting a model schedules a rebind that wires the seven shortcut TextViews to its click
   * handlers. Passing null removes those listeners.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while fragment_home is bound to this class.
    return (FragmentHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false the view is inflated detached; the caller adds
    // getRoot() to a container itself.
    return (FragmentHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate forms without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated fragment_home.
   */
  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding class built for the view; the cast fails if the view tree
    // belongs to another layout.
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
