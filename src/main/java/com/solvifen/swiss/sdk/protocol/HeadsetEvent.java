/*
 * Numbers eleven button and jack events from 0x00 to 0x0A and maps codes back to events through
 * fromValue; there is no getter for the code.
 */
package com.solvifen.swiss.sdk.protocol;

/**
 * event define
 */
public enum HeadsetEvent {

    POWER_BUTTON(0x00),
    RECORD_BUTTON(0x01),
    PLAY_PAUSE_BUTTON(0x02),
    VOLUME_UP_BUTTON(0x03),
    VOLUME_DOWN_BUTTON(0x04),
    FORWARD_BUTTON(0x05),
    BACKWARD_BUTTON(0x06),
    JACK_3PIN_INSERT(0x07),
    JACK_CTIA_INSERT(0x08),
    JACK_OMTP_INSERT(0x09),
    /**
     * The trailing comma before the semicolon is legal Java and adds no constant.
     */
    JACK_UNPLUGGED(0x0A),;

    private int value;

    HeadsetEvent(int value) {
        this.value = value;
    }

    /**
     * Matches literal codes, so a new event needs a case here as well.
     */
    public static HeadsetEvent fromValue(int value) {
        switch (value) {
            case 0x00:
                return POWER_BUTTON;
            case 0x01:
                return RECORD_BUTTON;
            case 0x02:
                return PLAY_PAUSE_BUTTON;
            case 0x03:
                return VOLUME_UP_BUTTON;
            case 0x04:
                return VOLUME_DOWN_BUTTON;
            case 0x05:
                return FORWARD_BUTTON;
            case 0x06:
                return BACKWARD_BUTTON;
            case 0x07:
                return JACK_3PIN_INSERT;
            case 0x08:
                return JACK_CTIA_INSERT;
            case 0x09:
                return JACK_OMTP_INSERT;
            case 0x0a:
                return JACK_UNPLUGGED;
            // Unknown codes become POWER_BUTTON, so a caller cannot tell them from a real 0x00
            // event.
            default:
                return POWER_BUTTON;
        }
    }
}
