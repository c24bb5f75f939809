package unnamed;

import android.util.Log;

/**
 * Logging of the push and Bluetooth-mic SDK code, on android.util.Log.
 */
public class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
