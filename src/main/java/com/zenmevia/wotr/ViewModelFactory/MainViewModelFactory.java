/*
 * Builds MainViewModel from the captured MainInterface and ResourceProvider when create is called.
 * The result is cast to the requested class.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.MainInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.MainViewModel;

public class MainViewModelFactory extends BaseViewModelFactory {
    public MainViewModelFactory(MainInterface mainInterface, ResourceProvider resourceProvider) {
        super(() -> new MainViewModel(mainInterface, resourceProvider));
    }
}
