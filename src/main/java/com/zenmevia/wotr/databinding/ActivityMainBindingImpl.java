/*
 * Binds the main layout to a MainViewModel by routing navigation drawer selections to the view
 * model. The constructor collects six views, clears their tags and requests a first full rebind.
 * setViewModel sets a dirty bit and schedules a rebind. executeBindings reads and clears the flags
 * under the object's lock, then attaches or clears the drawer listener. One cached listener object
 * is reused across rebinds, with only its view model swapped.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads as dirty. Bit 1 marks a new view model and bit 2 a full
     * invalidation, and executeBindings acts when either is set (mask 3).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final AppBarLayout appBarLayout;
    private ActivityMainBindingImpl.OnNavigationItemSelectedListenerImpl mNavClickListener;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 are reached through layout tags, and 4 and 5 come from sViewsWithIds
        // for the drawer and coordinator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 are not re-tagged below, since mapBindings located them by id rather than
        // by tag.
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (CoordinatorLayout)bindings[5], (DrawerLayout)bindings[4], (NavigationView)bindings[3]);
        this.activityMain.setTag((Object)null);
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag((Object)null);
        this.appBarLayout = (AppBarLayout)bindings[2];
        this.appBarLayout.setTag((Object)null);
        this.navigationView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 2, so the next executeBindings rebinds the listener whatever
            // the view model is.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setViewModel((MainViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the flags are cleared inside the lock, a setViewModel arriving mid-binding
            // leaves a new bit and causes another pass.
            this.mDirtyFlags = 0L;
        }

        ActivityMainBindingImpl.OnNavigationItemSelectedListenerImpl viewModelOnNavClickedAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItem = null;
        MainViewModel viewModel = this.mViewModel;
        // Example: with a null view model, the first rebind still passes the mask 3 test, leaves
        // the local null and clears the drawer's selection listener.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            ActivityMainBindingImpl.OnNavigationItemSelectedListenerImpl viewModelOnNavClickedAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItem1 = this.mNavClickListener;
            if (viewModelOnNavClickedAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItem1 == null) {
                viewModelOnNavClickedAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItem1 = new ActivityMainBindingImpl.OnNavigationItemSelectedListenerImpl();
                this.mNavClickListener = viewModelOnNavClickedAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItem1;
            }

            viewModelOnNavClickedAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItem = viewModelOnNavClickedAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItem1.setValue(viewModel);
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.navigationView.setNavigationItemSelectedListener(viewModelOnNavClickedAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItemAndroidViewMenuItem);
        }

    }

    /**
     * Returns false because no observable fields are registered.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawerView, 4);
        sViewsWithIds.put(R.id.clRootView, 5);
    }

    /**
     * setValue returns the listener only for a non-null view model, so the dereference in
     * onNavigationItemSelected has a value. Its boolean result comes from OnNavClicked and tells
     * NavigationView whether to show the item as selected.
     */
    public static class OnNavigationItemSelectedListenerImpl implements NavigationView.OnNavigationItemSelectedListener {
        private MainViewModel value;

        public ActivityMainBindingImpl.OnNavigationItemSelectedListenerImpl setValue(MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public boolean onNavigationItemSelected(MenuItem item) {
            return this.value.OnNavClicked(item);
        }
    }
}
