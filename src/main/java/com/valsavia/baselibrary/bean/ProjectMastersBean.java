package com.valsavia.baselibrary.bean;

import java.util.List;

/**
 * 类的功能描述："    "id": 用户id,")    "nick_name": 负责人昵称",")    "avatar": 用户头像",")    "is_master": 是否是枢纽（是否有用：true/false）"
 */
public class ProjectMastersBean {
    /**
     * id  nick_name  avatar  is_master
     *
     * "    "id": 用户id,")    "nick_name": 负责人昵称",")    "avatar": 用户头像",")    "is_master":
     *
     * 是否是枢纽（是否有用：true/false）"
     */
    public long id;
    public String nick_name;
    public String avatar;
    /**
     * A JSON boolean, as the sample shows.
     */
    public boolean is_master;

    public int identity;

    public AppUserTagBean user_tag;

    public List<AuthTagBean> auth_tags;

    /**
     * Nested to this class; other beans declare their own AuthTagBean of the same name.
     */
    public static class AuthTagBean {
        /**
         * id : 1
         * name : #超长歌名0000
         */

        public long id;
        public String name;
    }
}
