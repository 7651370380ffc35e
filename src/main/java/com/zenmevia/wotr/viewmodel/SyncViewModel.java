/*
 * Maps the sync screen's three buttons to SyncInterface: master data triggers DownloadMasters,
 * download triggers DownloadData and upload triggers UploadData. It builds a SyncModel and keeps a
 * ResourceProvider, and each handler makes only its single interface call.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;

import com.zenmevia.wotr.Interface.SyncInterface;
import com.zenmevia.wotr.Model.SyncModel;
import com.zenmevia.wotr.utils.ResourceProvider;

public class SyncViewModel extends ViewModel {
    private ResourceProvider mResourceProvider;
    private SyncModel syncModel;
    private SyncInterface syncInterface;

    public SyncViewModel(SyncInterface syncInterface, ResourceProvider resourceProvider) {
        this.syncInterface = syncInterface;
        syncModel = new SyncModel();
        this.mResourceProvider = resourceProvider;
    }

    public void OnMasterDataClicked(View view) {
        syncInterface.DownloadMasters();
    }

    public void OnDownloadDataClicked(View view) {
        syncInterface.DownloadData();
    }

    public void OnUploadDataClicked(View view) {
        syncInterface.UploadData();
    }
}
