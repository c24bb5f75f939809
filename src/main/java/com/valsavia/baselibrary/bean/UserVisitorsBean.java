/*
 * One visitor entry with profile fields, last visit time, read flag and user tag.
 */
package com.valsavia.baselibrary.bean;

public class UserVisitorsBean {
    public long id;
    public String avatar;
    public String nick_name;
    public String identity;
    public String last_visitor_at;  //  最近浏览时间
    public int is_read;
    public int user_tag_id;
    public AppUserTagBean user_tag;
}
