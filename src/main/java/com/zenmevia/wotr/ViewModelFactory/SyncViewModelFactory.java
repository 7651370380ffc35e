/*
 * Creates SyncViewModel with the SyncInterface and ResourceProvider given here when
 * ViewModelProviders calls create on the base factory.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.SyncInterface;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.viewmodel.SyncViewModel;

public class SyncViewModelFactory extends BaseViewModelFactory {
    public SyncViewModelFactory(SyncInterface syncInterface, ResourceProvider resourceProvider) {
        super(() -> new SyncViewModel(syncInterface, resourceProvider));
    }
}
