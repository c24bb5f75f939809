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
    public SingleLiveEvent<BaseEvent<String>> settingResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<String>> unbindResult = new SingleLiveEvent<>();
    public UserApi api;

    public SettingViewModel(UserApi api) {
        this.api = api;
    }

    private void postUnbindResult(BaseEvent event) {
        ResponseHelper.postValue(event, unbindResult);
    }

    /**
     * Despite the getter name, every call sends a new account-deletion request (the settings
     * screen's delete-account flow observes it). The same unbindResult instance is returned each
     * time, and the result arrives later through the callback.
     */
    public MutableLiveData<BaseEvent<String>> getUnbindResult() {
        api.deleteAccount(event -> SettingViewModel.this.postUnbindResult(event));
        return unbindResult;
    }

    private void postBindResult(BaseEvent event) {
        ResponseHelper.postValue(event, bindWeChatResult);
    }

    public MutableLiveData<BaseEvent<String>> bindWeChat(String vx_code) {
        BindWeChatRequest request = new BindWeChatRequest();
        request.vx_code = vx_code;
        // The platform is fixed to "app" for every bind request sent from here.
        request.platform = "app";
        api.bindWeChat(request, event -> SettingViewModel.this.postBindResult(event));
        return bindWeChatResult;
    }

    private void postSettingResult(BaseEvent event) {
        ResponseHelper.postValue(event, settingResult);
    }

    /**
     * Like getUnbindResult, every call fires a new WeChat unbind request (the settings screen's
     * unbind dialog observes it) and returns the shared settingResult.
     */
    public MutableLiveData<BaseEvent<String>> getSettingResult() {
        api.unbindWeChat(event -> SettingViewModel.this.postSettingResult(event));
        return settingResult;
    }
}
