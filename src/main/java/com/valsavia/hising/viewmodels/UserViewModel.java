/*
 * Fetches the current user's info. getUserInfo sends an empty parameter map through the user API
 * and returns userInfoResult at once, and ResponseHelper fills that event when the callback fires.
 */
package com.valsavia.hising.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.utils.SingleLiveEvent;

import java.util.HashMap;

import unnamed.ResponseHelper;
import unnamed.UserApi;

public class UserViewModel extends ViewModel {

    public SingleLiveEvent<BaseEvent<String>> userInfoResult = new SingleLiveEvent<>();

    public UserApi api;

    public UserViewModel(UserApi api) {
        this.api = api;
    }

    private void postUserInfoResult(BaseEvent event) {
        ResponseHelper.postValue(event, userInfoResult);
    }

    /**
     * Each call starts a new request, and repeated calls all report into the same event.
     */
    public MutableLiveData<BaseEvent<String>> getUserInfo() {
        HashMap<String,String> param = new HashMap<>();
        api.getUserInfo(param, this::postUserInfoResult);
        return userInfoResult;
    }

}
