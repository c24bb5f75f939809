/*
 * Holds one work or activity entry parsed by Gson from server JSON, together with playback and
 * recording state such as local paths, start and end times and the playing path. @SerializedName
 * maps snake_case keys onto the camelCase fields, and fields without it are matched by their own
 * names under Gson's default naming. The object crosses Android component boundaries as a
 * Parcelable: writeToParcel and the Parcel constructor walk the fields in one fixed order, and
 * CREATOR hands each parcel to that constructor. The nested ConfirmTimeBean, ArrangerBean and
 * InSideBean follow the same pattern and are embedded through writeParcelable or writeTypedList.
 * The helper getters turn the tag and project lists into display values, with empty results when
 * the lists are absent.
 */
package com.valsavia.baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:作品集合实体类
 */
public class ActivityData implements Parcelable {


    /**
     * id
     */
    public String id;

    /**
     * 标签列表
     */
    public List<ActivityTag> tags;

    /**
     * 参与当前作品的用户列表
     */
    @SerializedName("attend_user")
    public List<BaseUserInfo> attendUser;

    /**
     * 当前活动或者作品所属项目
     */
    public List<ActivityProject> project;

    /**
     * 参与该活动的人数
     */
    @SerializedName("attend_count")
    public int attendCount;

    /**
     * 该作品下新作品数量
     */
    @SerializedName("status_tag")
    public String statusTag;

    /**
     * 副标题
     */
    @SerializedName("sub_title")
    public String subTitle;

    /**
     * 歌名
     */
    @SerializedName("song_name")
    public String songName;

    /**
     * 封面图
     */
    public String cover;
    /**
     * 创建者id
     */
    @SerializedName("user_id")
    public long userId;

    /**
     * 项目id
     */
    @SerializedName("project_id")
    public long projectId;
    /**
     * 歌词
     */
    public String lyric;

    /**
     * 歌词片段落
     */
    @SerializedName("clip_lyric")
    public String clipLyric;


    /**
     * Parcelled as a single byte near the end of the layout, 1 for true and 0 for false.
     */
    public boolean is_master = false;/* 是否是mater*/
    /**
     * Carried through the parcel, so a rebuilt copy still points at the same local file.
     */
    public String path;//本地地址

    /**
     * 歌曲片段url
     */
    public String clipPath;
    /**
     * Parcelled right before endTime; both times travel as longs.
     */
    public long startTime;/*音频开始播放时间*/
    /**
     * 音频结束播放时间
     */
    public long endTime = -1;

    /**
     * 录制歌曲本地保存路径
     */
    public String recordPath;
    /**
     * 录制歌曲上传成功后路径
     */
    public String recordUrl;
    /**
     * 背景图
     */
    public String bgUrl;


    /**
     * Has no annotation, so Gson fills it only from a key spelled playType; it is parcelled right
     * after is_official.
     */
    public int playType;

    /**
     * 导唱
     */
    public String guide;
    /**
     * Parcelled directly after guide, so these two string slots must keep this order on both sides
     * of the parcel.
     */
    public String karaoke;

    /**
     * 导唱片段
     */
    public String guide_clip;
    /**
     * 导唱片段时长
     */
    public String guide_clip_duration;

    /**
     * 播放路径
     */
    public String playPath = "";


    /**
     * 权重
     */
    public int weight;

    /**
     * 作品状态
     * 0-创建《-草稿阶段；
     * 1-申请上线；提交表单，主动敲门；
     * 2-持续录制；
     * 3-等待发布；
     * 4-作品上线；
     * 5-作品下线；
     */
    public int status;
    /**
     * 是否已经申请上线
     */
    public int is_take;

    /**
     * 创建时间
     */
    @SerializedName("created_at")
    public String createdAt;


    /**
     * 当前用户是否收藏当前作品
     * 0 - 未收藏 1 - 已收藏
     */
    public int is_collection;

    /**
     * 浏览次数
     */
    @SerializedName("view_count")
    public int viewCount;

    /**
     * 收藏时间
     */
    @SerializedName("collection_at")
    private String collectionAt;

    /**
     * 审核人员
     */
    @SerializedName("confirm_user")
    public BaseUserInfo confirmUser;

    /**
     * 官方作品
     */
    public int is_official;

    /**
     * 编曲人
     */
    public ArrangerBean arranger;

    /**
     * Written with writeStringList and rebuilt with createStringArrayList, so a null list stays
     * null and a present list comes back as a new ArrayList.
     */
    public List<String> lang;

    /**
     * 性别
     * V - 不限制
     * M - 男
     * F - 女
     */
    public String sex;

