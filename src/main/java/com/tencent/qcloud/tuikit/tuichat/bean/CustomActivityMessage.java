/*
 * Payload of the custom_activity message, decoded from JSON by its message bean. Gson builds it
 * through this no-argument constructor, so any field the JSON omits keeps the default set here.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomActivityMessage implements Serializable {
    public String businessID;     //消息类型，对应一级协议号(必选)
    public String title; //消息标题(必选)
    public String text; //消息主标题(必选)
    public String content; //消息内容(必选)
    public String communityId;       //社群id
    public String communityUserId;       //社群用户id
    public int version;

    public CustomActivityMessage() {
        this.businessID = "custom_activity";
        this.title = "";
        this.text = "";
        this.content = "";
        this.communityId = "0";
        this.communityUserId = "0";
        this.version = 0;
    }
}
