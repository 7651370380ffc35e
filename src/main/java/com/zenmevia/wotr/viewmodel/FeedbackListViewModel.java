/*
 * Keeps the feedback list callback given at construction in a package-private field and offers no
 * other behaviour.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.zenmevia.wotr.Interface.FeedbackListInterface;

public class FeedbackListViewModel extends ViewModel {
    FeedbackListInterface feedbackListInterface;

    public FeedbackListViewModel(FeedbackListInterface feedbackListInterface) {
        this.feedbackListInterface = feedbackListInterface;
    }
}
