/*
 * Single-method callback that receives the OTP as a String, so a lambda can implement it.
 */
package com.zenmevia.wotr.Interface;

public interface OTPListener {

    void onOTPReceived(String otp);
}
