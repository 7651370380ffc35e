/*
 * Routes the disease list's add and close clicks straight to the view, which opens or finishes
 * activities; it keeps no state besides the view reference.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;

import com.zenmevia.wotr.Interface.DiseasesListInterface;

public class DiseasesListViewModel extends ViewModel {
    DiseasesListInterface diseasesListInterface;

    public DiseasesListViewModel(DiseasesListInterface diseasesListInterface) {
        this.diseasesListInterface = diseasesListInterface;
    }

    public void OnAddClicked(View View){
        diseasesListInterface.OpenActivity();
    }

    public void OnCloseClicked(View View){
        diseasesListInterface.CloseActivity();
    }

}
