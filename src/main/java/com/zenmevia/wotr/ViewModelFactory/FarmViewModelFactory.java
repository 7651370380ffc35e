/*
 * Wraps the construction of FarmViewModel with the given FarmInterface and ResourceProvider, so
 * ViewModelProviders can create it on first request.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.FarmInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.FarmViewModel;

public class FarmViewModelFactory extends BaseViewModelFactory {
    public FarmViewModelFactory(FarmInterface farmInterface, ResourceProvider resourceProvider) {
        super(() -> new FarmViewModel(farmInterface, resourceProvider));
    }
}
