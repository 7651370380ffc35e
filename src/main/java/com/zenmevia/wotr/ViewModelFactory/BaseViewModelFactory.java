package com.zenmevia.wotr.ViewModelFactory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

/**
 * ViewModelProviders needs a factory for a view model without a no-argument constructor. Each
 * screen's factory hands this base the constructor call with the arguments the screen passes.
 */
public abstract class BaseViewModelFactory implements ViewModelProvider.Factory {
    interface Creator {
        ViewModel create();
    }

    private final Creator creator;

    BaseViewModelFactory(Creator creator) {
        this.creator = creator;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) creator.create();
    }
}
