/*
 * Declares the typed binding for activity_farmer_list, holding the three buttons, the search box
 * and the list, plus a bindable FarmerListViewModel. A concrete subclass implements setViewModel.
 * The inflate and bind overloads all end in DataBindingUtil with R.layout.activity_farmer_list,
 * and those without a component pass the default one.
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
import android.widget.EditText;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.FarmerListViewModel;

/**
 * Typed handle on the views of activity_farmer_list. Each field is set once by the constructor
 * and is never null afterwards.
 */
public abstract class ActivityFarmerListBinding extends ViewDataBinding {
  /**
   * Only views with an id appear as fields; views without one are not reachable through this
   * binding.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvFarmerList;

  @Bindable
  protected FarmerListViewModel mViewModel;

  /**
   * The subclass passes the views already cast to these types, and _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected ActivityFarmerListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, Button btnClose, Button btnSearch, EditText etSearch,
      RecyclerView rvFarmerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.rvFarmerList = rvFarmerList;
  }

  /**
   * Setting a model schedules a rebind that wires btnSearch, btnAdd and btnClose to it. Passing
   * null removes the three click listeners.
   */
  public abstract void setViewModel(@Nullable FarmerListViewModel viewModel);

  @Nullable
  public FarmerListViewModel getViewModel() {
    // Returns null before any model is set, or after null was set.
    return mViewModel;
  }

  @NonNull
  public static ActivityFarmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFarmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while activity_farmer_list is bound to this class.
    return (ActivityFarmerListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_farmer_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFarmerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFarmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the returned root is not attached and gets no layout
    // params from a container.
    return (ActivityFarmerListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_farmer_list, null, false, bindingComponent);
  }

  public static ActivityFarmerListBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated activity_farmer_list.
   */
  public static ActivityFarmerListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while activity_farmer_list is bound to this class.
    return (ActivityFarmerListBinding)bind(bindingComponent, view, R.layout.activity_farmer_list);
  }
}
