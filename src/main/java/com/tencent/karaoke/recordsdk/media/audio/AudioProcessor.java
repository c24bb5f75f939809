package com.tencent.karaoke.recordsdk.media.audio;

/**
 * Processes the two PCM streams of a playback before they are written: each stream's buffer, then
 * the mix of both.
 */
public interface AudioProcessor {
    /** Processes one stream's buffer (channel 0 the accompaniment, 1 the mic); returns its byte count. */
    int readBuffer(AudioBuffer buffer, int channel);

    /** Mixes obb and mic into result; returns the bytes written or a negative error. */
    int mixBuffers(AudioBuffer obb, AudioBuffer mic, AudioBuffer result);

    /** Called after each mix. */
    void stop();

    /** Called on a seek to the given position (ms). */
    void setState(int position);

    /** Called once when playback ends; releases the processor. */
    void start();
}
