/*
 * Contract for a home screen that switches fragments by position and opens screens.
 */
package com.zenmevia.wotr.Interface;

public interface HomeInterface {
    void SetFragment(int pos);

    void OpenActivity();

    void OpenCropActivity();

}
