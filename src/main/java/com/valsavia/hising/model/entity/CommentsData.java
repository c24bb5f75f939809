package com.valsavia.hising.model.entity;

/**
 * One comment; reply_to_user is null unless the comment answers another user.
 */
public class CommentsData {

    public long id;
    public User user;
    public User reply_to_user;
    public String content;
    public String created_at;

    public static class User {
        public long id;
        public String avatar;
        public String nick_name;
    }
}
