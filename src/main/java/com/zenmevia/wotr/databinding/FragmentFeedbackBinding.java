/*
 * Gives a typed handle on the inflated fragment_feedback layout. Each static inflate or bind form
 * goes through DataBindingUtil with R.layout.fragment_feedback and casts the result to this
 * abstract type, whose subclass fills the final view field and stores the model. The forms without
 * a DataBindingComponent fill in DataBindingUtil.getDefaultComponent() and delegate to the fuller
 * form. A caller inflates or binds first, then hands over a FeedbackListViewModel through
 * setViewModel.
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

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.FeedbackListViewModel;

/**
 * Exposes the survey list of fragment_feedback plus the view model. The bottom tab bar is
 * looked up through the root by the fragment.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the inflated view tree and never reassigned, so it is the
   * same RecyclerView for the life of the binding.
   */
  @NonNull
  public final RecyclerView rvFeedbackList;

  /**
   * Backing field for getViewModel; the subclass writes it in setViewModel, and it stays null
   * until a model is set.
   */
  @Bindable
  protected FeedbackListViewModel mViewModel;

  protected FragmentFeedbackBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFeedbackList) {
    // The superclass keeps the component, the root view and the count of observable fields this
    // layout watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFeedbackList = rvFeedbackList;
  }

  public abstract void setViewModel(@Nullable FeedbackListViewModel viewModel);

  @Nullable
  public FeedbackListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so any component set through
    // DataBindingUtil.setDefaultComponent applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while fragment_feedback is bound to this class.
    return (FragmentFeedbackBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_feedback, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false the view comes back detached, so the caller must
    // add getRoot() to a container itself.
    return (FragmentFeedbackBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_feedback, null, false, bindingComponent);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated fragment_feedback.
   */
  public static FragmentFeedbackBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id chooses which binding class is built for the view; the cast fails if the view
    // tree belongs to another layout.
    return (FragmentFeedbackBinding)bind(bindingComponent, view, R.layout.fragment_feedback);
  }
}
