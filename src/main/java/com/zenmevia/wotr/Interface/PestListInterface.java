/*
 * Contract for a pest list screen that opens, closes and fills.
 */
package com.zenmevia.wotr.Interface;

public interface PestListInterface {

    void OpenActivity();
    void CloseActivity();
    void FillData();
}
