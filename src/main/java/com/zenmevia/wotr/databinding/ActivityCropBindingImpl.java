/*
 * Wires the crop form to a CropViewModel. The constructor maps 50 view slots, hands the named ones
 * to ActivityCropBinding, clears mapping tags and schedules a first bind. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings then takes and
 * clears those bits and, if either known bit was set, attaches the model's click handlers to the
 * close, save and sowing-date views and its item-selected listeners to four spinners. Three
 * reusable click-listener classes hold the current model and forward each click to one of its
 * methods.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.CropViewModel;

public class ActivityCropBindingImpl extends ActivityCropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout boundFrameLayout;
    @NonNull
    private final LinearLayout boundLinearLayout;
    /**
     * Each is created on the first bind with a non-null model and reused afterwards; a rebind only
     * points it at the current model.
     */
    private OnClickListenerImpl2 mCloseClickListener;
    private OnClickListenerImpl mSaveClickListener;
    private OnClickListenerImpl1 mDateClickListener;

    static {
        // Slots 9 to 49 are found by view id through this table; slots 0 to 8 have no entry here
        // and are the nine views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSeason, 9);
        sViewsWithIds.put(R.id.tvCrop, 10);
        sViewsWithIds.put(R.id.tvCropDuration, 11);
        sViewsWithIds.put(R.id.spinCropDuration, 12);
        sViewsWithIds.put(R.id.tvCropVariety, 13);
        sViewsWithIds.put(R.id.etCropVariety, 14);
        sViewsWithIds.put(R.id.tvSowingDate, 15);
        sViewsWithIds.put(R.id.tblFertilizer, 16);
        sViewsWithIds.put(R.id.tvFertilizer, 17);
        sViewsWithIds.put(R.id.tblspinFertilizer, 18);
        sViewsWithIds.put(R.id.tblComplexFertilizer, 19);
        sViewsWithIds.put(R.id.tvComplexFertilizer, 20);
        sViewsWithIds.put(R.id.tblspinComplexFertilizer, 21);
        sViewsWithIds.put(R.id.tblNPK, 22);
        sViewsWithIds.put(R.id.tvN, 23);
        sViewsWithIds.put(R.id.tvP, 24);
        sViewsWithIds.put(R.id.tvK, 25);
        sViewsWithIds.put(R.id.tbletNPK, 26);
        sViewsWithIds.put(R.id.etN, 27);
        sViewsWithIds.put(R.id.etP, 28);
        sViewsWithIds.put(R.id.etK, 29);
        sViewsWithIds.put(R.id.tblN, 30);
        sViewsWithIds.put(R.id.tvNS, 31);
        sViewsWithIds.put(R.id.tblspinN, 32);
        sViewsWithIds.put(R.id.spinN, 33);
        sViewsWithIds.put(R.id.tblP, 34);
        sViewsWithIds.put(R.id.tvPS, 35);
        sViewsWithIds.put(R.id.tblspinP, 36);
        sViewsWithIds.put(R.id.spinP, 37);
        sViewsWithIds.put(R.id.tblK, 38);
        sViewsWithIds.put(R.id.tvKS, 39);
        sViewsWithIds.put(R.id.tblspinK, 40);
        sViewsWithIds.put(R.id.spinK, 41);
        sViewsWithIds.put(R.id.tblPestOccurance, 42);
        sViewsWithIds.put(R.id.tvPestSupport, 43);
        sViewsWithIds.put(R.id.tblgvPestOccurance, 44);
        sViewsWithIds.put(R.id.gvPestOccurance, 45);
        sViewsWithIds.put(R.id.tblDiseasesOccurance, 46);
        sViewsWithIds.put(R.id.tvDiseasesOccurance, 47);
        sViewsWithIds.put(R.id.tblgvDiseasesOccurance, 48);
        sViewsWithIds.put(R.id.gvDiseasesOccurance, 49);
    }

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidation; -1 sets every
     * bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 slots: one more than the highest index used, 49 (gvDiseasesOccurance).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    private ActivityCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 8 are: 0 FrameLayout, 1 LinearLayout, 2 spinSeason, 3 spinCrop, 4
        // tvsetSowingDate, 5 spinFertilizer, 6 spinComplexFertilizer, 7 btnSave, 8 btnClose; the
        // rest follow sViewsWithIds. The 0 passed first is the observable field count, matching
        // onFieldChange never handling one.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[7]
                , (android.widget.EditText) bindings[14]
                , (android.widget.EditText) bindings[29]
                , (android.widget.EditText) bindings[27]
                , (android.widget.EditText) bindings[28]
                , (android.widget.GridView) bindings[49]
                , (android.widget.GridView) bindings[45]
                , (fr.ganfra.materialspinner.MaterialSpinner) bindings[6]
                , (fr.ganfra.materialspinner.MaterialSpinner) bindings[3]
                , (fr.ganfra.materialspinner.MaterialSpinner) bindings[12]
                , (fr.ganfra.materialspinner.MaterialSpinner) bindings[5]
                , (fr.ganfra.materialspinner.MaterialSpinner) bindings[41]
                , (fr.ganfra.materialspinner.MaterialSpinner) bindings[33]
                , (fr.ganfra.materialspinner.MaterialSpinner) bindings[37]
                , (fr.ganfra.materialspinner.MaterialSpinner) bindings[2]
                , (android.widget.TableRow) bindings[19]
                , (android.widget.TableRow) bindings[46]
                , (android.widget.TableRow) bindings[16]
                , (android.widget.TableRow) bindings[38]
                , (android.widget.TableRow) bindings[30]
                , (android.widget.TableRow) bindings[22]
                , (android.widget.TableRow) bindings[34]
                , (android.widget.TableRow) bindings[42]
                , (android.widget.TableRow) bindings[26]
                , (android.widget.TableRow) bindings[48]
                , (android.widget.TableRow) bindings[44]
                , (android.widget.TableRow) bindings[21]
                , (android.widget.TableRow) bindings[18]
                , (android.widget.TableRow) bindings[40]
                , (android.widget.TableRow) bindings[32]
                , (android.widget.TableRow) bindings[36]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[15]
                , (android.widget.EditText) bindings[4]
        );
        // Clears the mapping tags on those nine views, so the tags do not stay on the views once
        // the slots are filled.
        this.btnClose.setTag(null);
        this.btnSave.setTag(null);
        this.boundFrameLayout = (FrameLayout) bindings[0];
        this.boundFrameLayout.setTag(null);
        this.boundLinearLayout = (LinearLayout) bindings[1];
        this.boundLinearLayout.setTag(null);
        this.spinComplexFertilizer.setTag(null);
        this.spinCrop.setTag(null);
        this.spinFertilizer.setTag(null);
        this.spinSeason.setTag(null);
        this.tvsetSowingDate.setTag(null);
        // Records this binding on the root view, so DataBindingUtil can later find it from that
        // view.
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is the view model, the same id passed to notifyPropertyChanged; other ids return false
     * and change nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((CropViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * ORs in 0x1 instead of assigning, so a pending invalidation bit is kept: right after
     * construction the flags go from 0x2 to 0x3, and one rebind handles both.
     */
    public void setViewModel(@Nullable CropViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of binding at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Takes and clears the flags under the lock; masking with 0x3 tests both bits, so a model
     * change or a full invalidation rewires all seven listeners together.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if setViewModel runs again
        // meanwhile.
        CropViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnSaveClicked = null;
        AdapterView.OnItemSelectedListener viewModelCropListener = null;
        OnClickListenerImpl1 viewModelOnDateClicked = null;
        AdapterView.OnItemSelectedListener viewModelComplexFertilizerListener = null;
        AdapterView.OnItemSelectedListener viewModelFertilizerListener = null;
        AdapterView.OnItemSelectedListener viewModelSeasonListener = null;
        OnClickListenerImpl2 viewModelOnCloseClicked = null;

        // Listeners are fetched only for a non-null model; CropListener and the other getters are
        // called again on every such pass. With a null model all locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (mSaveClickListener == null) {
                mSaveClickListener = new OnClickListenerImpl();
            }
            viewModelOnSaveClicked = mSaveClickListener.setValue(viewModel);
            viewModelCropListener = viewModel.CropListener();
            if (mDateClickListener == null) {
                mDateClickListener = new OnClickListenerImpl1();
            }
            viewModelOnDateClicked = mDateClickListener.setValue(viewModel);
            viewModelComplexFertilizerListener = viewModel.ComplexFertilizerListener();
            viewModelFertilizerListener = viewModel.FertilizerListener();
            viewModelSeasonListener = viewModel.SeasonListener();
            if (mCloseClickListener == null) {
                mCloseClickListener = new OnClickListenerImpl2();
            }
            viewModelOnCloseClicked = mCloseClickListener.setValue(viewModel);
        }
        // Runs for a null model too, so clearing the model sets every bound listener to null and
        // detaches the old handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnClose.setOnClickListener(viewModelOnCloseClicked);
            this.btnSave.setOnClickListener(viewModelOnSaveClicked);
            this.spinComplexFertilizer.setOnItemSelectedListener(viewModelComplexFertilizerListener);
            this.spinCrop.setOnItemSelectedListener(viewModelCropListener);
            this.spinFertilizer.setOnItemSelectedListener(viewModelFertilizerListener);
            this.spinSeason.setOnItemSelectedListener(viewModelSeasonListener);
            this.tvsetSowingDate.setOnClickListener(viewModelOnDateClicked);
        }
    }

    /**
     * Forwards clicks to OnCloseClicked; value is only assigned in executeBindings, and only with
     * a non-null model.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private CropViewModel value;

        /**
         * Returns null for a null model, so a view would get no listener instead of one holding no
         * model.
         */
        public OnClickListenerImpl2 setValue(CropViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        public void onClick(android.view.View arg0) {
            this.value.OnCloseClicked(arg0);
        }
    }

    /**
     * Forwards clicks to OnDateClicked; it is attached to tvsetSowingDate.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private CropViewModel value;

        public OnClickListenerImpl1 setValue(CropViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        public void onClick(android.view.View arg0) {
            this.value.OnDateClicked(arg0);
        }
    }

    /**
     * Forwards clicks to OnSaveClicked; it is attached to btnSave.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private CropViewModel value;

        public OnClickListenerImpl setValue(CropViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        public void onClick(android.view.View arg0) {
            this.value.OnSaveClicked(arg0);
        }
    }
}
