/*
 * A project visitor with last visit time, avatar, identity, user tag and authentication tags.
 * Unlike the member beans, it has no helper that lists the tag names.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class ProjectVisitorsBean {
    public long id;
    public String last_visitor_at;
    public String nick_name;
    public String avatar;

    public AppUserTagBean user_tag;
    public int identity;

    public List<AuthTagBean> auth_tags;

    public static class AuthTagBean {
        /**
         * id : 1
         * name : #超长歌名0000
         */

        public long id;
        public String name;
    }
}
