package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Called when a playing screen goes to the background; it notes which screen left playback.
 */
public final class PlaybackTracker {
    private PlaybackTracker() {
    }

    public static void track(Activity activity, Object extra) {
        Log.d("PlaybackTracker", "paused in " + activity.getClass().getSimpleName() + (extra == null ? "" : " " + extra));
    }
}
