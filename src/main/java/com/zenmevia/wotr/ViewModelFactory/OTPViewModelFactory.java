/*
 * Constructs OTPViewModel with the given OTPInterface and ResourceProvider only when
 * ViewModelProviders calls create on this factory.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.OTPInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.OTPViewModel;

public class OTPViewModelFactory extends BaseViewModelFactory {
    public OTPViewModelFactory(OTPInterface otpInterface, ResourceProvider resourceProvider) {
        super(() -> new OTPViewModel(otpInterface, resourceProvider));
    }
}
