/*
 * Keeps process-wide static session fields and loads the native "jni-authenticate" library on
 * first class initialization.
 */
package com.solvifen.swiss.sdk;

import android.os.Environment;

public class SDKHelper {
    public static String authToken = "";
    public static boolean authenticated;
    public static String storageDir = Environment.getExternalStorageDirectory() + "/swiss/";
    public static long sessionTime = 0;
    public static int errorCode = 0;
    public static boolean initialized = false;

    static {
        // A load failure here leaves the whole class unusable.
        System.loadLibrary("jni-authenticate");
    }

    public static String getAuthToken() {
        return authToken;
    }

    public static boolean isAuthenticated() {
        return authenticated;
    }

}
