/*
 * Constructs DiseasesViewModel from the DiseasesInterface and ResourceProvider captured here each
 * time the base factory's create is called.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.DiseasesInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.DiseasesViewModel;

public class DiseasesViewModelFactory extends BaseViewModelFactory {
    public DiseasesViewModelFactory(DiseasesInterface diseasesInterface, ResourceProvider resourceProvider) {
        super(() -> new DiseasesViewModel(diseasesInterface, resourceProvider));
    }
}
