/*
 * Payload of the group_timeout message. Only businessID and version get defaults, and Desc stays
 * null until JSON sets it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class GroupTimeoutMessage  {
    public String businessID;     //消息类型，对应一级协议号(必选)
    public String Desc;
    public int version;

    public GroupTimeoutMessage() {
        this.businessID = "group_timeout";
        this.version = 0;
    }
}
