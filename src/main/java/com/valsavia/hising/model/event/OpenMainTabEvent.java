package com.valsavia.hising.model.event;

public class OpenMainTabEvent {


    public int position;

    /**
     * The argument named count is stored as the tab position.
     */
    public OpenMainTabEvent(int count) {
        this.position = count;
    }
}
