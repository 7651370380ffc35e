/*
 * Builds the concrete diseases binding by mapping the inflated tree into a five-slot array once
 * and giving the buttons and grid to the parent constructor. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * instance lock and then attaches or removes one click listener per button. Of the two listener
 * classes, the first forwards clicks to OnSaveClicked and the second to OnCloseClicked; when the
 * view model is null, both buttons are left without listeners.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zenmevia.wotr.R;

public class ActivityDiseasesBindingImpl extends ActivityDiseasesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings receives null for includes.
        sIncludes = null;
        // gvDiseases carries no binding expression and is found by id, landing in slot 4, which is
        // where the private constructor reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gvDiseases, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Slot 0 is the FrameLayout root and slot 1 a LinearLayout; both are kept only to clear their
     * tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    private OnClickListenerImpl mViewModelOnSaveClickedAndroidViewViewOnClickListener;
    /**
     * Cached listeners, created on the first pass that has a non-null model and repointed on later
     * passes instead of being reallocated.
     */
    private OnClickListenerImpl1 mViewModelOnCloseClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings fills a 5-element array: tagged views by slot, gvDiseases by id at slot 4.
     */
    public ActivityDiseasesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * btnSave comes from slot 2 and btnClose from slot 3. A local field count of 0 matches
     * onFieldChange always returning false.
     */
    private ActivityDiseasesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.GridView) bindings[4]
            );
        // The tags were only needed for mapBindings to find these views, so they are cleared once
        // the views are stored.
        this.btnClose.setTag(null);
        this.btnSave.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first executeBindings runs with a null model and gives
        // both buttons null listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of ORing it, which drops a pending 0x1 bit; the 0x3 mask still makes the
     * next pass re-read mViewModel.
     */
    @Override
    public void invalidateAll() {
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

    /**
     * Variable id 1 is the only id accepted, and its value is cast to DiseasesViewModel, so an
     * object of another type throws ClassCastException. Any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.zenmevia.wotr.viewmodel.DiseasesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, tells observers that variable 1 changed, and schedules a
     * rebind. Example: flags 0 become 0x1, and the next pass attaches both listeners to this
     * model.
     */
    public void setViewModel(@Nullable com.zenmevia.wotr.viewmodel.DiseasesViewModel ViewModel) {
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

    /**
     * Takes a snapshot of the flags and clears them under the lock, so a bit set during this pass
     * is not lost and leads to another pass. The model is read once so that both listeners see the
     * same instance.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenmevia.wotr.viewmodel.DiseasesViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnSaveClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnCloseClickedAndroidViewViewOnClickListener = null;

        // Either bit, 0x1 for a model change or 0x2 for a full invalidation, requires recomputing
        // both listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips this block and both locals stay null, which detaches the
                // buttons' listeners below.
                if (viewModel != null) {
                    // read viewModel::OnSaveClicked
                    viewModelOnSaveClickedAndroidViewViewOnClickListener = mViewModelOnSaveClickedAndroidViewViewOnClickListener;
                    if (viewModelOnSaveClickedAndroidViewViewOnClickListener == null) {
                        viewModelOnSaveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mViewModelOnSaveClickedAndroidViewViewOnClickListener = viewModelOnSaveClickedAndroidViewViewOnClickListener;
                    }
                    viewModelOnSaveClickedAndroidViewViewOnClickListener = viewModelOnSaveClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::OnCloseClicked
                    viewModelOnCloseClickedAndroidViewViewOnClickListener = mViewModelOnCloseClickedAndroidViewViewOnClickListener;
                    if (viewModelOnCloseClickedAndroidViewViewOnClickListener == null) {
                        viewModelOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mViewModelOnCloseClickedAndroidViewViewOnClickListener = viewModelOnCloseClickedAndroidViewViewOnClickListener;
                    }
                    viewModelOnCloseClickedAndroidViewViewOnClickListener = viewModelOnCloseClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The pairing here decides which model method each button calls: btnClose calls
            // OnCloseClicked and btnSave calls OnSaveClicked.
            this.btnClose.setOnClickListener(viewModelOnCloseClickedAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(viewModelOnSaveClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that this listener forwards clicks to.
         */
        private com.zenmevia.wotr.viewmodel.DiseasesViewModel value;
        /**
         * Returns null for a null model, so the button receives no listener instead of one holding
         * a null reference.
         */
        public OnClickListenerImpl setValue(com.zenmevia.wotr.viewmodel.DiseasesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only passes a non-null model to setValue, so a click that comes
            // through a listener attached there has a model to call.
            value.OnSaveClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as the save listener, forwarding to OnCloseClicked for btnClose.
         */
        private com.zenmevia.wotr.viewmodel.DiseasesViewModel value;
        public OnClickListenerImpl1 setValue(com.zenmevia.wotr.viewmodel.DiseasesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.OnCloseClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
