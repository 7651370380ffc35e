/*
 * Handles the farm form's save, close and add crop clicks by delegating each one to the view.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;

import com.zenmevia.wotr.Interface.FarmInterface;
import com.zenmevia.wotr.Model.FarmModel;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.utils.ResourceProvider;

public class FarmViewModel extends ViewModel {
    private FarmModel farmModel;
    private FarmInterface farmInterface;
    private ResourceProvider mResourceProvider;

    /**
     * Holds the latest validation result between clicks; 0 means the form passed.
     */
    long iValidate = 0;

    public FarmViewModel(FarmInterface farmInterface, ResourceProvider mResourceProvider) {
        this.farmInterface = farmInterface;
        farmModel = new FarmModel();
        this.mResourceProvider = mResourceProvider;
    }

    public void OnSaveClicked(View v) {
        iValidate = farmInterface.iValidate();
        if (iValidate == 0) {
            // Any return above 0 counts as success: 5 shows the success dialog, while 0 or -1
            // shows the save failed alert.
            long value = farmInterface.SaveForm();
            if (value > 0) {
                farmInterface.ValidateDialog(mResourceProvider.getString(R.string.SaveSuccessfully));
            } else {
                farmInterface.SaveAlert(mResourceProvider.getString(R.string.SaveFailed));
            }
        }
    }
    public void OnCloseClicked(View View){
        farmInterface.CloseActivity();
    }

    public void OnAddCropClicked(View View){
        farmInterface.AddCrop();
    }
}
