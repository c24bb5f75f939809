package com.valsavia.hising.utils.versionchecklib.v2.eventbus;

/**
 * Base of the version checker's bus events: the event type (see AllenEventType).
 */
public class BaseEvent {
    private int eventType;

    public int getEventType() {
        return eventType;
    }

    public BaseEvent setEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }
}
