/*
 * Contract for stepping back and forth through crop advisories, with fetch results reported as
 * strings.
 */
package com.zenmevia.wotr.Interface;

public interface CropAdvisoryInterface {
    void OpenActivity();

    void MoveNext();

    void MovePrev();

    void GetCropAdvisory();

    void OnError(String message);

    void OnSuccess(String culturalAdvisoryObjectList);
}
