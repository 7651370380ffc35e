/*
 * Gives a typed handle on fragment_sync: three Buttons from the inflated view tree are held in
 * final fields, and a SyncViewModel is kept in mViewModel for the subclass to bind clicks against.
 * Each static inflate or bind form goes through DataBindingUtil with R.layout.fragment_sync and
 * casts the result to this type. The shorter forms fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the fuller ones.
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
import com.zenmevia.wotr.viewmodel.SyncViewModel;

/**
 * Typed handle on the three buttons of fragment_sync.
 */
public abstract class FragmentSyncBinding extends ViewDataBinding {
  /**
   * The three buttons are final and set once in the constructor in parameter order, download,
   * master, then upload, which the subclass must follow.
   */
  @NonNull
  public final Button btnDownloadData;

  @NonNull
  public final Button btnMasterData;

  @NonNull
  public final Button btnUploadData;

  /**
   * Backing field for getViewModel; assigned in the subclass's setViewModel and null until then.
   */
  @Bindable
  protected SyncViewModel mViewModel;

  protected FragmentSyncBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnDownloadData, Button btnMasterData, Button btnUploadData) {
    // The superclass keeps the component, the root view and the count of observable fields watched
    // by this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloadData = btnDownloadData;
    this.btnMasterData = btnMasterData;
    this.btnUploadData = btnUploadData;
  }

  /**
   * Setting a model schedules a rebind that wires the three buttons to its download and upload
   * handlers. Passing null removes the listeners.
   */
  public abstract void setViewModel(@Nullable SyncViewModel viewModel);

  @Nullable
  public SyncViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while fragment_sync is bound to this class.
    return (FragmentSyncBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_sync, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false the view is detached; the caller attaches
    // getRoot() itself.
    return (FragmentSyncBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_sync, null, false, bindingComponent);
  }

  public static FragmentSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated fragment_sync.
   */
  public static FragmentSyncBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding class for the view; a view from another layout makes the
    // cast throw.
    return (FragmentSyncBinding)bind(bindingComponent, view, R.layout.fragment_sync);
  }
}
