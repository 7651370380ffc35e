/*
 * Contract for a list screen that opens, closes and fills its rows from a count.
 */
package com.zenmevia.wotr.Interface;

public interface CropListInterface {

    void OpenActivity();
    void CloseActivity();

    void SetBgButton(int i);

    void FillRVData(int RVCount);
}
