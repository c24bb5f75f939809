// Stands in for the karaoke encode SDK's native MP4 muxer (encodesdk.Mp4Wrapper): it writes the
// frames it gets as a 16-bit PCM WAV file at the given path; optimize() finishes the header.
package com.tencent.karaoke.encodesdk;

import java.io.IOException;
import java.io.RandomAccessFile;

public class Mp4Wrapper {
    /** The wrapper that FdkAacEncoder writes its frames to: the last one opened. */
    static volatile Mp4Wrapper open;
    private RandomAccessFile file;
    private int sampleRate;
    private int channels;

    public int init(String path, int sampleRate, int channels, int frameSamples) {
        try {
            file = new RandomAccessFile(path, "rw");
            file.setLength(0);
            this.sampleRate = sampleRate;
            this.channels = channels;
            file.write(new byte[44]);
            open = this;
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public int writeFrame(byte[] data, int length) {
        try {
            if (file == null) {
                return -1;
            }
            file.write(data, 0, length);
            return length;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Writes the WAV header for the data written so far. */
    public int optimize() {
        try {
            if (file == null) {
                return -1;
            }
            long dataLen = file.length() - 44;
            int byteRate = sampleRate * channels * 2;
            java.nio.ByteBuffer h = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            h.put("RIFF".getBytes("US-ASCII")).putInt((int) (36 + dataLen)).put("WAVE".getBytes("US-ASCII"));
            h.put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1).putShort((short) channels)
                    .putInt(sampleRate).putInt(byteRate).putShort((short) (channels * 2)).putShort((short) 16);
            h.put("data".getBytes("US-ASCII")).putInt((int) dataLen);
            file.seek(0);
            file.write(h.array());
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public void release() {
        if (open == this) {
            open = null;
        }
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException ignored) {
        }
        file = null;
    }
}
