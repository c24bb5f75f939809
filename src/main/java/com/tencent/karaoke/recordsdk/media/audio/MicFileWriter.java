/*
 * Copies each microphone frame it receives as a record callback and posts the copy to its own
 * looper thread, where a MicWriteTask runs for it, so file output never blocks the recording
 * thread. onDuration closes the file behind every frame already queued.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.RecordCallback;

/**
 * Writes the recorded microphone PCM to a file on its own thread (one MicWriteTask per frame),
 * and reports a microphone that delivers only silence.
 */
public final class MicFileWriter extends HandlerThread implements RecordCallback {
    /** Told of -3006 (silent from the start) or -3005 (silent again). */
    public interface SilenceListener {
        void onOutputErr(int code);
    }

    public final SilenceListener silenceListener;
    public final List<byte[]> recycledBuffers = new ArrayList<>();
    public OutputStream outputStream;
    public Handler handler;
    public boolean writable;
    public boolean silent = true;
    public boolean silenceStarted = true;
    public int length;
    /** Two seconds of 44.1 kHz 16-bit stereo. */
    public int silenceLimit = 44100 * 4 * 2;
    public int writeCount;
    public long silentBytes;

    public MicFileWriter(String path, SilenceListener silenceListener) {
        super("MicFileHandlerThread");
        this.silenceListener = silenceListener;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(path));
            // writable turns true only when the file opens; after a FileNotFoundException it stays
            // false and every frame is dropped, though the thread still starts.
            writable = true;
        } catch (FileNotFoundException e) {
            Log.w("MicFileHandlerThread", e);
        }
        // The thread must run before getLooper, which gives a looper only for a live thread.
        start();
        handler = new Handler(getLooper());
    }

    @Override
    public void onAudioFrame(int length, int position, byte[] data) {
        if (!writable) {
            return;
        }
        // Only the first recycled buffer is tried; if it is too short, a new array is made even
        // when a later one would fit.
        byte[] copy = null;
        synchronized (recycledBuffers) {
            if (!recycledBuffers.isEmpty() && recycledBuffers.get(0).length >= length) {
                copy = recycledBuffers.remove(0);
            }
        }
        if (copy == null) {
            copy = new byte[length];
        }
        // The copy is needed because the write happens later on another thread, after the caller
        // may refill data; a longer recycled buffer keeps stale bytes past length.
        System.arraycopy(data, 0, copy, 0, length);
        final byte[] frame = copy;
        handler.post(() -> {
            this.length = length;
            new MicWriteTask(this, frame).run();
        });
    }

    @Override
    public void onSeek(int position, int bytePosition, int delay) {
    }

    /** Recording has ended: the file is closed after the queued writes. */
    @Override
    public void onDuration(int duration) {
        // Posting queues the close behind every pending frame; quitSafely lets those run, then
        // ends the looper.
        handler.post(() -> {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.w("MicFileHandlerThread", e);
            }
            writable = false;
            quitSafely();
        });
    }
}
