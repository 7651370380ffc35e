/*
 * Creates PestCropListViewModel from the captured PestCropListInterface on each create call made
 * by ViewModelProviders.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.PestCropListInterface;
import com.zenmevia.wotr.viewmodel.PestCropListViewModel;

public class PestCropListViewModelFactory extends BaseViewModelFactory {
    public PestCropListViewModelFactory(PestCropListInterface pestCropListInterface) {
        super(() -> new PestCropListViewModel(pestCropListInterface));
    }
}
