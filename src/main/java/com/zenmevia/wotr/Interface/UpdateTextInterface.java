/*
 * Single-method callback, so a lambda can implement it.
 */
package com.zenmevia.wotr.Interface;

public interface UpdateTextInterface {
    public void updateText();
}
