/*
 * Event object carrying one activity id string, set once at construction.
 */
package com.valsavia.hising.model.event;

public class AddReadEvent {

    public String activityId;

    public AddReadEvent(String activityId) {
        this.activityId = activityId;
    }
}
