/*
 * Fetches a singer's auditions one page at a time and publishes the list on auditionList, which is
 * the object the fetch returns. singerList and collectList are not set in this class.
 */
package com.valsavia.hising.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsavia.baselibrary.bean.MySinger;
import com.valsavia.baselibrary.bean.SingersCollect;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.model.entity.SingersAudition;
import com.valsavia.hising.model.resp.SingersAuditionResp;
import com.valsavia.hising.utils.SingleLiveEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.UserRepository;

public class MySingerViewModel extends ViewModel {
    public UserRepository userRepository;
    public SingleLiveEvent<List<MySinger>> singerList = new SingleLiveEvent<>();
    public SingleLiveEvent<List<SingersCollect>> collectList = new SingleLiveEvent<>();
    public SingleLiveEvent<List<SingersAudition>> auditionList = new SingleLiveEvent<>();

    public MySingerViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * The page size is fixed at 10, and both values are sent as strings. Every page goes to the
     * same auditionList.
     */
    public MutableLiveData<List<SingersAudition>> fetchAuditions(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));
        userRepository.getSingerAuditions(params, this::handleAuditions);
        return auditionList;
    }

    private void handleAuditions(BaseEvent<SingersAuditionResp> singersAuditionRespBaseEvent) {
        // On a non-200 code an empty list is posted, so observers always receive a list. On
        // success, the list is read from the nested data.data field.
        if (singersAuditionRespBaseEvent.code == 200) {
            auditionList.setValue(singersAuditionRespBaseEvent.data.data);
        } else {
            auditionList.setValue(Collections.emptyList());
        }
    }
}
