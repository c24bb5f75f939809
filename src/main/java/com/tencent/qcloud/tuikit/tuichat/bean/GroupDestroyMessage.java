/*
 * Payload of the group_destroy message. Desc is not set by the constructor, so it stays null
 * unless the JSON supplies it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class GroupDestroyMessage implements Serializable {
    public String businessID;     //消息类型，对应一级协议号(必选)
    public String Desc;//群已解散
    public int version;

    public GroupDestroyMessage() {
        this.businessID = "group_destroy";
        this.version = 0;
    }
}
