/*
 * Member entry with identity, avatar, user tag and auth_tags, plus a helper that turns the auth
 * tags into a list of names.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class StatisticsMemberBean {

    public long id;
    public String nick_name;
    public String avatar;
    public AppUserTagBean user_tag;
    public int identity;
    public List<AuthTagBean> auth_tags;

    public static class AuthTagBean{
        public long id;
        public String name;
    }



    /**
     * Returns auth tag names in order, or an empty list when auth_tags is null.
     */
    public List<String> getLabelList(){
        List<String> nameList = new ArrayList<>();
        if(auth_tags != null){
            for(StatisticsMemberBean.AuthTagBean temp: auth_tags){
                nameList.add(temp.name);
            }
        }
        return nameList;
    }

}
