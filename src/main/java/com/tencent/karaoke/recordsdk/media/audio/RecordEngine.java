/*
 * Engine contract: start and stop capture, switch state, read captured audio into a buffer and mix
 * two buffers into an output.
 */
package com.tencent.karaoke.recordsdk.media.audio;

/**
 * 录音引擎接口
 */
public interface RecordEngine {

    void start();

    void setState(int target);

    int mixBuffers(AudioBuffer am1, AudioBuffer am2, AudioBuffer out);

    void stop();

    int readBuffer(AudioBuffer outBuffer, int playTimeStampPcmIndex);
}
