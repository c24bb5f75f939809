/*
 * Logs in with a Weixin code. loginWithWeixin puts the code into a LoginRequest as vx_code and
 * passes it to the login repository. The callback then sets weixinResult with the response.
 * loginResult and bindResult are held as public fields, but nothing in this class sets them.
 */
package com.valsavia.hising.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.model.entity.LoginResult;
import com.valsavia.hising.model.entity.WeixinLoginResult;
import com.valsavia.hising.model.params.LoginRequest;
import com.valsavia.hising.utils.SingleLiveEvent;

import java.util.List;

import unnamed.AccountRepository;
import unnamed.LoginRepository;

public class LoginViewModel extends ViewModel {
    public LoginRepository loginRepository;
    public AccountRepository accountRepository;
    public SingleLiveEvent<BaseEvent<LoginResult>> loginResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<String>> bindResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<List<WeixinLoginResult>>> weixinResult = new SingleLiveEvent<>();

    public LoginViewModel(LoginRepository loginRepository, AccountRepository accountRepository) {
        this.loginRepository = loginRepository;
        this.accountRepository = accountRepository;
    }

    /**
     * The declared return type is MutableLiveData, but the object returned is the weixinResult
     * SingleLiveEvent. The callback calls setValue, so the repository has to call it back on the
     * main thread.
     */
    public MutableLiveData<BaseEvent<List<WeixinLoginResult>>> loginWithWeixin(String code) {
        LoginRequest request = new LoginRequest();
        request.vx_code = code;
        loginRepository.login(request, this::postWeixinResult);
        return weixinResult;
    }

    private void postWeixinResult(BaseEvent<List<WeixinLoginResult>> listBaseEvent) {
        weixinResult.setValue(listBaseEvent);
    }

}
