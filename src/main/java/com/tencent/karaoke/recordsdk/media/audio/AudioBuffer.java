/*
 * Mutable PCM holder: a byte array plus a valid length, defaulting to two channels at 44100 Hz.
 */
package com.tencent.karaoke.recordsdk.media.audio;

public final class AudioBuffer {

    public byte[] buffer;
    public int channelCount = 2;
    public int length;
    public int sampleRate = 44100;

    public AudioBuffer() {
    }

    /**
     * Allocates the array only; length stays 0 until a caller sets it.
     */
    public AudioBuffer(int length2) {
        this.buffer = new byte[length2];
    }
}
