/*
 * Contract for an OTP screen that requests, validates and uploads verification of a one-time code.
 */
package com.zenmevia.wotr.Interface;

public interface OTPInterface {

    void OpenActivity();
    void RequestOTP();
    void SetMobiileNo();
    void UploadVerifyOTP();
    void OnSuccess(String OTP);
    void OnError(String message);
    int ValidateOTP();
    void ValidateAlert(String msg);

}
