/*
 * Wires a PestListViewModel to the activity_pest_list views by installing add and close click
 * handlers on btnAdd and btnClose. The constructor collects eight views through mapBindings,
 * clears some of their tags and schedules a first pass. setViewModel sets bit 0x1 of mDirtyFlags
 * and invalidateAll sets bit 0x2, both under synchronized(this). executeBindings snapshots and
 * clears those bits. When either bit is set, it rebuilds both listeners from cached forwarding
 * objects, or removes them when the model is null.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.PestListViewModel;

public class ActivityPestListBindingImpl extends ActivityPestListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expression fill slots 4 to 7; slots 0 to 3 hold the other views,
        // including both buttons.
        sViewsWithIds.put(R.id.activityCropList, 4);
        sViewsWithIds.put(R.id.tvFarmName, 5);
        sViewsWithIds.put(R.id.tvCropName, 6);
        sViewsWithIds.put(R.id.rvPestList, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // variables
    private OnClickListenerImpl mViewModelOnAddClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnCloseClickedAndroidViewViewOnClickListener;

    public ActivityPestListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 through 7, one per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPestListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot layout: 2 btnAdd, 3 btnClose, 4 activityCropList, 5 tvFarmName, 6
        // tvCropName, 7 rvPestList. Changing the id map requires changing these indices too.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Only the slot 0 to 3 views have their tags reset; views found by id are left as they
        // are.
        this.btnAdd.setTag(null);
        this.btnClose.setTag(null);
        // The FrameLayout and LinearLayout at slots 0 and 1 are held privately only so their tags
        // can be reset.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding on the root, so binding the same root again returns this
        // instance.
        setRootTag(root);
        // Queues the first pass; the buttons have no listeners from the model until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit; a pending 0x1 is covered because
                // both bits are tested with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a queued pass that executeBindings has not yet consumed.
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
            // A non-PestListViewModel argument makes this cast throw ClassCastException.
            setViewModel((PestListViewModel) variable);
        }
        else {
            // Ids other than 1 are not variables of this layout, so false is returned and nothing
            // changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PestListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Worked case: flags are 0 after a pass and become 0x1 here, so the next pass sees 0x1
            // & 0x3 = 1 and rewires both buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only schedules the pass; the listeners change later, in executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no field change can trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing in one locked step means a change that arrives mid-pass
            // queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PestListViewModel viewModel = mViewModel;
        View.OnClickListener viewModelOnAddClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnCloseClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // For a null model both locals stay null, and the buttons lose their listeners.
                if (viewModel != null) {
                    // read viewModel.OnAddClicked(android.view.View)
                    viewModelOnAddClickedAndroidViewViewOnClickListener = (((mViewModelOnAddClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAddClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnAddClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.OnCloseClicked(android.view.View)
                    viewModelOnCloseClickedAndroidViewViewOnClickListener = (((mViewModelOnCloseClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCloseClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setOnClickListener replaces any listener already on the button, so repeated passes
            // leave exactly one.
            this.btnAdd.setOnClickListener(viewModelOnAddClickedAndroidViewViewOnClickListener);
            this.btnClose.setOnClickListener(viewModelOnCloseClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private PestListViewModel value;
        public OnClickListenerImpl setValue(PestListViewModel value) {
            this.value = value;
            // Returns null for a null model, so executeBindings can clear the button listener in
            // one call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model; value is non-null whenever this object is
            // attached as a listener.
            this.value.OnAddClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private PestListViewModel value;
        public OnClickListenerImpl1 setValue(PestListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the close button's click to the model.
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
