/*
 * Lifecycle listener that also declares a nested single-boolean result callback.
 */
package unnamed;

public interface AudioCallbackHost extends LifecycleListener {
    interface BooleanCallback {
        void onResult(boolean result);
    }
}
