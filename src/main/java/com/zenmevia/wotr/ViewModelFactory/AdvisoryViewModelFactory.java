/*
 * Defers building AdvisoryViewModel from the given AdvisoryInterface and ResourceProvider until
 * ViewModelProviders asks the base factory's create for an instance.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.AdvisoryInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.AdvisoryViewModel;

public class AdvisoryViewModelFactory extends BaseViewModelFactory {
    public AdvisoryViewModelFactory(AdvisoryInterface advisoryInterface, ResourceProvider resourceProvider) {
        super(() -> new AdvisoryViewModel(advisoryInterface, resourceProvider));
    }
}
