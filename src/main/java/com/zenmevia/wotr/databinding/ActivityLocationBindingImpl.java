/*
 * Implements the location screen binding, wiring the set-location button and the state, district,
 * block and village spinners to a LocationViewModel. setViewModel and invalidateAll set bits in a
 * flag word and request a rebind. executeBindings then copies and clears the flags under the
 * object lock. When either bit is set, it installs one click listener and four item-selected
 * listeners taken from the current model.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenmevia.wotr.viewmodel.LocationViewModel;

import fr.ganfra.materialspinner.MaterialSpinner;

public class ActivityLocationBindingImpl extends ActivityLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by ID. All six views, in slots 0 to 5, are found by the binding
        // tags in the layout, which the constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout linearLayout;
    // cached click listener
    private OnClickListenerImpl setLocationListener;
    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public ActivityLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding array holds the root layout in slot 0, then spinState, spinDistrict,
        // spinBlock, spinVillage and the button in slots 1 to 5. These are remapped here to the
        // parent's parameter order.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (MaterialSpinner) bindings[3]
            , (MaterialSpinner) bindings[2]
            , (MaterialSpinner) bindings[1]
            , (MaterialSpinner) bindings[4]
            );
        this.btnSetLocation.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.spinBlock.setTag(null);
        this.spinDistrict.setTag(null);
        this.spinState.setTag(null);
        this.spinVillage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Invalidates any open bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 passes the 0x3 check in executeBindings just as a set bit 0 would, so a
            // full invalidate rewires every listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * @return True if this binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object boundObject) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.zenmevia.wotr.viewmodel.LocationViewModel) boundObject);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }
    /**
     * Takes effect at the next executeBindings. A null model makes that pass remove the click
     * listener and all four spinner listeners.
     */
    public void setViewModel(@Nullable com.zenmevia.wotr.viewmodel.LocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * setValue returns null for a null model, so the button's handler is detached. onClick passes
     * the view to OnSetLocationClicked on the latest model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LocationViewModel value;
        public OnClickListenerImpl setValue(LocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnSetLocationClicked(arg0); 
        }
    }
    /**
     * The four spinner listeners come from calls on the view model on every pass that has a dirty
     * bit. Those methods therefore run again each time the model is set or the binding is
     * invalidated, while the click listener object is created once and reused. With a null model
     * every local stays null and all five listeners are removed.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdapterView.OnItemSelectedListener ViewModelVillageListenerInstance = null;
        com.zenmevia.wotr.viewmodel.LocationViewModel viewModel = mViewModel;
        android.view.View.OnClickListener ViewModelOnSetLocationClickedAndroidViewViewOnClickListener = null;
        AdapterView.OnItemSelectedListener ViewModelDistrictListenerInstance = null;
        AdapterView.OnItemSelectedListener ViewModelStateListenerInstance = null;
        AdapterView.OnItemSelectedListener ViewModelBlockListenerInstance = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModel != null) {
                ViewModelVillageListenerInstance = viewModel.VillageListener();
                ViewModelDistrictListenerInstance = viewModel.DistrictListener();
                ViewModelStateListenerInstance = viewModel.StateListener();
                ViewModelBlockListenerInstance = viewModel.BlockListener();
                if (this.setLocationListener == null) {
                    this.setLocationListener = new OnClickListenerImpl();
                }
                ViewModelOnSetLocationClickedAndroidViewViewOnClickListener = this.setLocationListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSetLocation.setOnClickListener(ViewModelOnSetLocationClickedAndroidViewViewOnClickListener);
            this.spinBlock.setOnItemSelectedListener(ViewModelBlockListenerInstance);
            this.spinDistrict.setOnItemSelectedListener(ViewModelDistrictListenerInstance);
            this.spinState.setOnItemSelectedListener(ViewModelStateListenerInstance);
            this.spinVillage.setOnItemSelectedListener(ViewModelVillageListenerInstance);
        }
    }
}
