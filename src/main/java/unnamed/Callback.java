package unnamed;

/**
 * Simple callback without a result or argument.
 */
public interface Callback {
    /**
     * Invoked when an event is triggered.
     */
    void invoke();
}
