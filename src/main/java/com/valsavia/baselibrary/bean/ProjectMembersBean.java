/*
 * A project member row with member_id, master and pin flags, a user tag and authentication tags;
 * getLabelList flattens the tags into their names.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的功能描述：项目成员请求结构体
 */
public class ProjectMembersBean {

    /**
     * {
     * "id": ,成员id
     * "nick_name": 负责人昵称",
     * "avatar": 头像",
     * "is_master": 是否是枢纽（是否有用：true/false）",
     * }
     */

    public long id;
    public String nick_name;
    public String avatar;
    public long member_id;
    public boolean is_master;
    public AppUserTagBean user_tag;
    public int identity;
    public int is_top;

    public List<AuthTagBean> auth_tags;

    /**
     * Builds a new list on every call; a null auth_tags gives an empty list.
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
    }
}
