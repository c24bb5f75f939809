// Stands in for the karaoke audio SDK's native cross-fade processor (audiobasesdk.crossFade): a
// linear fade-in of 16-bit little-endian PCM, done in Java.
package com.tencent.karaoke.audiobasesdk.crossFade;

public class AudioCrossFadeBusiness {
    private int sampleRate = 44100;
    private int channels = 2;
    private int fadeStartMs;
    private int fadeEndMs;
    /** Frames processed since the start of the media. */
    private long frames;
    private int lastErrorCode;

    public void setPcmSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setPcmChannel(int channels) {
        this.channels = channels;
    }

    public void prepare() {
        frames = 0;
        lastErrorCode = 0;
    }

    public boolean setFadeInMs(int startMs, int endMs) {
        if (startMs < 0 || endMs <= startMs) {
            lastErrorCode = -1;
            return false;
        }
        fadeStartMs = startMs;
        fadeEndMs = endMs;
        return true;
    }

    public boolean setFastFadeInMode(boolean fast) {
        return true;
    }

    /** After a seek: the media position is now offsetMs. */
    public int setSetSeekFade(int offsetMs, int fadeMs) {
        if (offsetMs < 0 || sampleRate <= 0) {
            lastErrorCode = -1;
            return -1;
        }
        frames = (long) offsetMs * sampleRate / 1000;
        return 0;
    }

    /**
     * Copies len bytes of in to out with the fade-in gain of their position; outLen[0] holds the
     * capacity of out on entry and the bytes written on return.
     */
    public boolean processFadeIn(byte[] in, int len, byte[] out, int[] outLen) {
        int frameBytes = 2 * channels;
        if (in == null || out == null || len > out.length || (outLen != null && outLen[0] < len) || frameBytes <= 0) {
            lastErrorCode = -2;
            return false;
        }
        for (int i = 0; i + frameBytes <= len; i += frameBytes) {
            long ms = frames * 1000 / sampleRate;
            float gain = ms < fadeStartMs ? 0f : ms >= fadeEndMs ? 1f : (ms - fadeStartMs) / (float) (fadeEndMs - fadeStartMs);
            for (int j = i; j < i + frameBytes; j += 2) {
                int s = (int) ((short) ((in[j] & 0xff) | (in[j + 1] << 8)) * gain);
                out[j] = (byte) s;
                out[j + 1] = (byte) (s >> 8);
            }
            frames++;
        }
        if (outLen != null) {
            outLen[0] = len;
        }
        return true;
    }

    public int getLastErrorCode() {
        return lastErrorCode;
    }

    public void release() {
        frames = 0;
    }
}
