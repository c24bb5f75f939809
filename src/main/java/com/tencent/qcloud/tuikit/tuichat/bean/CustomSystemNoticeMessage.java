/*
 * Payload of the system_notice message, holding a notification's id, type, title, cover, content
 * and link fields. The constructor sets each string to empty, but not notification_class or
 * is_alert.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomSystemNoticeMessage  {
    public String businessID;     //消息类型，对应一级协议号(必选)
    public String notification_id; //系统消息id
    public String type; //系统消息的类别
    public String title; //消息标题(必选)
    public String cover; //消息封面
    public String content;   //消息内容(必选)
    public String link_type;    //链接类别
    public String link_id;
    public String link_url;

    /**
     * The constructor never assigns these two, so notification_class starts as null and is_alert
     * as 0.
     */
    public String notification_class;
    public int is_alert;
    public int version;

    public CustomSystemNoticeMessage() {
        businessID = "system_notice";
        notification_id = "";
        type = "";
        title = "";
        cover = "";
        content = "";
        link_type = "";
        link_id = "";
        link_url = "";
        version = 0;
    }
}
