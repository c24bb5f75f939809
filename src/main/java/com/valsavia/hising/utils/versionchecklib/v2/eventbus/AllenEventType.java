/*
 * Defines integer event-type codes for the update flow, from showing the version dialog to closing
 * the current activity. The codes run in sequence from 97 to 104 and are matched by value, so each
 * one must stay unique.
 */
package com.valsavia.hising.utils.versionchecklib.v2.eventbus;

public class AllenEventType {
    /**
     * 显示对话框
     */
    public static final int SHOW_VERSION_DIALOG = 97;
    /**
     * 开始下载APK
     */
    public static final int START_DOWNLOAD_APK = 98;
    /**
     * Code 99 sits between the start-download and progress codes. Unlike its neighbours, it has no
     * description here.
     */
    public static final int REQUEST_PERMISSION = 99;
    /**
     * 更新下载进度
     */
    public static final int UPDATE_DOWNLOADING_PROGRESS = 100;
    /**
     * 下载完成
     */
    public static final int DOWNLOAD_COMPLETE = 101;
    /**
     * 关闭下载的Activity
     */
    public static final int CLOSE_DOWNLOADING_ACTIVITY = 102;
    /**
     * 停止下载服务
     */
    public static final int STOP_SERVICE = 103;
    /**
     * 关闭当前Activity
     */
    public static final int CLOSE = 104;

}
