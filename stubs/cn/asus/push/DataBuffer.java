// Stand-in for the ASUS push SDK's DataBuffer (not served): the parcel payload handed to the
// push service binder (a method name and a bundle of arguments).
package cn.asus.push;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DataBuffer implements Parcelable {
    public String method;
    public Bundle body = new Bundle();

    public DataBuffer(String method) {
        this.method = method;
    }

    protected DataBuffer(Parcel in) {
        method = in.readString();
        body = in.readBundle(DataBuffer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(method);
        dest.writeBundle(body);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataBuffer> CREATOR = new Creator<DataBuffer>() {
        @Override
        public DataBuffer createFromParcel(Parcel in) {
            return new DataBuffer(in);
        }

        @Override
        public DataBuffer[] newArray(int size) {
            return new DataBuffer[size];
        }
    };
}
