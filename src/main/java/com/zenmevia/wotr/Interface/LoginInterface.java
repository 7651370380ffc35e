/*
 * Contract for a login screen that checks credentials, downloads masters, backs up and reports
 * status strings.
 */
package com.zenmevia.wotr.Interface;

public interface LoginInterface {

    void DownloadMasters();
    void BackupAndExit();
    void SignUpOpenActivity();
    void OnSuccess(String UpdateStatus);
    void OnError(String message);
    /**
     * Takes the mobile number and password explicitly, while GetMobileNo and GetPassword expose
     * the entered values.
     */
    int ValidUser(String MobileNo,String Password);
    void ValidateAlert(String msg);
    String GetMobileNo();
    String GetPassword();

    void OpenActivity();

    int UserCount();
}
