/*
 * Holds a lambda that builds FeedbackViewModel from the FeedbackInterface and ResourceProvider
 * given here, run once per call to create.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.FeedbackInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.FeedbackViewModel;

public class FeedbackViewModelFactory extends BaseViewModelFactory {
    public FeedbackViewModelFactory(FeedbackInterface feedbackInterface, ResourceProvider resourceProvider) {
        super(() -> new FeedbackViewModel(feedbackInterface, resourceProvider));
    }
}
