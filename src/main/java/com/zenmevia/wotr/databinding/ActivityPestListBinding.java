/*
 * Declares the typed handle for the activity_pest_list layout. It offers six public final view
 * references, among them the RecyclerView and the add and close buttons, plus a @Bindable
 * PestListViewModel field that ActivityPestListBindingImpl turns into click wiring. Each inflate
 * overload ends in DataBindingUtil.inflate with R.layout.activity_pest_list, and each bind
 * overload wraps a view that is already inflated. The variants without a component use
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.PestListViewModel;

public abstract class ActivityPestListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityCropList;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final RecyclerView rvPestList;

  @NonNull
  public final TextView tvCropName;

  @NonNull
  public final TextView tvFarmName;

  @Bindable
  protected PestListViewModel mViewModel;

  /**
   * Stores the views the subclass found; ActivityPestListBindingImpl passes 0 for _localFieldCount
   * because it tracks no observable fields.
   */
  protected ActivityPestListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityCropList, Button btnAdd, Button btnClose,
      RecyclerView rvPestList, TextView tvCropName, TextView tvFarmName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCropList = activityCropList;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.rvPestList = rvPestList;
    this.tvCropName = tvCropName;
    this.tvFarmName = tvFarmName;
  }

  /**
   * Implementations store the model and request a rebind; null removes the button listeners.
   */
  public abstract void setViewModel(@Nullable PestListViewModel viewModel);

  @Nullable
  public PestListViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityPestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only contributes layout parameters, and the caller adds
    // getRoot() to the hierarchy itself.
    return DataBindingUtil.<ActivityPestListBinding>inflate(inflater, R.layout.activity_pest_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so no parent layout parameters apply to the root view.
    return DataBindingUtil.<ActivityPestListBinding>inflate(inflater, R.layout.activity_pest_list, null, false, bindingComponent);
  }

  public static ActivityPestListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPestListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_pest_list layout; the cast relies on that
    // layout id selecting this binding type.
    return (ActivityPestListBinding)bind(bindingComponent, view, R.layout.activity_pest_list);
  }
}
