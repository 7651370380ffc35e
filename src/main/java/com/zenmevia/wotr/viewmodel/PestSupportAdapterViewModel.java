/*
 * A ViewModel with no fields or methods beyond those it inherits.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;

public class PestSupportAdapterViewModel extends ViewModel {
}
