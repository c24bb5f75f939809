/*
 * One followed-user entry with profile, follow time, read and following flags, tags and share
 * state. getId gives the id as a string.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

import unnamed.AppContextHolder;

public class UserWatchBean {
    public Long id;
    public String avatar;
    public String nick_name;
    public String follower_at;  //  初次关注时间
    public String identity;     //  用户身份
    public int is_following;
    public int is_read;         //  是否已读
    public long user_tag_id;     //  类型标签
    public List<AuthTagBean> auth_tags; //  授权标签
    public AppUserTagBean user_tag;
    public long sendShareTime = 0;
    public boolean isInvited;

    public String getId() {
        // With AppContextHolder.isDebug set, id 42 gives "test42", otherwise "42". A null id gives
        // "testnull" or "null".
        return AppContextHolder.isDebug ? "test" + id : String.valueOf(id);
    }

    public static class AuthTagBean {
        public long id;
        public String name;
    }
}
