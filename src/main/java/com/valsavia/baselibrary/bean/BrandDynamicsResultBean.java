/*
 * Brand post item (type, intro, media properties, pin flag, time) that feeds the image-preview
 * library through IThumbViewInfo and also carries playback state. getUrl gives the preview the
 * media url, or "-" when none is set, while getBounds and getVideoUrl return null. The overrides
 * of describeContents and writeToParcel show that IThumbViewInfo makes this class Parcelable.
 * writeToParcel and the Parcel constructor move every field, including the nested PropertiesBean
 * and CoverBean, in one fixed order that both sides must keep.
 */
package com.valsavia.baselibrary.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class BrandDynamicsResultBean implements IThumbViewInfo {
    public long id;
    public long user_id;
    public String type;
    public String intro;
    public PropertiesBean properties;
    public int is_top;
    public String created_at;

    /**
     * Playback state is written to the Parcel as well, so a copy read back keeps whether it was
     * playing and how far it got.
     */
    public boolean isPlaying;
    public int progress;     //当前进度
    public long currentDuration;
    public boolean is_master;   // 是否旗手作品


    /**
     * Leaves every field at its default (null, 0 or false) for code that fills the fields
     * directly.
     */
    public BrandDynamicsResultBean() {
    }

    @Override
    public Rect getBounds() {
        return null;
    }

    @Nullable
    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public String getUrl() {
        if (properties != null && !TextUtils.isEmpty(properties.url)) {
            return properties.url;
        } else {
            return "-";
        }
    }

    /**
     * Media properties in which width and height are strings, unlike the int sizes in CoverBean.
     * The Parcel order is url, cover, width, height, duration, which differs from the declaration
     * order, so writeToParcel and the Parcel constructor must change together.
     */
    public static class PropertiesBean implements Parcelable {

        public String url;
        public String height;
        public String width;
        public CoverBean cover;
        public long duration;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            // writeParcelable records the cover's class name so that readParcelable can find
            // CoverBean's CREATOR through the given class loader; a null cover is written and read
            // back as null.
            dest.writeParcelable(this.cover, flags);
            dest.writeString(this.width);
            dest.writeString(this.height);
            dest.writeLong(this.duration);
        }

        public PropertiesBean() {
        }

        public PropertiesBean(Parcel in) {
            this.url = in.readString();
            this.cover = (CoverBean) in.readParcelable(CoverBean.class.getClassLoader());
            this.width = in.readString();
            this.height = in.readString();
            this.duration = in.readLong();
        }

        public static final Parcelable.Creator<PropertiesBean> CREATOR = new Parcelable.Creator<PropertiesBean>() {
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
     * Cover image with url and integer size; it declares only a Parcel constructor, so code cannot
     * create one with a no-argument new.
     */
    public static class CoverBean implements Parcelable {

        public String url;
        public int width;
        public int height;

        public CoverBean(Parcel in) {
            url = in.readString();
            width = in.readInt();
            height = in.readInt();
        }

        public static final Creator<CoverBean> CREATOR = new Creator<CoverBean>() {
            @Override
            public CoverBean createFromParcel(Parcel in) {
                return new CoverBean(in);
            }

            @Override
            public CoverBean[] newArray(int size) {
                return new CoverBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeInt(width);
            dest.writeInt(height);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.user_id);
        dest.writeString(this.type);
        dest.writeString(this.intro);
        // properties travels as a nested, nullable Parcelable that is rebuilt through its own
        // CREATOR.
        dest.writeParcelable(this.properties, flags);
        dest.writeInt(this.is_top);
        dest.writeString(this.created_at);

        // Each boolean is packed into one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        dest.writeInt(this.progress);
        dest.writeLong(this.currentDuration);
        dest.writeByte(this.is_master ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in exactly the order writeToParcel wrote: id, user_id, type, intro, properties,
     * is_top, created_at, then the four playback fields.
     */
    public BrandDynamicsResultBean(Parcel in) {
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
        this.is_master = in.readByte() != 0;
    }

    /**
     * Parcel machinery uses this CREATOR to rebuild single items through the Parcel constructor
     * and to allocate typed arrays.
     */
    public static final Parcelable.Creator<BrandDynamicsResultBean> CREATOR = new Parcelable.Creator<BrandDynamicsResultBean>() {
        @Override
        public BrandDynamicsResultBean createFromParcel(Parcel source) {
            return new BrandDynamicsResultBean(source);
        }

        @Override
        public BrandDynamicsResultBean[] newArray(int size) {
            return new BrandDynamicsResultBean[size];
        }
    };
}
