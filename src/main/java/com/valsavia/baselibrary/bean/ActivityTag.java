/*
 * Carries a tag's nullable id and its name, and lets Android pass it through a Parcel.
 * writeToParcel writes id then name, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.valsavia.baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityTag implements Parcelable {
    public Long id;
    public String name;

    public ActivityTag() {
    }

    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, unlike writeLong, also records a null id, and readValue on the reading side
        // restores it as null.
        dest.writeValue(id);
        dest.writeString(name);
    }

    public ActivityTag(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityTag> CREATOR = new Creator<ActivityTag>() {
        @Override
        public ActivityTag createFromParcel(Parcel source) {
            return new ActivityTag(source);
        }

        @Override
        public ActivityTag[] newArray(int size) {
            return new ActivityTag[size];
        }
    };
}
