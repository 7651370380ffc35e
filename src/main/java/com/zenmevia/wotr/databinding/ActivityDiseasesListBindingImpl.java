/*
 * Wires the Add and Close buttons of activity_diseases_list to the view model. The constructor
 * collects eight views into an array by index, stores them, and calls invalidateAll. setViewModel
 * and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the same lock and sets the click listeners. Each listener is a
 * reusable object that forwards a click to OnAddClicked or OnCloseClicked on the view model it was
 * last given.
 */
package com.zenmevia.wotr.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenmevia.wotr.R;

public class ActivityDiseasesListBindingImpl extends ActivityDiseasesListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 7 of the bindings array. mapBindings fills slots 0 to 3 for
        // the views not listed here, and the constructor reads all eight.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activityCropList, 4);
        sViewsWithIds.put(R.id.tvFarmName, 5);
        sViewsWithIds.put(R.id.tvCropName, 6);
        sViewsWithIds.put(R.id.rvDiseasesList, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private OnClickListenerImpl mViewModelOnAddClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnCloseClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks a full invalidation. The initial all-ones
     * value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityDiseasesListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, covering indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDiseasesListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.btnAdd.setTag(null);
        this.btnClose.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // After the mapped tags are cleared, the root view is tagged with this binding so a later
        // bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any pending 0x1 bit is folded into this full
                // invalidation.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id that setViewModel reports through notifyPropertyChanged. Any other
        // id returns false, telling the caller this layout has no such variable.
        if (1 == variableId) {
            setViewModel((com.zenmevia.wotr.viewmodel.DiseasesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zenmevia.wotr.viewmodel.DiseasesListViewModel ViewModel) {
        // The flag is set and a rebind requested even when the same model is passed again.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared under the lock, so a setViewModel that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenmevia.wotr.viewmodel.DiseasesListViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnAddClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnCloseClickedAndroidViewViewOnClickListener = null;

        // After setViewModel alone the flags are 0x1, and after invalidateAll they are 0x2. Both
        // pass the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model both listeners stay null, so the buttons below lose any
                // earlier listener.
                if (viewModel != null) {
                    // read viewModel::OnAddClicked
                    viewModelOnAddClickedAndroidViewViewOnClickListener = (((mViewModelOnAddClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAddClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnAddClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::OnCloseClicked
                    viewModelOnCloseClickedAndroidViewViewOnClickListener = (((mViewModelOnCloseClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCloseClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAdd.setOnClickListener(viewModelOnAddClickedAndroidViewViewOnClickListener);
            this.btnClose.setOnClickListener(viewModelOnCloseClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.DiseasesListViewModel value;
        public OnClickListenerImpl setValue(com.zenmevia.wotr.viewmodel.DiseasesListViewModel value) {
            this.value = value;
            // executeBindings only calls this with a non-null model, so there it always gets this
            // same instance back, reused across rebinds.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.OnAddClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenmevia.wotr.viewmodel.DiseasesListViewModel value;
        public OnClickListenerImpl1 setValue(com.zenmevia.wotr.viewmodel.DiseasesListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.OnCloseClicked(arg0);
        }
    }
}
