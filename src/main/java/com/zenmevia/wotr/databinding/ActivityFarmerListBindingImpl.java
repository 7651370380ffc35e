/*
 * Concrete binding for activity_farmer_list: the constructor finds the views, hands them to the
 * base class and marks the binding dirty. setViewModel and invalidateAll raise bits in mDirtyFlags
 * and request a rebind. executeBindings then clears the bits under the lock and attaches the three
 * button listeners, which forward clicks to the current model. Each listener object is created
 * once and reused on later rebinds.
 */
package com.zenmevia.wotr.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenmevia.wotr.R;

/**
 * Wires btnSearch, btnAdd and btnClose to FarmerListViewModel click methods. etSearch and
 * rvFarmerList are only looked up by id.
 */
public class ActivityFarmerListBindingImpl extends ActivityFarmerListBinding  {

    /**
     * Always null, since no binding layouts are included.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is the view id and the value is its slot in the bindings array. Lower slots are
        // the root and the views that carry a binding_N tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5; a new id-only view needs slot 6 and an array size of 7.
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.rvFarmerList, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnSearchClickedAndroidViewViewOnClickListener;
    /**
     * Stays null until the first rebind with a non-null model, then is reused.
     */
    private OnClickListenerImpl1 mViewModelOnAddClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnCloseClickedAndroidViewViewOnClickListener;
    /**
     * All bits set at first; the constructor's invalidateAll resets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityFarmerListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 must cover the highest slot in use, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFarmerListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (btnAdd, btnClose, btnSearch, etSearch,
        // rvFarmerList), not slot order, so btnAdd is slot 2 and btnSearch slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find the buttons.
        this.btnAdd.setTag(null);
        this.btnClose.setTag(null);
        this.btnSearch.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so it can be found again from the view.
        setRootTag(root);
        // Last, after every field is set; the first pass then runs with no model and clears all
        // three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone makes the next pass bind everything.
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
        // 1 is the id setViewModel is registered under. Any other id returns false to signal it
        // was not handled.
        if (1 == variableId) {
            // A non-FarmerListViewModel for id 1 throws ClassCastException.
            setViewModel((com.zenmevia.wotr.viewmodel.FarmerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenmevia.wotr.viewmodel.FarmerListViewModel ViewModel) {
        // Written before the flag is raised, so a pass that sees 0x1 sees this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Calls made before the next frame collapse into one pass that uses the last model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear in one locked step, so a model set during the pass triggers another
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenmevia.wotr.viewmodel.FarmerListViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnSearchClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnAddClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnCloseClickedAndroidViewViewOnClickListener = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every listener stays null, so the clicks are removed.
                if (viewModel != null) {
                    // read viewModel::OnSearchClicked
                    viewModelOnSearchClickedAndroidViewViewOnClickListener = (((mViewModelOnSearchClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSearchClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSearchClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnAddClicked
                    viewModelOnAddClickedAndroidViewViewOnClickListener = (((mViewModelOnAddClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAddClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnAddClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnCloseClicked
                    viewModelOnCloseClickedAndroidViewViewOnClickListener = (((mViewModelOnCloseClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnCloseClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Null listeners here remove the buttons' click handlers.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAdd.setOnClickListener(viewModelOnAddClickedAndroidViewViewOnClickListener);
            this.btnClose.setOnClickListener(viewModelOnCloseClickedAndroidViewViewOnClickListener);
            this.btnSearch.setOnClickListener(viewModelOnSearchClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.FarmerListViewModel value;
        /**
         * Returns null for a null model so the result can be passed straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.zenmevia.wotr.viewmodel.FarmerListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the click, with its view, to the model from the last setValue.
            value.OnSearchClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.FarmerListViewModel value;
        public OnClickListenerImpl1 setValue(com.zenmevia.wotr.viewmodel.FarmerListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards to the add handler of the stored model.
            value.OnAddClicked(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.FarmerListViewModel value;
        public OnClickListenerImpl2 setValue(com.zenmevia.wotr.viewmodel.FarmerListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards to the close handler of the stored model.
            value.OnCloseClicked(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
