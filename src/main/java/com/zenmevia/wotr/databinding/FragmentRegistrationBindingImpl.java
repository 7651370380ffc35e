/*
 * Concrete binding for the registration layout. It locates 23 views, hands 21 of them to the
 * parent, and keeps the root FrameLayout and an inner LinearLayout itself. A RegistrationViewModel
 * supplies two click listeners, for btnSave and btnChangeLocation, and four item-selected
 * listeners for the state, district, block and village spinners. setViewModel sets dirty bit 0 and
 * invalidateAll sets bit 1. executeBindings snapshots and clears the bits under the lock, and when
 * either is set it fetches fresh listeners from the model and applies all six.
 */
package com.zenmevia.wotr.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenmevia.wotr.R;

public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by layout tag, mapped to slots 8 to 22; slots 0 to 7 come from
     * layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeContainer, 8);
        sViewsWithIds.put(R.id.btnLocation, 9);
        sViewsWithIds.put(R.id.tvSetLocation, 10);
        sViewsWithIds.put(R.id.liLocation, 11);
        sViewsWithIds.put(R.id.tvState, 12);
        sViewsWithIds.put(R.id.tvDistrict, 13);
        sViewsWithIds.put(R.id.tvBlock, 14);
        sViewsWithIds.put(R.id.tvVillage, 15);
        sViewsWithIds.put(R.id.etUserName, 16);
        sViewsWithIds.put(R.id.etMobileNo, 17);
        sViewsWithIds.put(R.id.tvSocialCategory, 18);
        sViewsWithIds.put(R.id.spinSocialCategory, 19);
        sViewsWithIds.put(R.id.tvGender, 20);
        sViewsWithIds.put(R.id.spinGender, 21);
        sViewsWithIds.put(R.id.rbGender, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Held only so its tag can be cleared; no listener or value is ever set on it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    private OnClickListenerImpl mViewModelOnSaveClickedAndroidViewViewOnClickListener;
    /**
     * Both stub fields start null and are created at most once, on the first pass with a non-null
     * model, then re-pointed on later passes.
     */
    private OnClickListenerImpl1 mViewModelOnChangeLocationClickedAndroidViewViewOnClickListener;

    public FragmentRegistrationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 0 and 1 are the FrameLayout and LinearLayout kept here, 2 to 7 are the tagged
        // spinners and buttons, and 8 to 22 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // btnChangeLocation is slot 7 but btnLocation is slot 9, so any layout change must keep
        // both lists in step.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[22]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[4]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[3]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.Spinner) bindings[19]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[2]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        // Only views found by tag have their tags cleared; the id-mapped views keep theirs.
        this.btnChangeLocation.setTag(null);
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.spinBlock.setTag(null);
        this.spinDistrict.setTag(null);
        this.spinState.setTag(null);
        this.spinVillage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 1, so the first pass runs and, with no
        // model yet, sets all six listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough, since any bit under the 0x3 mask triggers the full pass.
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
        // Variable id 1 is the view model, the same id used in notifyPropertyChanged. Other ids
        // return false, and a value that is not a RegistrationViewModel throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.zenmevia.wotr.viewmodel.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zenmevia.wotr.viewmodel.RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings, which reads whichever model is current at that time.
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
            // Snapshot and clear under the lock, so a setViewModel during this pass sets new bits
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenmevia.wotr.viewmodel.RegistrationViewModel viewModel = mViewModel;
        android.view.View.OnClickListener ViewModelOnChangeLocationClickedAndroidViewViewOnClickListener = null;
        android.widget.AdapterView.OnItemSelectedListener ViewModelBlockListener = null;
        android.widget.AdapterView.OnItemSelectedListener ViewModelVillageListener = null;
        android.view.View.OnClickListener ViewModelOnSaveClickedAndroidViewViewOnClickListener = null;
        android.widget.AdapterView.OnItemSelectedListener ViewModelStateListener = null;
        android.widget.AdapterView.OnItemSelectedListener ViewModelDistrictListener = null;

        // Example: a new model gives flags 0x1, and 0x1 & 0x3 = 1, so all six listeners are
        // fetched again.
        if ((dirtyFlags & 0x3L) != 0) {



                // The four selection listeners come from method calls on the model on every pass,
                // while the click listeners reuse the cached stubs; with a null model all six
                // locals stay null.
                if (viewModel != null) {
                    // read viewModel::OnSaveClicked
                    ViewModelOnSaveClickedAndroidViewViewOnClickListener = (((mViewModelOnSaveClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSaveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSaveClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::StateListener
                    ViewModelStateListener = viewModel.StateListener();
                    // read viewModel::VillageListener
                    ViewModelVillageListener = viewModel.VillageListener();
                    // read viewModel::BlockListener
                    ViewModelBlockListener = viewModel.BlockListener();
                    // read viewModel::OnChangeLocationClicked
                    ViewModelOnChangeLocationClickedAndroidViewViewOnClickListener = (((mViewModelOnChangeLocationClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnChangeLocationClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnChangeLocationClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::DistrictListener
                    ViewModelDistrictListener = viewModel.DistrictListener();
                }
        }
        // Applied even with a null model, which clears the listeners of earlier passes. Each
        // spinner gets exactly what its model method returned, null included.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnChangeLocation.setOnClickListener(ViewModelOnChangeLocationClickedAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(ViewModelOnSaveClickedAndroidViewViewOnClickListener);
            this.spinBlock.setOnItemSelectedListener(ViewModelBlockListener);
            this.spinDistrict.setOnItemSelectedListener(ViewModelDistrictListener);
            this.spinState.setOnItemSelectedListener(ViewModelStateListener);
            this.spinVillage.setOnItemSelectedListener(ViewModelVillageListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.RegistrationViewModel value;
        /**
         * Returns null for a null model, so the button gets no listener and onClick always has a
         * target.
         */
        public OnClickListenerImpl setValue(com.zenmevia.wotr.viewmodel.RegistrationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model.
            this.value.OnSaveClicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to OnChangeLocationClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.RegistrationViewModel value;
        public OnClickListenerImpl1 setValue(com.zenmevia.wotr.viewmodel.RegistrationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnChangeLocationClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
