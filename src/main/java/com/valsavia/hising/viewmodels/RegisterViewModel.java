/*
 * Holds the registration screen's state: three result events, for a business list, a code request
 * and a login result, plus the registration and session APIs given at construction. No method here
 * sends a request; the events and APIs are exposed as public fields.
 */
package com.valsavia.hising.viewmodels;

import androidx.lifecycle.ViewModel;

import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.bean.BusinessBean;
import com.valsavia.hising.model.entity.LoginResult;
import com.valsavia.hising.utils.SingleLiveEvent;

import java.util.List;

import unnamed.RegisterApi;
import unnamed.SessionApi;

public class RegisterViewModel extends ViewModel {

    public SingleLiveEvent<BaseEvent<List<BusinessBean>>> businessListResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<String>> codeResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<LoginResult>> loginResult = new SingleLiveEvent<>();
    public SessionApi sessionApi;
    public RegisterApi registerApi;

    /**
     * Stores both APIs as given, with no null check.
     */
    public RegisterViewModel(RegisterApi registerApi, SessionApi sessionApi) {
        this.registerApi = registerApi;
        this.sessionApi = sessionApi;
    }


}
