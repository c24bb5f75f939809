/*
 * A song activity returned by search. Server fields, several bound to snake_case JSON keys through
 * @SerializedName, sit beside local playback and recording fields such as playPath, startTime,
 * endTime and recordPath. Helpers turn the tags into names and read the first project's id and
 * name.
 */
package com.valsavia.baselibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchSongBean {

    public ArrangerBean arranger;
    /**
     * The field is spelled comfirm_time; its ConfirmTimeBean holds average_day as a string.
     */
    public ConfirmTimeBean comfirm_time;
    public String cover;
    public String estimate_release_at;
    /**
     * id is a String in this bean, while projectId below is a long.
     */
    public String id;
    public int is_official; //是否是系统发布的活动
    public int is_collection;
    @SerializedName("status_tag")
    public String statusTag;
    public String sex;
    public int status; //0 版权协商 1 团队组建 3 唱歌投票中  9 拒绝的 2 视频提交、 8 制作反馈、10 发布上线
    public String publish_at;
    public List<String> lang;
    /**
     * Each ActivityTag's name is read by getLabelList.
     */
    public List<ActivityTag> tags;
    @SerializedName("project_id")
    public long projectId;

    public int weight;
    @SerializedName("created_at")
    public String createdAt;
    public int is_take;
    /**
     * Only the first element of this list is read by getProjectId and getProjectName.
     */
    public List<ActivityProject> project;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("view_count")
    public int viewCount;
    @SerializedName("attend_count")
    public int attendCount;
    @SerializedName("user_id")
    public long userId;
    @SerializedName("confirm_user")
    public BaseUserInfo confirmUser;
    @SerializedName("song_name")
    public String songName;
    @SerializedName("collection_at")
    private String collectionAt;
    @SerializedName("attend_user")
    public List<BaseUserInfo> attendUser;
    public long total_song_count;
    public long online_song_count;
    public String lyric;
    @SerializedName("clip_lyric")
    public String clipLyric;
    public String path;
    public String clipPath;
    public String playPath = ""; //播放路径
    public String karaoke;
    public String mark;
    public String guide;
    public String guide_clip;
    public String guide_clip_duration;
    public String speed;
    public long startTime;
    /**
     * endTime starts at -1 while startTime starts at 0, so a fresh bean has an end below its start
     * until one is set.
     */
    public long endTime = -1;
    public int playType;
    public String bgUrl;
    public String recordPath;
    public String recordUrl;

    /**
     * Adds each tag's name in order; a null tags list yields an empty list.
     */
    public List<String> getLabelList() {
        List<String> list = new ArrayList<>();
        if (tags != null) {
            for (ActivityTag tag : tags) {
                list.add(tag.name);
            }
        }
        return list;
    }

    /**
     * Takes only the first project: for projects with ids 7 and 9 it returns "7"; a null or empty
     * list gives "".
     */
    public String getProjectId() {
        if (project != null && project.size() != 0) {
            return project.get(0).id + "";
        }
        return "";
    }

    /**
     * Reads the first project's name, which can itself be null; a null or empty list gives "".
     */
    public String getProjectName() {
        if (project != null && project.size() != 0) {
            return project.get(0).name;
        }
        return "";
    }

    /**
     * Arranger credits: out_side as plain strings, in_side as InSideBean entries with a nickname
     * and an id.
     */
    public static class ArrangerBean {
        public List<String> out_side;
        public List<InSideBean> in_side;
    }

    public static class InSideBean {

        public String nick_name;
        public long id;
    }

    /**
     * User summary with id held as a string; nick_name and real_name are bound to camelCase
     * fields.
     */
    public static class BaseUserInfo {
        @SerializedName("nick_name")
        public String nickName;
        @SerializedName("real_name")
        public String realName;
        public String id;
        public String avatar;
    }

    /**
     * Confirm-time details, with average_day as a string and project_id as a long.
     */
    public static class ConfirmTimeBean {

        public String updated_at;
        public String average_day;
        public long project_id;
    }
}
