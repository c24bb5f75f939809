/*
 * Event object carrying one position index given to its constructor.
 */
package com.valsavia.hising.model.event;

public class OpenMainTabEvent {


    public int position;

    public OpenMainTabEvent(int position) {
        this.position = position;
    }
}
