/*
 * Parcelable song record with id, name, cover, lyric, path and duration, plus an isHomePlayerSong
 * flag. writeToParcel, the Parcel constructor and readFromParcel all use one field order, starting
 * with the flag as a byte, and must change together. EMPTY_SONG is a shared instance with empty
 * strings and zero duration.
 */
package com.valsavia.baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Song implements Parcelable {
    public static final Song EMPTY_SONG = new Song("", "", "", "", "",0);
    public String id;
    public String songName;
    public String cover;
    public String lyric;
    public String path;
    public int duration;
    public boolean isHomePlayerSong = false;

    public Song(String id, String songName, String cover, String lyric, String path, int duration) {
        this.id = id;
        this.songName = songName;
        this.cover = cover;
        this.lyric = lyric;
        this.path = path;
        this.duration = duration;
    }

    /**
     * Refills this existing instance from a parcel, in the order writeToParcel writes.
     */
    public void readFromParcel(Parcel source) {
        this.isHomePlayerSong = source.readByte() != 0;
        this.id = source.readString();
        this.songName = source.readString();
        this.cover = source.readString();
        this.lyric = source.readString();
        this.path = source.readString();
        this.duration = source.readInt();
    }

    /**
     * Lets the Parcelable framework rebuild songs through the Parcel constructor and create typed
     * arrays.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel source) {
            return new Song(source);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as a byte of 1 or 0, and the readers treat any nonzero byte as true.
        dest.writeByte(this.isHomePlayerSong ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.songName);
        dest.writeString(this.cover);
        dest.writeString(this.lyric);
        dest.writeString(this.path);
        dest.writeInt(this.duration);
    }

    /**
     * Used by CREATOR. The field constructor leaves isHomePlayerSong false, while this one
     * restores it from the parcel.
     */
    public Song(Parcel in) {
        this.isHomePlayerSong = in.readByte() != 0;
        this.id = in.readString();
        this.songName = in.readString();
        this.cover = in.readString();
        this.lyric = in.readString();
        this.path = in.readString();
        this.duration = in.readInt();
    }
}
