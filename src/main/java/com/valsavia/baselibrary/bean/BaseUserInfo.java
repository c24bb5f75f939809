/*
 * Basic user profile that Gson fills from the nick_name and real_name keys through SerializedName,
 * and that Android can pass through a Parcel. writeToParcel writes id, nickName, realName, avatar
 * in that order. The Parcel constructor and readFromParcel both read in that same order. That
 * order differs from the field declarations, so a new field must go at the same position in all
 * three.
 */
package com.valsavia.baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseUserInfo implements Parcelable {
    public String id;
    public String avatar;
    @SerializedName("nick_name")
    public String nickName;
    @SerializedName("real_name")
    public String realName;

    public void readFromParcel(Parcel in) {
        id = in.readString();
        nickName = in.readString();
        realName = in.readString();
        avatar = in.readString();
    }

    public BaseUserInfo() {
    }

    public BaseUserInfo(Parcel in) {
        id = in.readString();
        nickName = in.readString();
        realName = in.readString();
        avatar = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nickName);
        dest.writeString(realName);
        dest.writeString(avatar);
    }

    public static final Creator<BaseUserInfo> CREATOR = new Creator<BaseUserInfo>() {
        @Override
        public BaseUserInfo createFromParcel(Parcel source) {
            return new BaseUserInfo(source);
        }

        @Override
        public BaseUserInfo[] newArray(int size) {
            return new BaseUserInfo[size];
        }
    };
}
