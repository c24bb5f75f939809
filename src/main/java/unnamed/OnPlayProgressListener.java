package unnamed;

/**
 * Told of playback progress and completion.
 */
public interface OnPlayProgressListener {
    void onPlayProgress();

    void onComplete();
}
