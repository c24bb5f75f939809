package com.valsavia.hising.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.model.params.BindWeChatRequest;
import com.valsavia.hising.utils.SingleLiveEvent;

import unnamed.ResponseHelper;
import unnamed.UserApi;

public class SettingViewModel extends ViewModel {

    public SingleLiveEvent<BaseEvent<String>> bindWeChatResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<String>> unbindWeChatResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<String>> deleteAccountResult = new SingleLiveEvent<>();
    public UserApi api;

    public SettingViewModel(UserApi api) {
        this.api = api;
    }

    private void postDeleteAccountResult(BaseEvent event) {
        ResponseHelper.postValue(event, deleteAccountResult);
    }

    /**
     * Every call sends a new account-deletion request (the settings screen's delete-account flow
     * observes it). The same deleteAccountResult instance is returned each time, and the result
     * arrives later through the callback.
     */
    public MutableLiveData<BaseEvent<String>> deleteAccount() {
        api.deleteAccount(this::postDeleteAccountResult);
        return deleteAccountResult;
    }

    private void postBindResult(BaseEvent event) {
        ResponseHelper.postValue(event, bindWeChatResult);
    }

    public MutableLiveData<BaseEvent<String>> bindWeChat(String vx_code) {
        BindWeChatRequest request = new BindWeChatRequest();
        request.vx_code = vx_code;
        // The platform is fixed to "app" for every bind request sent from here.
        request.platform = "app";
        api.bindWeChat(request, this::postBindResult);
        return bindWeChatResult;
    }

    private void postUnbindWeChatResult(BaseEvent event) {
        ResponseHelper.postValue(event, unbindWeChatResult);
    }

    /**
     * Like deleteAccount, every call fires a new WeChat unbind request (the settings screen's
     * unbind dialog observes it) and returns the shared unbindWeChatResult.
     */
    public MutableLiveData<BaseEvent<String>> unbindWeChat() {
        api.unbindWeChat(this::postUnbindWeChatResult);
        return unbindWeChatResult;
    }
}
