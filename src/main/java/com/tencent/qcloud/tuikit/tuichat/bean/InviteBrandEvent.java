/*
 * Holds a tip status together with a message text; both fields are public and are set by the
 * constructor.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class InviteBrandEvent {

    public InviteBrandEvent(String tipStatus, String messageText) {
        this.tipStatus = tipStatus;
        this.messageText = messageText;
    }

    public String tipStatus;
    public String messageText;
}
