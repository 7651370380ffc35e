/*
 * Holds the PestListAdapterInterface passed to its constructor and defines no handlers of its own.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.zenmevia.wotr.Interface.PestListAdapterInterface;

public class PestListAdapterViewModel extends ViewModel {
    PestListAdapterInterface pestListAdapterInterface;

    public PestListAdapterViewModel(PestListAdapterInterface pestListAdapterInterface) {
        this.pestListAdapterInterface = pestListAdapterInterface;
    }

}
