/*
 * Sends tracking requests to the repository and publishes each string result on eventTrackResult.
 */
package com.valsavia.hising.viewmodels;

import androidx.lifecycle.ViewModel;

import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.model.params.EventTrackRequest;
import com.valsavia.hising.utils.SingleLiveEvent;

import unnamed.EventTrackRepository;
import unnamed.ResponseHelper;

public class EventTrackViewModel extends ViewModel {
    public EventTrackRepository eventTrackRepository;
    public SingleLiveEvent<BaseEvent<String>> eventTrackResult = new SingleLiveEvent<>();

    public EventTrackViewModel(EventTrackRepository eventTrackRepository) {
        this.eventTrackRepository = eventTrackRepository;
    }

    /**
     * The same eventTrackResult is returned on every call, so one observer receives the results of
     * all tracking calls. Results pass through ResponseHelper.postValue, not a direct setValue.
     */
    public SingleLiveEvent<BaseEvent<String>> track(EventTrackRequest eventTrackRequest) {
        eventTrackRepository.track(eventTrackRequest, this::postResult);
        return eventTrackResult;
    }

    private void postResult(BaseEvent<String> stringBaseEvent) {
        ResponseHelper.postValue(stringBaseEvent, eventTrackResult);
    }
}
