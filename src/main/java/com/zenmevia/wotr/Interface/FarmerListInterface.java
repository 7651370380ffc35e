/*
 * Contract for a searchable farmer list, with results passed back as strings.
 */
package com.zenmevia.wotr.Interface;

public interface FarmerListInterface {

    void OpenActivity();
    void CloseActivity();

    void SearchList();

    void OnSuccess(String farmProfileObjectList);

    void OnError(String message);
}
