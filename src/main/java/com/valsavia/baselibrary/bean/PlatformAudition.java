/*
 * Describes a platform audition activity together with its submissions. Both list getters sort the
 * shared submit field in place, so calling either one reorders the list for every later reader.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//	我的活动-征集
public class PlatformAudition {
    public int id;
    public String song_name;
    public String cover;
    public String sub_title;//副标题（歌手）
    public List<ActivityProject> project;//所属项目(不显示库)
    public List<ActivityTag> tags;//活动标签列表
    public int status;//活动状态（0未开启，1报名中，2进行中，3已结束）
    public String created_at;//活动创建时间
    public int is_promote;
    public int is_official;//是否是官方创建的活动（0不是1是）
    public boolean showALl;


    public List<String> getLabelList() {
        List<String> labels = new ArrayList<>();
        if (tags != null) {
            for (ActivityTag activityTag : tags) labels.add(activityTag.name);
        }
        return labels;
    }

    public String getProjectName() {
        String name = "";
        if (project != null && !project.isEmpty()) {
            name = project.get(0).name;
        }
        return name;
    }

    public String getProjectId() {
        String name = "";
        if (project != null && project.size() != 0) {
            name = project.get(0).id + "";
        }
        return name;
    }

    public List<SingerAuditionSubmit> submit;


    /**
     * Returns submit itself when it is null or empty. Otherwise it sorts submit in place by
     * SingerAuditionSubmit's natural order and copies out every entry whose status is not 2, e.g.
     * statuses 1, 2, 3 give a list holding the 1 and 3 entries.
     */
    public List<SingerAuditionSubmit> getPassList() {
        if (submit == null || submit.size() == 0) return submit;
        Collections.sort(submit);
        List<SingerAuditionSubmit> passList = new ArrayList<>();
        for (SingerAuditionSubmit singerSubmit : submit) {
            if (singerSubmit.status != 2)
                passList.add(singerSubmit);
        }
        return passList;
    }

    /**
     * Sorts submit in place when it has entries, then returns that same list rather than a copy.
     */
    public List<SingerAuditionSubmit> getAllList() {
        if (submit != null && submit.size() != 0) {
            Collections.sort(submit);
        }
        return submit;
    }

}
