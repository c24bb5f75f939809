/*
 * Models one shared work as read from JSON, with its own nested project, tag and user types, and
 * flattens those objects into strings for display. Each getter returns an empty string when its
 * nested object is null, so a missing object never yields null, though a present object with a
 * null name still can.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class MyShareDemo {

    /**
     * id : 18
     * song_name : 长安一片月，万户捣衣声，秋风吹不尽，欲归青海无。
     * cover : 作品封面图
     * sub_title : 副标题（歌手）
     * project : {"id":1,"name":"netease","cover":"test"}
     * tags : [{"id":1,"name":"老情歌"}]
     * user:{"id":1,"nick_name":"netease"}
     * song_type:作品分类（1私信作品、2项目作品、3竞技专属、4竞技参赛作品、5配音）
     */

    public int id;
    public String song_name;
    public String cover;
    public String sub_title;
    public ProjectBean project;
    public List<TagBean> tags;
    public int song_type;
    public UserBean user;

    public long sendShareTime;//分享时间，本地字段

    /**
     * Builds a new list on every call from the nested TagBean names; null tags give an empty list.
     */
    public List<String> getLabelList() {
        List<String> labels = new ArrayList<>();
        if (tags != null) {
            for (TagBean activityTag : tags) labels.add(activityTag.name);
        }
        return labels;
    }

    /**
     * Returns "" when project is null; otherwise the raw name, which may be null.
     */
    public String getProjectName() {
        return project == null ? "" : project.name;
    }

    /**
     * The long id becomes text by concatenation, e.g. 1 gives "1".
     */
    public String getProjectId() {
        return project == null ? "" : project.id + "";
    }

    /**
     * Returns "" only for a null user; a null nick_name passes through.
     */
    public String getUserName() {
        return user == null ? "" : user.nick_name;
    }

    /**
     * Same conversion as getProjectId, applied to the user's long id.
     */
    public String getUserId() {
        return user == null ? "" : user.id + "";
    }

    public static class ProjectBean {
        /**
         * id : 1
         * name : netease
         * cover : test
         */

        public long id;
        public String name;
        public String cover;
    }

    public static class TagBean {
        /**
         * id : 1
         * name : 老情歌
         */

        public long id;
        public String name;
    }

    public static class UserBean {
        public long id;
        public String nick_name;
    }
}
