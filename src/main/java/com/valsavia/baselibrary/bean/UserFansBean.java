package com.valsavia.baselibrary.bean;

import java.util.List;

import unnamed.AppContextHolder;

public class UserFansBean {

    public Long id;
    public String nick_name;
    public String identity;
    public String follower_at;
    public String avatar;
    public int is_follow;
    public List<AuthTagBean> auth_tags;
    public AppUserTagBean user_tag;
    public int is_read;
    public long user_tag_id;


    public static class AuthTagBean {
        public long id;
        public String name;
    }

    /**
     * Prefixes "test" when AppContextHolder.isDebug is set, so id 42 gives "test42", otherwise
     * "42". Because id is a boxed Long, a null id gives "null".
     */
    public String getId(){
        if (AppContextHolder.isDebug){
            return "test"+id;
        }else{
            return id+"";
        }
    }

    public boolean isInvited; //是否已经邀请
    public long sendShareTime; //邀请时间
}
