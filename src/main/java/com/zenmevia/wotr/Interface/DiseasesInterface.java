/*
 * Contract for a disease entry screen, covering validation, saving and alerts.
 */
package com.zenmevia.wotr.Interface;

public interface DiseasesInterface {

    void OpenActivity();

    long Save();

    void SaveAlert(String msg);

    void ValidateDialog(String msg);

    long iValidate();
}
