/*
 * Event object carrying one tab position index given to its constructor.
 */
package com.valsavia.hising.model.event;

public class OpenMainMessageTabEvent {


    public int tabPosition;

    public OpenMainMessageTabEvent(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
