/*
 * Chat relation state: a string identity, a user tag, the integer flags is_invite, is_request and
 * is_group_out, and nested project invite and exit info.
 */
package com.valsavia.baselibrary.bean;

public class ChatRelationBean {

    public String identity;
    public AppUserTagBean user_tag;
    public int is_invite;
    public int is_request;
    public ProjectInviteInfo project_invite_info;
    public int is_group_out;
    public ProjectOutInfo project_out_info;


    public static class ProjectInviteInfo {

        public long id;
        public String name;
        public int count;
    }

    public static class ProjectOutInfo {

        public long id;
        public String name;
        /**
         * limit_count is a string here, while count in the invite info is an int.
         */
        public String limit_count;
        public int is_out;
    }
}
