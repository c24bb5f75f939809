/*
 * Drives singer and audition requests. Each public method builds its arguments, hands them to the
 * audition API with a method reference as callback, and returns the matching result event at once,
 * before any response arrives. The callback later writes the response into that event, mostly
 * through ResponseHelper, though two callbacks use setValue directly. Some events are shared: both
 * join methods report through auditionJoinResult, and requestPrice and modifySingerSetting both
 * report through modifySettingResult, so an observer of one of these events cannot tell from the
 * event alone which call produced it. Calls are not queued or deduplicated here; each call starts
 * a new request.
 */
package com.valsavia.hising.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsavia.baselibrary.bean.SingerUserInfo;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.model.entity.AuditionJoinResult;
import com.valsavia.hising.model.entity.MixinPreviewResult;
import com.valsavia.hising.model.entity.SaveAuditionVersionResult;
import com.valsavia.hising.model.entity.SelfPriceBean;
import com.valsavia.hising.model.entity.SingerAuditionDetail;
import com.valsavia.hising.model.params.ModifySingerSettingRequest;
import com.valsavia.hising.model.params.PriceInfoRequest;
import com.valsavia.hising.model.resp.PriceInfoResp;
import com.valsavia.hising.model.resp.SingerAuditionResp;
import com.valsavia.hising.model.resp.SingerCompleteResp;
import com.valsavia.hising.utils.SingleLiveEvent;

import java.util.HashMap;
import java.util.Map;

import unnamed.AuditionApi;
import unnamed.ResponseHelper;

public class SingerViewModel extends ViewModel {

    public SingleLiveEvent<BaseEvent<String>> bindResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<SingerUserInfo>> singerInfoResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<String>> stringResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<SingerAuditionResp>> auditionResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<SingerAuditionDetail>> auditionDetailResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<SaveAuditionVersionResult>> auditionVersionResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<String>> deleteAuditionResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<String>> settingsResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<MixinPreviewResult>> mixinPreviewResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<AuditionJoinResult>> auditionJoinResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<SingerCompleteResp>> singerCompleteResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<String>> modifySettingResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEvent<PriceInfoResp>> activityPriceResult = new SingleLiveEvent<>();

    public AuditionApi api;

    public SingerViewModel(AuditionApi api) {
        this.api = api;
    }

    private void postSettingsResult(BaseEvent event) {
        ResponseHelper.postValue(event, settingsResult);
    }

    /**
     * Sends the audition submission with the caller's status, agreement flag and price data
     * unchanged. Its answer lands in settingsResult, the only event this path writes.
     */
    public MutableLiveData<BaseEvent<String>> updateSettings(int id, int status, boolean agreed, SelfPriceBean priceBean, boolean priceStatus) {
        api.submitAudition(id, status, agreed, priceBean, priceStatus, this::postSettingsResult);
        return settingsResult;
    }

    private void postJoinResult(BaseEvent event) {
        ResponseHelper.postValue(event, auditionJoinResult);
    }

    public MutableLiveData<BaseEvent<AuditionJoinResult>> joinAudition(long item_id, String name, String mobile, String wx, boolean agreed) {
        api.joinAudition(item_id, name, mobile, wx, agreed, this::postJoinResult);
        return auditionJoinResult;
    }

    private void postJoinPriceResult(BaseEvent event) {
        ResponseHelper.postValue(event, auditionJoinResult);
    }

    /**
     * Works like joinAudition but also carries a price bean and its status. Both methods post to
     * auditionJoinResult, so a screen that starts both sees the two answers in the one event, in
     * whatever order they arrive.
     */
    public MutableLiveData<BaseEvent<AuditionJoinResult>> joinAuditionWithPrice(long item_id, String name, String mobile, String wx, boolean agreed, SelfPriceBean bean, boolean status) {
        api.joinAuditionWithPrice(item_id, name, mobile, wx, agreed, bean, status, this::postJoinPriceResult);
        return auditionJoinResult;
    }

    private void postDeleteAuditionResult(BaseEvent event) {
        ResponseHelper.postValue(event, deleteAuditionResult);
    }

    public MutableLiveData<BaseEvent<String>> deleteAudition(final int audition_id) {
        api.deleteAudition(audition_id, this::postDeleteAuditionResult);
        return deleteAuditionResult;
    }

    private void postPriceResult(BaseEvent event) {
        ResponseHelper.postValue(event, modifySettingResult);
    }

    /**
     * Sends the price update and returns modifySettingResult, the same event that
     * modifySingerSetting writes.
     */
    public MutableLiveData<BaseEvent<String>> requestPrice(PriceInfoRequest req) {
        api.updatePrice(req, this::postPriceResult);
        return modifySettingResult;

    }

    private void postDetailResult(BaseEvent event) {
        ResponseHelper.postValue(event, auditionDetailResult);
    }

    public MutableLiveData<BaseEvent<SingerAuditionDetail>> getAuditionDetail(final int audition_id) {
        // The API takes the id as text, so 42 is sent as "42"; the detail arrives in
        // auditionDetailResult.
        api.getActivityDetail(String.valueOf(audition_id), this::postDetailResult);
        return auditionDetailResult;
    }

    /**
     * Unlike the ResponseHelper paths, this calls setValue directly, which LiveData allows only on
     * the main thread. This callback must therefore be delivered there.
     */
    private void postActivityPrice(BaseEvent resp) {
        activityPriceResult.setValue(resp);
    }

    public MutableLiveData<BaseEvent<PriceInfoResp>> getActivityPrice(String activityId) {
        Map<String, String> param = new HashMap<>();
        // The map holds only one key, activity_id. A null activityId is stored as is, since
        // HashMap accepts null values.
        param.put("activity_id", activityId);
        api.getPriceInfo(param, this::postActivityPrice);
        return activityPriceResult;
    }

    private void postCompleteResult(BaseEvent resp) {
        // Like postActivityPrice, this writes with setValue rather than through ResponseHelper, so
        // the same main-thread rule applies to this callback.
        singerCompleteResult.setValue(resp);
    }

    public MutableLiveData<BaseEvent<SingerCompleteResp>> getSingerComplete(int singerId, int page) {
        Map<String, String> param = new HashMap<>();
        param.put("singer_id", String.valueOf(singerId));
        param.put("page", String.valueOf(page));
        // Page size is fixed at 10. For singerId 7 and page 2, the map is singer_id="7", page="2",
        // size="10".
        param.put("size", String.valueOf(10));

        api.getSingerComplete(param, this::postCompleteResult);
        return singerCompleteResult;
    }

    private void postModifyResult(BaseEvent resp) {
        ResponseHelper.postValue(resp, modifySettingResult);
    }

    public MutableLiveData<BaseEvent<String>> modifySingerSetting(int singerId, String company, String rate, int chatMode, int isAll) {
        // Every field of the request is a string, so the ints are converted: chatMode 1 and isAll
        // 0 become "1" and "0". Company and rate pass through unchanged, null included.
        ModifySingerSettingRequest param = new ModifySingerSettingRequest();
        param.singer_id = String.valueOf(singerId);
        param.company = company;
        param.rate = rate;
        param.chat_mode = String.valueOf(chatMode);
        param.is_all = String.valueOf(isAll);

        api.modifySingerSetting(param, this::postModifyResult);
        return modifySettingResult;
    }


}
