/*
 * Holds one song entry with its share items, tags, user and project, and adds accessors over those
 * nested parts. The user and project getters return an empty string when the nested object is
 * null. getLimitList caps the shown items at three, and hasMore reports whether that cap hides
 * any. setItemList refills items in place.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class ReceptionSongBean {

    public int id;

    public String song_name;

    public String cover;

    public String last_share_at;

    public int status;

    public String project_id;

    public boolean showMore;


    public List<ShareBean> items;

    public boolean hasRequest;

    public List<TagBean> tags;

    public UserBean user;

    public ProjectBean project;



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
        return project.id + "";
    }

    public String getProjectName(){
        if(project == null){
            return "";
        }
        return project.name;
    }


    public List<ShareBean> getAllList(){
        return items;
    }


    /**
     * Returns items itself when it is null or holds three or fewer entries. Otherwise it returns a
     * subList view of the first three, backed by items, so 5 items give the entries at indices 0
     * to 2.
     */
    public List<ShareBean> getLimitList(){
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
     * Clears and refills the existing list instead of swapping the reference, so holders of items
     * see the new contents; addAll throws on a null argument.
     */
    public void setItemList(List<ShareBean> list){
        if(items==null){
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(list);
    }

    /**
     * True only above three items, the same cut-off getLimitList uses, so 4 items give true.
     */
    public boolean hasMore(){

        if(items == null){
            return false;
        }
        if(items.size() > 3){
            return true;
        }
        return false;

    }

    /**
     * Collects tag names in order into a new list, which is empty when tags is null.
     */
    public List<String> getLabelList(){
        List<String> nameList = new ArrayList<>();
        if(tags != null){
            for(ReceptionSongBean.TagBean temp: tags){
                nameList.add(temp.name);
            }
        }
        return nameList;
    }



    public static  class TagBean{
        public long id;
        public String name;
    }

    public static class UserBean{
        public long id;
        public String nick_name;
    }


    public static class ProjectBean{
        public int id;
        public String name;
        public String cover;
    }







}
