/*
 * Describes a collection-type activity the user joined, read from JSON. Here project is a list
 * rather than a single object, and both project helpers read only its first element, so any later
 * projects are never shown.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

//我的活动-征集
public class MyActivityCollect {
    public int id;
    public String song_name;
    public String cover;
    public String sub_title;//副标题（歌手）
    public List<String> lang;//语言
    public List<ActivityProject> project;//所属项目(不显示库)
    public List<ActivityTag> tags;//活动标签列表
    public String speed;//自定义语速
    public String sex;//男人/女人
    public String mark;//备注

    public long sendShareTime;//分享时间，本地字段

    /**
     * Builds a new list on every call; a null tags field gives an empty list.
     */
    public List<String> getLabelList() {
        List<String> labels = new ArrayList<>();
        if (tags != null) {
            for (ActivityTag activityTag : tags) labels.add(activityTag.name);
        }
        return labels;
    }

    /**
     * Returns an empty string when the list is null or empty, and otherwise the first project's
     * name, which may itself be null.
     */
    public String getProjectName() {
        String name = "";
        if (project != null && !project.isEmpty()) {
            name = project.get(0).name;
        }
        return name;
    }

    /**
     * Turns the first project's id into text by string concatenation, e.g. id 7 gives "7"; a null
     * or empty list gives "".
     */
    public String getProjectId() {
        String name = "";
        if (project != null && project.size() != 0) {
            name = project.get(0).id + "";
        }
        return name;
    }

    public int status;//活动状态（0未开启，1报名中，2进行中，3已结束）
    public String created_at;//活动创建时间
    public boolean is_take;//是否取走过<--旧的
    public String collection_at;//探索时间
    public int is_official;//是否是官方创建的活动（0不是1是）
}
