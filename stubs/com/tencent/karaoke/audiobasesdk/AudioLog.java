// Stands in for the karaoke audio SDK's logging helper (audiobasesdk): message, value and tag to android.util.Log.
package com.tencent.karaoke.audiobasesdk;

import android.util.Log;

public final class AudioLog {
    private AudioLog() {
    }

    public static void info(CharSequence msg, Object value, String tag) {
        Log.i(tag, msg + String.valueOf(value));
    }

    public static void debug(CharSequence msg, Object value, String tag) {
        Log.d(tag, msg + String.valueOf(value));
    }

    public static void error(CharSequence msg, Object value, String tag) {
        Log.e(tag, msg + String.valueOf(value));
    }
}
