/*
 * Event object pairing an activity id string with an int collection flag, both set at
 * construction.
 */
package com.valsavia.hising.model.event;

public class CollectStatusEvent {

    public String  activityId;

    public int  isCollection;

    public CollectStatusEvent(String activityId, int isCollection) {
        this.activityId = activityId;
        this.isCollection = isCollection;
    }
}
