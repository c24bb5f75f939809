/*
 * Groups one audition's activity data, its self price data and a list of submitted versions.
 * ActivityData maps snake_case JSON keys to camelCase fields through Gson's SerializedName. It
 * also implements Parcelable with a hand-written field order that its constructor and
 * writeToParcel must share. Its helpers turn the tag list into names and read the first project.
 * The nested ShareUser is a separate Parcelable with four string fields.
 */
package com.valsavia.hising.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valsavia.baselibrary.bean.ActivityProject;
import com.valsavia.baselibrary.bean.ActivityTag;
import com.valsavia.baselibrary.bean.BaseUserInfo;

import java.util.ArrayList;
import java.util.List;

public class SingerAuditionDetail {

    public ActivityData activity;
    public SelfPriceData self_price;
    public List<SingerAuditionVersion> list;

    public static class ActivityData implements Parcelable {

        public String id;
        @SerializedName(value = "sub_title")
        public String subTitle;
        @SerializedName(value = "status_tag")
        public String statusTag;
        @SerializedName(value = "song_name")
        public String songName;
        public String cover;
        @SerializedName(value = "user_id")
        public long userId;
        @SerializedName(value = "project_id")
        public long projectId;
        public String lyric;
        @SerializedName(value = "clip_lyric")
        public String clipLyric;
        public String guide;
        public String karaoke;

        public int weight;
        public int status;
        @SerializedName(value = "created_at")
        public String createdAt;
        @SerializedName(value = "attend_count")
        public int attendCount;
        @SerializedName(value = "view_count")
        public int viewCount;
        @SerializedName(value = "is_collection")
        public String isCollection;
        /**
         * Private with no accessor here; the only code touching it is the parcel read and write.
         */
        @SerializedName(value = "collection_at")
        private String collectionAt;
        @SerializedName(value = "confirm_user")
        public BaseUserInfo confirmUser;
        /**
         * Has no annotation, so Gson matches it to the key is_take by the field name itself.
         */
        public boolean is_take;

        public List<ActivityTag> tags;

        public List<ActivityProject> project;

        public List<String> getLabelList() {
            List<String> stringList = new ArrayList<>();
            if (tags != null) {
                for (ActivityTag activityTag : tags) {
                    stringList.add(activityTag.name);
                }
            }
            return stringList;
        }

        /**
         * Returns the first project's id boxed as Long, or 0L when the list is null or empty. The
         * projectId field is separate, and this helper does not consult it.
         */
        public Long getProjectId() {
            if (project != null && project.size() != 0) {
                return project.get(0).id;
            }
            return 0L;
        }

        public String getProjectName() {
            if (project != null && project.size() != 0) {
                return project.get(0).name;
            }
            return "";
        }

        /**
         * Field order here must match writeToParcel one for one: id, tags, project, attendCount,
         * statusTag, subTitle, songName, cover, userId, projectId, lyric, clipLyric, guide,
         * karaoke, weight, status, is_take, createdAt, isCollection, viewCount, collectionAt,
         * confirmUser. A field added to only one side shifts every later read.
         */
        public ActivityData(Parcel in) {
            id = in.readString();
            // createTypedArrayList uses ActivityTag.CREATOR to rebuild each element, and a list
            // written as null comes back null.
            tags = in.createTypedArrayList(ActivityTag.CREATOR);
            project = in.createTypedArrayList(ActivityProject.CREATOR);
            attendCount = in.readInt();
            statusTag = in.readString();
            subTitle = in.readString();
            songName = in.readString();
            cover = in.readString();
            userId = in.readLong();
            projectId = in.readLong();
            lyric = in.readString();
            clipLyric = in.readString();
            guide = in.readString();
            karaoke = in.readString();
            weight = in.readInt();
            status = in.readInt();
            // The boolean travels as one byte, and any non-zero byte reads as true, matching the 1
            // or 0 that writeToParcel writes.
            is_take = in.readByte() != 0;
            createdAt = in.readString();
            isCollection = in.readString();
            viewCount = in.readInt();
            collectionAt = in.readString();
            // The class loader of BaseUserInfo is passed so the framework can find that type's
            // CREATOR. A null confirmUser is written and read back as null.
            confirmUser = in.readParcelable(BaseUserInfo.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeTypedList(tags);
            dest.writeTypedList(project);
            dest.writeInt(attendCount);
            dest.writeString(statusTag);
            dest.writeString(subTitle);
            dest.writeString(songName);
            dest.writeString(cover);
            dest.writeLong(userId);
            dest.writeLong(projectId);
            dest.writeString(lyric);
            dest.writeString(clipLyric);
            dest.writeString(guide);
            dest.writeString(karaoke);
            dest.writeInt(weight);
            dest.writeInt(status);
            dest.writeByte((byte) (is_take ? 1 : 0));
            dest.writeString(createdAt);
            dest.writeString(isCollection);
            dest.writeInt(viewCount);
            dest.writeString(collectionAt);
            // flags are passed through so nested parcelables see the same write flags.
            dest.writeParcelable(confirmUser, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * CREATOR is the static field Android looks up by name to rebuild ActivityData from a
         * parcel and to size typed arrays.
         */
        public static final Creator<ActivityData> CREATOR = new Creator<ActivityData>() {
            @Override
            public ActivityData createFromParcel(Parcel in) {
                return new ActivityData(in);
            }

            @Override
            public ActivityData[] newArray(int size) {
                return new ActivityData[size];
            }
        };

        /**
         * A four-string Parcelable with two ways to load. The Parcel constructor is used by
         * CREATOR, and readFromParcel refills an existing instance. Both read id, nick_name,
         * real_name and avatar in write order.
         */
        public static class ShareUser implements Parcelable {
            public String id;
            public String nick_name;
            public String real_name;
            public String avatar;

            public void readFromParcel(Parcel source) {
                id = source.readString();
                nick_name = source.readString();
                real_name = source.readString();
                avatar = source.readString();
            }

            public ShareUser() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(nick_name);
                dest.writeString(real_name);
                dest.writeString(avatar);
            }

            public ShareUser(Parcel in) {
                id = in.readString();
                nick_name = in.readString();
                real_name = in.readString();
                avatar = in.readString();
            }

            public static final Creator<ShareUser> CREATOR = new Creator<ShareUser>() {
                @Override
                public ShareUser createFromParcel(Parcel source) {
                    return new ShareUser(source);
                }

                @Override
                public ShareUser[] newArray(int size) {
                    return new ShareUser[size];
                }
            };
        }

    }
}
