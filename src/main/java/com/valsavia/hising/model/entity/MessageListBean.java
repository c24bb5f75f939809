/*
 * Serializable record of one message entry: ids, type and timestamp strings, a numeric status, a
 * nested user info block and a list of related business users. The nested types also implement
 * Serializable, because Java serialization needs every object reached through non-transient fields
 * to be Serializable. Any new nested field type must follow the same rule.
 */
package com.valsavia.hising.model.entity;

import java.io.Serializable;
import java.util.List;

public class MessageListBean implements Serializable {

    public String id;
    public String open_id;
    public String type;
    public String created_at;
    public String updated_at;
    public String deleted_at;
    public String user_id;
    public String admin_id;
    public UserInfoBean user_info;
    public String examine_info;
    public String business_id;
    public String tags;
    public int status;
    public List<BusinessBean> has_business;

    public static class UserInfoBean implements Serializable {
        public String phone;
        public String email;
        public String nick_name;
        public String real_name;
        public String created_at;
        public String role;
        public String remarks;
        public String company;
        public String business_id;
        public String is_referee;
        public String sound;
    }

    public static class BusinessBean implements Serializable {
        public String id;
        public String real_name;
        public String avatar;
        public String nick_name;
        public int has_singer_count;
    }

}
