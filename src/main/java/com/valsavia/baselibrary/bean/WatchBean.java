/*
 * A Serializable followed-user record with profile text, follow and visit times, and read and
 * follows-me flags. It also carries authorization tags and a share time.
 */
package com.valsavia.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

public class WatchBean implements Serializable {
    public Long id;
    public String real_name;       //  真实姓名
    public String nick_name;
    public String identity;    //  身份
    public String follow_time;      //  关注时间
    public String intro;  //  自我介绍
    public String avatar;
    public String last_visitor_at;  //  上次查看时间
    public String role;     //  身份
    public boolean is_read;     // 是否已读
    public boolean is_follow_me;    //  谁关注我
    public long sendShareTime;
    public List<AuthTagBean> auth_tags;


    /**
     * Also Serializable, so the tag entries inside auth_tags do not stop the enclosing WatchBean
     * from being serialized.
     */
    public static class AuthTagBean implements Serializable {
        public long id;
        public String name;
    }
}
