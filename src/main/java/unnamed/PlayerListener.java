package unnamed;

/**
 * Events of the karaoke kit's preview player.
 */
public interface PlayerListener {
    /** Position and time left, in ms. */
    void onProgress(long currentDuration, long remainDuration);

    /** The take is prepared and can be started. */
    void onStarted();

    /** Playback reached the end of a take of the given length (ms). */
    void onStopped(long absolutelyDuration);

    void onError(int error);
}
