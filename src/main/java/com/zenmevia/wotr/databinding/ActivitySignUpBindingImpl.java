/*
 * Wires a SignUpViewModel to the sign-up screen by mapping the layout's views, tracking changes in
 * a bit mask and, on each binding pass, installing click, text-change and item-selection listeners
 * read from the model. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock, and applies
 * the listeners if bit 0x1 or 0x2 was set. The two nested click listener classes forward clicks to
 * the model's save and location handlers; each is created once and reused by every later pass.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.SignUpViewModel;

import fr.ganfra.materialspinner.MaterialSpinner;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        sIncludes = null;
        // Assigns the id-only views to slots 11 to 22 of the array filled by mapBindings. Slot 0
        // is the root layout, and slots 1 to 10 are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeContainer, 11);
        sViewsWithIds.put(R.id.activityLogin, 12);
        sViewsWithIds.put(R.id.tvEnglish, 13);
        sViewsWithIds.put(R.id.switchButton, 14);
        sViewsWithIds.put(R.id.tvMarathi, 15);
        sViewsWithIds.put(R.id.tvState, 16);
        sViewsWithIds.put(R.id.tvDistrict, 17);
        sViewsWithIds.put(R.id.tvBlock, 18);
        sViewsWithIds.put(R.id.tvVillage, 19);
        sViewsWithIds.put(R.id.tvUserName, 20);
        sViewsWithIds.put(R.id.tvPassword, 21);
        sViewsWithIds.put(R.id.tvMobileNumber, 22);
    }
    /**
     * Cached between passes so each pass reuses one instance per handler and only points it at the
     * current model.
     */
    private OnClickListenerImpl mViewModelOnSaveClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnLocationClickedAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. Starting at -1 sets every
     * bit until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root LinearLayout from slot 0, kept so its tag can be cleared; it has no public field.
     */
    @NonNull
    private final LinearLayout mboundView0;
    public ActivitySignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 23 slots, one per index used below, and fills them from the root's view tree
        // before the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable field of the model is tracked, which is why
        // onFieldChange returns false. The casts pick array slots by index, so each slot number
        // must match the one in sViewsWithIds or the tagged view's slot, or the wrong view lands
        // in a field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[5]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[4]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[3]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[6]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[11]
            , (android.support.v7.widget.SwitchCompat) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags of the views in slots 0 to 10 after mapping. It then marks the root with
        // this binding and schedules a first pass, which runs even before a model is set.
        this.btnLocation.setTag(null);
        this.btnLogin.setTag(null);
        this.etMobileNo.setTag(null);
        this.etPassword.setTag(null);
        this.etUserName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinBlock.setTag(null);
        this.spinDistrict.setTag(null);
        this.spinState.setTag(null);
        this.spinVillage.setTag(null);
        this.tvSetLocation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replacing the mask with 0x2, rather than or-ing it in, drops any pending 0x1. Nothing is
        // lost, because 0x2 alone passes the 0x3 test in executeBindings and mViewModel is reread
        // there.
        synchronized(this) {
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
        if (1 == variableId) {
            setViewModel((SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x1, so a pass that runs after the lock is released sees
     * the new value. notifyPropertyChanged(1) tells registered callbacks the property changed, and
     * requestRebind schedules the pass.
     */
    public void setViewModel(@Nullable SignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the mask and zeroing it under the lock means a setViewModel call made while the
        // views are being updated sets a fresh bit and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every listener in this pass comes from the same model, even if
        // setViewModel runs meanwhile.
        com.zenmevia.wotr.viewmodel.SignUpViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnSaveClickedAndroidViewViewOnClickListener = null;
        android.text.TextWatcher androidxDatabindingViewDataBindingSafeUnboxViewModelUserNameTextWatcher = null;
        OnClickListenerImpl1 viewModelOnLocationClickedAndroidViewViewOnClickListener = null;
        AdapterView.OnItemSelectedListener androidxDatabindingViewDataBindingSafeUnboxViewModelStateListener = null;
        android.text.TextWatcher androidxDatabindingViewDataBindingSafeUnboxViewModelMobileNoTextWatcher = null;
        AdapterView.OnItemSelectedListener androidxDatabindingViewDataBindingSafeUnboxViewModelVillageListener = null;
        AdapterView.OnItemSelectedListener androidxDatabindingViewDataBindingSafeUnboxViewModelBlockListener = null;
        AdapterView.OnItemSelectedListener androidxDatabindingViewDataBindingSafeUnboxViewModelDistrictListener = null;
        android.text.TextWatcher androidxDatabindingViewDataBindingSafeUnboxViewModelLocationAddressTextWatcher = null;

        // Example: after the constructor the mask is 0x2, and 0x2 & 0x3 = 2, so this block runs.
        // After only setViewModel it is 0x1, and 0x1 & 0x3 = 1, so it runs too. With a null model
        // every local stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::OnSaveClicked
                    viewModelOnSaveClickedAndroidViewViewOnClickListener = (mViewModelOnSaveClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSaveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSaveClickedAndroidViewViewOnClickListener;
                    // setValue returns the same instance for a non-null model, and the model is
                    // non-null inside this branch, so the result is not null here.
                    viewModelOnSaveClickedAndroidViewViewOnClickListener = viewModelOnSaveClickedAndroidViewViewOnClickListener.setValue(viewModel);

                    // read viewModel::OnLocationClicked
                    viewModelOnLocationClickedAndroidViewViewOnClickListener = (mViewModelOnLocationClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnLocationClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnLocationClickedAndroidViewViewOnClickListener;
                    viewModelOnLocationClickedAndroidViewViewOnClickListener = viewModelOnLocationClickedAndroidViewViewOnClickListener.setValue(viewModel);

                    // read androidxDatabindingViewDataBindingSafeUnboxViewModelUserNameTextWatcher
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUserNameTextWatcher = viewModel.getUserNameTextWatcher();
                    // read androidxDatabindingViewDataBindingSafeUnboxViewModelStateListener
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStateListener = viewModel.StateListener();
                    // read androidxDatabindingViewDataBindingSafeUnboxViewModelMobileNoTextWatcher
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMobileNoTextWatcher = viewModel.getMobileNoTextWatcher();
                    // read androidxDatabindingViewDataBindingSafeUnboxViewModelVillageListener
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVillageListener = viewModel.VillageListener();
                    // read androidxDatabindingViewDataBindingSafeUnboxViewModelBlockListener
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBlockListener = viewModel.BlockListener();
                    // read androidxDatabindingViewDataBindingSafeUnboxViewModelDistrictListener
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDistrictListener = viewModel.DistrictListener();
                    // read androidxDatabindingViewDataBindingSafeUnboxViewModelLocationAddressTextWatcher
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLocationAddressTextWatcher = viewModel.getLocationAddressTextWatcher();
            }
        }
        // Runs whenever the block above did, including with a null model, in which case null is
        // passed and the click and item-selection listeners are cleared. etPassword gets no
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnLocation.setOnClickListener(viewModelOnLocationClickedAndroidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(viewModelOnSaveClickedAndroidViewViewOnClickListener);
            this.etMobileNo.addTextChangedListener(androidxDatabindingViewDataBindingSafeUnboxViewModelMobileNoTextWatcher);
            this.etUserName.addTextChangedListener(androidxDatabindingViewDataBindingSafeUnboxViewModelUserNameTextWatcher);
            this.spinBlock.setOnItemSelectedListener(androidxDatabindingViewDataBindingSafeUnboxViewModelBlockListener);
            this.spinDistrict.setOnItemSelectedListener(androidxDatabindingViewDataBindingSafeUnboxViewModelDistrictListener);
            this.spinState.setOnItemSelectedListener(androidxDatabindingViewDataBindingSafeUnboxViewModelStateListener);
            this.spinVillage.setOnItemSelectedListener(androidxDatabindingViewDataBindingSafeUnboxViewModelVillageListener);
            this.tvSetLocation.addTextChangedListener(androidxDatabindingViewDataBindingSafeUnboxViewModelLocationAddressTextWatcher);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model the click is forwarded to; executeBindings sets it on each pass before the
         * listener is attached.
         */
        private SignUpViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so the result can be passed
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnSaveClicked(arg0); 
        }
    }
    /**
     * Same pattern as the class above, but it forwards to OnLocationClicked and is attached to
     * btnLocation.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SignUpViewModel value;
        public OnClickListenerImpl1 setValue(SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnLocationClicked(arg0); 
        }
    }
}
