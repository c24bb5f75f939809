/*
 * Audition list item that combines its data fields with playback state (isPlaying,
 * currentDuration, totalDuration). Its helpers read the nested project and tag list without
 * failing when either is null.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

// 歌手试音，活动列表 对象
public class AppSingerAuditionBean {
    public long id;
    public int    status;
    public ActivityProject project;                          //活动对象
    public String cover;                          //封面
    public String song_name;                      //歌名
    public int    progress;
    public int    submit_status;                  //0未提交1已提交2.重复提交
    public String submit_url;                     //提交作品url
    public long   project_id;                          //活动id
    public String submit_at;                      //提交时间
    public List<ActivityTag> tags;

    public boolean isPlaying;
    public long currentDuration;     //当前进度
    public long totalDuration;        //音频总时长


    /**
     * Returns an empty string when project is null; otherwise appending "" turns the id into text,
     * so an id of 42 becomes "42".
     */
    public String getProjectId() {
        return project == null ? "" : project.id + "";
    }

    public String getProjectName() {
        return project == null ? "" : project.name;
    }

    /**
     * Builds a fresh list of tag names in tag order; a null tags list yields an empty list, never
     * null.
     */
    public List<String> getLabelList(){
        List<String> list = new ArrayList<>();
        if(tags != null){
            for(ActivityTag item:tags){
                list.add(item.name);
            }
        }
        return list;
    }

}
