/*
 * Declares the typed view fields and the bindable view model slot for the main screen layout, plus
 * static inflate and bind helpers that produce an instance. Each overload without a
 * DataBindingComponent fills in the default one and delegates, so every path ends in a
 * DataBindingUtil call with R.layout.activity_main. The subclass supplies setViewModel and the
 * binding logic.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout activityMain;
    @NonNull
    public final CoordinatorLayout clRootView;
    @NonNull
    public final DrawerLayout drawerView;
    @NonNull
    public final NavigationView navigationView;
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * The view arguments arrive in the order the subclass casts them out of its bindings array,
     * and localFieldCount tells the base class how many observable fields are watched.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout activityMain, CoordinatorLayout clRootView, DrawerLayout drawerView, NavigationView navigationView) {
        super(bindingComponent, root, localFieldCount);
        this.activityMain = activityMain;
        this.clRootView = clRootView;
        this.drawerView = drawerView;
        this.navigationView = navigationView;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable MainViewModel ViewModel);

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false for attach, so the root view comes back detached.
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, (ViewGroup)null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from activity_main.
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
