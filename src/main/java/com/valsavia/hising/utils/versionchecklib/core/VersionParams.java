/*
 * Carries the settings for one version check and APK download: the text to show, HTTP request
 * settings, where and under what name to store the APK, behaviour flags, optional custom service
 * and dialog classes, and free-form extras. Instances cross component boundaries as a Parcelable.
 * writeToParcel writes every field in a fixed order, and the Parcel constructor reads them back in
 * exactly that order. CREATOR connects that constructor to Android's unparceling.
 */
package com.valsavia.hising.utils.versionchecklib.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.valsavia.hising.utils.versionchecklib.core.http.HttpHeaders;
import com.valsavia.hising.utils.versionchecklib.core.http.HttpParams;
import com.valsavia.hising.utils.versionchecklib.core.http.HttpRequestMethod;

@Deprecated
public class VersionParams implements Parcelable {
    // 支持Parcelable传递
    public static final Creator<VersionParams> CREATOR = new Creator<VersionParams>() {
        @Override
        public VersionParams createFromParcel(Parcel in) {
            return new VersionParams(in);
        }

        @Override
        public VersionParams[] newArray(int size) {
            return new VersionParams[size];
        }
    };

    public String apkPath;//本地APK存储路径
    public String apkName;//本地APK名称
    public boolean showDownloadDialog = false;//是否下载APK完毕后提示，默认否
    public boolean silentUpdate = false;//是否静默更新，默认否

    public String title;//标题
    public String content;//更新说明
    public String apkUrl;//下载链接
    public boolean force = false;//是否是强制更新
    public boolean hideDialog = false;//是否隐藏对话框，默认否
    public boolean showProgress = false;//是否显示进度
    public Bundle extras;//自定义项目内容

    //请求参数
    public HttpParams params;//请求参数
    public HttpHeaders headers;//请求头
    public HttpRequestMethod requestMethod;//网络请求方法
    /**
     * The field defaults to 0. No unit is fixed here; it depends on whichever code reads it.
     */
    public long timeout; //请求超时时长
    public boolean supportBackground = false;//下载应用是否支持后台，默认否

    //自定义服务类
    public Class<? extends AVersionService> serviceClass;

    //自定义对话框
    public Class<? extends VersionDialogActivity> dialogActivity;

    public VersionParams() {
    }

    /**
     * This returns the raw Class type, even though the field is bounded to VersionDialogActivity
     * subclasses.
     */
    public Class getDialogActivity() {
        return dialogActivity;
    }

    public String getContent() {
        return content;
    }

    public String getApkName() {
        return apkName;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public Bundle getExtras() {
        return extras;
    }

    public long getTimeout() {
        return timeout;
    }

    public HttpRequestMethod getRequestMethod() {
        return requestMethod;
    }

    public HttpParams getParams() {
        return params;
    }

    public String getTitle() {
        return title;
    }

    public Class<? extends AVersionService> getServiceClass() {
        return serviceClass;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getApkPath() {
        return apkPath;
    }

    public boolean isSilentUpdate() {
        return silentUpdate;
    }

    public boolean isShowDownloadDialog() {
        return showDownloadDialog;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public boolean isSupportBackground() {
        return supportBackground;
    }

    public boolean isHideDialog() {
        return hideDialog;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * The write order here must match the read order in the Parcel constructor field for field. A
     * new field has to go in at the same position in both places, or every value after it is read
     * into the wrong field. Booleans are written as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        // HttpHeaders and HttpParams extend LinkedHashMap, so they can be written with
        // writeSerializable, and insertion order is kept.
        dest.writeSerializable(this.headers);
        dest.writeLong(this.timeout);
        // The enum is stored as its ordinal, with -1 standing for null. For example, GET is
        // written as 1 and read back as values()[1].
        dest.writeInt(this.requestMethod == null ? -1 : this.requestMethod.ordinal());
        dest.writeSerializable(this.params);
        // Class objects are Serializable, so the custom dialog and service classes travel as
        // serialized class references.
        dest.writeSerializable(this.dialogActivity);
        dest.writeByte(this.silentUpdate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideDialog ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.serviceClass);
        dest.writeByte(this.showDownloadDialog ? (byte) 1 : (byte) 0);
        dest.writeString(this.apkUrl);
        dest.writeString(this.apkName);
        dest.writeString(this.apkPath);
        dest.writeBundle(this.extras);
        dest.writeByte(this.showProgress ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportBackground ? (byte) 1 : (byte) 0);
        dest.writeByte(this.force ? (byte) 1 : (byte) 0);
    }

    /**
     * This is the mirror of writeToParcel and must stay in step with it field for field.
     */
    public VersionParams(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.headers = (HttpHeaders) in.readSerializable();
        this.timeout = in.readLong();

        int tmpRequestMethod = in.readInt();
        // -1 restores null. Any other value indexes the current enum order.
        this.requestMethod = tmpRequestMethod == -1 ? null : HttpRequestMethod.values()[tmpRequestMethod];

        this.params = (HttpParams) in.readSerializable();
        // This is an unchecked cast. The stored class is trusted to be the subtype that was
        // written.
        this.dialogActivity = (Class<VersionDialogActivity>) in.readSerializable();
        this.silentUpdate = in.readByte() != 0;
        this.hideDialog = in.readByte() != 0;
        this.serviceClass = (Class<AVersionService>) in.readSerializable();
        this.showDownloadDialog = in.readByte() != 0;
        this.apkUrl = in.readString();
        this.apkName = in.readString();
        this.apkPath = in.readString();
        this.extras = in.readBundle();
        this.showProgress = in.readByte() != 0;
        this.supportBackground = in.readByte() != 0;
        this.force = in.readByte() != 0;
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
