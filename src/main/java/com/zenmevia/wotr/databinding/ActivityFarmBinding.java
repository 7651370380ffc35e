/*
 * Gives typed access to the views of the activity_farm layout: buttons, text inputs, labels,
 * spinners, a map view and a list. It also holds the layout's FarmViewModel. Instances come from
 * the static inflate or bind methods, which pass the layout id to the data binding library and
 * cast its result. setViewModel is left to a concrete subclass. The base constructor only stores
 * the views it is handed, so the subclass must supply each one in parameter order.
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
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.FarmViewModel;

import fr.ganfra.materialspinner.MaterialSpinner;

public abstract class ActivityFarmBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is assigned once in the constructor and never replaced.
   */
  @NonNull
  public final Button btnAddCrop;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSave;

  /**
   * The EditText fields are only references; reading or checking their text is up to the code that
   * holds the binding.
   */
  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etFarmName;

  @NonNull
  public final EditText etGPSCoordinatesFarm;

  @NonNull
  public final EditText etIrrigatedPerennialArea;

  @NonNull
  public final EditText etIrrigatedSeasonalArea;

  @NonNull
  public final EditText etK;

  @NonNull
  public final EditText etN;

  @NonNull
  public final EditText etP;

  @NonNull
  public final EditText etRainfedArea;

  @NonNull
  public final EditText etWasteLandArea;

  /**
   * A MapView shows no map until its host forwards lifecycle calls such as onCreate and onResume
   * to it. This binding only holds the reference.
   */
  @NonNull
  public final MapView mapFarm;

  @NonNull
  public final RecyclerView rvLatlong;

  /**
   * The four MaterialSpinner fields come from an outside widget library and are exposed here
   * without adapters or selection handling.
   */
  @NonNull
  public final MaterialSpinner spinFarmType;

  @NonNull
  public final MaterialSpinner spinIrrigation;

  @NonNull
  public final MaterialSpinner spinIrrigationSources;

  @NonNull
  public final MaterialSpinner spinLocalLandUnit;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaMap;

  @NonNull
  public final TextView tvFarmName;

  @NonNull
  public final TextView tvFarmType;

  @NonNull
  public final TextView tvGPSCoordinatesFarm;

  @NonNull
  public final TextView tvIrrigatedPerennialArea;

  @NonNull
  public final TextView tvIrrigatedSeasonalArea;

  @NonNull
  public final TextView tvIrrigation;

  @NonNull
  public final TextView tvIrrigationSources;

  @NonNull
  public final TextView tvK;

  @NonNull
  public final TextView tvLengthMap;

  @NonNull
  public final TextView tvLocalLandUnit;

  @NonNull
  public final TextView tvN;

  @NonNull
  public final TextView tvP;

  @NonNull
  public final TextView tvRainfedArea;

  @NonNull
  public final TextView tvWasteLandArea;

  /**
   * Written only through a subclass's setViewModel. getViewModel returns it as is, and it is null
   * until set.
   */
  @Bindable
  protected FarmViewModel mViewModel;

  /**
   * Many parameters share a type, so passing two EditTexts or two TextViews in the wrong order
   * still compiles but silently swaps the fields.
   */
  protected ActivityFarmBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnAddCrop, Button btnClose, Button btnSave, EditText etArea,
      EditText etFarmName, EditText etGPSCoordinatesFarm, EditText etIrrigatedPerennialArea,
      EditText etIrrigatedSeasonalArea, EditText etK, EditText etN, EditText etP,
      EditText etRainfedArea, EditText etWasteLandArea, MapView mapFarm, RecyclerView rvLatlong,
      MaterialSpinner spinFarmType, MaterialSpinner spinIrrigation,
      MaterialSpinner spinIrrigationSources, MaterialSpinner spinLocalLandUnit, TextView tvArea,
      TextView tvAreaMap, TextView tvFarmName, TextView tvFarmType, TextView tvGPSCoordinatesFarm,
      TextView tvIrrigatedPerennialArea, TextView tvIrrigatedSeasonalArea, TextView tvIrrigation,
      TextView tvIrrigationSources, TextView tvK, TextView tvLengthMap, TextView tvLocalLandUnit,
      TextView tvN, TextView tvP, TextView tvRainfedArea, TextView tvWasteLandArea) {
    // The superclass constructor runs first, as Java requires. It receives the local field count
    // that subclasses use for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCrop = btnAddCrop;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.etArea = etArea;
    this.etFarmName = etFarmName;
    this.etGPSCoordinatesFarm = etGPSCoordinatesFarm;
    this.etIrrigatedPerennialArea = etIrrigatedPerennialArea;
    this.etIrrigatedSeasonalArea = etIrrigatedSeasonalArea;
    this.etK = etK;
    this.etN = etN;
    this.etP = etP;
    this.etRainfedArea = etRainfedArea;
    this.etWasteLandArea = etWasteLandArea;
    this.mapFarm = mapFarm;
    this.rvLatlong = rvLatlong;
    this.spinFarmType = spinFarmType;
    this.spinIrrigation = spinIrrigation;
    this.spinIrrigationSources = spinIrrigationSources;
    this.spinLocalLandUnit = spinLocalLandUnit;
    this.tvArea = tvArea;
    this.tvAreaMap = tvAreaMap;
    this.tvFarmName = tvFarmName;
    this.tvFarmType = tvFarmType;
    this.tvGPSCoordinatesFarm = tvGPSCoordinatesFarm;
    this.tvIrrigatedPerennialArea = tvIrrigatedPerennialArea;
    this.tvIrrigatedSeasonalArea = tvIrrigatedSeasonalArea;
    this.tvIrrigation = tvIrrigation;
    this.tvIrrigationSources = tvIrrigationSources;
    this.tvK = tvK;
    this.tvLengthMap = tvLengthMap;
    this.tvLocalLandUnit = tvLocalLandUnit;
    this.tvN = tvN;
    this.tvP = tvP;
    this.tvRainfedArea = tvRainfedArea;
    this.tvWasteLandArea = tvWasteLandArea;
  }

  public abstract void setViewModel(@Nullable FarmViewModel viewModel);

  @Nullable
  public FarmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the library choosing the binding class from the activity_farm layout id.
    return (ActivityFarmBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_farm, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false leave the view detached, so it gets no layout params from a parent.
    return (ActivityFarmBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_farm, null, false, bindingComponent);
  }

  public static ActivityFarmBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_farm instead of inflating a new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFarmBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFarmBinding)bind(bindingComponent, view, R.layout.activity_farm);
  }
}
