/*
 * Declares the bindable view holder for the diseases screen. It exposes a close button, a save
 * button and a grid view as final fields, and holds a DiseasesViewModel that subclasses assign
 * through setViewModel. Static inflate and bind overloads build the binding from
 * R.layout.activity_diseases, and fall back to the default binding component when the caller
 * passes none.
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
import android.widget.GridView;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.DiseasesViewModel;

public abstract class ActivityDiseasesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final GridView gvDiseases;

  /**
   * Returned by getViewModel; only a subclass assigns it, so it is null until setViewModel is
   * called.
   */
  @Bindable
  protected DiseasesViewModel mViewModel;

  /**
   * Takes views a subclass has already found; _localFieldCount is passed to ViewDataBinding as the
   * number of observable fields it may watch.
   */
  protected ActivityDiseasesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, Button btnSave, GridView gvDiseases) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.gvDiseases = gvDiseases;
  }

  public abstract void setViewModel(@Nullable DiseasesViewModel viewModel);

  @Nullable
  public DiseasesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDiseasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only provides layout params, and the new view is not added to
   * it.
   */
  @NonNull
  public static ActivityDiseasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityDiseasesBinding>inflate(inflater, R.layout.activity_diseases, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDiseasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root view's layout params are not derived
   * from a container.
   */
  @NonNull
  public static ActivityDiseasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityDiseasesBinding>inflate(inflater, R.layout.activity_diseases, null, false, bindingComponent);
  }

  public static ActivityDiseasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects which binding the base class builds for view, and the cast assumes that
   * binding is this class.
   */
  public static ActivityDiseasesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityDiseasesBinding)bind(bindingComponent, view, R.layout.activity_diseases);
  }
}
