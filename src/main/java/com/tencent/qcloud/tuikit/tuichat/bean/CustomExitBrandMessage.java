/*
 * Payload of the exit_brand message, carrying one text line and a project's id, name and cover.
 * Every string starts empty, so fields the JSON omits read as empty text rather than null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomExitBrandMessage implements Serializable {
    public String businessID;     //消息类型，对应一级协议号(必选)
    public String text; //消息主标题(必选)
    public String project_id; //项目id
    public String project_name; //项目名称
    public String project_cover; //项目封面
    public int version;

    public CustomExitBrandMessage() {
        businessID = "exit_brand";
        text = "";
        project_id = "";
        project_name = "";
        project_cover = "";
        version = 0;
    }

}
