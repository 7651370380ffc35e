/*
 * Supplies ViewModelProviders with a CropListViewModel built from the captured CropListInterface
 * and ResourceProvider. create returns a new instance on each call.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.CropListInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.CropListViewModel;

public class CropListViewModelFactory extends BaseViewModelFactory {
    public CropListViewModelFactory(CropListInterface cropListInterface, ResourceProvider resourceProvider) {
        super(() -> new CropListViewModel(cropListInterface, resourceProvider));
    }
}
