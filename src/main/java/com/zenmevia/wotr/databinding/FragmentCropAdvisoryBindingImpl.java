/*
 * Concrete binding for fragment_crop_advisory that maps the root FrameLayout and four child views
 * into slots and passes four of them to the base class. The constructor marks the binding dirty
 * and requests a rebind. setVariable accepts the view model under id 1, but setViewModel only
 * stores it, and executeBindings only takes and clears the flags without touching any view.
 */
package com.zenmevia.wotr.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.CropAdvisoryViewModel;

public class FragmentCropAdvisoryBindingImpl extends FragmentCropAdvisoryBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are found by id in slots 2 to 4; slot 1 holds activityLogin, found through
        // its binding tag, and slot 0 is the root FrameLayout, giving the count of 5.
        sViewsWithIds.put(R.id.horizontalScrollView, 2);
        sViewsWithIds.put(R.id.gvCropList, 3);
        sViewsWithIds.put(R.id.CropVP, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCropAdvisoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCropAdvisoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed to the base class: 4 pager, 1 activityLogin, 3 grid, 2 scroll view.
        super(bindingComponent, root, 0
            , (com.zenmevia.wotr.utils.CardViewPager) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.GridView) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[2]
            );
        // activityLogin carries a binding tag, which is cleared once it has been mapped.
        this.activityLogin.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag labelled null below; setting it makes hasPendingBindings true
                // until the next pass.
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
        // Only id 1 is handled; other ids return false and leave the model unchanged.
        if (1 == variableId) {
            setViewModel((CropAdvisoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CropAdvisoryViewModel ViewModel) {
            // The model is only stored: no dirty bit is set, no property is notified and no rebind
            // is requested.
            this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, since no expression reads from the model.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, so the binding reads as pending until invalidateAll replaces the flags
     * with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
