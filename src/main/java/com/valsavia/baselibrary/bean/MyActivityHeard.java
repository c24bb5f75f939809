/*
 * Describes an activity the user has listened to, with a listen time and a dislike flag. It offers
 * the same project-name and tag-label helpers as the other activity list beans.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

//	我的活动-耳朵经过
public class MyActivityHeard {
    public int id;
    public String song_name;
    public String cover;
    public String sub_title;//副标题（歌手）
    public ActivityProject project;//所属项目(不显示库)
    public List<ActivityTag> tags;//活动标签列表
    public int status;//活动状态（0未开启，1报名中，2进行中，3已结束）
    public String created_at;//活动创建时间
    public String listen_at;//收听时间
    public boolean is_unlike;//是否被标记踩
    public int is_official;//是否是官方创建的活动（0不是1是）

    /**
     * Returns an empty string only when project is null.
     */
    public String getProjectName() {
        return project == null ? "" : project.name;
    }

    /**
     * A null tags field gives an empty list.
     */
    public List<String> getLabelList() {
        List<String> labels = new ArrayList<>();
        if (tags != null) {
            for (ActivityTag activityTag : tags) labels.add(activityTag.name);
        }
        return labels;
    }
}
