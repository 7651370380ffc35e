/*
 * Declares typed view handles and a bindable view-model slot for the fragment_registration layout,
 * plus the static entry points that create a binding for it or attach one. Each inflate overload
 * ends in DataBindingUtil.inflate with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. Overloads without a DataBindingComponent pass the default component. The
 * constructor stores each view it is given exactly once; the concrete subclass supplies the views
 * and implements setViewModel, while getViewModel returns whatever was last stored in mViewModel.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenmevia.wotr.viewmodel.RegistrationViewModel;

import fr.ganfra.materialspinner.MaterialSpinner;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  /**
   * View references are final and set once in the constructor; callers read them directly.
   */
  @NonNull
  public final Button btnChangeLocation;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final LinearLayout liLocation;

  @NonNull
  public final RadioGroup rbGender;

  @NonNull
  public final MaterialSpinner spinBlock;

  @NonNull
  public final MaterialSpinner spinDistrict;

  @NonNull
  public final Spinner spinGender;

  @NonNull
  public final Spinner spinSocialCategory;

  @NonNull
  public final MaterialSpinner spinState;

  @NonNull
  public final MaterialSpinner spinVillage;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvSetLocation;

  @NonNull
  public final TextView tvSocialCategory;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVillage;

  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The views must arrive in this
   * parameter order, which the subclass matches when it casts entries from its bindings array.
   */
  protected FragmentRegistrationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnChangeLocation, Button btnLocation, Button btnSave,
      EditText etMobileNo, EditText etUserName, LinearLayout liLocation, RadioGroup rbGender,
      MaterialSpinner spinBlock, MaterialSpinner spinDistrict, Spinner spinGender,
      Spinner spinSocialCategory, MaterialSpinner spinState, MaterialSpinner spinVillage,
      SwipeRefreshLayout swipeContainer, TextView tvBlock, TextView tvDistrict, TextView tvGender,
      TextView tvSetLocation, TextView tvSocialCategory, TextView tvState, TextView tvVillage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeLocation = btnChangeLocation;
    this.btnLocation = btnLocation;
    this.btnSave = btnSave;
    this.etMobileNo = etMobileNo;
    this.etUserName = etUserName;
    this.liLocation = liLocation;
    this.rbGender = rbGender;
    this.spinBlock = spinBlock;
    this.spinDistrict = spinDistrict;
    this.spinGender = spinGender;
    this.spinSocialCategory = spinSocialCategory;
    this.spinState = spinState;
    this.spinVillage = spinVillage;
    this.swipeContainer = swipeContainer;
    this.tvBlock = tvBlock;
    this.tvDistrict = tvDistrict;
    this.tvGender = tvGender;
    this.tvSetLocation = tvSetLocation;
    this.tvSocialCategory = tvSocialCategory;
    this.tvState = tvState;
    this.tvVillage = tvVillage;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return (FragmentRegistrationBinding)DataBindingUtil.<FragmentRegistrationBinding>inflate(inflater, com.zenmevia.wotr.R.layout.fragment_registration, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent: the inflated view is neither attached nor given layout parameters from a parent.
    return (FragmentRegistrationBinding)DataBindingUtil.<FragmentRegistrationBinding>inflate(inflater, com.zenmevia.wotr.R.layout.fragment_registration, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from fragment_registration, returns a binding for it.
   */
  public static FragmentRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRegistrationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding class, and the cast assumes the view came from this
    // layout.
    return (FragmentRegistrationBinding)bind(bindingComponent, view, com.zenmevia.wotr.R.layout.fragment_registration);
  }
}
