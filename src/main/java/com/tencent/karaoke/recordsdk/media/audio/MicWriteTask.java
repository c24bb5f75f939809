/*
 * Writes one PCM buffer to the owner's stream, updating the owner's silence count and then
 * offering the buffer back to a reuse pool.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import android.util.Log;

import java.io.IOException;

public final class MicWriteTask implements Runnable {
    public final MicFileWriter owner;
    public final byte[] pcmData;
    
    public MicWriteTask(MicFileWriter owner, byte[] pcmData) {
        this.owner = owner;
        this.pcmData = pcmData;
    }
    
    @Override
    final public void run() {
        // calculate the silence
        if (owner.silent) {
            for (int i = 0; i < owner.length; ++i) {
                if (pcmData[i] != 0) {
                    owner.silent = false;
                    break;
                }
            }
        }
        if (owner.silent) {
            owner.silentBytes += owner.length;
            
            // Example: with a limit of 1000 and a length of 400, the third silent buffer brings
            // the count to 1200. It reports -3006 if silenceStarted is set, otherwise -3005, and
            // then resets both.
            if (owner.silentBytes >= owner.silenceLimit) {
                owner.silenceListener.onOutputErr(
                        owner.silenceStarted ? -3006 : -3005);
                owner.silenceStarted = false;
                owner.silentBytes = 0;
            }
        } else {
            owner.silentBytes = 0;
        }
        // write to disk
        try {
            owner.outputStream.write(pcmData, 0, owner.length);
            synchronized (owner.recycledBuffers) {
                // The pool keeps at most three buffers.
                if (owner.recycledBuffers.size() < 3) {
                    owner.recycledBuffers.add(pcmData);
                }
            }
            ++owner.writeCount;
        } catch (IOException e) {
            Log.w("MicFileHandlerThread", e);
            // After a failed write, the buffer is neither recycled nor counted.
            owner.writable = false;
            try {
                owner.outputStream.close();
            } catch (IOException ioe) {
                Log.i("MicFileHandlerThread", "can't close?", ioe);
            }
        }
    }
}
