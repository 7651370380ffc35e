/*
 * Forwards the pest list screen's add and close clicks to PestListInterface as OpenActivity and
 * CloseActivity. All behavior lives in the interface's implementation.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;

import com.zenmevia.wotr.Interface.PestListInterface;

public class PestListViewModel extends ViewModel {
    PestListInterface pestListInterface;

    public PestListViewModel(PestListInterface pestListInterface) {
        this.pestListInterface = pestListInterface;
    }

    public void OnAddClicked(View view) {
        pestListInterface.OpenActivity();
    }

    public void OnCloseClicked(View view) {
        pestListInterface.CloseActivity();
    }
}
