/*
 * Constructs RVFarmViewModel from the RVFarmInterface and ResourceProvider passed to this factory,
 * each time the base factory's create is called.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.RVFarmInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.RVFarmViewModel;

public class RVFarmViewModelFactory extends BaseViewModelFactory {
    public RVFarmViewModelFactory(RVFarmInterface rvFarmInterface, ResourceProvider resourceProvider) {
        super(() -> new RVFarmViewModel(rvFarmInterface, resourceProvider));
    }
}
