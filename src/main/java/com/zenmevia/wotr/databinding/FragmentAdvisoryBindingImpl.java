/*
 * Concrete binding for fragment_advisory that wires the block, change-location and village buttons
 * to click handlers on an AdvisoryViewModel. setViewModel stores the model, sets dirty flag 0x1,
 * notifies property 1 and requests a rebind. executeBindings then takes and clears the flags and,
 * if either low bit is set, points three cached listener objects at the current model and installs
 * them on the buttons. Each listener class forwards a click to one view model method, and a null
 * model leaves all three buttons with null listeners.
 */
package com.zenmevia.wotr.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.AdvisoryViewModel;

public class FragmentAdvisoryBindingImpl extends FragmentAdvisoryBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the grid and pager are found by id, in slots 5 and 6; slots 1 to 4 hold views found
        // through their binding tags, and slot 0 is the root, giving the count of 7.
        sViewsWithIds.put(R.id.gvDays, 5);
        sViewsWithIds.put(R.id.CampaignVP, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // cached click listeners, re-pointed at the current view model on each rebind
    private OnClickListenerImpl mViewModelOnChangeLocationClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnVillageAdvisoryClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnBlockAdvisoryClickedAndroidViewViewOnClickListener;

    public FragmentAdvisoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAdvisoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed to the base class: 6 pager, 3 block button, 2 change-location button,
        // 4 village button, 5 grid.
        super(bindingComponent, root, 0
            , (com.zenmevia.wotr.utils.VerticalViewPager) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.GridView) bindings[5]
            );
        // The bound views have their binding tags cleared once mapBindings has matched them to
        // slots.
        this.btnBlock.setTag(null);
        this.btnChangeLocation.setTag(null);
        this.btnVillage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag labelled null below; because it falls inside the 0x3 mask, a
                // full invalidation rebuilds the listeners even when the model is unchanged.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id returns false and stores nothing.
        if (1 == variableId) {
            setViewModel((AdvisoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AdvisoryViewModel ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                // The OR adds the viewModel bit (0x1) while keeping any pending 0x2 from
                // invalidateAll.
                mDirtyFlags |= 0x1L;
            }
            // Property id 1 matches the variable id that setVariable accepts, so observers of the
            // bindable field hear about the new model.
            notifyPropertyChanged(1);
            super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so one pass works with a single model even if
        // setViewModel runs again on another thread.
        AdvisoryViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnBlockAdvisoryClickedAndroidViewViewOnClickListener = null;
        com.zenmevia.wotr.databinding.FragmentAdvisoryBindingImpl.OnClickListenerImpl viewModelOnChangeLocationClickedAndroidViewViewOnClickListener = null;
        com.zenmevia.wotr.databinding.FragmentAdvisoryBindingImpl.OnClickListenerImpl1 viewModelOnVillageAdvisoryClickedAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both the viewModel and invalidate bits; for example, right after
        // construction the flags are 0x2, 0x2 & 0x3 = 2, so listeners are computed.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each listener object is created on first use and reused after that; setValue
                // re-points it at the current model. With a null model the three locals stay null.
                if (viewModel != null) {
                    // read viewModel::OnChangeLocationClicked
                    viewModelOnChangeLocationClickedAndroidViewViewOnClickListener = (((mViewModelOnChangeLocationClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnChangeLocationClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnChangeLocationClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnVillageAdvisoryClicked
                    viewModelOnVillageAdvisoryClickedAndroidViewViewOnClickListener = (((mViewModelOnVillageAdvisoryClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnVillageAdvisoryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnVillageAdvisoryClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnBlockAdvisoryClicked
                    viewModelOnBlockAdvisoryClickedAndroidViewViewOnClickListener = (((mViewModelOnBlockAdvisoryClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnBlockAdvisoryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnBlockAdvisoryClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Installing null here clears any listener a previous model had set on the button.
            this.btnBlock.setOnClickListener(viewModelOnBlockAdvisoryClickedAndroidViewViewOnClickListener);
            this.btnChangeLocation.setOnClickListener(viewModelOnChangeLocationClickedAndroidViewViewOnClickListener);
            this.btnVillage.setOnClickListener(viewModelOnVillageAdvisoryClickedAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click on the change-location button to the model it was last given. setValue
     * returns null for a null model, so the caller installs no listener rather than one whose
     * click would dereference null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AdvisoryViewModel value;
        public OnClickListenerImpl setValue(AdvisoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.OnChangeLocationClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding a click to OnVillageAdvisoryClicked on the
     * stored model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private AdvisoryViewModel value;
        public OnClickListenerImpl1 setValue(AdvisoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.OnVillageAdvisoryClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding a click to OnBlockAdvisoryClicked on the
     * stored model.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private AdvisoryViewModel value;
        public OnClickListenerImpl2 setValue(AdvisoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.OnBlockAdvisoryClicked(arg0); 
        }
    }
    /**
     * Every bit starts set, so the binding reads as pending until the constructor's invalidateAll
     * narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
