/*
 * Declares the typed binding for the nav_header_main_navigation layout: one public TextView plus
 * static inflate and bind factories. Each factory without a DataBindingComponent argument fills in
 * DataBindingUtil.getDefaultComponent() and calls its longer overload. That overload asks
 * DataBindingUtil.inflate or ViewDataBinding.bind for the binding tied to the layout id, then
 * casts it. NavHeaderMainNavigationBindingImpl finds the TextView at slot 1 of its bindings array
 * and passes it to the constructor.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevia.wotr.R;

/**
 * Typed handle on the navigation drawer header. The layout declares no variables;
 * NavigationView inflates the header itself, so this binding is reached only through the mapper.
 */
public abstract class NavHeaderMainNavigationBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps by R.id.tvName.
   */
  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes 0 for _localFieldCount because the layout observes no fields.
   */
  protected NavHeaderMainNavigationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * With attachToRoot true the inflated tree is added to root, as with LayoutInflater.
   */
  @NonNull
  public static NavHeaderMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavHeaderMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while nav_header_main_navigation is bound to this class.
    return (NavHeaderMainNavigationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.nav_header_main_navigation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NavHeaderMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated tree is detached.
   */
  @NonNull
  public static NavHeaderMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (NavHeaderMainNavigationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.nav_header_main_navigation, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree that already exists; nothing is inflated.
   */
  public static NavHeaderMainNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated nav_header_main_navigation.
   */
  public static NavHeaderMainNavigationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (NavHeaderMainNavigationBinding)bind(bindingComponent, view, R.layout.nav_header_main_navigation);
  }
}
