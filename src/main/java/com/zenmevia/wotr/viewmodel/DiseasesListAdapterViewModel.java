/*
 * Only keeps the adapter callback it is given in a package-private field; it has no methods beyond
 * the constructor.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.zenmevia.wotr.Interface.DiseasesListAdapterInterface;

public class DiseasesListAdapterViewModel extends ViewModel {
    DiseasesListAdapterInterface diseasesListAdapterInterface;
    public DiseasesListAdapterViewModel(DiseasesListAdapterInterface diseasesListAdapterInterface) {
        this.diseasesListAdapterInterface = diseasesListAdapterInterface;
    }
}
