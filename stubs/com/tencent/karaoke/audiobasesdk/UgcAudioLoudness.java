// Stands in for the karaoke audio SDK's native loudness meter (audiobasesdk.UgcAudioLoudness):
// RMS of 16-bit PCM in dBFS, computed in Java.
package com.tencent.karaoke.audiobasesdk;

public class UgcAudioLoudness {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public boolean isLoaded() {
            return true;
        }
    }

    private double sumSquares;
    private long samples;

    public boolean onInit(int sampleRate, int channels) {
        sumSquares = 0;
        samples = 0;
        return sampleRate > 0 && channels > 0;
    }

    public boolean calcLoudness(byte[] pcm, int len) {
        if (pcm == null || len > pcm.length) {
            return false;
        }
        for (int i = 0; i + 1 < len; i += 2) {
            double s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)) / 32768.0;
            sumSquares += s * s;
            samples++;
        }
        return true;
    }

    public float getLoudness() {
        if (samples == 0 || sumSquares == 0) {
            return -70f;
        }
        return (float) (10 * Math.log10(sumSquares / samples));
    }

    public void unInit() {
        sumSquares = 0;
        samples = 0;
    }
}
