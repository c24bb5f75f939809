// Stands in for the karaoke decode SDK's native AAC/M4A decoder (decodesdk.M4aDecoder). Android's
// MediaCodec does not run on this host, so it reads what the stand-in encoder writes: WAV files
// (16-bit PCM) or, without a RIFF header, raw 44.1 kHz 16-bit stereo PCM.
package com.tencent.karaoke.decodesdk;

import java.io.IOException;
import java.io.RandomAccessFile;

public class M4aDecoder {
    /** Bytes handed out per decode call: one 1024-sample frame. */
    private int frameSize = 4096;
    private final Stream main = new Stream();
    private Stream second;
    private final M4AInformation info = new M4AInformation();

    private static final class Stream {
        RandomAccessFile file;
        long dataStart;
        long dataEnd;
        int bytesPerMs10; // bytes per 10 ms, so 44.1 kHz stereo is exact (1764)
        int channels = 2;
        int sampleRate = 44100;

        int open(String path) {
            try {
                file = new RandomAccessFile(path, "r");
                dataStart = 0;
                dataEnd = file.length();
                byte[] h = new byte[12];
                if (file.length() >= 12) {
                    file.readFully(h);
                    if (h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F' && h[8] == 'W' && h[9] == 'A') {
                        int r = readChunks();
                        if (r < 0) {
                            return r;
                        }
                    }
                }
                bytesPerMs10 = sampleRate * channels * 2 / 100;
                file.seek(dataStart);
                return 0;
            } catch (IOException e) {
                return -1;
            }
        }

        private int readChunks() throws IOException {
            byte[] hdr = new byte[8];
            while (file.getFilePointer() + 8 <= file.length()) {
                file.readFully(hdr);
                long size = (hdr[4] & 0xffL) | (hdr[5] & 0xffL) << 8 | (hdr[6] & 0xffL) << 16 | (hdr[7] & 0xffL) << 24;
                String id = new String(hdr, 0, 4, "US-ASCII");
                if (id.equals("fmt ")) {
                    byte[] fmt = new byte[(int) size];
                    file.readFully(fmt);
                    int format = (fmt[0] & 0xff) | (fmt[1] & 0xff) << 8;
                    channels = (fmt[2] & 0xff) | (fmt[3] & 0xff) << 8;
                    sampleRate = (fmt[4] & 0xff) | (fmt[5] & 0xff) << 8 | (fmt[6] & 0xff) << 16 | (fmt[7] & 0xff) << 24;
                    int bits = (fmt[14] & 0xff) | (fmt[15] & 0xff) << 8;
                    if (format != 1 || bits != 16) {
                        return -2;
                    }
                } else if (id.equals("data")) {
                    dataStart = file.getFilePointer();
                    dataEnd = Math.min(file.length(), dataStart + size);
                    return 0;
                } else {
                    file.seek(file.getFilePointer() + size + (size & 1));
                }
            }
            return -3;
        }

        int read(int maxLen, byte[] out) throws IOException {
            long left = dataEnd - file.getFilePointer();
            if (left <= 0) {
                return 0;
            }
            int n = file.read(out, 0, (int) Math.min(Math.min(maxLen, out.length), left));
            return Math.max(n, 0);
        }

        int positionMs() throws IOException {
            return (int) ((file.getFilePointer() - dataStart) * 10 / bytesPerMs10);
        }

        int durationMs() {
            return (int) ((dataEnd - dataStart) * 10 / bytesPerMs10);
        }

        int seek(int ms) throws IOException {
            long pos = dataStart + (long) ms * bytesPerMs10 / 10;
            pos -= (pos - dataStart) % (channels * 2);
            file.seek(Math.max(dataStart, Math.min(pos, dataEnd)));
            return positionMs();
        }

        void close() {
            try {
                if (file != null) {
                    file.close();
                }
            } catch (IOException ignored) {
            }
            file = null;
        }
    }

    public int init(String path, boolean fast) {
        int r = main.open(path);
        if (r == 0) {
            info.sampleRate = main.sampleRate;
            info.channels = main.channels;
            info.setDuration(main.durationMs());
            frameSize = 1024 * main.channels * 2;
        }
        return r;
    }

    /** Opens the main file and a second one (e.g. the original song next to the accompaniment). */
    public int init(String path, String secondPath, boolean fast) {
        int r = init(path, fast);
        if (r == 0 && secondPath != null && !secondPath.isEmpty()) {
            second = new Stream();
            r = second.open(secondPath);
        }
        return r;
    }

    /** Decodes up to maxLen PCM bytes into out; returns the count, 0 at the end, or a negative value on an error. */
    public int decode(int maxLen, byte[] out) {
        try {
            return main.file == null ? -1 : main.read(maxLen, out);
        } catch (IOException e) {
            return -1;
        }
    }

    /** Decodes both streams; returns the main stream's count. */
    public int decode(int maxLen, byte[] out, int secondMaxLen, byte[] secondOut) {
        int r = decode(maxLen, out);
        if (second != null) {
            try {
                if (second.read(secondMaxLen, secondOut) <= 0) {
                    java.util.Arrays.fill(secondOut, 0, Math.min(secondMaxLen, secondOut.length), (byte) 0);
                }
            } catch (IOException e) {
                return -1;
            }
        }
        return r;
    }

    public int getCurrentTime() {
        try {
            return main.file == null ? 0 : main.positionMs();
        } catch (IOException e) {
            return 0;
        }
    }

    public int seekTo(int ms) {
        try {
            if (second != null) {
                second.seek(ms);
            }
            return main.file == null ? -1 : main.seek(ms);
        } catch (IOException e) {
            return -1;
        }
    }

    public int getFrameSize() {
        return frameSize;
    }

    public int getDuration() {
        return (int) info.getDuration();
    }

    public M4AInformation getAudioInformation() {
        return main.file == null ? null : info;
    }

    public void release() {
        main.close();
        if (second != null) {
            second.close();
            second = null;
        }
    }
}
