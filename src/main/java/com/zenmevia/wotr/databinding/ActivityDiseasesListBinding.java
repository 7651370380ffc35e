/*
 * Gives typed access to the views of the activity_diseases_list layout and holds its
 * DiseasesListViewModel. Callers get an instance through the static inflate or bind methods, which
 * pass the layout id to the data binding library and cast what it returns. setViewModel is left to
 * a concrete subclass, which stores the model in mViewModel and schedules the view updates.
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
import com.zenmevia.wotr.viewmodel.DiseasesListViewModel;

public abstract class ActivityDiseasesListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityCropList;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final RecyclerView rvDiseasesList;

  @NonNull
  public final TextView tvCropName;

  @NonNull
  public final TextView tvFarmName;

  /**
   * Written only by subclasses through setViewModel. It is null until a model is set, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected DiseasesListViewModel mViewModel;

  /**
   * Subclasses pass the views they looked up in the inflated hierarchy, in this parameter order.
   * The references are final and are never reassigned.
   */
  protected ActivityDiseasesListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityCropList, Button btnAdd, Button btnClose,
      RecyclerView rvDiseasesList, TextView tvCropName, TextView tvFarmName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCropList = activityCropList;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.rvDiseasesList = rvDiseasesList;
    this.tvCropName = tvCropName;
    this.tvFarmName = tvFarmName;
  }

  public abstract void setViewModel(@Nullable DiseasesListViewModel viewModel);

  @Nullable
  public DiseasesListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDiseasesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiseasesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the library choosing the binding class from the layout id, and
    // activity_diseases_list maps to this type.
    return (ActivityDiseasesListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_diseases_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDiseasesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiseasesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false mean the new view is not attached and gets no layout params from a
    // parent.
    return (ActivityDiseasesListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_diseases_list, null, false, bindingComponent);
  }

  public static ActivityDiseasesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDiseasesListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from activity_diseases_list instead of inflating a new one.
    return (ActivityDiseasesListBinding)bind(bindingComponent, view, R.layout.activity_diseases_list);
  }
}
