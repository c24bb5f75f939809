/*
 * Holds one album entry of a user's dynamics feed together with its playback state, and serves it
 * to the preview library through IThumbViewInfo. writeToParcel writes the fields, and the Parcel
 * constructor reads them back in the same order. The nested PropertiesBean is written as a
 * Parcelable of its own, and the two CREATOR objects let Android rebuild both types. The preview
 * getters take everything from properties: getUrl reads properties.url, while getVideoUrl and
 * getBounds return null every time.
 */
package com.valsavia.baselibrary.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class DynamicsAlbumResultBean implements IThumbViewInfo {

    public long id;
    public long user_id;
    public String type;
    public String intro;
    public PropertiesBean properties;
    public int is_top;
    public String created_at;
    /**
     * isPlaying and progress are written into the parcel as well, so a rebuilt copy keeps the
     * playback flag and position.
     */
    public boolean isPlaying;
    public int progress;

    //以下为自定义图片预览效果用到的数据
    /**
     *
     * @return 图片地址或者视频封面地址
     */
    @Override
    public String getUrl() {
        // A null properties gives a null address.
        return properties == null ? null : properties.url;
    }

    /**
     * @return 视频地址
     */
    @Override
    @Nullable
    public String getVideoUrl() {

        // Always null, so this entry never gives a video address separate from getUrl.
        return null;
    }


    /**
     * @return 在屏幕中的绝对位置，用来伴随动画等操作
     */
    @Override
    public Rect getBounds() {
        // Gives no screen rectangle; every call returns null.
        return null;
    }

    public DynamicsAlbumResultBean() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field, because a Parcel has no keys; swapping two lines would shift every later value.
        dest.writeLong(this.id);
        dest.writeLong(this.user_id);
        dest.writeString(this.type);
        dest.writeString(this.intro);
        // A null properties is written as a null Parcelable, and readParcelable gives it back as
        // null.
        dest.writeParcelable(this.properties, flags);
        dest.writeInt(this.is_top);
        dest.writeString(this.created_at);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        dest.writeInt(this.progress);
    }

    public DynamicsAlbumResultBean(Parcel in) {
        this.id = in.readLong();
        this.user_id = in.readLong();
        this.type = in.readString();
        this.intro = in.readString();
        // The class loader of PropertiesBean is passed so the nested object can be instantiated
        // when it is read.
        this.properties = in.readParcelable(PropertiesBean.class.getClassLoader());
        this.is_top = in.readInt();
        this.created_at = in.readString();
        this.isPlaying = in.readByte() != 0;
        this.progress = in.readInt();
    }

    /**
     * Nested media details: address, width and height as strings, and a long duration; it has only
     * the Parcel constructor.
     */
    public static class PropertiesBean implements Parcelable {

        public String url;
        public String width;
        public String height;
        public long duration;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same four-field order as the Parcel constructor below: url, width, height, duration.
            dest.writeString(this.url);
            dest.writeString(this.width);
            dest.writeString(this.height);
            dest.writeLong(this.duration);
        }

        public PropertiesBean(Parcel in) {
            this.url = in.readString();
            this.width = in.readString();
            this.height = in.readString();
            this.duration = in.readLong();
        }

        public static final Creator<PropertiesBean> CREATOR = new Creator<PropertiesBean>() {
            @Override
            public PropertiesBean createFromParcel(Parcel source) {
                return new PropertiesBean(source);
            }

            @Override
            public PropertiesBean[] newArray(int size) {
                return new PropertiesBean[size];
            }
        };
    }

    /**
     * Lets Android rebuild an entry and its nested properties through the Parcel constructor.
     */
    public static final Creator<DynamicsAlbumResultBean> CREATOR = new Creator<DynamicsAlbumResultBean>() {
        @Override
        public DynamicsAlbumResultBean createFromParcel(Parcel source) {
            return new DynamicsAlbumResultBean(source);
        }

        @Override
        public DynamicsAlbumResultBean[] newArray(int size) {
            return new DynamicsAlbumResultBean[size];
        }
    };
}
