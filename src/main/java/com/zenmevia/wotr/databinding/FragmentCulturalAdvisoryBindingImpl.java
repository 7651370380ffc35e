package com.zenmevia.wotr.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenmevia.wotr.R;

/**
 * Same shape as fragment_crop_advisory: slot 0 is the FrameLayout root, slot 1 the tagged
 * activityLogin layout, and the crop strip and pager are found by id. Nothing is bound to an
 * expression.
 */
public class FragmentCulturalAdvisoryBindingImpl extends FragmentCulturalAdvisoryBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is the view id and the value is its slot in the bindings array. Lower slots are
        // the root and the views that carry a binding_N tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontalScrollView, 2);
        sViewsWithIds.put(R.id.gvCropList, 3);
        sViewsWithIds.put(R.id.CulturalVP, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set, so a pending-bindings check before invalidateAll still reports
     * dirty.
     */
    private long mDirtyFlags = -1L;

    public FragmentCulturalAdvisoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 must cover the highest slot in use, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCulturalAdvisoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenmevia.wotr.utils.CardViewPager) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.GridView) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[2]
            );
        // Clears the tags used to locate these views while mapping.
        this.activityLogin.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id setViewModel is registered under. Any other id returns false to signal it
        // was not handled.
        if (1 == variableId) {
            setViewModel((com.zenmevia.wotr.viewmodel.CulturalAdvisoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenmevia.wotr.viewmodel.CulturalAdvisoryViewModel ViewModel) {
            // The model is stored without marking a flag or requesting a rebind, because no view
            // here reads it.
            this.mViewModel = ViewModel;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound to an expression, so there is nothing to update.
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
