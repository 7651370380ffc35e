/*
 * Declares the typed binding for the pest_list_adapter layout: public fields for the card, its
 * name and date texts and the delete button, plus a bindable PestListAdapterViewModel. The inflate
 * and bind overloads mirror each other. Each short form fills in
 * DataBindingUtil.getDefaultComponent() and calls the long form, which reaches
 * DataBindingUtil.inflate or ViewDataBinding.bind with the layout id and casts the result.
 * PestListBindingImpl looks the views up by id and passes them to the constructor. Its
 * setViewModel only stores the model, so no view is updated from it.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.PestListAdapterViewModel;

/**
 * Binding for R.layout.pest_list_adapter: a card with name and date text and a delete button,
 * plus a bindable PestListAdapterViewModel.
 */
public abstract class PestListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Written only by the subclass's setViewModel, which setVariable also reaches for variable id 2;
   * null until set.
   */
  @Bindable
  protected PestListAdapterViewModel mViewModel;

  /**
   * The parameters come in a different order from their slots in the subclass's bindings array
   * (card 1, name 2, date 3, delete 4). The subclass casts each slot to the type expected at its
   * position here, so the two orders must stay in step.
   */
  protected PestListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnDelete, CardView cardView, TextView tvDate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.cardView = cardView;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  /**
   * PestListBindingImpl implements this by assigning mViewModel without marking any flag dirty.
   */
  public abstract void setViewModel(@Nullable PestListAdapterViewModel viewModel);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public PestListAdapterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while pest_list_adapter is bound to this class.
    return (PestListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pest_list_adapter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the tree is inflated detached.
   */
  @NonNull
  public static PestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (PestListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pest_list_adapter, null, false, bindingComponent);
  }

  /**
   * Nothing is inflated; the binding is looked up or created for the existing tree.
   */
  public static PestListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated pest_list_adapter.
   */
  public static PestListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (PestListBinding)bind(bindingComponent, view, R.layout.pest_list_adapter);
  }
}
