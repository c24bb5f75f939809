package com.valsavia.hising.model.entity;

import com.valsavia.baselibrary.bean.ActivityProject;
import com.valsavia.baselibrary.bean.ActivityTag;

import java.util.ArrayList;
import java.util.List;

public class SingerComplete {

    public long id;
    public String sub_title;
    public String song_name;
    public String cover;
    public int status;
    public String created_at;

    public List<ActivityTag> tags;

    public List<ActivityProject> project;

    public CopyrightBean copyright;

    public SingerAuditionSubmitInfo submit_info;

    public String guide;
    public String clip_lyric;
    public String lyric;
    public int progress;
    public long currentDuration;
    public long totalDuration;
    public boolean isPlaying;
    public String match_at;
    public int is_official;
    public List<String> getLabelList() {
        // Returns a new list on each call, empty when tags is null, so callers may change it
        // freely.
        List<String> stringList = new ArrayList<>();
        if(tags!=null){
            for (ActivityTag activityTag : tags) {
                stringList.add(activityTag.name);
            }
        }

        return stringList;
    }

    public String getProjectId() {
        // Follows the same rule as the name helper: only the first project counts, and "" is
        // returned when there is none.
        if (project != null && project.size() != 0) {
            return project.get(0).id + "";
        }
        return "";
    }

    public String getProjectName() {
        if (project != null && !project.isEmpty()) {
            return project.get(0).name;
        }
        return "";
    }


    public static class CopyrightBean {

        public long id;
        public String real_name;
        public String avatar;
        public String nick_name;
    }
}
