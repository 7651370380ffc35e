/*
 * Binds a layout made of a root FrameLayout, four buttons and a RecyclerView to a
 * PestCropListViewModel, sending each button's click to one view-model method. The constructor
 * maps the inflated views into a six-slot array, passes five of them to the parent, and ends with
 * invalidateAll. setViewModel stores the model, sets dirty bit 0 and asks for a rebind.
 * executeBindings later reads and clears the bits under the object lock, and if bit 0 or 1 was
 * set, it attaches or clears the click listeners. The four listener stubs are created once and
 * re-pointed at the current model on each pass.
 */
package com.zenmevia.wotr.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenmevia.wotr.R;

public class FragmentPestCropListBindingImpl extends FragmentPestCropListBinding  {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by a layout tag; the RecyclerView lands in slot 5 of the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvCropList, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelOnZaidClickedAndroidViewViewOnClickListener;
    /**
     * Like the other stub fields, starts null and is created at most once, on the first pass with
     * a non-null model.
     */
    private OnClickListenerImpl1 mViewModelOnKharifClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnAllClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnRabiClickedAndroidViewViewOnClickListener;

    public FragmentPestCropListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root FrameLayout, 1 to 4 are the buttons found by layout tag, and 5
        // is the RecyclerView found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPestCropListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order. A local field count of 0 means no
        // observable fields are watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            );
        // Clears the tags by which mapBindings located these views.
        this.btnAll.setTag(null);
        this.btnKharif.setTag(null);
        this.btnRabi.setTag(null);
        this.btnZaid.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root view's tag so the root can be mapped back to it.
        setRootTag(root);
        // The dirty field starts at all ones, and this replaces it with bit 1 so the first pass
        // runs; with no model yet, every button gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because any bit under the 0x3 mask
                // triggers the same full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since there are no included child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the view-model variable, the same id passed to notifyPropertyChanged. Any other
        // id is refused with false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (1 == variableId) {
            setViewModel((com.zenmevia.wotr.viewmodel.PestCropListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zenmevia.wotr.viewmodel.PestCropListViewModel ViewModel) {
        // Null is accepted, and the next pass then removes all four click listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending full-invalidation bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings; further sets before that pass only add bits, and the pass
        // reads whichever model is current then.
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
            // Copying and clearing the flags under the lock means a setViewModel arriving during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenmevia.wotr.viewmodel.PestCropListViewModel viewModel = mViewModel;
        android.view.View.OnClickListener ViewModelOnZaidClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener ViewModelOnKharifClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener ViewModelOnAllClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener ViewModelOnRabiClickedAndroidViewViewOnClickListener = null;

        // Bit 0 comes from setViewModel and bit 1 from invalidateAll. For example, flags 0x2 give
        // 0x2 & 0x3 = 2, so the listeners are rebuilt, while flags 0 skip all work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the four locals stay null.
                if (viewModel != null) {
                    // read viewModel::OnZaidClicked
                    ViewModelOnZaidClickedAndroidViewViewOnClickListener = (((mViewModelOnZaidClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnZaidClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnZaidClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnKharifClicked
                    ViewModelOnKharifClickedAndroidViewViewOnClickListener = (((mViewModelOnKharifClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnKharifClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnKharifClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnAllClicked
                    ViewModelOnAllClickedAndroidViewViewOnClickListener = (((mViewModelOnAllClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAllClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnAllClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnRabiClicked
                    ViewModelOnRabiClickedAndroidViewViewOnClickListener = (((mViewModelOnRabiClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnRabiClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnRabiClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Runs even when the model is null, so the null locals detach listeners left by an earlier
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAll.setOnClickListener(ViewModelOnAllClickedAndroidViewViewOnClickListener);
            this.btnKharif.setOnClickListener(ViewModelOnKharifClickedAndroidViewViewOnClickListener);
            this.btnRabi.setOnClickListener(ViewModelOnRabiClickedAndroidViewViewOnClickListener);
            this.btnZaid.setOnClickListener(ViewModelOnZaidClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.PestCropListViewModel value;
        /**
         * Returning null for a null model gives the button no listener, so onClick only runs with
         * a non-null target.
         */
        public OnClickListenerImpl setValue(com.zenmevia.wotr.viewmodel.PestCropListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model last stored by setValue.
            this.value.OnZaidClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to OnKharifClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.PestCropListViewModel value;
        public OnClickListenerImpl1 setValue(com.zenmevia.wotr.viewmodel.PestCropListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnKharifClicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to OnAllClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.PestCropListViewModel value;
        public OnClickListenerImpl2 setValue(com.zenmevia.wotr.viewmodel.PestCropListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnAllClicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to OnRabiClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.PestCropListViewModel value;
        public OnClickListenerImpl3 setValue(com.zenmevia.wotr.viewmodel.PestCropListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnRabiClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
