/*
 * Models one post as the server sends it: counters for comments, likes, unlikes and chats, the
 * is_like, is_unlike and is_chat flags, photo and sound lists, the posting user, the linked
 * activity, and recommended activities and singers. Timestamps stay as strings and are not parsed
 * here. TagBean is shared by every nested type that carries tags, and ActivityItem and
 * RecommendActivityBean each flatten their tags to a list of names.
 */
package com.valsavia.hising.model.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one post.
 */
public class DynamicDetailResp {

    /**
     * Summary of the linked activity; activity_id is stored separately and the two are not
     * compared here.
     */
    public ActivityItem activity;
    public long activity_id;
    public int chat_count;
    public long comment_count;
    public String created_at;
    public String deleted_at;
    public long id;
    public boolean is_chat;
    public boolean is_like;
    public boolean is_unlike;
    public long like_count;
    public String title;
    public int type;
    public long unlike_count;
    public String updated_at;
    public String url;
    public UserBean user;
    public long user_id;
    public int status;
    public List<String> photos;
    public List<String> sounds;
    public List<RecommendActivityBean> recommend_activitys;
    public List<RecommendSingerBean> recommend_singers;
    public int is_top;

    public static class ActivityItem {
        /**
         * cover : cover1
         * id : 1
         * tags : [{"name":"ktv"},{"name":"娱乐"}]
         */

        public String cover;
        public long id;
        public String song_name;
        public String sub_title;
        public List<TagBean> tags;

        /**
         * Builds a new list of tag names in tag order, empty rather than null when tags is null;
         * for tags ktv and 娱乐 it returns [ktv, 娱乐].
         */
        public List<String> getLabelList() {
            List<String> list = new ArrayList<>();
            if (tags != null) {
                for (TagBean tagBean : tags) {
                    // A tag with a null name adds a null entry; nothing is filtered or
                    // deduplicated.
                    list.add(tagBean.name);
                }
            }
            return list;
        }
    }

    public static class RecommendSingerBean implements Serializable {
        public List<TagBean> art_tag;
        public String avatar;
        public String city;
        public String company;
        public long id;
        public String intro;
        public String nick_name;
        public String province;
        public String rate;
        public String real_name;

    }

    /**
     * Tag record used by ActivityItem, the recommendation beans and UserBean; the label getters
     * read only its name.
     */
    public static class TagBean implements Serializable {
        /**
         * created_at :
         * deleted_at :
         * id : 1
         * name : ktv
         * type : 9
         * updated_at :
         * user_id : 1
         */

        public String created_at;
        public String deleted_at;
        public long id;
        public String name;
        public int type;
        public String updated_at;
        public long user_id;
    }

    public static class UserBean implements Serializable {
        public List<TagBean> art_tag;
        public String avatar;
        public long id;
        public String intro;
        public String nick_name;
        public String real_name;
        public int sex;

    }

    public static class RecommendActivityBean implements Serializable {
        /**
         * id : 1
         * cover : cover1
         * song_name : 歌曲1
         * sub_title : 副标题1
         * tags : [{"name":"ktv"},{"name":"娱乐"}]
         */

        public String cover;
        public long id;
        public String song_name;
        public String sub_title;
        public List<TagBean> tags;

        /**
         * Same flattening as ActivityItem.getLabelList; each call returns a fresh list, so
         * changing it leaves tags untouched.
         */
        public List<String> getLabelList() {
            List<String> list = new ArrayList<>();
            if (tags != null) {
                for (TagBean tagBean : tags) {
                    list.add(tagBean.name);
                }
            }
            return list;
        }

    }

}
