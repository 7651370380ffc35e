/*
 * Provides LoginViewModel, built from the LoginInterface and ResourceProvider passed here, to
 * ViewModelProviders through the base factory's create.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.LoginInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.LoginViewModel;

public class LoginViewModelFactory extends BaseViewModelFactory {
    public LoginViewModelFactory(LoginInterface loginInterface, ResourceProvider resourceProvider) {
        super(() -> new LoginViewModel(loginInterface, resourceProvider));
    }
}
