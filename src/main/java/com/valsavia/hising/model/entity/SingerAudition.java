/*
 * Lists one audition item: song fields, submit info, tags, projects, counters, and playback state
 * such as current and total duration, progress and a playing flag. The three helpers flatten tags
 * to names and read the first project, returning empty values instead of null.
 */
package com.valsavia.hising.model.entity;

import com.valsavia.baselibrary.bean.ActivityProject;
import com.valsavia.baselibrary.bean.ActivityTag;

import java.util.ArrayList;
import java.util.List;

public class SingerAudition {

    public int id;
    public String song_name;
    public String sub_title;
    public String cover;
    public int is_official;

    public String created_at;

    public SingerAuditionSubmitInfo submit_info;
    public boolean is_take;

    public List<ActivityTag> tags;

    public List<ActivityProject> project;
    public long currentDuration;
    public long totalDuration;
    public boolean isPlaying;
    public int progress;
    public  int save_count;
    public  int submit_count;
    public int status;
    public List<String> getLabelList() {
        List<String> stringList = new ArrayList<>();
        if (tags != null) {
            for (ActivityTag activityTag : tags) {
                stringList.add(activityTag.name);
            }
        }
        return stringList;
    }

    public String getProjectId() {
        // Only the first project counts. An id of 12 gives "12", and a null or empty list gives
        // "".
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
}
