/*
 * Constructs FeedbackListViewModel from the captured FeedbackListInterface whenever
 * ViewModelProviders invokes the base factory's create.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.FeedbackListInterface;
import com.zenmevia.wotr.viewmodel.FeedbackListViewModel;

public class FeedbackListViewModelFactory extends BaseViewModelFactory {
    public FeedbackListViewModelFactory(FeedbackListInterface feedbackListInterface) {
        super(() -> new FeedbackListViewModel(feedbackListInterface));
    }
}
