/*
 * Single-method contract to open a screen, so a lambda can implement it.
 */
package com.zenmevia.wotr.Interface;

public interface CalculatorInterface {

    void OpenActivity();
}
