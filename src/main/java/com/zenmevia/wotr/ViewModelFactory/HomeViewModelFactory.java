/*
 * Defers HomeViewModel construction with the given HomeInterface and ResourceProvider until
 * ViewModelProviders calls the base factory's create.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.HomeInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.HomeViewModel;

public class HomeViewModelFactory extends BaseViewModelFactory {
    public HomeViewModelFactory(HomeInterface homeInterface, ResourceProvider resourceProvider) {
        super(() -> new HomeViewModel(homeInterface, resourceProvider));
    }
}
