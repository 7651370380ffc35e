/*
 * Creates LocationViewModel around the captured LocationInterface each time create runs, whatever
 * ViewModel class is requested.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.LocationInterface;
import com.zenmevia.wotr.viewmodel.LocationViewModel;

public class LocationViewModelFactory extends BaseViewModelFactory {
    public LocationViewModelFactory(LocationInterface locationInterface) {
        super(() -> new LocationViewModel(locationInterface));
    }
}
