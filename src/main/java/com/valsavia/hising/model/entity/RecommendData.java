/*
 * Describes one recommended song activity: titles, lyric and audio url strings, clip and guide
 * durations as longs, weights, statuses, counters and a confirming user. Four lists attach send
 * urls, projects, tags and marks, and each item is a small nested type with public fields and no
 * logic. Every field is public and mutable, and nothing here validates or derives values.
 */
package com.valsavia.hising.model.entity;

import java.util.List;

public class RecommendData {

    public long id;
    public long user_id;
    public String sub_title;
    public String song_name;
    public String lyric;
    public String clip_lyric;
    public String karaoke_clip;
    public String karaoke;
    public String guide;
    public long guide_duration;
    public String guide_clip;
    public long guide_clip_duration;
    public String cover;
    public int weight;
    public int r_weigth;
    public int r_status;
    public int status;
    public String created_at;
    public String updated_at;
    public long view_count;
    public long attend_count;
    public ConfirmUser confirm_user;
    public int audit_status;
    public int is_official;

    /**
     * Each UrlBean pairs one url with a type string, so one list can hold links of several types.
     */
    public List<UrlBean> send_url;

    public List<ProjectBean> project;

    public List<TagBean> tags;

    public List<MarkBean> marks;

    public static class UrlBean {
        public String url;
        public String type;
    }

    public static class ProjectBean {
        public long id;
        public String name;
        public long user_id;
        public String cover;
        public String intro;
        public int weight;
        public int status;
        public int is_promote;
        public String created_at;
        public String updated_at;
    }

    public static class TagBean {
        public long id;
        public String name;
        public int type;
        public String created_at;
        public String updated_at;
        public long user_id;
    }

    /**
     * Each mark records a platform, a type and content text, with activity_id tying it back to its
     * activity.
     */
    public static class MarkBean {
        public long id;
        public String platform;
        public int type;
        public String content;
        public String created_at;
        public long activity_id;
        public String updated_at;
    }

    public static class ConfirmUser {

        public long id;
        public String nick_name;
        public String real_name;
        public String avatar;
        public String intro;
        public String company;
        public String rate;
        public String city;
        public String province;
    }
}
