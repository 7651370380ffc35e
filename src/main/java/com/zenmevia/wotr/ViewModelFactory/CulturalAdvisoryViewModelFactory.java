/*
 * Builds CulturalAdvisoryViewModel on demand from the CulturalAdvisoryInterface and
 * ResourceProvider given here. The base create casts it to whatever ViewModel class was requested.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.CulturalAdvisoryInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.CulturalAdvisoryViewModel;

public class CulturalAdvisoryViewModelFactory extends BaseViewModelFactory {
    public CulturalAdvisoryViewModelFactory(CulturalAdvisoryInterface culturalAdvisoryInterface, ResourceProvider resourceProvider) {
        super(() -> new CulturalAdvisoryViewModel(culturalAdvisoryInterface, resourceProvider));
    }
}
