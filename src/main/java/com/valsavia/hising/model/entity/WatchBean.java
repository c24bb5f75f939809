package com.valsavia.hising.model.entity;

import java.io.Serializable;

/**
 * id is a boxed Long and may be null. Unboxing a null id to long throws NullPointerException.
 */
public class WatchBean implements Serializable {


    /**
     * id : 1
     * role : 发发发
     * real_name : 发发发
     * nick_name : dgfbdfvdr
     * identity : dfbsdf
     * intro : sdgcsdf
     * avatar : dfbdfb
     * last_visitor_at : dbvnfgh
     * is_follow_me : true
     * is_read : true
     * follow_time
     */

    public Long id;
    public String role;
    public String real_name;
    public String nick_name;
    public String identity;
    public String intro;
    public String avatar;
    public String last_visitor_at;
    public boolean is_follow_me;
    public boolean is_read;
    public String follow_time;
}
