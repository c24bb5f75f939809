package com.valsavia.hising.model.entity;

import java.io.Serializable;

/**
 * Message record passed through Java serialization, so every field type must itself be
 * serializable.
 */
public class SystemMessageListBean implements Serializable {

    /**
     * id : 1
     * sender_id : 1
     * receiver_id : 1
     * type : 0
     * title : 小丫可以
     * content : 小丫可以
     * is_read : 0
     * activity_id : 1111
     * status : 0
     * created_at : 小丫可以
     * url : 小丫可以
     * is_bind : 1，
     * sender : {"id":"1","real_name":"小丫可以","nick_name":"小丫可以","sex":"下滑","intro":"小丫可以","avatar":"小丫可以"}
     */

    public String id;
    public String receiver_id;
    public int type;
    public String title;
    public String content;
    public int is_read;
    public long activity_id;
    public int status;
    public String created_at;
    public String url;
    public int is_bind;//是否关联用户。
    public UserInfoBean sender;


    /**
     * Must stay Serializable, or writing a message that holds a sender would fail.
     */
    public static class UserInfoBean implements Serializable {

        /**
         * id : 1
         * real_name : 小丫可以
         * nick_name : 小丫可以
         * sex : 下滑
         * intro : 小丫可以
         * avatar : 小丫可以
         */

        public String id;
        public String real_name;
        public String nick_name;
        public String sex;
        public String intro;
        public String avatar;
    }
}
