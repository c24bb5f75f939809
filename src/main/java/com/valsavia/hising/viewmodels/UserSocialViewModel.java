/*
 * Holds the follow-related state: a fan list, a watch list, a social action result, and the social
 * API given at construction. It sends no requests itself; everything is exposed as public fields.
 */
package com.valsavia.hising.viewmodels;

import androidx.lifecycle.ViewModel;

import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.bean.FansBean;
import com.valsavia.hising.model.entity.WatchBean;
import com.valsavia.hising.utils.SingleLiveEvent;

import java.util.List;

import unnamed.SocialApi;

/**
 * 关注相关
 */
public class UserSocialViewModel extends ViewModel {

    public SingleLiveEvent<List<FansBean>> fansList = new SingleLiveEvent<>();
    public SingleLiveEvent<List<WatchBean>> watchList = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<String>> socialResult = new SingleLiveEvent<>();

    public SocialApi api;

    public UserSocialViewModel(SocialApi api) {
        this.api = api;
    }
}
