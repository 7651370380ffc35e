/*
 * Connects a PestViewModel to the activity_pest views. The constructor collects views through
 * mapBindings, and executeBindings installs click listeners and a text watcher taken from the
 * model. State lives in mDirtyFlags, a bit set guarded by synchronized(this): bit 0x1 means the
 * model changed, and bit 0x2 means everything must be refreshed. invalidateAll and setViewModel
 * set bits and request a rebind; executeBindings later copies and clears the bits and reapplies
 * the wiring when either one is set. Three small listener classes each hold the model and forward
 * one kind of click to it, and they are reused across rebinds.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.utils.TouchImageView;
import com.zenmevia.wotr.viewmodel.PestViewModel;

import fr.ganfra.materialspinner.MaterialSpinner;

public class ActivityPestBindingImpl extends ActivityPestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other binding layouts, so there is nothing to map for includes.
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored at slots 6 to
        // 12 of the bindings array. Slots 0 to 5 belong to views that carry expressions, and the
        // constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPest, 6);
        sViewsWithIds.put(R.id.tvImageName, 7);
        sViewsWithIds.put(R.id.tvNamePest, 8);
        sViewsWithIds.put(R.id.spinNamePest, 9);
        sViewsWithIds.put(R.id.tvNoPest, 10);
        sViewsWithIds.put(R.id.tvUOM, 11);
        sViewsWithIds.put(R.id.rbUOM, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // variables
    private OnClickListenerImpl mViewModelOnSaveClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnCameraClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnCloseClickedAndroidViewViewOnClickListener;

    public ActivityPestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: one slot per mapped view, indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no Observable properties are tracked, which is why
        // onFieldChange always returns false. Each cast depends on the slot numbers fixed by
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[5]
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (EditText) bindings[2]
            , (TouchImageView) bindings[6]
            , (RadioGroup) bindings[12]
            , (MaterialSpinner) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        // Tags on the slot 0 to 5 views served only to find them in mapBindings, so they are reset
        // to null here.
        this.FButtonCamera.setTag(null);
        this.btn.setTag(null);
        this.btnLogin.setTag(null);
        this.etNoPest.setTag(null);
        // Slot 0 is a FrameLayout and slot 1 a LinearLayout; neither is public, and they are held
        // only so their tags can be cleared.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view, so a later bind on the same root returns this
        // object instead of mapping the views again.
        setRootTag(root);
        // Queues the first binding pass; until it runs, the buttons and the text field have no
        // listeners from the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 may be dropped, but 0x2 alone already
                // forces the full pass, since both bits are tested with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a rebind has been requested but executeBindings has not yet copied and
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 1 is the id of the viewModel variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // The cast throws ClassCastException if the object is not a PestViewModel; null passes
            // through and clears the wiring.
            setViewModel((PestViewModel) variable);
        }
        else {
            // Any id other than 1 is not a variable of this layout; returning false tells the
            // caller the value was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // If the first pass has not run, the flags go from 0x2 to 0x3; if it has, they go from
            // 0 to 0x1. Either way flags & 0x3 is non-zero, and the next pass rewires everything.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that id 1, the viewModel variable, changed.
        notifyPropertyChanged(1);
        // Only queues a pass, so the views change when executeBindings runs, not before this
        // method returns.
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
            // Copying and clearing under the lock means a setViewModel arriving during the pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextWatcher viewModelNoPestTextWatcher = null;
        // The model is read once into a local, so the whole pass uses one reference even if
        // setViewModel runs in the meantime.
        PestViewModel viewModel = mViewModel;
        View.OnClickListener viewModelOnSaveClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnCameraClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnCloseClickedAndroidViewViewOnClickListener = null;

        // Either bit leads to the same work, because every binding here depends only on viewModel.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all four locals stay null, so the views below lose their click
                // listeners.
                if (viewModel != null) {
                    // read viewModel.OnSaveClicked(android.view.View)
                    viewModelOnSaveClickedAndroidViewViewOnClickListener = (((mViewModelOnSaveClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSaveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSaveClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.getNoPestTextWatcher()
                    viewModelNoPestTextWatcher = viewModel.getNoPestTextWatcher();
                    // read viewModel.OnCameraClicked(android.view.View)
                    viewModelOnCameraClickedAndroidViewViewOnClickListener = (((mViewModelOnCameraClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCameraClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCameraClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.OnCloseClicked(android.view.View)
                    viewModelOnCloseClickedAndroidViewViewOnClickListener = (((mViewModelOnCloseClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnCloseClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.FButtonCamera.setOnClickListener(viewModelOnCameraClickedAndroidViewViewOnClickListener);
            this.btn.setOnClickListener(viewModelOnCloseClickedAndroidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(viewModelOnSaveClickedAndroidViewViewOnClickListener);
            // Uses add rather than set, so the model's watcher joins any watchers already
            // registered on etNoPest.
            this.etNoPest.addTextChangedListener(viewModelNoPestTextWatcher);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The cached instance is reused on every rebind; pointing it at a new model only changes
         * this field.
         */
        private PestViewModel value;
        public OnClickListenerImpl setValue(PestViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass the result straight to
            // setOnClickListener and remove the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns this
            // only for a non-null model.
            this.value.OnSaveClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private PestViewModel value;
        public OnClickListenerImpl1 setValue(PestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the camera button's click, with the clicked view, to the model.
            this.value.OnCameraClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private PestViewModel value;
        public OnClickListenerImpl2 setValue(PestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click on btn to the model's close handler.
            this.value.OnCloseClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