    /**
     * 音频标签
     * H 高
     * M 中
     * L 低
     */
    public String mark;


    /**
     * 音频变速
     * fast 变快
     * slow 变慢
     */
    public String speed;


    /**
     * 质检时间
     */
    public ConfirmTimeBean comfirm_time;

    /**
     * 已上线的歌曲数量
     */
    public long online_song_count;
    /**
     * 已录制的歌曲数量(所有)
     */
    public long total_song_count;
    /**
     * 预估发布时间
     */
    public String estimate_release_at;

    /**
     * 上线时间
     */
    public String publish_at;

    /**
     * Last value in the parcel layout; a field added after it in writeToParcel must also be read
     * after it in the Parcel constructor.
     */
    public int p_is_top;

    /**
     * Gson can use this no-arg constructor, so the field initializers apply, such as endTime -1
     * and playPath set to the empty string.
     */
    public ActivityData() {
    }

    /**
     * Collects each tag's name in list order, so callers always get a non-null list whose size
     * equals the tag count; a null tags list yields an empty list and a tag without a name adds a
     * null entry.
     */
    public List<String> getLabelList() {
        List<String> list = new ArrayList<>();
        if (tags != null) {
            for (ActivityTag activityTag : tags) {
                list.add(activityTag.name);
            }
        }
        return list;
    }

    /**
     * Reads the first entry of the project list, not the projectId field; with two projects whose
     * first id is 12 the result is the text 12, and a null or empty list gives the empty string.
     */
    public String getProjectId() {
        if (project != null && project.size() != 0) {
            return "" + project.get(0).id;
        }
        return "";
    }

