/*
 * Contract for a sync screen that uploads data, downloads masters and data, and reports the last
 * upload date as a string.
 */
package com.zenmevia.wotr.Interface;

public interface SyncInterface {

    void OpenActivity();
    void ValidateAlert(String msg);
    void OnSuccess(String LastUploadDate);
    void OnError(String message);
    void UploadData();

    void DownloadMasters();
    void DownloadData();

}
