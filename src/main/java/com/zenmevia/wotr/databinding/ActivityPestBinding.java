/*
 * Declares the typed handle for the activity_pest layout. Eleven public final fields give direct
 * access to the layout's views, and a protected @Bindable field holds the PestViewModel, which
 * ActivityPestBindingImpl turns into listener wiring. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_pest. The bind overloads attach to a view of that
 * layout that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the subclass supplies the views to the constructor
 * and implements setViewModel.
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
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.utils.TouchImageView;
import com.zenmevia.wotr.viewmodel.PestViewModel;

import fr.ganfra.materialspinner.MaterialSpinner;

public abstract class ActivityPestBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton FButtonCamera;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etNoPest;

  @NonNull
  public final TouchImageView ivPest;

  @NonNull
  public final RadioGroup rbUOM;

  @NonNull
  public final MaterialSpinner spinNamePest;

  @NonNull
  public final TextView tvImageName;

  @NonNull
  public final TextView tvNamePest;

  @NonNull
  public final TextView tvNoPest;

  @NonNull
  public final TextView tvUOM;

  @Bindable
  protected PestViewModel mViewModel;

  /**
   * Receives the views the subclass has already located and stores each one once. _localFieldCount
   * tells ViewDataBinding how many observable fields to track; ActivityPestBindingImpl passes 0.
   */
  protected ActivityPestBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton FButtonCamera, Button btn, Button btnLogin,
      EditText etNoPest, TouchImageView ivPest, RadioGroup rbUOM, MaterialSpinner spinNamePest,
      TextView tvImageName, TextView tvNamePest, TextView tvNoPest, TextView tvUOM) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FButtonCamera = FButtonCamera;
    this.btn = btn;
    this.btnLogin = btnLogin;
    this.etNoPest = etNoPest;
    this.ivPest = ivPest;
    this.rbUOM = rbUOM;
    this.spinNamePest = spinNamePest;
    this.tvImageName = tvImageName;
    this.tvNamePest = tvNamePest;
    this.tvNoPest = tvNoPest;
    this.tvUOM = tvUOM;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind so the listeners are
   * rewired; null is accepted and removes that wiring.
   */
  public abstract void setViewModel(@Nullable PestViewModel viewModel);

  @Nullable
  public PestViewModel getViewModel() {
    // Returns whatever the last setViewModel call stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static ActivityPestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The inflated view is attached to root only when attachToRoot is true; otherwise root only
    // contributes layout parameters, and the caller adds getRoot() to the hierarchy itself.
    return DataBindingUtil.<ActivityPestBinding>inflate(inflater, R.layout.activity_pest, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so no parent layout parameters apply and
    // the caller must place getRoot() in a hierarchy.
    return DataBindingUtil.<ActivityPestBinding>inflate(inflater, R.layout.activity_pest, null, false, bindingComponent);
  }

  public static ActivityPestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPestBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_pest layout; the cast relies on that
    // layout id selecting this binding type.
    return (ActivityPestBinding)bind(bindingComponent, view, R.layout.activity_pest);
  }
}
