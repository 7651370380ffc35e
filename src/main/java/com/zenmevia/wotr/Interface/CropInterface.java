/*
 * Contract for a crop entry screen that validates, saves locally, uploads and handles fertilizer
 * and complex fertilizer choices.
 */
package com.zenmevia.wotr.Interface;

public interface CropInterface {
    void OpenActivity();

    void DatePicker();

    void PestSupport(int i, int Value);

    void FillCropSpinner(int pos);

    void ValidateDialog(String msg);
    void SaveAlert(String msg);
    /**
     * iValidate and SaveForm return long and UploadData returns int, and the implementer decides
     * what each value means.
     */
    long iValidate();
    void SetFertilizer(int i);
    void FillCropData();
    void FillCFData();
    void ClearField();
    void SetComplexFertilizer(int i);
    boolean IsNetwork();
    void CloseActivity();
    long SaveForm();
    void OnSuccess(String FarmerCode);
    void OnError(String message);

    int UploadData();
}
