/*
 * Declares the bindable view holder for the crop list screen. It exposes the layout's container,
 * six buttons and recycler view as final fields, and holds a CropListViewModel that subclasses
 * assign through setViewModel. Static factories either inflate R.layout.activity_crop_list or bind
 * a view that is already inflated. Each inflate and bind overload ends in DataBindingUtil or
 * ViewDataBinding.bind, and uses the default binding component when the caller passes none.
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

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.CropListViewModel;

public abstract class ActivityCropListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityCropList;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnKharif;

  @NonNull
  public final Button btnRabi;

  @NonNull
  public final Button btnZaid;

  @NonNull
  public final RecyclerView rvCropList;

  /**
   * Read by getViewModel but assigned only by a subclass, so it stays null until setViewModel
   * runs.
   */
  @Bindable
  protected CropListViewModel mViewModel;

  /**
   * Receives views a subclass has already looked up; _localFieldCount is passed to ViewDataBinding
   * as the number of observable fields this binding can watch.
   */
  protected ActivityCropListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityCropList, Button btnAdd, Button btnAll,
      Button btnClose, Button btnKharif, Button btnRabi, Button btnZaid, RecyclerView rvCropList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCropList = activityCropList;
    this.btnAdd = btnAdd;
    this.btnAll = btnAll;
    this.btnClose = btnClose;
    this.btnKharif = btnKharif;
    this.btnRabi = btnRabi;
    this.btnZaid = btnZaid;
    this.rvCropList = rvCropList;
  }

  public abstract void setViewModel(@Nullable CropListViewModel viewModel);

  @Nullable
  public CropListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCropListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params to the inflated view, which is not
   * added to root.
   */
  @NonNull
  public static ActivityCropListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCropListBinding>inflate(inflater, R.layout.activity_crop_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCropListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityCropListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCropListBinding>inflate(inflater, R.layout.activity_crop_list, null, false, bindingComponent);
  }

  public static ActivityCropListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base class which binding to build for view, and the cast assumes that
   * binding is of this type.
   */
  public static ActivityCropListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCropListBinding)bind(bindingComponent, view, R.layout.activity_crop_list);
  }
}
