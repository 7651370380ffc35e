/*
 * Integer ids for bindable properties, turned back into names by
 * DataBinderMapperImpl.convertBrIdToString.
 */
package com.zenmevia.wotr;

public class BR {
  public static final int _all = 0;

  public static final int ViewModel = 2;

  public static final int viewModel = 1;
}
