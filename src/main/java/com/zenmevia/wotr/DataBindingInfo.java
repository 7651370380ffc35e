/*
 * Empty class with only a no-argument constructor; holds no state or behaviour.
 */
package com.zenmevia.wotr;

public class DataBindingInfo {

  public DataBindingInfo() {
  }
}
