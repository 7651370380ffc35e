/*
 * Gives a typed handle on fragment_pest_crop_list: four Buttons and a RecyclerView taken from the
 * inflated view tree are held in final fields, and a PestCropListViewModel is kept in mViewModel
 * for the subclass to bind clicks against. Each static inflate or bind form resolves the layout
 * through DataBindingUtil using R.layout.fragment_pest_crop_list and casts the result to this
 * type. The shorter forms supply DataBindingUtil.getDefaultComponent() and delegate to the fuller
 * ones. setViewModel is called after inflating so the buttons get their listeners.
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

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.PestCropListViewModel;

/**
 * Typed handle on fragment_pest_crop_list: the four season filter buttons and the crop list.
 */
public abstract class FragmentPestCropListBinding extends ViewDataBinding {
  /**
   * All five view fields are final and set once in the constructor, in parameter order, so the
   * subclass must pass the buttons and the list in exactly that order.
   */
  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnKharif;

  @NonNull
  public final Button btnRabi;

  @NonNull
  public final Button btnZaid;

  @NonNull
  public final RecyclerView rvCropList;

  @Bindable
  protected PestCropListViewModel mViewModel;

  protected FragmentPestCropListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnAll, Button btnKharif, Button btnRabi, Button btnZaid,
      RecyclerView rvCropList) {
    // The superclass keeps the component, the root view and the count of observable fields watched
    // by this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAll = btnAll;
    this.btnKharif = btnKharif;
    this.btnRabi = btnRabi;
    this.btnZaid = btnZaid;
    this.rvCropList = rvCropList;
  }

  /**
   * Setting a model schedules a rebind that wires the four season buttons to it.
   */
  public abstract void setViewModel(@Nullable PestCropListViewModel viewModel);

  @Nullable
  public PestCropListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPestCropListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPestCropListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while fragment_pest_crop_list is bound to this class.
    return (FragmentPestCropListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_pest_crop_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPestCropListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPestCropListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the view detached, so the caller must attach
    // getRoot() itself.
    return (FragmentPestCropListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_pest_crop_list, null, false, bindingComponent);
  }

  public static FragmentPestCropListBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate forms without a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated fragment_pest_crop_list.
   */
  public static FragmentPestCropListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding class for the view; a view tree from another layout makes
    // the cast throw.
    return (FragmentPestCropListBinding)bind(bindingComponent, view, R.layout.fragment_pest_crop_list);
  }
}
