package com.valsavia.hising.model.entity;

/**
 * EventBus event posted when the home player footer is shown (true) or hidden (false).
 */
public class HomeFooterEvent {

    public final boolean show;

    public HomeFooterEvent(boolean show) {
        this.show = show;
    }
}
