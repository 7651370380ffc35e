/*
 * Defers PestViewModel construction, with the PestInterface and ResourceProvider captured here,
 * until ViewModelProviders requests an instance through create.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.PestInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.PestViewModel;

public class PestViewModelFactory extends BaseViewModelFactory {
    public PestViewModelFactory(PestInterface pestInterface, ResourceProvider resourceProvider) {
        super(() -> new PestViewModel(pestInterface, resourceProvider));
    }
}
