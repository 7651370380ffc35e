/*
 * Forwards crop list clicks to the view. Add and close open or finish activities, while four
 * season filter buttons each highlight their button and refill the list.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;

import com.zenmevia.wotr.Interface.CropListInterface;
import com.zenmevia.wotr.Model.CropModel;
import com.zenmevia.wotr.utils.ResourceProvider;

public class CropListViewModel extends ViewModel {
    CropModel cropModel;
    CropListInterface cropListInterface;
    ResourceProvider resourceProvider;

    public CropListViewModel(CropListInterface cropListInterface, ResourceProvider resourceProvider) {
        cropModel = new CropModel();
        this.cropListInterface = cropListInterface;
        this.resourceProvider = resourceProvider;
    }

    public void OnAddClicked(View View) {
        cropListInterface.OpenActivity();
    }

    public void OnCloseClicked(View View) {
        cropListInterface.CloseActivity();
    }

    /**
     * Each filter passes the same number to SetBgButton and FillRVData: 1 for all, 2 for kharif, 3
     * for rabi and 4 for zaid. This keeps the highlighted button and the list contents matched.
     */
    public void OnAllClicked(View View) {
        cropListInterface.SetBgButton(1);
        cropListInterface.FillRVData(1);
    }

    public void OnKharifClicked(View View) {
        cropListInterface.SetBgButton(2);
        cropListInterface.FillRVData(2);
    }

    public void OnRabiClicked(View View) {
        cropListInterface.SetBgButton(3);
        cropListInterface.FillRVData(3);
    }

    public void OnZaidClicked(View View) {
        cropListInterface.SetBgButton(4);
        cropListInterface.FillRVData(4);
    }

}
