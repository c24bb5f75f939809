package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Gives the karaoke SDK the application context before its service starts.
 */
public final class MediaInit {
    private MediaInit() {
    }

    public static void initialize(Context context) {
        if (AppContextHolder.getContext() == null && context instanceof Application) {
            AppContextHolder.init((Application) context, AppContextHolder.isDebug);
        }
    }
}
