/*
 * Holds a review record: user, business, open and admin ids, a type, examine_info text and
 * created_at. A nested user_info object gives the person's profile and contact fields. All ids
 * here are kept as strings.
 */
package com.valsavia.baselibrary.bean;

public class UserExamineInfo {

    public String user_id;
    public String business_id;
    public String open_id;
    public String admin_id;
    public String type;
    public String examine_info;
    public String created_at;
    public userInfoBean user_info;

    public static class userInfoBean{
        public String created_at;
        public String nick_name;
        public String real_name;
        public String phone;
        public String sound;
        public String business_id;
        public String email;
        public String role;
        public String remarks;
        public int is_referee;
    }
}
