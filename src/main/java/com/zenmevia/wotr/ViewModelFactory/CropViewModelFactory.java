/*
 * Hands the base factory a constructor call for CropViewModel with the CropInterface and
 * ResourceProvider passed here, run on each create.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.CropInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.CropViewModel;

public class CropViewModelFactory extends BaseViewModelFactory {
    public CropViewModelFactory(CropInterface cropInterface, ResourceProvider resourceProvider) {
        super(() -> new CropViewModel(cropInterface, resourceProvider));
    }
}
