/*
 * Contract for a pest entry screen covering photo capture, validation, local save and upload.
 */
package com.zenmevia.wotr.Interface;

public interface PestInterface {

    void OpenActivity();

    void CloseActivity();

    void CapturePhoto();

    void ValidateDialog(String msg);
    void SaveAlert(String msg);
    long iValidate();

    long SaveForm();

    int UploadData();
}
