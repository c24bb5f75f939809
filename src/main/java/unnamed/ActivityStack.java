/*
 * Keeps weak references to activities in push order and finds the newest live one. Each push
 * registers its own lifecycle callback, which removes that activity when it is destroyed and then
 * unregisters itself. pop also drops entries whose activity was already collected.
 * getCurrentActivity scans from the end, so the last pushed activity that is neither finishing nor
 * destroyed wins.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first. BaseActivity pushes each one as it is created; an
 * activity leaves the stack when it is destroyed.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    /**
     * Weak references keep a closed activity from being held in memory, so an entry can read null
     * once its activity is collected.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void push(Activity activity) {
        activities.add(new WeakReference<>(activity));
        // There is one callback per pushed activity, and each one ignores destroy events for other
        // activities.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    pop(activity);
                    // Unregistering from inside the callback stops these callbacks from piling up
                    // over the app's life.
                    destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    public void pop(Activity activity) {
        // The loop runs backwards so that remove(i) does not shift the indexes still to visit;
        // every entry for the activity is removed, including duplicates.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
    }

    /**
     * The most recently created activity that is still open, or null.
     */
    public Activity getCurrentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            // An activity that has called finish but is not yet destroyed is skipped, so while the
            // top activity closes, the one below is returned.
            if (a != null && !a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }
}
