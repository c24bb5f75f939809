/*
 * Event object carrying the wxCode string given to its constructor.
 */
package com.valsavia.hising.model.event;

public class AuthLoginEvent {

    public String wxCode;

    public AuthLoginEvent(String wxCode) {
        this.wxCode = wxCode;
    }
}
