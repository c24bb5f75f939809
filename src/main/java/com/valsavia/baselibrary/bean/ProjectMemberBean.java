/*
 * A project member with avatar, identity, user tag and authentication tags; getLabelList collects
 * the tag names for display.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务:项目成员
 */
public class ProjectMemberBean {

    /**
     * id : 成员id
     * nick_name : 成员昵称
     * avatar : 头像
     * is_invite : 是否参与（true:邀请、false:申请）
     */


    public long id;
    public String nick_name;
    public String avatar;
    public boolean is_invite;

    public AppUserTagBean user_tag;
    public int identity;

    public List<AuthTagBean> auth_tags;

    /**
     * Builds a new list on every call. Null auth_tags give an empty list, and tags are not
     * filtered by is_show or type.
     */
    public List<String> getLabelList() {
        List<String> labels = new ArrayList<>();
        if (auth_tags != null) {
            for (AuthTagBean activityTag : auth_tags) labels.add(activityTag.name);
        }
        return labels;
    }

    public static class AuthTagBean {
        /**
         * id : 1
         * name : #超长歌名0000
         */
        public long id;
        public String name;
        //标签类型(1:普通，2：蜂星) int
        public int type;
        //用户tab_id
        public long user_id;
        // 是否显示:1是，0否  int
        public int is_show;
    }
}
