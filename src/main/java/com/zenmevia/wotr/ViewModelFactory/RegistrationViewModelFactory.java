/*
 * Lets ViewModelProviders build RegistrationViewModel, whose constructor needs a
 * RegistrationInterface and ResourceProvider, by running the captured constructor call inside
 * create.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.RegistrationInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.RegistrationViewModel;

public class RegistrationViewModelFactory extends BaseViewModelFactory {
    public RegistrationViewModelFactory(RegistrationInterface registrationInterface, ResourceProvider resourceProvider) {
        super(() -> new RegistrationViewModel(registrationInterface, resourceProvider));
    }
}
