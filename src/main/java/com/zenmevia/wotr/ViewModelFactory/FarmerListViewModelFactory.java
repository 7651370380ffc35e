/*
 * Builds FarmerListViewModel with the FarmerListInterface and ResourceProvider passed in.
 * FarmerListActivity passes itself and a ResourceProvider over itself.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.FarmerListInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.FarmerListViewModel;

public class FarmerListViewModelFactory extends BaseViewModelFactory {
    public FarmerListViewModelFactory(FarmerListInterface farmerListInterface, ResourceProvider resourceProvider) {
        super(() -> new FarmerListViewModel(farmerListInterface, resourceProvider));
    }
}
