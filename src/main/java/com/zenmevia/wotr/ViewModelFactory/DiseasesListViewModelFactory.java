/*
 * Creates DiseasesListViewModel with the captured DiseasesListInterface when ViewModelProviders
 * has no stored instance and calls create.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.DiseasesListInterface;
import com.zenmevia.wotr.viewmodel.DiseasesListViewModel;

public class DiseasesListViewModelFactory extends BaseViewModelFactory {
    public DiseasesListViewModelFactory(DiseasesListInterface diseasesListInterface) {
        super(() -> new DiseasesListViewModel(diseasesListInterface));
    }
}
