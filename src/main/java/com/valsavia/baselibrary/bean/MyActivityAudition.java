/*
 * Holds one entry from the user's own audition-style activity list, read as JSON, and turns its
 * nested project and tags into display strings. Java serialization of an instance also needs the
 * ActivityProject, ActivityTag and BaseUserInfo objects it holds to be serializable, or it throws
 * NotSerializableException.
 */
package com.valsavia.baselibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//我的活动-竞演
public class MyActivityAudition implements Serializable {
    public int id;
    public String song_name;
    public String cover;
    public String sub_title;//副标题（歌手）
    public ActivityProject project;//所属项目(不显示库)
    public List<ActivityTag> tags;//活动标签列表
    public int status;//活动状态（0未开启，1报名中，2进行中，3已结束）
    public String created_at;//活动创建事件
    public int save_count;//推荐人气data
    public boolean is_take;//是否取走过
    public String sound_url;//音频地址
    public int submit_status;//作品提交状态（0未提交，1审核中，2通过，3未通过）
    public List<BaseUserInfo> attend_user;
    public int submit_count;

    /**
     * Builds a new list on every call and keeps the tag order. A null tags field gives an empty
     * list, and a tag with a null name adds null.
     */
    public List<String> getLabelList() {
        List<String> labels = new ArrayList<>();
        if (tags != null) {
            for (ActivityTag activityTag : tags) labels.add(activityTag.name);
        }
        return labels;
    }

    /**
     * Returns an empty string only when project is null; a project with a null name still yields
     * null.
     */
    public String getProjectName() {
        return project == null ? "" : project.name;
    }

    public int is_official;//是否是官方创建的活动（0不是1是）
}
