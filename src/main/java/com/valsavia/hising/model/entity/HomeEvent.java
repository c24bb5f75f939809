package com.valsavia.hising.model.entity;

/**
 * EventBus event asking the home screen to show the tab at position.
 */
public class HomeEvent {

    private final int position;

    public HomeEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
