/*
 * Profile of a user with identity, counts, tags, location, company and a business Referrer, plus a
 * helper that turns auth_tags into names.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class SingerUserInfo {

    public int id;
    public String real_name;
    public String nick_name;
    public String avatar;
    public String rate;
    public int identity;
    public int check_count;
    public List<AuthTagBean> auth_tags;
    public int attend_count;
    public Referrer business;
    public String company;
    public String province;
    public String city;
    public List<ActivityTag> tags;
    public AppUserTagBean user_tag;
    public int chat_mode;// 是否允许私信 1.允许 2.不允许


    /**
     * Returns the names of auth_tags in order, or an empty list when auth_tags is null. The
     * separate tags list is not included.
     */
    public List<String> getLabelList(){
        List<String> nameList = new ArrayList<>();
        if(auth_tags != null){
            for(AuthTagBean temp: auth_tags){
                nameList.add(temp.name);
            }
        }
        return nameList;
    }



    public static class AuthTagBean{
        public long id;
        public String name;
    }


}