    /**
     * Same first-entry rule as getProjectId, with an extra guard that returns the empty string
     * when the first slot holds null; otherwise the stored name is returned as is and may be null.
     */
    public String getProjectName() {
        if (project != null && project.size() != 0) {
            if (project.get(0) == null) {
                return "";
            }
            return project.get(0).name;
        }
        return "";
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire layout: each write must be matched by a read of the same type at the
     * same position in the Parcel constructor, or every later field is read from the wrong offset.
     * playPath is not written, so a rebuilt copy holds its initial empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeTypedList(this.tags);
        dest.writeTypedList(this.attendUser);
        dest.writeTypedList(this.project);
        dest.writeInt(this.attendCount);
        dest.writeString(this.statusTag);
        dest.writeString(this.subTitle);
        dest.writeString(this.songName);
        dest.writeString(this.cover);
        dest.writeLong(this.userId);
        dest.writeLong(this.projectId);
        dest.writeString(this.lyric);
        dest.writeString(this.clipLyric);
        dest.writeString(this.guide);
        dest.writeString(this.karaoke);
        dest.writeInt(this.weight);
        dest.writeInt(this.status);
        dest.writeInt(this.is_take);
        dest.writeString(this.createdAt);
        dest.writeInt(this.is_collection);
        dest.writeInt(this.viewCount);
        dest.writeString(this.collectionAt);
        // writeParcelable stores the class name before the data so readParcelable can find the
        // matching CREATOR; a null user is written as a null marker and read back as null.
        dest.writeParcelable(this.confirmUser, flags);
        dest.writeString(this.path);
        dest.writeString(this.clipPath);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.recordPath);
        dest.writeString(this.recordUrl);
        dest.writeString(this.bgUrl);
        dest.writeString(this.guide_clip);
        dest.writeString(this.guide_clip_duration);
        dest.writeInt(this.is_official);
        dest.writeInt(this.playType);
        dest.writeParcelable(this.comfirm_time, flags);
        dest.writeParcelable(this.arranger, flags);
        dest.writeLong(this.total_song_count);
        dest.writeLong(this.online_song_count);
        dest.writeString(this.estimate_release_at);
        dest.writeString(this.publish_at);
        dest.writeString(this.mark);
        dest.writeString(this.speed);
        dest.writeString(this.sex);
        dest.writeStringList(this.lang);
        // Booleans have no direct write here, so the flag is encoded as 1 or 0 and the reader
        // treats any non-zero byte as true.
        dest.writeByte(this.is_master ? (byte) 1 : (byte) 0);
        dest.writeInt(this.p_is_top);
    }

    /**
     * Restores fields in exactly the order writeToParcel wrote them; nested lists are rebuilt
     * through each element type's CREATOR.
     */
    public ActivityData(Parcel in) {
        this.id = in.readString();
        this.tags = in.createTypedArrayList(ActivityTag.CREATOR);
        this.attendUser = in.createTypedArrayList(BaseUserInfo.CREATOR);
        this.project = in.createTypedArrayList(ActivityProject.CREATOR);
        this.attendCount = in.readInt();
        this.statusTag = in.readString();
        this.subTitle = in.readString();
        this.songName = in.readString();
        this.cover = in.readString();
        this.userId = in.readLong();
        this.projectId = in.readLong();
        this.lyric = in.readString();
        this.clipLyric = in.readString();
        this.guide = in.readString();
        this.karaoke = in.readString();
        this.weight = in.readInt();
        this.status = in.readInt();
        this.is_take = in.readInt();
        this.createdAt = in.readString();
        this.is_collection = in.readInt();
        this.viewCount = in.readInt();
        this.collectionAt = in.readString();
        // The class loaders of the nested types let readParcelable resolve the class names stored
        // by writeParcelable.
        this.confirmUser = in.readParcelable(BaseUserInfo.class.getClassLoader());
        this.path = in.readString();
        this.clipPath = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.recordPath = in.readString();
        this.recordUrl = in.readString();
        this.bgUrl = in.readString();
        this.guide_clip = in.readString();
        this.guide_clip_duration = in.readString();
        this.is_official = in.readInt();
        this.playType = in.readInt();
        this.comfirm_time = in.readParcelable(ConfirmTimeBean.class.getClassLoader());
        this.arranger = in.readParcelable(ArrangerBean.class.getClassLoader());
        this.total_song_count = in.readLong();
        this.online_song_count = in.readLong();
        this.estimate_release_at = in.readString();
        this.publish_at = in.readString();
        this.mark = in.readString();
        this.speed = in.readString();
        this.sex = in.readString();
        this.lang = in.createStringArrayList();
        this.is_master = in.readByte() != 0;
        this.p_is_top = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a parcel
     * and to allocate typed arrays.
     */
    public static final Creator<ActivityData> CREATOR = new Creator<ActivityData>() {
        @Override
        public ActivityData createFromParcel(Parcel source) {
            return new ActivityData(source);
        }

        @Override
        public ActivityData[] newArray(int size) {
            return new ActivityData[size];
        }
    };

    /**
     * Quality-check timing for a work: a project id and two strings kept as sent. It declares only
     * a Parcel constructor, whose reads mirror writeToParcel: one long, then two strings.
     */
    public static class ConfirmTimeBean implements Parcelable {
        public long project_id;
        public String average_day;
        public String updated_at;

        public ConfirmTimeBean(Parcel in) {
            project_id = in.readLong();
            average_day = in.readString();
            updated_at = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(project_id);
            dest.writeString(average_day);
            dest.writeString(updated_at);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ConfirmTimeBean> CREATOR = new Creator<ConfirmTimeBean>() {
            @Override
            public ConfirmTimeBean createFromParcel(Parcel in) {
                return new ConfirmTimeBean(in);
            }

            @Override
            public ConfirmTimeBean[] newArray(int size) {
                return new ConfirmTimeBean[size];
            }
        };
    }

    /**
     * Arranger entry with id and nickname. Only id and nick_name are parcelled, so playType reads
     * as 0 on any copy rebuilt from a parcel.
     */
    public static class InSideBean implements Parcelable {

        public int playType;
        /**
         * id
         */
        public long id;
        /**
         * 艺名
         */
        public String nick_name;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.nick_name);
        }

        public InSideBean() {
        }

        public InSideBean(Parcel in) {
            this.id = in.readLong();
            this.nick_name = in.readString();
        }

        public static final Creator<InSideBean> CREATOR = new Creator<InSideBean>() {
            @Override
            public InSideBean createFromParcel(Parcel source) {
                return new InSideBean(source);
            }

            @Override
            public InSideBean[] newArray(int size) {
                return new InSideBean[size];
            }
        };
    }

    /**
     * Groups arrangers into in_side, a list of InSideBean entries, and out_side, a list of plain
     * strings. The two lists are parcelled in that order, and a null list stays null after the
     * round trip.
     */
    public static class ArrangerBean implements Parcelable {
        public List<InSideBean> in_side;

        public List<String> out_side;

        public ArrangerBean(Parcel in) {
            in_side = in.createTypedArrayList(InSideBean.CREATOR);
            out_side = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(in_side);
            dest.writeStringList(out_side);
        }

        public static final Creator<ArrangerBean> CREATOR = new Creator<ArrangerBean>() {
            @Override
            public ArrangerBean createFromParcel(Parcel in) {
                return new ArrangerBean(in);
            }

            @Override
            public ArrangerBean[] newArray(int size) {
                return new ArrangerBean[size];
            }
        };
    }
}
