/*
 * Static wrappers that pass tag and message straight to Log.i, Log.d, Log.w and Log.e; the private
 * constructor means it cannot be instantiated.
 */
package unnamed;

import android.util.Log;

/**
 * Karaoke SDK logging (tag, message) on android.util.Log.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
