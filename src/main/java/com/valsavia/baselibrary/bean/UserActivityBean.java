/*
 * Parcelable activity record with song name, cover, status flags, publish time and tags, plus a
 * helper that turns tags into names. writeToParcel and the Parcel constructor share one field
 * order. Tags travel as a count followed by each id and name, with -1 standing for a null list. A
 * null list and an empty list therefore stay distinct after a round trip.
 */
package com.valsavia.baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserActivityBean implements Parcelable {

    public long id;
    public String song_name;
    public String cover;
    public List<TagBean> tags;
    public int status;
    public int is_collection;
    public int is_top;
    public String publish_at;

    /**
     * Reads in the order writeToParcel writes: id, song_name, cover, status, publish_at, is_top,
     * is_collection, tags. Keep both in step.
     */
    public UserActivityBean(Parcel in) {
        id = in.readLong();
        song_name = in.readString();
        cover = in.readString();
        status = in.readInt();
        publish_at = in.readString();
        is_top = in.readInt();
        is_collection = in.readInt();
        // A count of -1 leaves tags null, 0 gives an empty list, and 2 reads two id and name
        // pairs.
        int tagCount = in.readInt();
        if (tagCount >= 0) {
            // Sizes the list to the count, so reading adds no growth steps.
            tags = new ArrayList<>(tagCount);
            for (int i = 0; i < tagCount; i++) {
                TagBean tag = new TagBean();
                tag.id = in.readLong();
                tag.name = in.readString();
                tags.add(tag);
            }
        }
    }

    /**
     * Lets the Parcelable framework rebuild instances through the Parcel constructor and create
     * typed arrays.
     */
    public static final Creator<UserActivityBean> CREATOR = new Creator<UserActivityBean>() {
        @Override
        public UserActivityBean createFromParcel(Parcel in) {
            return new UserActivityBean(in);
        }

        @Override
        public UserActivityBean[] newArray(int size) {
            return new UserActivityBean[size];
        }
    };

    /**
     * Returns tag names in order, or an empty list when tags is null.
     */
    public List<String> getLabelList(){
        List<String> labelList = new ArrayList<>();
        if(tags != null){
            for(TagBean bean : tags){
                labelList.add(bean.name);
            }
        }

        return labelList;
    }

    public static class TagBean{
        public long id;
        public String name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(song_name);
        dest.writeString(cover);
        dest.writeInt(status);
        dest.writeString(publish_at);
        dest.writeInt(is_top);
        dest.writeInt(is_collection);
        // Writes -1 for a null list, which the reader's tagCount >= 0 check turns back into null.
        if (tags == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(tags.size());
            for (TagBean tag : tags) {
                dest.writeLong(tag.id);
                dest.writeString(tag.name);
            }
        }
    }
}
