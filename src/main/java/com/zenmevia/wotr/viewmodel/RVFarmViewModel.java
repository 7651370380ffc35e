/*
 * Handles the farm list screen's add click by calling AddFarm on RVFarmInterface. Each instance
 * builds a fresh RVFarmModel and keeps the given ResourceProvider.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;

import com.zenmevia.wotr.Interface.RVFarmInterface;
import com.zenmevia.wotr.Model.RVFarmModel;
import com.zenmevia.wotr.utils.ResourceProvider;

public class RVFarmViewModel extends ViewModel {
    ResourceProvider resourceProvider;
    RVFarmInterface rvFarmInterface;
    RVFarmModel rvFarmModel;

    public RVFarmViewModel(RVFarmInterface rvFarmInterface, ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
        this.rvFarmInterface = rvFarmInterface;
        rvFarmModel = new RVFarmModel();
    }

    public void OnAddClicked(View view) {
        rvFarmInterface.AddFarm();
    }
}
