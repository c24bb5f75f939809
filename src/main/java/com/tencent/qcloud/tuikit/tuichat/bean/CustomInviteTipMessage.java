/*
 * Payload of the invite_tip message, with the usual title, text and content plus a tipStatus
 * string, all starting empty and with version at zero.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomInviteTipMessage {
    public String businessID;     //消息类型，对应一级协议号(必选)
    public String title; //消息标题(必选)
    public String text; //消息主标题(必选)
    public String content; //消息内容(必选)
    public String tipStatus;
    public int version;

    public CustomInviteTipMessage() {
        businessID = "invite_tip";
        title = "";
        text = "";
        content = "";
        tipStatus = "";
        version = 0;
    }

}
