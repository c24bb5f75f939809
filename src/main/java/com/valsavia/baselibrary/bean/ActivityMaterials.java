/*
 * Holds the detail of one work: server fields parsed by Gson under their own snake_case names,
 * plus state for playback, downloading and recording, such as local file paths, progress values
 * and selection flags. The object crosses component boundaries as a Parcelable. writeToParcel and
 * the Parcel constructor share one fixed field order that includes the progress and download
 * state, so a rebuilt copy keeps it. The nested UserBean, ProjectBean, ConfirmTimeBean,
 * ArrangerBean and InSideBean are Parcelable too; the outer class embeds the last four through
 * writeParcelable, or writeTypedList for lists, and leaves user out. getLabelList flattens the tag
 * list for display.
 */
package com.valsavia.baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:作品详情
 */
public class ActivityMaterials implements Parcelable {
    /**
     * Kept as a string, unlike the long ids of the nested beans.
     */
    public String id;
    public String song_name;
    /**
     * 歌词
     */
    public String lyric;

    /**
     * 是否有歌词
     * 0 纯音乐，无歌词
     * 1 有歌词
     */
    public int is_lyric = 1;
    /**
     * 导唱
     */
    public String guide;
    /**
     * 歌曲时长
     */
    public long guide_duration;
    /**
     * 导唱片段
     */
    public String guide_clip;
    /**
     * 导唱片段时长
     */
    public long guide_clip_duration;
    /**
     * 卡拉ok
     */
    public String karaoke;
    /**
     * 卡拉ok片段
     */
    public String karaoke_clip;
    /**
     * 歌曲片段歌词
     */
    public String clip_lyric;
    /**
     * 封面图
     */
    public String cover;
    /**
     * 状态
     */
    public int status;
    /**
     * 当前用户是否收藏当前作品
     * 0 - 未收藏 1 - 已收藏
     */
    public int is_collection;
    /**
     * Parcelled as one byte, 1 or 0, between is_collection and is_promote.
     */
    public boolean is_confirm_share;
    /**
     * 是否可以被分享被推广，有录制歌录制，并且上线了
     * 0否1是
     */
    public int is_promote;
    /**
     * 创建者
     */
    public UserBean user;
    /**
     * Filled by Gson but left out of writeToParcel, so it is 0 on a copy rebuilt from a parcel.
     */
    public int listen_count;
    /**
     * Like listen_count, not part of the parcel layout, so it reads as 0 after a round trip.
     */
    public int share_count;
    /**
     * 是否可以分享
     */
    public int is_can_share;
    /**
     * 是否可以下载
     */
    public int is_can_download;

    /**
     * 星标
     */
    public int song_type;

    /**
     * 当前播放时长
     */
    public long currentDuration;
    /**
     * Parcelled as one byte, so the selected state survives passing the object between components.
     */
    public boolean isSelect;
    /**
     * Parcelled as a byte right after currentDuration, so a rebuilt copy keeps the playing flag
     * and duration together.
     */
    public boolean isPlaying;
    /**
     * Integer progress parcelled after isPlaying; its scale depends on the callers that update it.
     */
    public int progress;

    /**
     * 本地路径
     */
    public String path;

    /**
     * 本地片段路径
     */
    public String clipPath;

    /**
     * 本地卡拉ok路径
     */
    public String karaokePath;

    /**
     * 本地卡拉ok片段路径
     */
    public String karaokeClipPath;

    /**
     * 录制歌曲本地保存路径
     */
    public String recordPath;
    /**
     * 录制歌曲上传成功后路径
     */
    public String recordUrl;
    /**
     * 音频开始播放时间
     */
    public long startTime;
    /**
     * 音频结束播放时间
     */
    public long endTime = -1;
    /**
     * Parcelled as a byte after progress, so a rebuilt copy keeps the request-in-progress flag.
     */
    public boolean isRequest;/*是否正在请求中*/

    /**
     * 下载进度
     */
    public int downloadProgress;

    /**
     * 是否下载完成
     */
    public boolean downloadFinish;

