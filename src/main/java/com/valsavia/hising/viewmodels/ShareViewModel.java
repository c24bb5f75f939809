/*
 * Holds one share-info event and the share API given at construction. No request is sent from
 * here, so the public fields are its whole interface.
 */
package com.valsavia.hising.viewmodels;

import androidx.lifecycle.ViewModel;

import com.valsavia.hising.model.entity.ShareInfo;
import com.valsavia.hising.utils.SingleLiveEvent;

import unnamed.ShareApi;

public class ShareViewModel extends ViewModel {

    public SingleLiveEvent<ShareInfo> shareInfoResult = new SingleLiveEvent<>();

    public ShareApi api;

    public ShareViewModel(ShareApi api) {
        this.api = api;
    }
}
