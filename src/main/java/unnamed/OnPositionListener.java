package unnamed;

/**
 * Told when playback reaches a position (ms).
 */
public interface OnPositionListener {
    void onPositionReached(int position);
}
