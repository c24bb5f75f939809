/*
 * Holds one dynamics feed entry plus playback state (isPlaying, progress, currentDuration), and
 * serves it to the preview library through IThumbViewInfo. Unlike the album variant, getUrl never
 * yields null or empty: it falls back to the string "-". The entry's parcel nests PropertiesBean,
 * which in turn nests CoverBean. Each level writes and reads its fields in one fixed order, and
 * each has its own CREATOR. Video address and bounds are always null.
 */
package com.valsavia.baselibrary.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class DynamicsResultBean implements IThumbViewInfo {

    public long id;
    public long user_id;
    public String type;
    public String intro;
    public PropertiesBean properties;
    public int is_top;
    public String created_at;
    public boolean isPlaying;
    public int progress;
    /**
     * currentDuration is the last field written and the last read, so new fields must go after it
     * in both places.
     */
    public long currentDuration;

    //以下为自定义图片预览效果用到的数据
    /**
     *
     * @return 图片地址或者视频封面地址
     */
    @Override
    public String getUrl() {
        // TextUtils.isEmpty counts both null and "" as empty, so properties.url of "" or null, or
        // a null properties, all give "-".
        if (properties != null && !TextUtils.isEmpty(properties.url)){
            return properties.url;
        }
        return "-";
    }

    /**
     * @return 视频地址
     */
    @Override
    @Nullable
    public String getVideoUrl() {

        return null;
    }


    /**
     * @return 在屏幕中的绝对位置，用来伴随动画等操作
     */
    @Override
    public Rect getBounds() {
        return null;
    }

    public DynamicsResultBean() {
    }

    /**
     * Media details of an entry; besides the address and sizes it holds an optional CoverBean, and
     * it has a no-argument constructor as well as the Parcel one.
     */
    public static class PropertiesBean implements Parcelable {

        public String url;
        public CoverBean cover;
        /**
         * width and height are strings here, while CoverBean keeps its sizes as ints.
         */
        public String width;
        public String height;
        public long duration;

        public PropertiesBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            // cover sits between url and width in the stream; the Parcel constructor reads it at
            // the same spot, and a null cover comes back as null.
            dest.writeParcelable(this.cover, flags);
            dest.writeString(this.width);
            dest.writeString(this.height);
            dest.writeLong(this.duration);
        }

        public PropertiesBean(Parcel in) {
            this.url = in.readString();
            // The class loader of CoverBean is passed so the nested cover can be instantiated.
            this.cover = in.readParcelable(CoverBean.class.getClassLoader());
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
     * Cover image of a media entry: address plus int width and height, built only from a Parcel
     * here.
     */
    public static class CoverBean implements Parcelable {

        public String url;
        public int width;
        public int height;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order url, width, height, matched by the CoverBean Parcel constructor.
            dest.writeString(this.url);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        public CoverBean(Parcel in) {
            this.url = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        public static final Creator<CoverBean> CREATOR = new Creator<CoverBean>() {
            @Override
            public CoverBean createFromParcel(Parcel source) {
                return new CoverBean(source);
            }

            @Override
            public CoverBean[] newArray(int size) {
                return new CoverBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the contract with the Parcel constructor: id, user_id, type, intro,
        // properties, is_top, created_at, isPlaying, progress, currentDuration.
        dest.writeLong(this.id);
        dest.writeLong(this.user_id);
        dest.writeString(this.type);
        dest.writeString(this.intro);
        dest.writeParcelable(this.properties, flags);
        dest.writeInt(this.is_top);
        dest.writeString(this.created_at);
        // true is written as byte 1 and false as 0; reading treats any non-zero byte as true.
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        dest.writeInt(this.progress);
        dest.writeLong(this.currentDuration);
    }

    public DynamicsResultBean(Parcel in) {
        this.id = in.readLong();
        this.user_id = in.readLong();
        this.type = in.readString();
        this.intro = in.readString();
        this.properties = in.readParcelable(PropertiesBean.class.getClassLoader());
        this.is_top = in.readInt();
        this.created_at = in.readString();
        this.isPlaying = in.readByte() != 0;
        this.progress = in.readInt();
        this.currentDuration = in.readLong();
    }

    /**
     * Rebuilds entries through the Parcel constructor, which also restores the nested properties
     * and cover.
     */
    public static final Creator<DynamicsResultBean> CREATOR = new Creator<DynamicsResultBean>() {
        @Override
        public DynamicsResultBean createFromParcel(Parcel source) {
            return new DynamicsResultBean(source);
        }

        @Override
        public DynamicsResultBean[] newArray(int size) {
            return new DynamicsResultBean[size];
        }
    };
}
