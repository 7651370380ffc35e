/*
 * Abstract binding for the fragment_advisory layout. It holds final references to a vertical
 * pager, three buttons and a day grid, plus a bindable AdvisoryViewModel field that the concrete
 * subclass writes through setViewModel. Every inflate overload ends in DataBindingUtil.inflate
 * with R.layout.fragment_advisory, and the shorter forms pass the default binding component. bind
 * attaches to an already inflated view by checking it against the same layout id.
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
import com.zenmevia.wotr.utils.VerticalViewPager;
import com.zenmevia.wotr.viewmodel.AdvisoryViewModel;

public abstract class FragmentAdvisoryBinding extends ViewDataBinding {
  @NonNull
  public final VerticalViewPager CampaignVP;

  @NonNull
  public final Button btnBlock;

  @NonNull
  public final Button btnChangeLocation;

  @NonNull
  public final Button btnVillage;

  @NonNull
  public final GridView gvDays;

  /**
   * Written only by the subclass setViewModel; getViewModel returns it as stored, which is null
   * until a model is set.
   */
  @Bindable
  protected AdvisoryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed local fields handed to ViewDataBinding; the
   * subclass passes 0, so no observable field is tracked.
   */
  protected FragmentAdvisoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, VerticalViewPager CampaignVP, Button btnBlock, Button btnChangeLocation,
      Button btnVillage, GridView gvDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CampaignVP = CampaignVP;
    this.btnBlock = btnBlock;
    this.btnChangeLocation = btnChangeLocation;
    this.btnVillage = btnVillage;
    this.gvDays = gvDays;
  }

  public abstract void setViewModel(@Nullable AdvisoryViewModel viewModel);

  @Nullable
  public AdvisoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil builds the binding registered for this layout id;
    // attachToRoot decides whether the new view is added to root.
    return (FragmentAdvisoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_advisory, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the view is inflated without layout params from a parent
    // and is not attached anywhere.
    return (FragmentAdvisoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_advisory, null, false, bindingComponent);
  }

  public static FragmentAdvisoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAdvisoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's static bind with the layout id, so a view from a different layout
    // fails the cast or the lookup rather than binding silently.
    return (FragmentAdvisoryBinding)bind(bindingComponent, view, R.layout.fragment_advisory);
  }
}
