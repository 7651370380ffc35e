/*
 * Contract for paging through cultural advisories, with fetch results and errors passed back as
 * strings.
 */
package com.zenmevia.wotr.Interface;

public interface CulturalAdvisoryInterface {

    void OpenActivity();

    void MoveNext();

    void MovePrev();

    void GetCulturalAdvisory();

    void OnSuccess(String culturalAdvisoryObjectList);

    void OnError(String message);
}
