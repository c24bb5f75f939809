/*
 * Holds the file paths, sample bytes, optional lyric data and playback window of one audio item,
 * and carries them across a Parcel. writeToParcel and Creator.createFromParcel use the same field
 * order, which also matches the constructor's argument order, so adding a field means changing all
 * three together. Only enabled and endOffset can be changed after construction.
 */
package com.lordaren.sona.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class KSKitAudioInfo implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this field; Parcelable requires the name
     * CREATOR.
     */
    public static final Parcelable.Creator<KSKitAudioInfo> CREATOR = new Creator();
    public final String accompanyFilePath;
    public final String accompanyPcmFilePath;
    public long endOffset;
    public boolean enabled;
    public final LyricData lyricData;
    public final String originalFilePath;
    public final String recordFilePath;
    public final String extraInfo;
    public final byte[] sampleData;
    public long startOffset;

    public static final class Creator implements Parcelable.Creator<KSKitAudioInfo> {
        @Override
        public final KSKitAudioInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the order writeToParcel wrote: three strings, the byte array, then a
            // presence int followed by LyricData only when that int is non-zero. After that come
            // two strings, an int turned into the boolean, and the two offsets.
            return new KSKitAudioInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.createByteArray(), parcel.readInt() == 0 ? null : LyricData.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readLong(), parcel.readLong());
        }

        @Override
        public final KSKitAudioInfo[] newArray(int i) {
            return new KSKitAudioInfo[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three path arguments and recordSampleFilePath must be non-null or the Intrinsics check
     * throws, so a parcel whose strings read back null cannot be rebuilt. sampleData, lyricData
     * and extraInfo may be null.
     */
    public KSKitAudioInfo(String accompanyMusicFilePath, String originalMusicFilePath, String accompanyMusicPcmFilePath, byte[] sampleData, LyricData lyricData, String recordSampleFilePath, String extraInfo, boolean enabled, long startOffset, long endOffset) {
        Intrinsics.checkNotNullParameter(accompanyMusicFilePath, "accompanyMusicFilePath");
        Intrinsics.checkNotNullParameter(originalMusicFilePath, "originalMusicFilePath");
        Intrinsics.checkNotNullParameter(accompanyMusicPcmFilePath, "accompanyMusicPcmFilePath");
        Intrinsics.checkNotNullParameter(recordSampleFilePath, "recordSampleFilePath");
        this.accompanyFilePath = accompanyMusicFilePath;
        this.originalFilePath = originalMusicFilePath;
        this.accompanyPcmFilePath = accompanyMusicPcmFilePath;
        this.sampleData = sampleData;
        this.lyricData = lyricData;
        this.recordFilePath = recordSampleFilePath;
        this.extraInfo = extraInfo;
        this.enabled = enabled;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public final String getAccompanyFilePath() {
        return this.accompanyFilePath;
    }

    public final String getAccompanyPcmFilePath() {
        return this.accompanyPcmFilePath;
    }

    public final long getStartOffset() {
        return this.startOffset;
    }

    public final long getEndOffset() {
        return this.endOffset;
    }

    public final LyricData getLyricData() {
        return this.lyricData;
    }

    public final String getExtraInfo() {
        return this.extraInfo;
    }

    public final byte[] getSampleData() {
        return this.sampleData;
    }

    public final String getOriginalFilePath() {
        return this.originalFilePath;
    }

    public final String getRecordFilePath() {
        return this.recordFilePath;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setEndOffset(long endOffset) {
        this.endOffset = endOffset;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.accompanyFilePath);
        parcel.writeString(this.originalFilePath);
        parcel.writeString(this.accompanyPcmFilePath);
        parcel.writeByteArray(this.sampleData);
        LyricData lyricData = this.lyricData;
        // A 0 or 1 marker comes before the lyric data so the reader knows whether to parse it.
        // Without the marker, a null value could not be told apart from the fields that follow.
        if (lyricData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            lyricData.writeToParcel(parcel, i);
        }
        parcel.writeString(this.recordFilePath);
        parcel.writeString(this.extraInfo);
        // Written as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeLong(this.startOffset);
        parcel.writeLong(this.endOffset);
    }
}
