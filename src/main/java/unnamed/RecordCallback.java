package unnamed;

/**
 * Receives what the recorder produces: recorded PCM frames, seeks and the recorded duration.
 */
public interface RecordCallback {
    void onAudioFrame(int length, int position, byte[] data);

    void onSeek(int position, int bytePosition, int delay);

    void onDuration(int duration);
}
