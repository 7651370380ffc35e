/*
 * Concrete binding for activity_farm: the constructor maps the view tree into a slot array, passes
 * the typed views to ActivityFarmBinding and marks everything dirty. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings later takes and
 * clears those bits under the lock. When either bit is set, it points the three button listeners
 * at the current view model. Each listener object is created on first use and kept in a field, so
 * later rebinds only change the model it forwards to.
 */
package com.zenmevia.wotr.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenmevia.wotr.R;

/**
 * Wires btnSave, btnClose and btnAddCrop to FarmViewModel click methods. The other 32 views are
 * only looked up by id. No observable fields are tracked, so only a new view model or
 * invalidateAll triggers a rebind.
 */
public class ActivityFarmBindingImpl extends ActivityFarmBinding  {

    /**
     * Always null, since no binding layouts are included.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block and shared by every instance; mapBindings reads it to place
     * each id-only view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is the view id and the value is its slot in the bindings array. Lower slots are
        // the root and the views that carry a binding_N tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 35 are used in sequence. Adding a view here needs an unused slot, a larger
        // array size in the constructor and a matching argument in the super call.
        sViewsWithIds.put(R.id.tvFarmType, 4);
        sViewsWithIds.put(R.id.spinFarmType, 5);
        sViewsWithIds.put(R.id.tvFarmName, 6);
        sViewsWithIds.put(R.id.etFarmName, 7);
        sViewsWithIds.put(R.id.tvArea, 8);
        sViewsWithIds.put(R.id.etArea, 9);
        sViewsWithIds.put(R.id.tvIrrigation, 10);
        sViewsWithIds.put(R.id.spinIrrigation, 11);
        sViewsWithIds.put(R.id.tvIrrigationSources, 12);
        sViewsWithIds.put(R.id.spinIrrigationSources, 13);
        sViewsWithIds.put(R.id.tvLocalLandUnit, 14);
        sViewsWithIds.put(R.id.spinLocalLandUnit, 15);
        sViewsWithIds.put(R.id.tvN, 16);
        sViewsWithIds.put(R.id.tvP, 17);
        sViewsWithIds.put(R.id.tvK, 18);
        sViewsWithIds.put(R.id.etN, 19);
        sViewsWithIds.put(R.id.etP, 20);
        sViewsWithIds.put(R.id.etK, 21);
        sViewsWithIds.put(R.id.tvRainfedArea, 22);
        sViewsWithIds.put(R.id.etRainfedArea, 23);
        sViewsWithIds.put(R.id.tvIrrigatedPerennialArea, 24);
        sViewsWithIds.put(R.id.etIrrigatedPerennialArea, 25);
        sViewsWithIds.put(R.id.tvIrrigatedSeasonalArea, 26);
        sViewsWithIds.put(R.id.etIrrigatedSeasonalArea, 27);
        sViewsWithIds.put(R.id.tvWasteLandArea, 28);
        sViewsWithIds.put(R.id.etWasteLandArea, 29);
        sViewsWithIds.put(R.id.tvGPSCoordinatesFarm, 30);
        sViewsWithIds.put(R.id.etGPSCoordinatesFarm, 31);
        sViewsWithIds.put(R.id.rvLatlong, 32);
        sViewsWithIds.put(R.id.mapFarm, 33);
        sViewsWithIds.put(R.id.tvAreaMap, 34);
        sViewsWithIds.put(R.id.tvLengthMap, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnSaveClickedAndroidViewViewOnClickListener;
    /**
     * Each listener field stays null until the first rebind with a non-null model, then holds its
     * listener object for reuse.
     */
    private OnClickListenerImpl1 mViewModelOnCloseClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnAddCropClickedAndroidViewViewOnClickListener;
    /**
     * Starts with all 64 bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any rebind can run.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root's tree once and returns the views by slot in a 36-entry array, with
     * entry 0 being root.
     */
    public ActivityFarmBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 36 must cover the highest slot in use, which is 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityFarmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order of the ActivityFarmBinding constructor, not
        // slot order. A cast that does not match the view at its slot throws ClassCastException
        // during inflation. The 0 is the count of observable fields tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[29]
            , (com.google.android.gms.maps.MapView) bindings[33]
            , (android.support.v7.widget.RecyclerView) bindings[32]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[5]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[11]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[13]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the binding tags that mapBindings used to find the buttons.
        this.btnAddCrop.setTag(null);
        this.btnClose.setTag(null);
        this.btnSave.setTag(null);
        // Slot 0 is the layout root, a FrameLayout; its tag is cleared in the same way.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Comes after every field is assigned, because it schedules executeBindings, which reads
        // the buttons. With no model yet, that first pass sets all three listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Bit 0x2 alone makes executeBindings
                // bind everything, since it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        // Outside the lock: requestRebind only schedules the pass, and the pass takes the lock
        // itself.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or from any setViewModel or invalidateAll, until
            // executeBindings clears the flags.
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
            // For id 1, a variable of any other type throws ClassCastException here. Null is
            // accepted and clears the listeners on the next rebind.
            setViewModel((com.zenmevia.wotr.viewmodel.FarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenmevia.wotr.viewmodel.FarmViewModel ViewModel) {
        // The field is written before the flag is raised, so a pass that sees bit 0x1 also sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed; this call updates no view by
        // itself.
        notifyPropertyChanged(1);
        // Several calls before the next frame collapse into one executeBindings pass, which uses
        // the last model set.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to react to, and false requests no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setViewModel made during this pass
        // raises the flags again and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three listeners get the same model even if the field
        // changes during the pass.
        com.zenmevia.wotr.viewmodel.FarmViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnSaveClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnCloseClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnAddCropClickedAndroidViewViewOnClickListener = null;

        // 0x3 covers a new model (0x1) and a full invalidate (0x2). Example: right after
        // construction the flags are 0x2, 0x2 & 0x3 is 2, which is nonzero, so the buttons are
        // bound.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every listener stays null, so the clicks are removed.
                if (viewModel != null) {
                    // read viewModel::OnSaveClicked
                    viewModelOnSaveClickedAndroidViewViewOnClickListener = (((mViewModelOnSaveClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSaveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSaveClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnCloseClicked
                    viewModelOnCloseClickedAndroidViewViewOnClickListener = (((mViewModelOnCloseClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCloseClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnAddCropClicked
                    viewModelOnAddCropClickedAndroidViewViewOnClickListener = (((mViewModelOnAddCropClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAddCropClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnAddCropClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Null listeners clear any click handler the buttons had, which is what happens with a
        // null model.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAddCrop.setOnClickListener(viewModelOnAddCropClickedAndroidViewViewOnClickListener);
            this.btnClose.setOnClickListener(viewModelOnCloseClickedAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(viewModelOnSaveClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.FarmViewModel value;
        /**
         * Stores the model and returns this listener, or null for a null model, so the result can
         * go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.zenmevia.wotr.viewmodel.FarmViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the click, with the clicked view, to the model stored by the last setValue.
            value.OnSaveClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.FarmViewModel value;
        /**
         * Works as the save listener's setValue does.
         */
        public OnClickListenerImpl1 setValue(com.zenmevia.wotr.viewmodel.FarmViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the click to the close handler of the stored model.
            value.OnCloseClicked(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.FarmViewModel value;
        public OnClickListenerImpl2 setValue(com.zenmevia.wotr.viewmodel.FarmViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the click to the add-crop handler of the stored model.
            value.OnAddCropClicked(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
