/*
 * Base Thread that allocates three 8192-byte AudioBuffers for input, output and temp use at
 * construction; subclasses supply run.
 */
package com.tencent.karaoke.recordsdk.media.audio;

public abstract class AudioWorkerThread extends Thread {

    public final int bufferSize = 8192;
    public AudioBuffer inputBuffer;
    public AudioBuffer outputBuffer;
    public AudioBuffer tempBuffer;

    public AudioWorkerThread(String threadName) {
        super(threadName);
        // Uses the literal 8192 rather than bufferSize, so the two must be changed together.
        this.inputBuffer = new AudioBuffer(8192);
        this.outputBuffer = new AudioBuffer(8192);
        this.tempBuffer = new AudioBuffer(8192);
    }

}
