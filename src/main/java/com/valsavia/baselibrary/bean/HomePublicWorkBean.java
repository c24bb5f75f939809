/*
 * One published work on the home page: its author, the activity it belongs to, a demo address and
 * length, plus local playback state. UserBean.getLabelList turns the author's style tags into
 * names.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class HomePublicWorkBean {

    public UserBean user;
    public long user_id;
    public long activity_id;
    public long id;
    public String submit_at;
    public ActivityBean activity;
    public String demo_url;
    /**
     * durations is a double, while currentDuration below is a long.
     */
    public double durations;
    /**
     * isPlaying, currentDuration and progress hold playback state alongside the server fields.
     */
    public boolean isPlaying;
    public long currentDuration;
    public int progress;

    public static class UserBean {

        public long id;
        public String nick_name;
        public String real_name;
        public String avatar;
        public List<TagBean> style_tags;


        /**
         * Adds each style tag's name in order; a null style_tags yields an empty list.
         */
        public List<String> getLabelList() {
            List<String> tagList = new ArrayList<>();
            if (style_tags != null) {
                for (TagBean tagBean : style_tags) {
                    tagList.add(tagBean.name);
                }
            }
            return tagList;
        }
    }

    public static class ActivityBean {

        public String cover;
        public long id;
        public String sub_title;
        public String song_name;
    }

    /**
     * Tag with an id and a name, used for the author's style tags.
     */
    public static class TagBean {

        public long id;
        public String name;
    }
}
