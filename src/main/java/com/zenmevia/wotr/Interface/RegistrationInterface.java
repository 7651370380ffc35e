/*
 * Contract for a registration screen that validates, saves, uploads and fills cascading location
 * lists.
 */
package com.zenmevia.wotr.Interface;

public interface RegistrationInterface {

    void OpenActivity();

    void ValidateDialog(String msg);
    void ValidateAlert(String msg);
    int iValidation();

    long Save();
    void LocationVisible();

    int GetRoleID();

    void OnSuccess(String returvalue);

    void OnError(String message);
    /**
     * Each import, fetch and clear method takes an int selector called which, and what it selects
     * is left to the implementer.
     */
    void ImportVillage(int which);
    void ImportDistrict(int which);
    void ImportBlock(int which);
    void GetVillage(int which);
    void ClearList(int which);

    int UploadData();
}
