/*
 * Models one demo entry of a list response, parsed by Gson under its snake_case field names and
 * shown in a multi-type list through MultiItemEntity. getItemType picks the row kind from which
 * nested object is present. The small getters turn the nested tag, project and user beans into
 * strings, returning the empty string when the bean is absent.
 */
package com.valsavia.baselibrary.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ActivityDemoBean implements MultiItemEntity {
    /**
     * Returned by getItemType when a project is attached, and also when neither project nor user
     * is present.
     */
    public static final int DEMO_TYPE_BRAND = 1;/*品牌的*/
    /**
     * Returned only when project is null and user is set.
     */
    public static final int DEMO_TYPE_PERSONAL = 2;/*个人的*/


    /**
     * id
     */
    public long id;
    /**
     * 名称
     */
    public String song_name;
    /**
     * 封面
     */
    public String cover;

    /**
     * 状态
     */
    public int status;
    /**
     * 标签
     */
    public List<TagBean> tags;

    /**
     * 用户
     */
    public UserBean user;

    /**
     * 项目
     */
    public ProjectBean project;

    /**
     * 创建时间
     */
    public String created_at;


    /**
     * 分享数量
     */
    public int share_count;



    /**
     * One name per tag in list order; a null tags list gives an empty list.
     */
    public List<String> getLabelList() {
        List<String> list = new ArrayList<>();
        if (tags != null) {
            for (TagBean activityTag : tags) {
                list.add(activityTag.name);
            }
        }
        return list;
    }


    /**
     * Converts the numeric id to text, so id 7 becomes the string 7; no project gives the empty
     * string.
     */
    public String getProjectId() {
        if (project == null) {
            return "";
        }
        return String.valueOf(project.id);
    }

    public String getProjectName() {
        if (project == null) {
            return "";
        }
        return project.name;
    }


    public String getUserId() {
        if (user == null) {
            return "";
        }
        return String.valueOf(user.id);
    }

    public String getUserAvatar() {
        if (user == null) {
            return "";
        }
        return String.valueOf(user.avatar);
    }

    public String getUserName() {
        if (user == null) {
            return "";
        }
        return String.valueOf(user.nick_name);
    }



    /**
     * The multi-type adapter uses this value to choose the row layout. Project takes precedence
     * over user: an entry with both is DEMO_TYPE_BRAND, one with only a user is
     * DEMO_TYPE_PERSONAL, and one with neither falls back to DEMO_TYPE_BRAND.
     */
    @Override
    public int getItemType() {
        if (project != null) {
            return DEMO_TYPE_BRAND;
        }
        if (user != null) {
            return DEMO_TYPE_PERSONAL;
        }
        return DEMO_TYPE_BRAND;
    }


    /**
     * These nested shapes are filled by Gson from the tags, project and user objects and are not
     * Parcelable.
     */
    public static class TagBean {
        public long id;
        public String name;
    }

    public static class ProjectBean {
        public long id;
        public String name;
    }

    public static class UserBean {
        public long id;
        public String nick_name;
        /**
         * 用户头像
         */
        public String avatar;
    }


}
