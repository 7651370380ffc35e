/*
 * Builds the concrete crop list binding by mapping the inflated view tree into a ten-slot array
 * once and handing those views to the parent constructor. After that it keeps the buttons' click
 * listeners in step with the current view model. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and, if either bit is set, reuses or creates one listener object per button. Each
 * listener class forwards a click to one CropListViewModel method, and a null view model leaves
 * every button without a listener.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zenmevia.wotr.R;

public class ActivityCropListBindingImpl extends ActivityCropListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings gets null for includes.
        sIncludes = null;
        // Views that carry no binding expression are found by id instead: activityCropList goes to
        // slot 8 and rvCropList to slot 9 of the bindings array, which is where the private
        // constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activityCropList, 8);
        sViewsWithIds.put(R.id.rvCropList, 9);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Slot 0 holds the FrameLayout root and slot 1 a LinearLayout; both are kept only so their
     * tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    private OnClickListenerImpl mViewModelOnZaidClickedAndroidViewViewOnClickListener;
    /**
     * One cached listener per button. Each is created on the first pass that has a non-null view
     * model, and later passes only repoint it at the current model instead of allocating a new
     * one.
     */
    private OnClickListenerImpl1 mViewModelOnAddClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnKharifClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnAllClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnRabiClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnCloseClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root once and fills a 10-element array: tagged views land in their own
     * slots and the two id-listed views land in slots 8 and 9.
     */
    public ActivityCropListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The buttons sit in slots 2 to 7: btnAll 2, btnKharif 3, btnRabi 4, btnZaid 5, btnAdd 6 and
     * btnClose 7. A local field count of 0 means no observable fields are watched, which matches
     * onFieldChange always returning false.
     */
    private ActivityCropListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            );
        // mapBindings located these views by their tags, so once every view is stored the tags are
        // cleared.
        this.btnAdd.setTag(null);
        this.btnAll.setTag(null);
        this.btnClose.setTag(null);
        this.btnKharif.setTag(null);
        this.btnRabi.setTag(null);
        this.btnZaid.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so that a later lookup of the binding for the same
        // root returns this instance instead of mapping the tree again.
        setRootTag(root);
        // This sets the flags to 0x2, so the first executeBindings runs the listener block before
        // any view model exists and gives every button a null listener.
        invalidateAll();
    }

    /**
     * Assigns the flags instead of ORing them, so a pending 0x1 bit is dropped. Because the 0x3
     * mask covers both bits, the next pass still re-reads mViewModel.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Defers executeBindings to a later pass instead of running it here.
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set, including the all-ones value that the field
     * starts with.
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

    /**
     * Variable id 1 is the only id accepted, and its value is cast to CropListViewModel, so an
     * object of another type throws ClassCastException. Any other id returns false and changes
     * nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.zenmevia.wotr.viewmodel.CropListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock and the dirty bit inside it. notifyPropertyChanged(1)
     * tells this binding's observers that variable 1 changed, and requestRebind schedules the
     * listener update. Example: with flags at 0, setting a model makes them 0x1, and the next
     * executeBindings attaches six listeners that point at that model.
     */
    public void setViewModel(@Nullable com.zenmevia.wotr.viewmodel.CropListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever marks this binding dirty or
     * requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, so a setViewModel that arrives
     * during this pass sets a fresh bit and causes another pass instead of being lost. mViewModel
     * is read once into a local so that all six listeners in one pass see the same model.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenmevia.wotr.viewmodel.CropListViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnZaidClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnAddClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnKharifClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelOnAllClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelOnRabiClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelOnCloseClickedAndroidViewViewOnClickListener = null;

        // Bit 0x1 means the view model changed and 0x2 means a full invalidation, and either bit
        // requires recomputing every listener. With flags 0x2 and no model, the inner block is
        // skipped and every local stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the model is null, all six locals keep their null start value, so the
                // assignments below detach every button's listener.
                if (viewModel != null) {
                    // read viewModel::OnZaidClicked
                    viewModelOnZaidClickedAndroidViewViewOnClickListener = mViewModelOnZaidClickedAndroidViewViewOnClickListener;
                    if (viewModelOnZaidClickedAndroidViewViewOnClickListener == null) {
                        viewModelOnZaidClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mViewModelOnZaidClickedAndroidViewViewOnClickListener = viewModelOnZaidClickedAndroidViewViewOnClickListener;
                    }
                    // Points the cached listener at the current model; setValue returns the
                    // listener itself here because the model is non-null.
                    viewModelOnZaidClickedAndroidViewViewOnClickListener = viewModelOnZaidClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::OnAddClicked
                    viewModelOnAddClickedAndroidViewViewOnClickListener = mViewModelOnAddClickedAndroidViewViewOnClickListener;
                    if (viewModelOnAddClickedAndroidViewViewOnClickListener == null) {
                        viewModelOnAddClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mViewModelOnAddClickedAndroidViewViewOnClickListener = viewModelOnAddClickedAndroidViewViewOnClickListener;
                    }
                    viewModelOnAddClickedAndroidViewViewOnClickListener = viewModelOnAddClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::OnKharifClicked
                    viewModelOnKharifClickedAndroidViewViewOnClickListener = mViewModelOnKharifClickedAndroidViewViewOnClickListener;
                    if (viewModelOnKharifClickedAndroidViewViewOnClickListener == null) {
                        viewModelOnKharifClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        mViewModelOnKharifClickedAndroidViewViewOnClickListener = viewModelOnKharifClickedAndroidViewViewOnClickListener;
                    }
                    viewModelOnKharifClickedAndroidViewViewOnClickListener = viewModelOnKharifClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::OnAllClicked
                    viewModelOnAllClickedAndroidViewViewOnClickListener = mViewModelOnAllClickedAndroidViewViewOnClickListener;
                    if (viewModelOnAllClickedAndroidViewViewOnClickListener == null) {
                        viewModelOnAllClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        mViewModelOnAllClickedAndroidViewViewOnClickListener = viewModelOnAllClickedAndroidViewViewOnClickListener;
                    }
                    viewModelOnAllClickedAndroidViewViewOnClickListener = viewModelOnAllClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::OnRabiClicked
                    viewModelOnRabiClickedAndroidViewViewOnClickListener = mViewModelOnRabiClickedAndroidViewViewOnClickListener;
                    if (viewModelOnRabiClickedAndroidViewViewOnClickListener == null) {
                        viewModelOnRabiClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        mViewModelOnRabiClickedAndroidViewViewOnClickListener = viewModelOnRabiClickedAndroidViewViewOnClickListener;
                    }
                    viewModelOnRabiClickedAndroidViewViewOnClickListener = viewModelOnRabiClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::OnCloseClicked
                    viewModelOnCloseClickedAndroidViewViewOnClickListener = mViewModelOnCloseClickedAndroidViewViewOnClickListener;
                    if (viewModelOnCloseClickedAndroidViewViewOnClickListener == null) {
                        viewModelOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                        mViewModelOnCloseClickedAndroidViewViewOnClickListener = viewModelOnCloseClickedAndroidViewViewOnClickListener;
                    }
                    viewModelOnCloseClickedAndroidViewViewOnClickListener = viewModelOnCloseClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask as the block above, so listeners are only assigned on a
            // pass that also recomputed them. The pairing of button and listener below decides
            // which model method each button calls.
            this.btnAdd.setOnClickListener(viewModelOnAddClickedAndroidViewViewOnClickListener);
            this.btnAll.setOnClickListener(viewModelOnAllClickedAndroidViewViewOnClickListener);
            this.btnClose.setOnClickListener(viewModelOnCloseClickedAndroidViewViewOnClickListener);
            this.btnKharif.setOnClickListener(viewModelOnKharifClickedAndroidViewViewOnClickListener);
            this.btnRabi.setOnClickListener(viewModelOnRabiClickedAndroidViewViewOnClickListener);
            this.btnZaid.setOnClickListener(viewModelOnZaidClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Each listener class holds one view model reference and forwards onClick to a single
         * method. This class handles OnZaidClicked and is attached to btnZaid.
         */
        private com.zenmevia.wotr.viewmodel.CropListViewModel value;
        /**
         * Returns null for a null model, so the caller can pass the result straight to
         * setOnClickListener and the button ends up with no listener.
         */
        public OnClickListenerImpl setValue(com.zenmevia.wotr.viewmodel.CropListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only calls setValue with a non-null model, so a click that comes
            // through a listener attached there always has a model to call.
            value.OnZaidClicked(arg0); 
        }
    }
    /**
     * Forwards to OnAddClicked; attached to btnAdd.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.CropListViewModel value;
        public OnClickListenerImpl1 setValue(com.zenmevia.wotr.viewmodel.CropListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.OnAddClicked(arg0); 
        }
    }
    /**
     * Forwards to OnKharifClicked; attached to btnKharif.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.CropListViewModel value;
        public OnClickListenerImpl2 setValue(com.zenmevia.wotr.viewmodel.CropListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.OnKharifClicked(arg0); 
        }
    }
    /**
     * Forwards to OnAllClicked; attached to btnAll.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.CropListViewModel value;
        public OnClickListenerImpl3 setValue(com.zenmevia.wotr.viewmodel.CropListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.OnAllClicked(arg0); 
        }
    }
    /**
     * Forwards to OnRabiClicked; attached to btnRabi.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.CropListViewModel value;
        public OnClickListenerImpl4 setValue(com.zenmevia.wotr.viewmodel.CropListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.OnRabiClicked(arg0); 
        }
    }
    /**
     * Forwards to OnCloseClicked; attached to btnClose.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.CropListViewModel value;
        public OnClickListenerImpl5 setValue(com.zenmevia.wotr.viewmodel.CropListViewModel value) {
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
