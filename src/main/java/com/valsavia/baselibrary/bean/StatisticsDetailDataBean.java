/*
 * Describes one activity with its project, song name, cover, tags, status and creation time, plus
 * a helper that turns tags into names.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class StatisticsDetailDataBean {

    public long id;
    public ProjectBean project;
    public String song_name;
    public String cover;
    public List<TagBean> tags;
    public int status;
    public String created_at;
    public long project_id;



    /**
     * Returns tag names in order, or an empty list when tags is null.
     */
    public List<String> getLabelList(){
        List<String> labelList = new ArrayList<>();
        if(tags != null){
            for(TagBean bean : tags){
                labelList.add(bean.name);
            }
        }

        return labelList;
    }

    public static class ProjectBean {
        public long id;
        public String name;
    }


    public static class TagBean{
        public long id;
        public String name;
    }

}
