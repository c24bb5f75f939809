/*
 * Describes one image or video item for a preview viewer: its address, an optional video address,
 * a user string and the on-screen bounds of its thumbnail. It moves between Android components as
 * a Parcelable. writeToParcel writes url, bounds, user and videoUrl in that order, and the Parcel
 * constructor reads them back in the same order. Any new field must be added at the same position
 * in both.
 */
package com.valsavia.hising.model.entity;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class UserViewInfo implements IThumbViewInfo {

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Starts as an empty string with the url constructors, but the Parcel constructor replaces it
     * with whatever was written, which can be null.
     */
    private String user="";

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Nullable
    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public String getUser() {
        return user;
    }

    private String videoUrl;
    /**
     * 图片的地址
     */
    private String url;
    private Rect mBounds;

    public UserViewInfo(Parcel in) {
        url = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
        user = in.readString();
        videoUrl = in.readString();
    }
    public UserViewInfo(String url) {
        this.url = url;
    }
    public UserViewInfo( String videoUrl,String url) {
        this.url = url;
        this.videoUrl = videoUrl;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
        dest.writeString(user);
        dest.writeString(videoUrl);
    }


    public static final Parcelable.Creator<UserViewInfo> CREATOR = new Parcelable.Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel in) {
            return new UserViewInfo(in);
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };
}
