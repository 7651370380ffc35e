/*
 * Maps the feedback survey buttons to view calls. Back and next step through the questions, save
 * hands off to the view's survey save, close opens an activity and date opens a date picker.
 * Nothing is validated here, and each click is exactly one call on the view.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;

import com.zenmevia.wotr.Interface.FeedbackInterface;
import com.zenmevia.wotr.utils.ResourceProvider;

public class FeedbackViewModel extends ViewModel {
    FeedbackInterface feedbackInterface;
    private ResourceProvider resourceProvider;


    public FeedbackViewModel(FeedbackInterface feedbackInterface, ResourceProvider resourceProvider) {
        this.feedbackInterface = feedbackInterface;
        this.resourceProvider = resourceProvider;
    }

    public void OnBackClicked(View v) {
        feedbackInterface.QuestionBack();
    }

    public void OnNextClicked(View v) {
        feedbackInterface.QuestionForward();
    }

    public void OnSaveClicked(View v) {
        feedbackInterface.SaveSurvey();
    }

    public void OnCloseClicked(View v){
        feedbackInterface.OpenActivity();
    }
    public void OnDateClicked(View View){
        feedbackInterface.DatePicker();
    }
}
