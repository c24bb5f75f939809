/*
 * Sends user-profile requests through the user API and hands back the result event each one feeds:
 * profile edits, customer-service info and tag lists. Each method fires a new request and returns
 * its event immediately, and the callback fills that event later. Edits and customer service go
 * through ResponseHelper, but tags are written with setValue.
 */
package com.valsavia.hising.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsavia.baselibrary.bean.CustomerServiceBean;
import com.valsavia.baselibrary.bean.EditUserInfoRequest;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.model.entity.VisitorsListBean;
import com.valsavia.hising.model.resp.TagListResp;
import com.valsavia.hising.utils.SingleLiveEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ResponseHelper;
import unnamed.UserApi;

public class UserInfoViewModel extends ViewModel {

    public SingleLiveEvent<BaseEvent<String>> editInfoResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<List<TagListResp>>> tagListResult = new SingleLiveEvent<>();
    public SingleLiveEvent<List<VisitorsListBean>> visitorsResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<CustomerServiceBean>> customerServiceResult = new SingleLiveEvent<>();

    public UserApi api;

    public UserInfoViewModel(UserApi api) {
        this.api = api;
    }

    private void postEditInfoResult(BaseEvent event) {
        ResponseHelper.postValue(event, editInfoResult);
    }

    public MutableLiveData<BaseEvent<String>> editUserInfo(EditUserInfoRequest params) {
        // The request object is forwarded as given; nothing is checked or copied here before it is
        // sent.
        api.editUserInfo(params, this::postEditInfoResult);
        return editInfoResult;
    }

    private void postCustomerServiceResult(BaseEvent resp) {
        ResponseHelper.postValue(resp, customerServiceResult);
    }

    public MutableLiveData<BaseEvent<CustomerServiceBean>> getCustomerService() {
        // An empty map is sent, so the request carries no parameters from this side.
        HashMap<String, String> param = new HashMap<>();
        api.getCustomerService(param, this::postCustomerServiceResult);
        return customerServiceResult;
    }

    /**
     * This sets the value directly rather than through ResponseHelper, so the callback has to arrive
     * on the main thread.
     */
    private void postTagListResult(BaseEvent resp) {
        tagListResult.setValue(resp);
    }

    /**
     * Returns the SingleLiveEvent type itself rather than MutableLiveData as the other getters do.
     * The type argument is the only parameter sent, under the key "type".
     */
    public SingleLiveEvent<BaseEvent<List<TagListResp>>> getTagList(String type) {
        Map<String, String> param = new HashMap<>();
        param.put("type", type);
        api.getTagList(param, this::postTagListResult);

        return tagListResult;
    }
}
