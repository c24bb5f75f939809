/*
 * Field-less marker type: only its class carries meaning, because no data is attached.
 */
package com.valsavia.hising.model.event;

/**
 * 刷新社区列表
 */
public class EventRefreshCommunityEvent {

    public EventRefreshCommunityEvent() {
    }

}
