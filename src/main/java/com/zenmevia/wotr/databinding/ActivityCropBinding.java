/*
 * Declares the typed handle onto the crop form layout (R.layout.activity_crop): one final
 * reference per named view, a bindable CropViewModel and static factories. The inflate overloads
 * and bind all go through DataBindingUtil or ViewDataBinding.bind with that layout id and cast the
 * result to this type. The concrete binding's constructor fills every view field once, in this
 * constructor's parameter order. Callers then hand over a model through the abstract setViewModel,
 * which the concrete binding turns into listener wiring.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TableRow;
import android.widget.TextView;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.CropViewModel;

import fr.ganfra.materialspinner.MaterialSpinner;

public abstract class ActivityCropBinding extends ViewDataBinding {


    @Bindable
    protected CropViewModel mViewModel;
    /**
     * The concrete binding sets click listeners on both buttons from the view model, and sets them
     * to null when the model is null.
     */
    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnSave;
    /**
     * No listener is bound to these four inputs, unlike tvsetSowingDate below.
     */
    @NonNull
    public final EditText etCropVariety;
    @NonNull
    public final EditText etK;
    @NonNull
    public final EditText etN;
    @NonNull
    public final EditText etP;
    /**
     * Nothing is bound to these grids by the concrete binding; they are only mapped by id.
     */
    @NonNull
    public final GridView gvDiseasesOccurance;
    @NonNull
    public final GridView gvPestOccurance;
    /**
     * Of these eight spinners, item-selected listeners are bound only to spinComplexFertilizer,
     * spinCrop, spinFertilizer and spinSeason.
     */
    @NonNull
    public final MaterialSpinner spinComplexFertilizer;
    @NonNull
    public final MaterialSpinner spinCrop;
    @NonNull
    public final MaterialSpinner spinCropDuration;
    @NonNull
    public final MaterialSpinner spinFertilizer;
    @NonNull
    public final MaterialSpinner spinK;
    @NonNull
    public final MaterialSpinner spinN;
    @NonNull
    public final MaterialSpinner spinP;
    @NonNull
    public final MaterialSpinner spinSeason;
    /**
     * None of the table rows gets a bound value; each is mapped by id only.
     */
    @NonNull
    public final TableRow tblComplexFertilizer;
    @NonNull
    public final TableRow tblDiseasesOccurance;
    @NonNull
    public final TableRow tblFertilizer;
    @NonNull
    public final TableRow tblK;
    @NonNull
    public final TableRow tblN;
    @NonNull
    public final TableRow tblNPK;
    @NonNull
    public final TableRow tblP;
    @NonNull
    public final TableRow tblPestOccurance;
    @NonNull
    public final TableRow tbletNPK;
    @NonNull
    public final TableRow tblgvDiseasesOccurance;
    @NonNull
    public final TableRow tblgvPestOccurance;
    @NonNull
    public final TableRow tblspinComplexFertilizer;
    @NonNull
    public final TableRow tblspinFertilizer;
    @NonNull
    public final TableRow tblspinK;
    @NonNull
    public final TableRow tblspinN;
    @NonNull
    public final TableRow tblspinP;
    /**
     * Labels, all mapped by id only, with no bound values.
     */
    @NonNull
    public final TextView tvComplexFertilizer;
    @NonNull
    public final TextView tvCrop;
    @NonNull
    public final TextView tvCropDuration;
    @NonNull
    public final TextView tvCropVariety;
    @NonNull
    public final TextView tvDiseasesOccurance;
    @NonNull
    public final TextView tvFertilizer;
    @NonNull
    public final TextView tvK;
    @NonNull
    public final TextView tvKS;
    @NonNull
    public final TextView tvN;
    @NonNull
    public final TextView tvNS;
    @NonNull
    public final TextView tvP;
    @NonNull
    public final TextView tvPS;
    @NonNull
    public final TextView tvPestSupport;
    @NonNull
    public final TextView tvSeason;
    @NonNull
    public final TextView tvSowingDate;
    /**
     * Declared as an EditText despite its prefix; the concrete binding attaches the view model's
     * date click handler to it.
     */
    @NonNull
    public final EditText tvsetSowingDate;

    /**
     * Returns what setViewModel last stored, or null if no model has been set.
     */
    @Nullable
    public CropViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The concrete version also marks the binding dirty and requests a rebind, so the new model's
     * listeners get attached.
     */
    public abstract void setViewModel(@Nullable CropViewModel vm);

    /**
     * The concrete binding passes 0 for localFieldCount because it tracks no observable fields.
     * Views must arrive in exactly this order: many neighbouring parameters share a type, so
     * swapping two would still compile but point a field at the wrong view.
     */
    protected ActivityCropBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnClose, Button btnSave, EditText etCropVariety, EditText etK, EditText etN, EditText etP, GridView gvDiseasesOccurance, GridView gvPestOccurance, MaterialSpinner spinComplexFertilizer, MaterialSpinner spinCrop, MaterialSpinner spinCropDuration, MaterialSpinner spinFertilizer, MaterialSpinner spinK, MaterialSpinner spinN, MaterialSpinner spinP, MaterialSpinner spinSeason, TableRow tblComplexFertilizer, TableRow tblDiseasesOccurance, TableRow tblFertilizer, TableRow tblK, TableRow tblN, TableRow tblNPK, TableRow tblP, TableRow tblPestOccurance, TableRow tbletNPK, TableRow tblgvDiseasesOccurance, TableRow tblgvPestOccurance, TableRow tblspinComplexFertilizer, TableRow tblspinFertilizer, TableRow tblspinK, TableRow tblspinN, TableRow tblspinP, TextView tvComplexFertilizer, TextView tvCrop, TextView tvCropDuration, TextView tvCropVariety, TextView tvDiseasesOccurance, TextView tvFertilizer, TextView tvK, TextView tvKS, TextView tvN, TextView tvNS, TextView tvP, TextView tvPS, TextView tvPestSupport, TextView tvSeason, TextView tvSowingDate, EditText tvsetSowingDate) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.etCropVariety = etCropVariety;
        this.etK = etK;
        this.etN = etN;
        this.etP = etP;
        this.gvDiseasesOccurance = gvDiseasesOccurance;
        this.gvPestOccurance = gvPestOccurance;
        this.spinComplexFertilizer = spinComplexFertilizer;
        this.spinCrop = spinCrop;
        this.spinCropDuration = spinCropDuration;
        this.spinFertilizer = spinFertilizer;
        this.spinK = spinK;
        this.spinN = spinN;
        this.spinP = spinP;
        this.spinSeason = spinSeason;
        this.tblComplexFertilizer = tblComplexFertilizer;
        this.tblDiseasesOccurance = tblDiseasesOccurance;
        this.tblFertilizer = tblFertilizer;
        this.tblK = tblK;
        this.tblN = tblN;
        this.tblNPK = tblNPK;
        this.tblP = tblP;
        this.tblPestOccurance = tblPestOccurance;
        this.tbletNPK = tbletNPK;
        this.tblgvDiseasesOccurance = tblgvDiseasesOccurance;
        this.tblgvPestOccurance = tblgvPestOccurance;
        this.tblspinComplexFertilizer = tblspinComplexFertilizer;
        this.tblspinFertilizer = tblspinFertilizer;
        this.tblspinK = tblspinK;
        this.tblspinN = tblspinN;
        this.tblspinP = tblspinP;
        this.tvComplexFertilizer = tvComplexFertilizer;
        this.tvCrop = tvCrop;
        this.tvCropDuration = tvCropDuration;
        this.tvCropVariety = tvCropVariety;
        this.tvDiseasesOccurance = tvDiseasesOccurance;
        this.tvFertilizer = tvFertilizer;
        this.tvK = tvK;
        this.tvKS = tvKS;
        this.tvN = tvN;
        this.tvNS = tvNS;
        this.tvP = tvP;
        this.tvPS = tvPS;
        this.tvPestSupport = tvPestSupport;
        this.tvSeason = tvSeason;
        this.tvSowingDate = tvSowingDate;
        this.tvsetSowingDate = tvsetSowingDate;
    }


    /**
     * Same as the four-argument form, using DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_crop into root as attachToRoot says and returns its binding, passing
     * component on to it.
     */
    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityCropBinding>inflate(inflater, R.layout.activity_crop, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, so the inflated root is not added to any container; the
     * caller adds it.
     */
    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityCropBinding>inflate(inflater, R.layout.activity_crop, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_crop, using the default component.
     */
    public static ActivityCropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the binding returned for activity_crop is an ActivityCropBinding.
     */
    public static ActivityCropBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityCropBinding) bind(component, view, R.layout.activity_crop);
    }
}
