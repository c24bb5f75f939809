/*
 * Holds a user's profile, project, broker, counters and tag lists as public fields. The four
 * permission checks do not read these fields. Each one asks UserInfoManager.getPermission() for a
 * separate UserPermissionBean on every call and returns false when that is null. setTags refills
 * the has_tags list in place, creating it on first use. The nested classes describe the entries
 * held by the tag list fields.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserInfoManager;

public class UserInfoData {
    public int id;
    public int audit_status;
    public String email;
    public String real_name;    //  真实姓名
    public String avatar;
    public String intro;
    public String nick_name;
    public String phone;
    public int status;
    public int scope;
    public String company;    //  公司
    public String project_name;   //  项目名称
    public int project_status;
    public int chat_mode;   //  是否免打扰
    public int business_id;   // 经纪人id
    public String rate;  // 经纪人手续费
    public BusinessBean business;
    public String im_usersig;     //  IM通讯密钥
    public int identity;    //  用户类型
    public int auth_status;     //  授权申请状态
    public int auth_count;
    public boolean is_intercept_auth;  //  是否有未授权的用户
    public boolean is_project_master;   //  是不是管理员
    public boolean is_band;  //  是不是经纪人 只有厂牌有经纪人
    public int group_status;
    public int member_count;   //  集团成员数量
    public int new_collection_count;     //  收藏的音乐数量
    public boolean is_subscribe;     //  是否公众号订阅
    public int new_audition_count;     //  我的试音数量
    public int new_singer_count;     //  平台音乐人是否有合作
    public boolean is_activity_manage;     //  是否有项目操作和口碑管理权限
    public boolean home_red_dot;     // 我的主页红点

    public String created_at;

    /**
     * Fetches the bean afresh on each call, so the answer tracks whatever UserInfoManager holds at
     * that moment. Only a positive sing value counts: sing 0 or -1 gives false, sing 1 gives true.
     */
    public boolean hasSing() {
        UserPermissionBean bean = UserInfoManager.getPermission();
        if (bean == null)
            return false;
        return bean.sing > 0;
    }

    /**
     * Same rule as hasSing, applied to the listen value.
     */
    public boolean hasListen() {
        UserPermissionBean bean = UserInfoManager.getPermission();
        if (bean == null)
            return false;
        return bean.listen > 0;
    }

    /**
     * Same rule again: demo must be above zero, and a missing bean gives false.
     */
    public boolean hasDemo() {
        UserPermissionBean bean = UserInfoManager.getPermission();
        if (bean == null)
            return false;
        return bean.demo > 0;
    }

    /**
     * is_white is an int here, and any value above zero returns true.
     */
    public boolean isWhite() {
        UserPermissionBean bean = UserInfoManager.getPermission();
        if (bean == null)
            return false;
        return bean.is_white > 0;
    }


    public String city;     //  所在城市
    public String province;     //  省份
    public String last_login;   //  上次登录时间
    public AppUserTagBean user_tag;
    public List<ActivityHasTags> has_tags;
    public List<AuthTagBean> auth_tags;
    public List<TagBean> art_tag;
    public int new_platform_audition_count;     //  平台歌曲数量

    /**
     * Clears and refills the existing list rather than replacing the reference, so anyone holding
     * has_tags sees the new entries. A null argument throws NullPointerException from addAll after
     * the list has already been cleared.
     */
    public void setTags(List<ActivityHasTags> tags) {
        if (has_tags != null) {
            has_tags.clear();
        } else {
            has_tags = new ArrayList<>();
        }
        has_tags.addAll(tags);
    }

    public static class TagBean {
        public String name;
    }

    /**
     * This id is a String, unlike the long id in the AuthTagBean of UserWatchBean and WatchBean,
     * so the types are not interchangeable.
     */
    public static class AuthTagBean {
        public String id;
        public String name;
        public ExpandBean expand;
    }

    /**
     * Attaches a list of integer permission values to an AuthTagBean.
     */
    public static class ExpandBean {
        public List<Integer>permission;
    }

    public static class MyMusicBean{
        public String cover;
        public int count;
    }
}
