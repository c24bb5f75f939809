/*
 * Describes one team member: profile, auth tags, role flag, pin flag, user tag and local display
 * flags. getLabelList turns the auth tags into plain names, and getId builds the member id string.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;

public class GroupMemberBean {

    /**
     * 组队的人员信息
     */
    public long id;
    public String nick_name;
    public String avatar;
    public List<AuthTagBean> auth_tags;
    public boolean is_self;
    public int identity; //标识 0 普通成员 1组织者
    public boolean is_top;
    public AppUserTagBean user_tag;

    public boolean isInvited; //可以被邀请的就显示

    public boolean is_showMore; //是否显示更多组队人员了
    public long sendShareTime = 0; //0：就绪 非0：上次分享的时间

    /**
     * Collects each auth tag name in list order; a null auth_tags gives an empty list, never null.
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

    public String getId() {
        // When AppContextHolder.isDebug is true the id gets a "test" prefix, so id 42 becomes
        // "test42"; otherwise it is just "42".
        return AppContextHolder.isDebug ? "test" + id : id + "";
    }

    public static class AuthTagBean {

        public long id;
        public String name;
    }
}
