/*
 * Event object carrying one boolean finish flag, set at construction.
 */
package com.valsavia.hising.model.event;

public class LoginFinish {

    public boolean finish;

    public LoginFinish(boolean finish) {
        this.finish = finish;
    }
}
