package unnamed;

/**
 * PCM byte/time arithmetic of the karaoke SDK: 44.1 kHz, 16-bit, stereo (176.4 bytes per ms, 4
 * bytes per frame).
 */
public final class AudioByteUtil {
    private static final double BYTES_PER_MS = 44100 * 2 * 2 / 1000.0;

    private AudioByteUtil() {
    }

    public static double bytesToMs(int bytes) {
        return bytes / BYTES_PER_MS;
    }

    /** Byte offset of a time, rounded down to a whole stereo frame (keeps the sign). */
    public static int msToBytes(int ms) {
        return (int) (ms * BYTES_PER_MS) / 4 * 4;
    }

    /** Byte offset of a time, rounded down to a whole decoder frame of frameSize bytes. */
    public static int timeMillisToByteSize(int ms, int frameSize) {
        int bytes = msToBytes(ms);
        return frameSize > 0 ? bytes / frameSize * frameSize : bytes;
    }

    /** Duration in ms of a buffer of mono or stereo 16-bit PCM. */
    public static double computeCapacity(int bytes, int sampleRate, int channels) {
        return bytes * 1000.0 / (sampleRate * 2.0 * channels);
    }
}
