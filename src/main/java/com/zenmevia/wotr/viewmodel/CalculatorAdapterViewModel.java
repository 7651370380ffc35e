/*
 * Declares an empty ViewModel subclass with no fields or behaviour of its own.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;

public class CalculatorAdapterViewModel extends ViewModel {
}
