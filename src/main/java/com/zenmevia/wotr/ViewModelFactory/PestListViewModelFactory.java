/*
 * Builds a new PestListViewModel around the given PestListInterface whenever the base factory's
 * create runs.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.PestListInterface;
import com.zenmevia.wotr.viewmodel.PestListViewModel;

public class PestListViewModelFactory extends BaseViewModelFactory {
    public PestListViewModelFactory(PestListInterface pestListInterface) {
        super(() -> new PestListViewModel(pestListInterface));
    }
}
