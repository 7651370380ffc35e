/*
 * Contract for a feedback survey screen that steps forward and back through questions and saves.
 */
package com.zenmevia.wotr.Interface;

public interface FeedbackInterface {

    public void OpenActivity();
    public void DatePicker();
    public void SaveSurvey();
    public void QuestionForward();
    public void QuestionBack();
    public void CustomAlert(String msg);
}
