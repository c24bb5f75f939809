/*
 * Profile of another user as read from JSON. It holds counters for visitors, followers and
 * following, each paired with a new-item count, plus contact and location text, identity and tag
 * lists, the linked project, broker and info source, and several int visibility switches. Its
 * helpers shorten location text and turn tag lists into name lists for display.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class OtherUserDemo {

    public long id;

    public int new_visitor_count;
    public int visitor_count;
    public int follower_count;
    public int new_follower_count;
    public int following_count;
    public int new_following_count;

    public int business_singer_limit;

    public String phone;
    public String email;
    public String nick_name;
    public String avatar;
    public String province;
    public String city;
    public int sex;
    public String company;
    public int chat_mode;
    public String intro;
    public GroupBean group;
    public AuthStatusBean auth_status;
    public int identity;
    public List<AuthTagBean> auth_tags;
    public List<ActivityTag> style_tag;
    public List<ActivityTag> art_tag;
    public AppUserTagBean user_tag;

    public ActivityProject project;

    public BrokerBean broker;

    public InfoSourceBean info_source;
    public String wechat_account;
    public String area_code;

    public int member_count;
    public long business_id;

    public int show_user_certify;
    public int show_platform_activity;
    public int show_demo;
    public int show_platform_demo;
    public int new_user_certify_count;
    public int scope;
    public int new_platform_activity_count;

    public String cover;
    public int is_follow;
    public int is_white;
    public int is_mine;


    /**
     * Builds a new list on every call from auth_tags; a null list gives an empty one.
     */
    public List<String> getAuthTag() {
        List<String> authTags = new ArrayList<>();
        if (auth_tags != null) {
            for (AuthTagBean bean : auth_tags) authTags.add(bean.name);
        }
        return authTags;
    }

    /**
     * Shortens a city longer than three characters to its first three plus "...", e.g. ABCDE gives
     * ABC.... A city of three or fewer characters, or null, comes back unchanged.
     */
    public String getCity() {
        if (city != null && city.length() > 3) {
            return city.substring(0, 3) + "...";
        }
        return city;
    }

    /**
     * Uses the same rule as getCity: length 4 or more keeps three characters and adds "...", while
     * length 3 or less and null pass through unchanged.
     */
    public String getProvince() {
        if (province != null && province.length() > 3) {
            return province.substring(0, 3) + "...";
        }
        return province;
    }

    /**
     * Reads style_tag only; a null list gives an empty one.
     */
    public List<String> getStyleLabelList() {
        List<String> labels = new ArrayList<>();
        if (style_tag != null) {
            for (ActivityTag activityTag : style_tag) labels.add(activityTag.name);
        }
        return labels;
    }

    public static class AuthStatusBean {
        /**
         * reason :
         * status : 1
         */

        public String reason;
        public int status;

    }

    public static class InfoSourceBean {
        public int number;
        public String text;
        public int is_intercept_auth;
    }

    public static class BrokerBean {

        /**
         * id : 1
         * nick_name : 天天
         * avatar : 头像地址
         */

        public long id;
        public String nick_name;
        public String avatar;
    }

    public static class AuthTagBean {

        /**
         * id : 1
         * name : #超长歌名0000
         */

        public long id;
        public String name;
    }

    public static class GroupBean {
        public int status;
        public int new_audition_count;
    }

    public static class BusinessBean {

        /**
         * id : 1
         * nick_name : 歌手A
         * real_name: 歌手A
         * avatar : www.baidu.com
         */

        public long id;
        public String nick_name;

        public String real_name;

        public String avatar;
    }
}
