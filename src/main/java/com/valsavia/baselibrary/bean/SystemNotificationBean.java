/*
 * Notification record whose text and link fields start as empty strings rather than null.
 */
package com.valsavia.baselibrary.bean;

public class SystemNotificationBean {

    public long id;
    public int type;
    public String title = "";
    public String cover = "";
    public String content = "";
    public String link_type = "";
    public String link_id = "";
    public String link_url = "";
    public int is_alert;
    public String notification_class;

}
