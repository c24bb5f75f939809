/*
 * Payload of the exit_team message, with title, main text and content starting empty and version
 * at zero, filled from JSON by its message bean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomExitTeamMessage implements Serializable {
    public String businessID;     //消息类型，对应一级协议号(必选)
    public String title; //消息标题(必选)
    public String text; //消息主标题(必选)
    public String content; //消息内容(必选)
    public int version;

    public CustomExitTeamMessage() {
        businessID = "exit_team";
        title = "";
        text = "";
        content = "";
        version = 0;
    }
}
