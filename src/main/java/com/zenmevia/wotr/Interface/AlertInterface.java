/*
 * Single-method message callback, so a lambda can implement it.
 */
package com.zenmevia.wotr.Interface;

public interface AlertInterface {

    void AlertMessage(String Msg);
}
