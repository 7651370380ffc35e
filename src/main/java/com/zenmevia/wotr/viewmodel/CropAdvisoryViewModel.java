/*
 * Keeps the crop advisory view callback and resource provider supplied by the caller, alongside a
 * model it creates itself. Beyond the constructor there are no methods, so these package-private
 * fields are reachable only from the same package.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.zenmevia.wotr.Interface.CropAdvisoryInterface;
import com.zenmevia.wotr.Model.CropAdvisoryModel;
import com.zenmevia.wotr.utils.ResourceProvider;

public class CropAdvisoryViewModel extends ViewModel {
    CropAdvisoryModel cropAdvisoryModel;
    CropAdvisoryInterface cropAdvisoryInterface;
    ResourceProvider resourceProvider;

    public CropAdvisoryViewModel(CropAdvisoryInterface cropAdvisoryInterface,
                                 ResourceProvider resourceProvider) {
        cropAdvisoryModel = new CropAdvisoryModel();
        this.cropAdvisoryInterface = cropAdvisoryInterface;
        this.resourceProvider = resourceProvider;
    }
}
