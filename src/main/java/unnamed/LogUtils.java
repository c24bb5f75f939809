/*
 * Writes debug messages to Logcat under one fixed app tag.
 */
package unnamed;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "hising";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
