/*
 * Reports whether a context still belongs to a live activity, and whether an activity is finishing
 * or destroyed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {
    public static boolean isContextAlive(Context context) {
        if (context instanceof Activity) {
            return !ContextUtils.isActivityDead((Activity) context);
        }
        // Only one wrapper level is unwrapped; any other context, such as an application context,
        // counts as alive.
        if (context instanceof ContextWrapper) {
            if (((ContextWrapper) context).getBaseContext() instanceof Activity) {
                return !ContextUtils.isActivityDead((Activity) (((ContextWrapper) context).getBaseContext()));
            }
        }
        return true;
    }

    public static boolean isActivityDead(Activity activity) {
        // A null activity counts as dead.
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
