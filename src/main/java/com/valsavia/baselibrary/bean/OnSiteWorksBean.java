/*
 * Holds one on-site work as read from JSON: its audio address and duration, review and visibility
 * flags, the ids of its activity, project and user, and its like and share counts. The nested
 * types form a tree: the work points to ActivityBean, which holds TagBean, ProjectBean and
 * ArrangerBean, and ArrangerBean holds InSideBean entries beside plain name strings.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class OnSiteWorksBean {
    public long id;
    public String created_at;
    public String sing_type;
    public String type;
    public String demo_url;
    public double durations;
    public int is_hide;
    public int status;
    public String submit_at;
    public String updated_at;
    public long business_id;
    public long user_id;
    public long activity_id;
    public long project_id;
    public String activity_name;
    public int activity_status;
    public long price_id;
    public String activity_title;
    public int is_checked;
    public int version;
    public int mode;
    public long online_song;
    public long activity_user_id;

    public int syn_status;
    public int is_top;
    public long total_song;

    /**
     * These playback fields use camel-case names unlike the snake-case rest. They keep their
     * default values of 0, false and 0 unless code sets them or the JSON carries those exact keys.
     */
    public int progress;
    public boolean isPlaying;
    public long currentDuration;

    public boolean is_like_exists;//是否被点赞过

    public long share_id;
    public long like_count;

    public String open_id;
    public String user_role;

    public ActivityBean activity;

    public static class ActivityBean {
        public long id;
        public String cover;
        public String sub_title;//副标题（歌手）
        public List<String> lang;//语言
        public String song_name;

        public String sex;//男人/女人
        public String speed;//自定义语速
        public List<TagBean> tags;//活动标签列表
        public int status;//活动状态（0未开启，1报名中，2评审中 3进行中，4已结束）

        public ArrangerBean arranger;
        public ProjectBean project;
        public long project_id;

        /**
         * Builds a new list on every call; a null tags field gives an empty list.
         */
        public List<String> getLabelList() {
            List<String> labels = new ArrayList<>();
            if (tags != null) {
                for (TagBean activityTag : tags) labels.add(activityTag.name);
            }
            return labels;
        }
    }

    public static class ProjectBean {
        public long id;
        public String name;
    }

    /**
     * in_side holds people, each with an id and a nickname, while out_side holds plain strings.
     */
    public static class ArrangerBean {
        public List<InSideBean> in_side;
        public List<String> out_side;
    }

    public static class InSideBean {
        public long id;
        public String nick_name;
    }

    public static class TagBean {
        public long id;
        public String name;
    }
}
