/*
 * Musician entry with identity, follow flag held as an int, auth tags and a user tag. getLabelList
 * reduces the auth tags to their names.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class MusicianBean {

    public long id;
    public String nick_name;
    public String avatar;
    public int identity;
    public int is_follow;
    public List<AuthTagBean> auth_tags;
    public AppUserTagBean user_tag;
    public int user_tag_id;

    /**
     * Adds each auth tag's name in order; a null auth_tags yields an empty list, never null.
     */
    public List<String> getLabelList() {
        List<String> tagList = new ArrayList<>();
        if (auth_tags != null) {
            for (AuthTagBean tag : auth_tags) {
                tagList.add(tag.name);
            }
        }
        return tagList;
    }

    /**
     * Tag with an id and a name, read by getLabelList.
     */
    public static class AuthTagBean {

        public long id;
        public String name;
    }
}
