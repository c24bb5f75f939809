package com.valsavia.hising.model.entity;

/**
 * Visitor record; last_visitor_at keeps the text as sent, such as 2019-09-20 14:12:40, and is not
 * parsed.
 */
public class VisitorsListBean {


    /**
     * id : 1
     * role : 0
     * visitor_count : 2
     * real_name : 1
     * nick_name : 1
     * sex : 1
     * identity : 当前
     * avatar : 1
     * last_visitor_at : 2019-09-20 14:12:40
     * is_read : true
     */

    public long id;
    public String role;
    public int visitor_count;
    public String real_name;
    public String nick_name;
    public int sex;
    public String identity;
    public String avatar;
    public String last_visitor_at;
    public boolean is_read;
}
