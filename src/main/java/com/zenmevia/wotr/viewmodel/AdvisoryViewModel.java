/*
 * Turns the three advisory buttons into calls on the view. Each handler first passes a button
 * number to SetBgButton. It then either opens the location alert or asks the view to build an
 * advisory view for the chosen level.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;

import com.zenmevia.wotr.Interface.AdvisoryInterface;
import com.zenmevia.wotr.Model.AdvisoryModel;
import com.zenmevia.wotr.utils.ResourceProvider;

public class AdvisoryViewModel extends ViewModel {
    private AdvisoryModel advisoryModel;
    private AdvisoryInterface advisoryInterface;
    private ResourceProvider mResourceProvider;

    public AdvisoryViewModel(AdvisoryInterface userInterface, ResourceProvider mResourceProvider) {
        advisoryInterface = userInterface;
        advisoryModel = new AdvisoryModel();
        this.mResourceProvider = mResourceProvider;
    }

    public void OnChangeLocationClicked(View View){
        advisoryInterface.SetBgButton(1);
        advisoryInterface.CustomAlertAdvisory();
    }

    public void OnBlockAdvisoryClicked(View View){
        // Block advisory uses button number 2 but view type 1, and village uses 3 and 2, so the
        // two numbering schemes are offset by one.
        advisoryInterface.SetBgButton(2);
        advisoryInterface.OnViewCreated(1);
    }

    public void OnVillageAdvisoryClicked(View View){
        advisoryInterface.SetBgButton(3);
        advisoryInterface.OnViewCreated(2);
    }

}
