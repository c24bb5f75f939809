/*
 * Request parameters for a tracked event: activity id, event name, shared id, and start and end
 * times, all sent as strings.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class EventTrackRequest extends BaseRequest {

    /**
     * activity_id : 1
     * event_name : 1
     * shared_id : 1
     * start_at : 1
     * end_at : 1
     */

    public String activity_id;
    public String event_name;
    public String shared_id;
    public String start_at;
    public String end_at;

}
