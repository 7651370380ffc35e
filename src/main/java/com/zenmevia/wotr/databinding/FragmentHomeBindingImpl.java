/*
 * Connects fragment_home's views to a HomeViewModel so that seven shortcut TextViews pass their
 * clicks to it. The constructor maps the inflated view tree into a slot array, hands the views to
 * the parent binding, and calls invalidateAll so the first scheduled executeBindings runs.
 * setViewModel or setVariable stores the model and marks a dirty bit. executeBindings then clears
 * the bits under the same lock and either installs one cached listener per view or, with a null
 * model, removes them. The listeners are reused across rebinds and only pointed at the current
 * model.
 */
package com.zenmevia.wotr.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenmevia.wotr.R;

/**
 * Wires the seven shortcut TextViews of fragment_home to HomeViewModel click methods. The header
 * texts and rvList are only looked up by id.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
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
        sViewsWithIds.put(R.id.tvMobileNo, 8);
        sViewsWithIds.put(R.id.tvAddress, 9);
        sViewsWithIds.put(R.id.tvEnglish, 10);
        sViewsWithIds.put(R.id.tvMarathi, 11);
        // Adding another view that is looked up only by id needs the next free slot here and a
        // matching increase of the size passed to mapBindings.
        sViewsWithIds.put(R.id.rvList, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnAdvisoryClickedAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first rebind with a non-null model and then kept, so
     * later rebinds only swap the model it calls instead of allocating a new listener.
     */
    private OnClickListenerImpl1 mViewModelOnAdvisoryCropClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnCulturalAdvisoryClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnFarmDetailsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnCropClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnRegistrationClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelOnPestCropListClickedAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so a pending-bindings check before invalidateAll still reports
     * dirty.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point for a root already inflated from fragment_home; every view is found in
     * this single mapBindings pass over the tree.
     */
    public FragmentHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 must cover the highest slot in use, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; each cast must match the view class at that slot in the
     * layout, or construction fails with ClassCastException.
     */
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observable local fields, matching onFieldChange. The views follow the
        // parent constructor's parameter order rather than slot order, so bindings[9], the view
        // registered as tvAddress, is passed second.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags used to locate these views while mapping.
        this.tvAdvisory.setTag(null);
        this.tvCropAdvisory.setTag(null);
        this.tvCropDetails.setTag(null);
        this.tvCulturalAdvisory.setTag(null);
        this.tvFarmDetails.setTag(null);
        this.tvPestSupport.setTag(null);
        this.tvRegistration.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later bind or lookup on that view
        // returns this instance instead of mapping again.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the scheduled executeBindings
        // dereferences them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind and 0x1 means the model changed. executeBindings tests
                // 0x3, so either bit rewires the listeners.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before it
        // runs are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial -1, so this reports true from construction
            // until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that bind by variable id; it routes to the typed setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id setViewModel is registered under. Any other id returns false to signal it
        // was not handled.
        if (1 == variableId) {
            // A non-null value of another type under id 1 throws ClassCastException from this
            // cast. Null passes through and clears the listeners on the next rebind.
            setViewModel((com.zenmevia.wotr.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Does not compare with the current model, so setting the same instance again still marks it
     * dirty and rebinds.
     */
    @Override
    public void setViewModel(@Nullable com.zenmevia.wotr.viewmodel.HomeViewModel ViewModel) {
        // Assigned before the dirty bit is set so that the rebind this triggers reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits that are already pending instead of replacing them.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1, the model, changed; it does not rebind
        // by itself.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setViewModel that lands during
        // this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so all seven listeners point at the same instance
        // even if mViewModel is replaced during the pass.
        com.zenmevia.wotr.viewmodel.HomeViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnAdvisoryClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnAdvisoryCropClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnCulturalAdvisoryClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnFarmDetailsClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnCropClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnRegistrationClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnPestCropListClickedAndroidViewViewOnClickListener = null;

        // Example: after only setViewModel the flags are 0x1, and 0x1 & 0x3 is 1; after
        // invalidateAll they are 0x2, and 0x2 & 0x3 is 2; both enter. A pass with flags 0 skips
        // everything and leaves the current listeners in place.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every listener stays null, so the clicks are removed.
                if (viewModel != null) {
                    // read viewModel::OnAdvisoryClicked
                    viewModelOnAdvisoryClickedAndroidViewViewOnClickListener = (((mViewModelOnAdvisoryClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAdvisoryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnAdvisoryClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnAdvisoryCropClicked
                    viewModelOnAdvisoryCropClickedAndroidViewViewOnClickListener = (((mViewModelOnAdvisoryCropClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAdvisoryCropClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnAdvisoryCropClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnCulturalAdvisoryClicked
                    viewModelOnCulturalAdvisoryClickedAndroidViewViewOnClickListener = (((mViewModelOnCulturalAdvisoryClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCulturalAdvisoryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnCulturalAdvisoryClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnFarmDetailsClicked
                    viewModelOnFarmDetailsClickedAndroidViewViewOnClickListener = (((mViewModelOnFarmDetailsClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnFarmDetailsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnFarmDetailsClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnCropClicked
                    viewModelOnCropClickedAndroidViewViewOnClickListener = (((mViewModelOnCropClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCropClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnCropClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnRegistrationClicked
                    viewModelOnRegistrationClickedAndroidViewViewOnClickListener = (((mViewModelOnRegistrationClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnRegistrationClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnRegistrationClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnPestCropListClicked
                    viewModelOnPestCropListClickedAndroidViewViewOnClickListener = (((mViewModelOnPestCropListClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnPestCropListClickedAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelOnPestCropListClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Uses the same mask as the compute block, so listeners are applied exactly when they were
        // just computed, including the null ones.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvAdvisory.setOnClickListener(viewModelOnAdvisoryClickedAndroidViewViewOnClickListener);
            // tvCropAdvisory is routed to OnAdvisoryCropClicked.
            this.tvCropAdvisory.setOnClickListener(viewModelOnAdvisoryCropClickedAndroidViewViewOnClickListener);
            // tvCropDetails is routed to OnCropClicked, and tvPestSupport below to
            // OnPestCropListClicked; change the pairing on these lines, not by matching names.
            this.tvCropDetails.setOnClickListener(viewModelOnCropClickedAndroidViewViewOnClickListener);
            this.tvCulturalAdvisory.setOnClickListener(viewModelOnCulturalAdvisoryClickedAndroidViewViewOnClickListener);
            this.tvFarmDetails.setOnClickListener(viewModelOnFarmDetailsClickedAndroidViewViewOnClickListener);
            this.tvPestSupport.setOnClickListener(viewModelOnPestCropListClickedAndroidViewViewOnClickListener);
            this.tvRegistration.setOnClickListener(viewModelOnRegistrationClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to; executeBindings sets it only through setValue, and
         * only with a non-null model.
         */
        private com.zenmevia.wotr.viewmodel.HomeViewModel value;
        /**
         * Overwrites the previous model, so a cached listener always calls the model of the latest
         * rebind.
         */
        public OnClickListenerImpl setValue(com.zenmevia.wotr.viewmodel.HomeViewModel value) {
            this.value = value;
            // Returns null for a null model, so a listener is never installed with nothing to
            // call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view on unchanged. When installed by executeBindings, value is
            // non-null here because setValue is only called there with a non-null model.
            value.OnAdvisoryClicked(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks on tvCropAdvisory to
     * OnAdvisoryCropClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.HomeViewModel value;
        public OnClickListenerImpl1 setValue(com.zenmevia.wotr.viewmodel.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.OnAdvisoryCropClicked(arg0);
        }
    }
    /**
     * Forwards clicks on tvCulturalAdvisory to OnCulturalAdvisoryClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.HomeViewModel value;
        public OnClickListenerImpl2 setValue(com.zenmevia.wotr.viewmodel.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.OnCulturalAdvisoryClicked(arg0);
        }
    }
    /**
     * Forwards clicks on tvFarmDetails to OnFarmDetailsClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.HomeViewModel value;
        public OnClickListenerImpl3 setValue(com.zenmevia.wotr.viewmodel.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.OnFarmDetailsClicked(arg0);
        }
    }
    /**
     * Forwards clicks on tvCropDetails to OnCropClicked.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.HomeViewModel value;
        public OnClickListenerImpl4 setValue(com.zenmevia.wotr.viewmodel.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.OnCropClicked(arg0);
        }
    }
    /**
     * Forwards clicks on tvRegistration to OnRegistrationClicked.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.HomeViewModel value;
        public OnClickListenerImpl5 setValue(com.zenmevia.wotr.viewmodel.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.OnRegistrationClicked(arg0);
        }
    }
    /**
     * Forwards clicks on tvPestSupport to OnPestCropListClicked.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.HomeViewModel value;
        public OnClickListenerImpl6 setValue(com.zenmevia.wotr.viewmodel.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.OnPestCropListClicked(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
