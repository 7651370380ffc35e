/*
 * Builds SignUpViewModel from the captured SignUpInterface and ResourceProvider on each create.
 * The base factory ignores the requested class.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.SignUpInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.SignUpViewModel;

public class SignUpViewModelFactory extends BaseViewModelFactory {
    public SignUpViewModelFactory(SignUpInterface signUpInterface, ResourceProvider resourceProvider) {
        super(() -> new SignUpViewModel(signUpInterface, resourceProvider));
    }
}
