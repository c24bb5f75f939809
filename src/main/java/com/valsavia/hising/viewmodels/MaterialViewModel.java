/*
 * Uploads a material through the repository and publishes the OfflineUploadBeam result on
 * uploadResult, which is returned to the caller.
 */
package com.valsavia.hising.viewmodels;

import androidx.lifecycle.ViewModel;

import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.model.entity.OfflineUploadBeam;
import com.valsavia.hising.model.entity.SelfPriceBean;
import com.valsavia.hising.utils.SingleLiveEvent;

import unnamed.MaterialRepository;

public class MaterialViewModel extends ViewModel {
    public MaterialRepository materialRepository;
    public SingleLiveEvent<BaseEvent<OfflineUploadBeam>> uploadResult = new SingleLiveEvent<>();

    public MaterialViewModel(MaterialRepository materialRepository) {
        this.materialRepository = materialRepository;
    }

    /**
     * All arguments are passed through unchanged. Every call shares the one uploadResult, which
     * the callback sets directly with setValue, so this depends on the repository calling back on
     * the main thread.
     */
    public SingleLiveEvent<BaseEvent<OfflineUploadBeam>> uploadMaterial(
            String name, String cover, String desc, String coverPath, String path, boolean isRecord, SelfPriceBean selfPrice, boolean isOffline) {
        materialRepository.uploadMaterial(name, cover, desc, coverPath, path, isRecord, selfPrice, isOffline, this::postUploadResult);
        return uploadResult;
    }

    private void postUploadResult(BaseEvent<OfflineUploadBeam> offlineUploadBeamBaseEvent) {
        uploadResult.setValue(offlineUploadBeamBaseEvent);
    }
}
