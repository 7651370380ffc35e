/*
 * Forwards pest crop list screen clicks to PestCropListInterface. Each of the four filter buttons
 * passes the same code, 1 to 4, to both SetBgButton and FillRVData, so the highlighted button and
 * the list contents always use one value.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;

import com.zenmevia.wotr.Interface.PestCropListInterface;

public class PestCropListViewModel extends ViewModel {
    PestCropListInterface pestCropListInterface;

    public PestCropListViewModel(PestCropListInterface pestCropListInterface) {
        this.pestCropListInterface = pestCropListInterface;
    }

    public void OnAddClicked(View view) {
        pestCropListInterface.OpenActivity();
    }

    public void OnCloseClicked(View view) {
        pestCropListInterface.CloseActivity();
    }

    /**
     * Both calls get code 1 here, and the other filters use 2, 3 and 4 the same way.
     */
    public void OnAllClicked(View view) {
        pestCropListInterface.SetBgButton(1);
        pestCropListInterface.FillRVData(1);
    }

    public void OnKharifClicked(View view) {
        pestCropListInterface.SetBgButton(2);
        pestCropListInterface.FillRVData(2);
    }

    public void OnRabiClicked(View view) {
        pestCropListInterface.SetBgButton(3);
        pestCropListInterface.FillRVData(3);
    }

    public void OnZaidClicked(View view) {
        pestCropListInterface.SetBgButton(4);
        pestCropListInterface.FillRVData(4);
    }
}
