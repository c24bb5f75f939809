/*
 * Holds one audition record as parsed from a server response, with its tags, linked projects and
 * submissions kept in public fields. It adds helpers that shape those lists for display. Both
 * submission helpers sort the shared submit list in place by its natural ordering, so calling
 * either one reorders the list that the other helper and any direct reader see.
 */
package com.valsavia.hising.model.entity;

import com.valsavia.baselibrary.bean.ActivityProject;
import com.valsavia.baselibrary.bean.ActivityTag;
import com.valsavia.baselibrary.bean.SingerAuditionSubmit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SingersAudition {

    /**
     * id : 1
     * sub_title : 专注
     * cover : /
     * song_name : /
     * status : 1
     * is_promote : 1
     * is_official : 1
     * created_at: 2020-01-01 00:00:00
     * tags : [{"id":1,"name":"123"}]
     */

    public int id;
    public String sub_title;
    public String cover;
    public String song_name;
    public int status;
    public int is_promote;
    public int is_official;
    public String created_at;
    public List<ActivityTag> tags;
    public List<ActivityProject> project;
    public List<SingerAuditionSubmit> submit;

    /**
     * Returns the same list object, not a copy, so a null list stays null and an empty list comes
     * back unsorted.
     */
    public List<SingerAuditionSubmit> getAllList(){
        if (submit!=null&&submit.size()!=0){
            Collections.sort(submit);
        }
        return submit;
    }

    public List<String> getLabelList(){
        List<String> stringList = new ArrayList<>();
        if (tags!=null){
            for (ActivityTag activityTag : tags){
                stringList.add(activityTag.name);
            }
        }
        return stringList;
    }

    /**
     * Sorts in place, then copies each submission whose status is not 2. A null or empty submit
     * list is returned as is, so callers may get null here.
     */
    public List<SingerAuditionSubmit> getPassList(){
        if (submit!=null&&submit.size()!=0){
            Collections.sort(submit);
            List<SingerAuditionSubmit> singerAuditionSubmitList = new ArrayList<>();
            for (SingerAuditionSubmit singerAuditionSubmit : submit){
                if (singerAuditionSubmit.status!=2){
                    singerAuditionSubmitList.add(singerAuditionSubmit);
                }
            }
            return singerAuditionSubmitList;
        }else {
            return submit;
        }
    }

    /**
     * Uses only the first project: for an id of 5 it returns "5". An absent or empty list gives an
     * empty string.
     */
    public String getProjectId(){
       if (project!=null&&project.size()!=0){
           return  project.get(0).id + "";
       }else {
           return "";
       }
    }

    public String getProjectName(){
        if (project!=null&&!project.isEmpty()){
            return  project.get(0).name;
        }else {
            return "";
        }
    }

}
