// Stands in for the karaoke audio SDK's native loader (audiobasesdk): the audiobase and Huawei
// pitch libraries are not present on this host, so loading reports false and native users stay off.
package com.tencent.karaoke.audiobasesdk;

import android.util.Log;

public final class AudiobaseContext {
    private AudiobaseContext() {
    }

    public static boolean loadLibrary() {
        return load("audiobase");
    }

    public static boolean loadHuaweiLib() {
        return load("audiobase_huawei");
    }

    private static boolean load(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError e) {
            Log.w("AudiobaseContext", "load " + name + " failed: " + e.getMessage());
            return false;
        }
    }
}
