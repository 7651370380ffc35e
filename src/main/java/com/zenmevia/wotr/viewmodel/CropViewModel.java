/*
 * Drives the crop entry form: four spinner listeners store the selected positions in fields and
 * ask the view to load dependent data, and the save handler validates, checks the network, saves
 * and reports. The season position is shared state, since the crop listener sends the stored
 * season together with the crop position. The season spinner must therefore be chosen before the
 * crop spinner. Position 0 in every spinner is treated as no choice and triggers nothing.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;
import android.widget.AdapterView;

import com.zenmevia.wotr.Interface.CropInterface;
import com.zenmevia.wotr.Model.CropModel;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.utils.ResourceProvider;

public class CropViewModel extends ViewModel {
    private CropModel cropModel;
    private CropInterface cropInterface;
    private ResourceProvider mResourceProvider;

    /**
     * Holds the latest validation result from the view; saving proceeds only when it is 0.
     */
    long iValidate = 0;
    long iValue = 0;

    /**
     * Last selected spinner positions, written by the listeners below; 0 means nothing has been
     * chosen.
     */
    int iSeasonPos = 0;
    int iCropPos = 0;
    int iCFPos = 0;
    int iFPos = 0;

    public CropViewModel(CropInterface cropInterface, ResourceProvider mResourceProvider) {
        this.cropInterface = cropInterface;
        cropModel = new CropModel();
        this.mResourceProvider = mResourceProvider;
    }

    public void OnCloseClicked(View View) {
        cropInterface.CloseActivity();
    }

    public void OnAddClicked(View View) {
        cropInterface.ClearField();
    }

    public AdapterView.OnItemSelectedListener SeasonListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                iSeasonPos = position;
                // Choosing a season refills the crop spinner for that season before loading crop
                // data.
                if (iSeasonPos > 0) {
                    cropInterface.FillCropSpinner(iSeasonPos);
                    cropInterface.FillCropData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    public AdapterView.OnItemSelectedListener CropListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                iCropPos = position;
                if (iCropPos > 0) {
                    // Uses the stored season position, so season 2 followed by crop 3 gives the
                    // view (2, 3). If no season was ever chosen, the view receives 0 as the
                    // season.
                    cropInterface.PestSupport(iSeasonPos, iCropPos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    public AdapterView.OnItemSelectedListener FertilizerListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                iFPos = position;
                if (iFPos > 0) {
                    // The fertilizer is set before the complex fertilizer data is loaded.
                    cropInterface.SetFertilizer(iFPos);
                    cropInterface.FillCFData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    public AdapterView.OnItemSelectedListener ComplexFertilizerListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                iCFPos = position;
                if (iCFPos > 0) {
                    cropInterface.SetComplexFertilizer(iCFPos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    public void OnSaveClicked(View View) {
        // The form is saved only when validation returns 0 and the network is available; otherwise
        // the no network alert is shown. When SaveForm returns 0 or less, this method shows no
        // message at all.
        iValidate = cropInterface.iValidate();
        if (iValidate == 0) {
            if (cropInterface.IsNetwork()) {
                if (cropInterface.SaveForm() > 0)
                    cropInterface.ValidateDialog(mResourceProvider.getString(R.string.SaveSuccessfully));
            } else {
                cropInterface.SaveAlert(mResourceProvider.getString(R.string.No_network_access));
            }
        }
    }

    public void OnDateClicked(View View) {
        cropInterface.DatePicker();
    }

}
