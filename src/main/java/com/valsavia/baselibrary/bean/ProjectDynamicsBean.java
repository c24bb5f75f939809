/*
 * Represents one project post or album entry, with its media properties, pin flag and local
 * playback state, and supplies an image-preview library through IThumbViewInfo. Because
 * describeContents and writeToParcel are overridden from that interface, instances can be
 * flattened into a Parcel. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, and the nested PropertiesBean follows the same rule. Any new field must be added
 * to both sides at the same position, or every field after it is read wrongly.
 */
package com.valsavia.baselibrary.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.previewlibrary.enitity.IThumbViewInfo;

//项目动态 项目相册bean
public class ProjectDynamicsBean implements IThumbViewInfo {


    /**
     * id : 动态id
     * project_id : 项目id
     * type : 图片类型（图片、视频、音频）
     * intro : 简介
     * properties : {"url":"https://www.baidu.com","width":500,"height":500}
     * is_top : 是否置顶（0不置顶 1置顶）
     * created_at : 创建时间
     * isPlaying:是否正在播放(用来控制实时进度条)
     * progress:播放的具体进度
     * is_master:是否是枢纽
     */

    public long id;
    public long project_id;
    public String type;
    public String intro;
    public PropertiesBean properties;
    public int is_top;
    public String created_at;
    public boolean isPlaying;
    public int progress;
    public boolean is_master;

    /**
     * Image url for the preview library; a null properties gives a null address.
     */
    @Override
    public String getUrl() {
        return properties == null ? null : properties.url;
    }

    @Override
    public Rect getBounds() {
        return null;
    }

    @Nullable
    @Override
    public String getVideoUrl() {
        // Always null.
        return null;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * explicit one keeps plain construction possible.
     */
    public ProjectDynamicsBean() {
    }

    public static class PropertiesBean implements Parcelable {
        /**
         * url : https://www.baidu.com
         * width : 500
         * height : 500
         */
        public String url;
        /**
         * Width and height are strings here, unlike the int fields in the request-side properties
         * beans.
         */
        public String width;
        public String height;
        public long duration;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order url, width, height, duration must match the reads in the Parcel
            // constructor below.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, project_id, type, intro, properties, is_top, created_at,
        // isPlaying, progress, is_master, and the Parcel constructor reads in exactly that order.
        dest.writeLong(this.id);
        dest.writeLong(this.project_id);
        dest.writeString(this.type);
        dest.writeString(this.intro);
        // A null properties is written as a null marker and is read back as null.
        dest.writeParcelable(this.properties, flags);
        dest.writeInt(this.is_top);
        dest.writeString(this.created_at);
        // Each boolean is written as a byte, 1 for true and 0 for false, and is read back as true
        // for any non-zero byte.
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        dest.writeInt(this.progress);
        dest.writeByte(this.is_master ? (byte) 1 : (byte) 0);
    }


    public ProjectDynamicsBean(Parcel in) {
        this.id = in.readLong();
        this.project_id = in.readLong();
        this.type = in.readString();
        this.intro = in.readString();
        // Passing PropertiesBean's class loader lets the parcel find that class and its CREATOR
        // when it rebuilds the nested object.
        this.properties = in.readParcelable(PropertiesBean.class.getClassLoader());
        this.is_top = in.readInt();
        this.created_at = in.readString();
        this.isPlaying = in.readByte() != 0;
        this.progress = in.readInt();
        this.is_master = in.readByte() != 0;
    }

    /**
     * Parcelable needs this public static CREATOR field; Android looks it up by name to rebuild
     * instances and typed arrays.
     */
    public static final Parcelable.Creator<ProjectDynamicsBean> CREATOR = new Parcelable.Creator<ProjectDynamicsBean>() {
        @Override
        public ProjectDynamicsBean createFromParcel(Parcel source) {
            return new ProjectDynamicsBean(source);
        }

        @Override
        public ProjectDynamicsBean[] newArray(int size) {
            return new ProjectDynamicsBean[size];
        }
    };
}
