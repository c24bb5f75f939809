package unnamed;

/**
 * Told of playback progress and completion.
 */
public interface OnPlayProgressListener {
    void onPlayProgress(int position, int duration);

    void onComplete();
}
