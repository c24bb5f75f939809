/*
 * Builds a login log request that describes the device. getInfo fills device as brand-model, a
 * fixed os, the OS release and the app's version name, using the static Build readers and the
 * package manager.
 */
package com.valsavia.baselibrary.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.valsavia.baselibrary.params.BaseRequest;

import unnamed.AppContextHolder;

public class UserLoginLogReq extends BaseRequest {
    public String device;
    public String os = "Android";
    public String system_version;
    public String app_version;

    /**
     * 品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }


    /**
     * 型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }


    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Looks up this app's own package with flags 0. If the lookup fails, the stack trace is
     * printed and an empty string is returned, which getInfo turns into "v".
     */
    public static String getVersionName() {
        Context context = AppContextHolder.getContext();
        PackageManager pm = context.getPackageManager();//获取包管理器

        try {
            //通过包管理器获取指定包名的包信息
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);

            //返回版本号
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static UserLoginLogReq getInfo() {
        UserLoginLogReq logReq = new UserLoginLogReq();
        // Brand B and model M give "B-M", release X gives "Android X", and version name N gives
        // "vN".
        logReq.device = getDeviceBrand() + "-" + getDeviceModel();
        logReq.os = "Android";
        logReq.system_version = "Android " + getSystemVersion();
        logReq.app_version = "v" + getVersionName();
        return logReq;
    }

}
