// Stands in for the karaoke audio SDK's logging helper (audiobasesdk): message, value and tag to android.util.Log.
// It also names the SDK threads: a prefix and a counter shared by all threads.
package com.tencent.karaoke.audiobasesdk;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public final class AudioLog {
    private static final AtomicInteger threadCount = new AtomicInteger();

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

    /** The name for a new SDK thread: the prefix and a counter shared by all threads. */
    public static String threadName(StringBuilder prefix) {
        return prefix.append(threadCount.incrementAndGet()).toString();
    }
}
