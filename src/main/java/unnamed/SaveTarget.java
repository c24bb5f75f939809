package unnamed;

/**
 * Progress of saving (mixing and encoding) a take.
 */
public interface SaveTarget {
    void onStart(int code);

    void onProgressUpdate(int cur, int total);

    void onComplete();

    default void onError(int code) {
    }
}
