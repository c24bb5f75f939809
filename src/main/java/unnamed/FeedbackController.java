package unnamed;

import android.util.Log;

/**
 * Software in-ear monitoring of the vendor's devices. This host has none, so nothing turns on.
 */
public final class FeedbackController {
    public static boolean feedbacking;

    private FeedbackController() {
    }

    public static void turnOnFeedback() {
        if (DeviceCapability.isVivoFeedbackDevice()) {
            feedbacking = true;
        }
        Log.i("FeedbackController", "turnOnFeedback: " + feedbacking);
    }

    public static void notifyPause() {
        Log.i("FeedbackController", "notifyPause, feedbacking: " + feedbacking);
    }

    public static void notifyResume() {
        Log.i("FeedbackController", "notifyResume, feedbacking: " + feedbacking);
    }
}
