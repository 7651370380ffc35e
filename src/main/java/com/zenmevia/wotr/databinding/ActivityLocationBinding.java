/*
 * Gives typed access to the button and four spinners of the activity_location layout and holds the
 * LocationViewModel bound to them. Each static inflate and bind method hands off to the data
 * binding library, which returns the concrete subclass for that layout cast to this type. That
 * subclass fills the fields through the constructor and implements setViewModel.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.LocationViewModel;

import fr.ganfra.materialspinner.MaterialSpinner;

public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetLocation;

  @NonNull
  public final MaterialSpinner spinBlock;

  @NonNull
  public final MaterialSpinner spinDistrict;

  @NonNull
  public final MaterialSpinner spinState;

  @NonNull
  public final MaterialSpinner spinVillage;

  /**
   * Set only by the subclass's setViewModel and null until then.
   */
  @Bindable
  protected LocationViewModel mViewModel;

  /**
   * Stores each view in its same-named final field. The subclass must pass the spinners in this
   * parameter order, which differs from their order in its binding array.
   */
  protected ActivityLocationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSetLocation, MaterialSpinner spinBlock,
      MaterialSpinner spinDistrict, MaterialSpinner spinState, MaterialSpinner spinVillage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetLocation = btnSetLocation;
    this.spinBlock = spinBlock;
    this.spinDistrict = spinDistrict;
    this.spinState = spinState;
    this.spinVillage = spinVillage;
  }

  public abstract void setViewModel(@Nullable LocationViewModel viewModel);

  @Nullable
  public LocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLocationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_location, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the root view.
   */
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLocationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_location, null, false, bindingComponent);
  }

  public static ActivityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_location instead of inflating a new one. A view
   * from another layout fails the cast.
   */
  public static ActivityLocationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLocationBinding)bind(bindingComponent, view, R.layout.activity_location);
  }
}
