/*
 * Serializable record of one follower: identity, profile text, follow and read flags, auth tags
 * and follow time.
 */
package com.valsavia.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

public class FansBean implements Serializable {

    /**
     * id is a boxed Long, so unlike the primitive fields it can hold null.
     */
    public Long id;
    public String nick_name;
    public String real_name;
    public String avatar;
    public String intro;
    public String role;
    public String last_visitor_at;
    public boolean is_follow;
    /**
     * List of nested AuthTagBean values, each an id and a name.
     */
    public List<AuthTagBean> auth_tags;
    public String identity;
    public boolean is_read;
    public String follow_time;


    public long sendShareTime = 0; //0：就绪 非0：上次分享的时间

    public static class AuthTagBean {

        public long id;
        public String name;
    }
}
