/*
 * Event object naming its source by a string. SINGERS_AUDITION is the only predefined name.
 */
package com.valsavia.hising.model.event;

public class PlayStateEvent {

    public static final String SINGERS_AUDITION = "singersAudition";

    public String eventName;

    public PlayStateEvent(String eventName) {
        this.eventName = eventName;
    }
}