    /**
     * 当前片段播放进度
     */
    public int currentClipSongProgress = 0;

    /**
     * 当前整首歌播放进度
     */
    public int currentWholeSongProgress = 0;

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
     * Written with writeStringList and read with createStringArrayList, so a null list stays null.
     */
    public List<String> lang;

    /**
     * 总共录制歌数
     */
    public long total_song_count;

    /**
     * 已上线歌数
     */
    public long online_song_count;
    /**
     * 公共音频数量
     */
    public long public_audio_count;


    /**
     * 质检时间
     */
    public ConfirmTimeBean comfirm_time;


    /**
     * 所属企划
     */
    public ProjectBean project;

    /**
     * 上线时间
     */
    public String publish_at;

    /**
     * 作品标签
     */
    public List<ActivityTag> tags;

    /**
     * 预估发布时间
     */
    public String estimate_release_at;

    /**
     * 编曲人
     */
    public ArrangerBean arranger;

    /**
     * Same flattening as in ActivityData: one name per tag in list order, and an empty list when
     * tags is null.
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
     * Gson and callers can build an empty instance here, with fields at their initial values, such
     * as is_lyric 1, endTime -1 and both clip and whole-song progress 0.
     */
    public ActivityMaterials() {
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the wire layout: each value must be read back by the Parcel constructor with the
     * same type at the same position. is_lyric, user, listen_count and share_count are not
     * written, so a rebuilt copy has is_lyric 1, a null user and zero counts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.song_name);
        dest.writeString(this.lyric);
        dest.writeString(this.guide);
        dest.writeLong(this.guide_duration);
        dest.writeString(this.guide_clip);
        dest.writeLong(this.guide_clip_duration);
        dest.writeString(this.karaoke);
        dest.writeString(this.karaoke_clip);
        dest.writeString(this.clip_lyric);
        dest.writeString(this.cover);
        dest.writeInt(this.status);
        dest.writeInt(this.is_collection);
        // Booleans are encoded as 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.is_confirm_share ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_promote);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.path);
        dest.writeString(this.clipPath);
        dest.writeString(this.karaokePath);
        dest.writeString(this.karaokeClipPath);
        dest.writeString(this.recordPath);
        dest.writeString(this.recordUrl);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeLong(this.currentDuration);
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        dest.writeInt(this.progress);
        dest.writeByte(this.isRequest ? (byte) 1 : (byte) 0);
        dest.writeInt(this.downloadProgress);
        dest.writeInt(this.currentClipSongProgress);
        dest.writeInt(this.currentWholeSongProgress);

