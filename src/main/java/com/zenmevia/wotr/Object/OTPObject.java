package com.zenmevia.wotr.Object;

/** The status of an OTP request: the same "status" answer as every other call's. */
public class OTPObject extends StatusObject {
}
