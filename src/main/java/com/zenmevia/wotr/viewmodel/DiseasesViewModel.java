/*
 * Handles the disease form's close and save clicks by delegating to the view. It picks which
 * localized message to show after saving.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;

import com.zenmevia.wotr.Interface.DiseasesInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.utils.ResourceProvider;

public class DiseasesViewModel extends ViewModel {
    DiseasesInterface diseasesInterface;
    ResourceProvider resourceProvider;

    public DiseasesViewModel(DiseasesInterface diseasesInterface,
                             ResourceProvider resourceProvider) {
        this.diseasesInterface = diseasesInterface;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Close calls OpenActivity on the view rather than finishing the screen.
     */
    public void OnCloseClicked(View View){
        diseasesInterface.OpenActivity();
    }
    public void OnSaveClicked(View View){
        // Save runs only when validation returns 0. A positive save result shows the success
        // dialog, and 0 or a negative result shows the failure alert.
        long ivalidate = diseasesInterface.iValidate();
        if (ivalidate == 0) {
          long iValue =diseasesInterface.Save();
            if (iValue > 0) {
                diseasesInterface.ValidateDialog(resourceProvider.getString(R.string.SaveSuccessfully));
            } else {
                diseasesInterface.SaveAlert(resourceProvider.getString(R.string.SaveFailed));
            }
        }
    }
}