        dest.writeString(this.sex);
        dest.writeString(this.mark);
        dest.writeString(this.speed);
        dest.writeStringList(this.lang);
        dest.writeLong(this.total_song_count);
        dest.writeLong(this.online_song_count);
        dest.writeLong(this.public_audio_count);
        // A null bean is written as a null marker and comes back null; the stored class name lets
        // readParcelable find the matching CREATOR.
        dest.writeParcelable(this.comfirm_time, flags);
        dest.writeParcelable(this.project, flags);
        dest.writeString(this.publish_at);
        // writeTypedList writes each ActivityTag through its own writeToParcel, and
        // createTypedArrayList on the read side rebuilds them with ActivityTag.CREATOR.
        dest.writeTypedList(this.tags);
        dest.writeString(this.estimate_release_at);
        dest.writeParcelable(this.arranger, flags);
        // Written near the end, after arranger, not next to downloadProgress; the reader takes it
        // from the same position.
        dest.writeByte(this.downloadFinish ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_can_share);
        dest.writeInt(this.is_can_download);
        dest.writeInt(this.song_type);
    }

    /**
     * Reads the fields back in writeToParcel order; adding or moving a field on only one side
     * shifts every later read.
     */
    public ActivityMaterials(Parcel in) {
        this.id = in.readString();
        this.song_name = in.readString();
        this.lyric = in.readString();
        this.guide = in.readString();
        this.guide_duration = in.readLong();
        this.guide_clip = in.readString();
        this.guide_clip_duration = in.readLong();
        this.karaoke = in.readString();
        this.karaoke_clip = in.readString();
        this.clip_lyric = in.readString();
        this.cover = in.readString();
        this.status = in.readInt();
        this.is_collection = in.readInt();
        this.is_confirm_share = in.readByte() != 0;
        this.is_promote = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.path = in.readString();
        this.clipPath = in.readString();
        this.karaokePath = in.readString();
        this.karaokeClipPath = in.readString();
        this.recordPath = in.readString();
        this.recordUrl = in.readString();
        this.isSelect = in.readByte() != 0;
        this.currentDuration = in.readLong();
        this.isPlaying = in.readByte() != 0;
        this.progress = in.readInt();
        this.isRequest = in.readByte() != 0;
        this.downloadProgress = in.readInt();
        this.currentClipSongProgress = in.readInt();
        this.currentWholeSongProgress = in.readInt();
        this.sex = in.readString();
        this.mark = in.readString();
        this.speed = in.readString();
        this.lang = in.createStringArrayList();
        this.total_song_count = in.readLong();
        this.online_song_count = in.readLong();
        this.public_audio_count = in.readLong();
        // The nested classes' loaders let readParcelable resolve the class names stored by
        // writeParcelable.
        this.comfirm_time = in.readParcelable(ConfirmTimeBean.class.getClassLoader());
        this.project = in.readParcelable(ProjectBean.class.getClassLoader());
        this.publish_at = in.readString();
        this.tags = in.createTypedArrayList(ActivityTag.CREATOR);
        this.estimate_release_at = in.readString();
        this.arranger = in.readParcelable(ArrangerBean.class.getClassLoader());
        this.downloadFinish = in.readByte() != 0;
        this.is_can_share = in.readInt();
        this.is_can_download = in.readInt();
        this.song_type = in.readInt();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances and to allocate typed
     * arrays.
     */
    public static final Creator<ActivityMaterials> CREATOR = new Creator<ActivityMaterials>() {
        @Override
        public ActivityMaterials createFromParcel(Parcel source) {
            return new ActivityMaterials(source);
        }

        @Override
        public ActivityMaterials[] newArray(int size) {
            return new ActivityMaterials[size];
        }
    };

    /**
     * Arranger entry parcelled as a long id followed by a string nickname. It is a separate type
     * from ActivityData's InSideBean, which adds a playType field.
     */
    public static class InSideBean implements Parcelable {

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
     * Splits arrangers into in_side entries and out_side plain names, parcelled in that order.
     * Only a Parcel constructor is declared.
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


    /**
     * Creator of the work, holding id, nickname and avatar, parcelled as a long and two strings.
     * The outer writeToParcel does not embed it, so this layout is used only when a UserBean is
     * parcelled on its own.
     */
    public static class UserBean implements Parcelable {
        /**
         * id
         */
        public long id;

        /**
         * 昵称
         */
        public String nick_name;

        /**
         * 头像
         */
        public String avatar;

        public UserBean(Parcel in) {
            id = in.readLong();
            nick_name = in.readString();
            avatar = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(nick_name);
            dest.writeString(avatar);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel in) {
                return new UserBean(in);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }


    /**
     * Same three-field layout as ActivityData's nested ConfirmTimeBean: a long project id, then
     * two strings.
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
     * Owning project with id, name and cover. The outer Parcel constructor reads it through
     * readParcelable, and its reads mirror writeToParcel: one long, then two strings.
     */
    public static class ProjectBean implements Parcelable {


        /**
         * id
         */
        public long id;
        /**
         * 项目名
         */
        public String name;
        /**
         * 封面图
         */
        public String cover;

        public ProjectBean(Parcel in) {
            id = in.readLong();
            name = in.readString();
            cover = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeString(cover);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
            @Override
            public ProjectBean createFromParcel(Parcel in) {
                return new ProjectBean(in);
            }

            @Override
            public ProjectBean[] newArray(int size) {
                return new ProjectBean[size];
            }
        };
    }


}
