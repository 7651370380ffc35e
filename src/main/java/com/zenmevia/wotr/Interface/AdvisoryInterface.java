/*
 * Callbacks for an advisory screen, with fetch results and errors delivered as Strings.
 */
package com.zenmevia.wotr.Interface;

public interface AdvisoryInterface {
    void OpenActivity();

    void ClearLocationObjects();

    void CustomAlertAdvisory();

    void OnViewCreated(int TimelinePeriod);
    void OnSuccess(String timelineObjectList);

    void OnError(String message);

    void SetBgButton(int i);
}
