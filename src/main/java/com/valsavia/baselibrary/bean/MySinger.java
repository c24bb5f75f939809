/*
 * Describes a singer in a list, with avatar, identity, user tag, chat mode and authentication
 * tags. getLabelList turns those tags into their names.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class MySinger {
    public int id;
    public String avatar;
    public String nick_name;
    public int identity;//用户身份（识别图标）
    public AppUserTagBean user_tag;

    public int chat_mode;
    public List<AuthTagBean> auth_tags;

    /**
     * Reads auth_tags rather than the nested TagBean type; a null list gives an empty result.
     */
    public List<String> getLabelList() {
        List<String> labels = new ArrayList<>();
        if (auth_tags != null) {
            for (AuthTagBean activityTag : auth_tags) labels.add(activityTag.name);
        }
        return labels;
    }


    public static class TagBean {
        /**
         * name : #超长歌名0000
         */

        public String name;
    }

    public static class AuthTagBean {
        /**
         * id : 1
         * name : #超长歌名0000
         */

        public long id;
        public String name;
    }
}
