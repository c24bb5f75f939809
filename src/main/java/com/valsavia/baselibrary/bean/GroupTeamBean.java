/*
 * Describes a user as a team candidate, with auth tags, an identity flag, an invite flag and a
 * user tag. getLabelList reduces the tags to their names.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class GroupTeamBean {

    public long id;
    public String nick_name;
    public String avatar;
    public List<AuthTagBean> auth_tags;
    public int identity; //标识 0 普通成员 1组织者

    public boolean is_invite; //标识是否邀请过
    public AppUserTagBean user_tag;

    /**
     * Adds each auth tag's name in order; a null auth_tags yields an empty list rather than null.
     */
    public List<String> getLabelList() {
        List<String> tagList = new ArrayList<>();
        if (auth_tags != null) {
            for (AuthTagBean tagBean : auth_tags) {
                tagList.add(tagBean.name);
            }
        }
        return tagList;
    }

    /**
     * Tag with an id and a display name, read by getLabelList.
     */
    public static class AuthTagBean {

        public long id;
        public String name;
    }
}
