/*
 * Wraps an int array of lyric values and moves it through a Parcel as one int array.
 */
package com.lordaren.sona.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class LyricData implements Parcelable {
    public static final Parcelable.Creator<LyricData> CREATOR = new Creator();
    public final int[] values;

    public static final class Creator implements Parcelable.Creator<LyricData> {
        @Override
        public final LyricData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new LyricData(parcel.createIntArray());
        }

        @Override
        public final LyricData[] newArray(int i) {
            return new LyricData[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LyricData(int[] values) {
        this.values = values;
    }

    public final int[] getValues() {
        // Returns the stored array itself, so changes made by the caller show up in this object.
        return this.values;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // A null array is written as length -1 and comes back null from createIntArray, so null
        // survives the round trip. An empty array stays empty.
        parcel.writeIntArray(this.values);
    }
}
