/*
 * Abstract binding for the fragment_cultural_advisory layout. It keeps final references to a card
 * pager, a LinearLayout named activityLogin, a grid named gvCropList and a horizontal scroll view,
 * plus a bindable CulturalAdvisoryViewModel field that a subclass sets through setViewModel. All
 * inflate overloads go through DataBindingUtil.inflate with R.layout.fragment_cultural_advisory;
 * the shorter forms pass DataBindingUtil's default component. bind attaches to an existing view of
 * that same layout.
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
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.utils.CardViewPager;
import com.zenmevia.wotr.viewmodel.CulturalAdvisoryViewModel;

public abstract class FragmentCulturalAdvisoryBinding extends ViewDataBinding {
  @NonNull
  public final CardViewPager CulturalVP;

  @NonNull
  public final LinearLayout activityLogin;

  @NonNull
  public final GridView gvCropList;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Protected so that the subclass setViewModel can write it; getViewModel returns it as is, null
   * until a model is set.
   */
  @Bindable
  protected CulturalAdvisoryViewModel mViewModel;

  /**
   * Views are supplied already cast by the concrete subclass; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected FragmentCulturalAdvisoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardViewPager CulturalVP, LinearLayout activityLogin,
      GridView gvCropList, HorizontalScrollView horizontalScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CulturalVP = CulturalVP;
    this.activityLogin = activityLogin;
    this.gvCropList = gvCropList;
    this.horizontalScrollView = horizontalScrollView;
  }

  public abstract void setViewModel(@Nullable CulturalAdvisoryViewModel viewModel);

  @Nullable
  public CulturalAdvisoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCulturalAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCulturalAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid because DataBindingUtil builds the binding class mapped to this layout id;
    // attachToRoot controls whether the view joins root.
    return (FragmentCulturalAdvisoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_cultural_advisory, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCulturalAdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCulturalAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the view is inflated detached and gets no layout params from a
    // parent.
    return (FragmentCulturalAdvisoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_cultural_advisory, null, false, bindingComponent);
  }

  public static FragmentCulturalAdvisoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCulturalAdvisoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from fragment_cultural_advisory, since the lookup uses that
    // layout id.
    return (FragmentCulturalAdvisoryBinding)bind(bindingComponent, view, R.layout.fragment_cultural_advisory);
  }
}
