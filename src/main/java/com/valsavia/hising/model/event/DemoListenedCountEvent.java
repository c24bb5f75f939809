/*
 * Event object carrying a single listened count, set at construction.
 */
package com.valsavia.hising.model.event;

public class DemoListenedCountEvent {

    public int count;

    public DemoListenedCountEvent(int count) {
        this.count = count;
    }
}
