/*
 * Passes the farmer list screen's add, close and search clicks to the view without any checks. The
 * constructor creates a model and keeps the resource provider, but none of the handlers read
 * either of them.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;

import com.zenmevia.wotr.Interface.FarmerListInterface;
import com.zenmevia.wotr.Model.FarmerListModel;
import com.zenmevia.wotr.utils.ResourceProvider;

public class FarmerListViewModel extends ViewModel {
    FarmerListModel farmerListModel;
    FarmerListInterface farmerListInterface;
    ResourceProvider resourceProvider;

    public FarmerListViewModel(FarmerListInterface farmerListInterface,
                               ResourceProvider resourceProvider) {
        this.farmerListInterface = farmerListInterface;
        this.resourceProvider = resourceProvider;
        farmerListModel = new FarmerListModel();
    }

    public void OnAddClicked(View View){
        farmerListInterface.OpenActivity();
    }

    public void OnCloseClicked(View View){
        farmerListInterface.CloseActivity();
    }

    public void OnSearchClicked(View View){
        farmerListInterface.SearchList();
    }

}
