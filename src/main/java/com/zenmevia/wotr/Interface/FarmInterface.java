/*
 * Contract for a farm entry screen covering mapping, validation, local save, upload, adding crops
 * and reporting a row count.
 */
package com.zenmevia.wotr.Interface;

public interface FarmInterface {
    void OpenActivity();

    void MapValue();

    void ValidateDialog(String msg);
    void SaveAlert(String msg);
    long iValidate();

    void CloseActivity();

    long SaveForm();
    void OnSuccess(String FarmerCode);
    void OnError(String message);

    int UploadData();
    void AddCrop();
    int RVCount();
}
