/*
 * Stores the cultural advisory view callback and resource provider passed by the caller, plus a
 * model it builds itself, all in package-private fields. Apart from the constructor, it has no
 * behaviour.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.zenmevia.wotr.Interface.CulturalAdvisoryInterface;
import com.zenmevia.wotr.Model.CulturalAdvisoryModel;
import com.zenmevia.wotr.utils.ResourceProvider;

public class CulturalAdvisoryViewModel extends ViewModel {
    CulturalAdvisoryModel culturalAdvisoryModel;
    CulturalAdvisoryInterface culturalAdvisoryInterface;
    ResourceProvider resourceProvider;

    public CulturalAdvisoryViewModel(CulturalAdvisoryInterface culturalAdvisoryInterface,
                                     ResourceProvider resourceProvider) {
        culturalAdvisoryModel = new CulturalAdvisoryModel();
        this.culturalAdvisoryInterface = culturalAdvisoryInterface;
        this.resourceProvider = resourceProvider;
    }
}
