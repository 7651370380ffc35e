/*
 * Maps home screen tiles to fragment numbers that the view's SetFragment acts on. The crop tile is
 * the exception and opens an activity instead.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;

import com.zenmevia.wotr.Interface.HomeInterface;
import com.zenmevia.wotr.Model.HomeModel;
import com.zenmevia.wotr.utils.ResourceProvider;

public class HomeViewModel extends ViewModel {
    private HomeInterface homeInterface;
    private ResourceProvider resourceProvider;
    private HomeModel homeModel;

    public HomeViewModel(HomeInterface homeInterface, ResourceProvider resourceProvider) {
        this.homeInterface = homeInterface;
        homeModel = new HomeModel();
        this.resourceProvider = resourceProvider;
    }

    /**
     * The fragment numbers sent from this class are 2 to 5 and 7 to 10; 1 and 6 never come from
     * here.
     */
    public void OnAdvisoryClicked(View v) {
        homeInterface.SetFragment(2);
    }

    public void OnAdvisoryCropClicked(View v) {
        homeInterface.SetFragment(3);
    }

    public void OnCulturalAdvisoryClicked(View v) {
        homeInterface.SetFragment(4);
    }

    public void OnFarmDetailsClicked(View v) {
        homeInterface.SetFragment(5);
    }

    /**
     * The crop tile bypasses SetFragment and asks the view to open the crop activity directly.
     */
    public void OnCropClicked(View v) {
        homeInterface.OpenCropActivity();
    }

    public void OnRegistrationClicked(View v) {
        homeInterface.SetFragment(7);
    }

    public void OnPestCropListClicked(View v)
    {
        homeInterface.SetFragment(8);
    }

    public void OnDiseasesCropListClicked(View v)
    {
        homeInterface.SetFragment(9);
    }

    public void OnFeedbackListClicked(View v)
    {
        homeInterface.SetFragment(10);
    }


}
