/*
 * Groups a user repository, an account repository and two string result events, sendCodeResult and
 * changePhoneResult. The class itself defines only a constructor, so no request is made here and
 * neither event is set here.
 */
package com.valsavia.hising.viewmodels;

import androidx.lifecycle.ViewModel;

import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.utils.SingleLiveEvent;

import unnamed.AccountRepository;
import unnamed.UserRepository;

public class ChangePhoneViewModel extends ViewModel {
    public UserRepository userRepository;
    public AccountRepository accountRepository;
    public SingleLiveEvent<BaseEvent<String>> sendCodeResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<String>> changePhoneResult = new SingleLiveEvent<>();

    public ChangePhoneViewModel(UserRepository userRepository, AccountRepository accountRepository) {
        this.userRepository = userRepository;
        this.accountRepository = accountRepository;
    }

}
