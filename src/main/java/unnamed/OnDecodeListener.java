package unnamed;

/**
 * Receives what a karaoke player decodes on one channel: PCM, seeks, the end, and switches
 * between the accompaniment and the original.
 */
public interface OnDecodeListener {
    short CHANNEL_OBBLIGATO = 1;
    short CHANNEL_ORIGINAL = 2;

    void onDecode(byte[] buffer, int length);

    default void onSeek(int position) {
    }

    default void onStop() {
    }

    /** plain is true when the player passes the m4a data through unmixed. */
    default void onChannelSwitch(boolean plain) {
    }
}
