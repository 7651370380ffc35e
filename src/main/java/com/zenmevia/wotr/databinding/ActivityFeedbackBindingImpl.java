/*
 * Implements the feedback screen binding: a lookup table and the constructor fill the typed view
 * fields, and a dirty-flag word decides when the click handlers are rewired. setViewModel and
 * invalidateAll set a bit and request a rebind. The library later calls executeBindings, which
 * copies and clears the flags under the object lock. It then points the next, previous and date
 * views at listener objects that forward to the current FeedbackViewModel. Each of the three
 * listener objects is created once and reused, receiving the newest view model on every pass.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.utils.StackedHorizontalProgressBar;
import com.zenmevia.wotr.viewmodel.FeedbackViewModel;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view IDs to fixed slots 5 to 16 of the binding array. Slots 0 to 4 hold the
        // root frame, the inner linear layout, tvDate, btnPrev and btnNext, which mapBindings
        // finds by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFeedbackName, 5);
        sViewsWithIds.put(R.id.llSummary, 6);
        sViewsWithIds.put(R.id.stackedhorizontalprogressbar, 7);
        sViewsWithIds.put(R.id.tvPercentageProgress, 8);
        sViewsWithIds.put(R.id.tvQno, 9);
        sViewsWithIds.put(R.id.tvQuestion, 10);
        sViewsWithIds.put(R.id.LinearANS, 11);
        sViewsWithIds.put(R.id.tvQues, 12);
        sViewsWithIds.put(R.id.tvIsMandatory, 13);
        sViewsWithIds.put(R.id.tvQuestionTypeID, 14);
        sViewsWithIds.put(R.id.etEditTypeText, 15);
        sViewsWithIds.put(R.id.etEditTypeNumeric, 16);
    }
    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final LinearLayout linearLayout;
    // cached click listeners
    private OnClickListenerImpl dateListener;

    private OnClickListenerImpl1 backListener;

    private OnClickListenerImpl2 nextListener;
    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the binding array, one slot for each index 0 to 16 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot must line up with the parent constructor's parameter order. A mismatch
        // would throw ClassCastException or wire the wrong view to a field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (EditText) bindings[16]
            , (EditText) bindings[15]
            , (LinearLayout) bindings[6]
            , (StackedHorizontalProgressBar) bindings[7]
            , (EditText) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            );
        // Clears the tags mapBindings used to find these views, leaving the tag free for other
        // use.
        this.btnNext.setTag(null);
        this.btnPrev.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.tvDate.setTag(null);
        // Tags the root with this binding so later binding lookups on the same root view return
        // this object.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Invalidates any open bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 instead of OR-ing drops bit 0. That has no effect, because
            // executeBindings tests both bits with the same mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * @return True if this binding has pending changes.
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
    @Override
    public boolean setVariable(int variableId, @Nullable Object boundObject) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.zenmevia.wotr.viewmodel.FeedbackViewModel) boundObject);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }
    /**
     * The new model takes effect only at the next executeBindings, and until then the views keep
     * calling into the previous model. Passing null makes that pass remove all three click
     * listeners.
     */
    public void setViewModel(@Nullable com.zenmevia.wotr.viewmodel.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * setValue returns null for a null model, so the caller can hand the result straight to
     * setOnClickListener and detach the handler. onClick forwards the clicked view to
     * OnDateClicked on whichever model was set last.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FeedbackViewModel value;
        public OnClickListenerImpl setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnDateClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private FeedbackViewModel value;
        public OnClickListenerImpl1 setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnBackClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private FeedbackViewModel value;
        public OnClickListenerImpl2 setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnNextClicked(arg0); 
        }
    }
    /**
     * Copies and zeroes the flags inside the lock, so a setViewModel arriving during this pass
     * sets a fresh bit and schedules another pass instead of being lost. For example, after
     * setViewModel(vm) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the three listeners receive
     * vm and are attached. If vm is null, the three locals stay null and the views lose their
     * click listeners.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ViewModelOnNextClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener ViewModelOnBackClickedAndroidViewViewOnClickListener = null;
        com.zenmevia.wotr.viewmodel.FeedbackViewModel viewModel = mViewModel;
        android.view.View.OnClickListener ViewModelOnDateClickedAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModel != null) {
                if (this.dateListener == null) {
                    this.dateListener = new OnClickListenerImpl();
                }
                ViewModelOnDateClickedAndroidViewViewOnClickListener = this.dateListener.setValue(viewModel);
                if (this.backListener == null) {
                    this.backListener = new OnClickListenerImpl1();
                }
                ViewModelOnBackClickedAndroidViewViewOnClickListener = this.backListener.setValue(viewModel);
                if (this.nextListener == null) {
                    this.nextListener = new OnClickListenerImpl2();
                }
                ViewModelOnNextClickedAndroidViewViewOnClickListener = this.nextListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNext.setOnClickListener(ViewModelOnNextClickedAndroidViewViewOnClickListener);
            this.btnPrev.setOnClickListener(ViewModelOnBackClickedAndroidViewViewOnClickListener);
            this.tvDate.setOnClickListener(ViewModelOnDateClickedAndroidViewViewOnClickListener);
        }
    }
}
