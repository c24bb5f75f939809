package com.valsavia.hising.model.event;

public class AuthLoginEvent {

    public String wxCode;

    /**
     * The given result is stored unchanged as wxCode.
     */
    public AuthLoginEvent(String result) {
        wxCode = result;
    }
}
