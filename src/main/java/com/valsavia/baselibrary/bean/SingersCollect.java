/*
 * Holds one song entry with collected SingerCollect items, tags, a user and a project, and adds
 * accessors over them. The user and project getters return an empty string when the nested object
 * is null. getLimitList and hasMore share a cap of three items, and setItemList refills items in
 * place.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class SingersCollect {

    public int id;
    public String song_name;
    public String cover;

    public String status;
    public ActivityProject project;

    public boolean hasRequest;

    public boolean showMore;

    public List<SingerCollect> items;

    public List<TagBean> tags;

    public UserBean user;

    public List<SingerCollect> getAllList(){
        return items;
    }

    /**
     * Collects tag names in order; the list is empty when tags is null.
     */
    public List<String> getLabelList(){
        List<String> labels = new ArrayList<>();
        if(tags != null){
            for(TagBean bean : tags){
                labels.add(bean.name);
            }
        }

        return labels;
    }

    /**
     * Returns items unchanged when it is null or has at most three entries. Otherwise it returns a
     * subList view of the first three, backed by items.
     */
    public List<SingerCollect> getLimitList(){
        if(items == null){
            return items;
        }else{
            if(items.size() > 3){
                return items.subList(0,3);
            }else{
                return items;
            }
        }
    }

    /**
     * Clears and refills the existing list, so references to items stay valid; a null argument
     * makes addAll throw.
     */
    public void setItemList(List<SingerCollect> list){
        if(items==null){
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(list);
    }

    public String getUserId(){
        if(user == null){
            return "";
        }
        return String.valueOf(user.id);
    }

    public String getUserName(){
        if(user == null){
            return "";
        }
        return user.nick_name;
    }

    public String getProjectId(){
        if(project == null){
            return "";
        }
        // String.valueOf turns the long id into text, so an id of 12 gives "12".
        return String.valueOf(project.id);
    }

    public String getProjectName(){
        if(project == null){
            return "";
        }
        return project.name;
    }


    /**
     * 是否有更多数据
     * @return
     */
    public boolean hasMore(){

        if(items == null){
            return false;
        }
        // Uses the same threshold as getLimitList: four items give true, and the limit list then
        // shows three of them.
        if(items.size() > 3){
            return true;
        }
        return false;

    }

    public static class UserBean{
        public long id;
        public String nick_name;
    }

    public static class TagBean{
        public long id;
        public String name;
    }

    public static class ActivityProject {
        public long id;
        public String name;
        public String cover;
    }
}
