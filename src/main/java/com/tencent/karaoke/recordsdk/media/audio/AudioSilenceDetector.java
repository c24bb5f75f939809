/*
 * Scans 16-bit little-endian PCM and reports whether the count of nonzero samples exceeds 5% of
 * the byte count.
 */
package com.tencent.karaoke.recordsdk.media.audio;

public final class AudioSilenceDetector {

    public static boolean hasNonSilentSamples(byte[] buffer, int bytes) {
        float ratio = 0.05f;
        int sampleCount = bytes;

        int i = 0;
        int aboveThreshold = 0;
        // The threshold is based on bytes, not samples: 4096 bytes gives 204, so 205 of the 2048
        // samples must be nonzero.
        int threshold = (int) (sampleCount * ratio);

        // bytes must be even and no larger than buffer, because each step reads i+1.
        for (i = 0; i < sampleCount; i += 2) {
            short high = (short) ((short) (buffer[i + 1] & 0xff) << 8);
            short low = (short) (buffer[i] & 0xff);
            if ((short) (high | low) != 0) {
                aboveThreshold++;
            }

            if (aboveThreshold > threshold) {
                return true;
            }
        }
        return false;
    }
}
