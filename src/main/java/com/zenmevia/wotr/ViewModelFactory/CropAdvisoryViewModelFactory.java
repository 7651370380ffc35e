/*
 * Captures the CropAdvisoryInterface and ResourceProvider in a lambda, so CropAdvisoryViewModel is
 * constructed only when ViewModelProviders calls create, whatever class it passes there.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.CropAdvisoryInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.CropAdvisoryViewModel;

public class CropAdvisoryViewModelFactory extends BaseViewModelFactory {
    public CropAdvisoryViewModelFactory(CropAdvisoryInterface cropAdvisoryInterface, ResourceProvider resourceProvider) {
        super(() -> new CropAdvisoryViewModel(cropAdvisoryInterface, resourceProvider));
    }
}
