/*
 * Models one project entry of the list held by ActivityData, parsed by Gson and parcelled in the
 * fixed order id, name, userId, status. The two Long fields go through writeValue and readValue,
 * which tag each value with its type so that a null id or userId survives the round trip.
 * readFromParcel repeats the constructor's reads so an existing instance can be refilled.
 */
package com.valsavia.baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Describe:企划实体类
 */
public class ActivityProject implements Parcelable {
    /**
     * id
     */
    public Long id;
    /**
     * 名称
     */
    public String name;
    /**
     * 当前用户id
     */
    @SerializedName("userId")
    public Long userId;

    /**
     * 当前企划状态
     * 0-可以发申请；
     * 1-申请成功；
     * 2-申请失败；
     * 3-上线了；
     * 4-申请上线
     */
    public int status;

    public ActivityProject() {
    }

    /**
     * Must stay in step with writeToParcel and the Parcel constructor; the casts hold because
     * these slots were written from Long fields, and a null slot comes back as null.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.name = source.readString();
        this.userId = (Long) source.readValue(Long.class.getClassLoader());
        this.status = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, unlike writeLong, can encode a null id.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.userId);
        dest.writeInt(this.status);
    }

    public ActivityProject(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.status = in.readInt();
    }

    /**
     * Used by createTypedArrayList in ActivityData to rebuild each project entry.
     */
    public static final Parcelable.Creator<ActivityProject> CREATOR = new Parcelable.Creator<ActivityProject>() {
        @Override
        public ActivityProject createFromParcel(Parcel source) {
            return new ActivityProject(source);
        }

        @Override
        public ActivityProject[] newArray(int size) {
            return new ActivityProject[size];
        }
    };
}
