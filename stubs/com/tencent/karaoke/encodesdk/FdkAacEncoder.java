// Stands in for the karaoke encode SDK's native FDK-AAC encoder (encodesdk.FdkAacEncoder): no AAC
// codec on this host, so each "frame" is the PCM itself. Like the native pair, the encoder feeds
// the Mp4Wrapper that is open (which stores it as WAV, read back by the stand-in M4aDecoder) and
// tells the data listener.
package com.tencent.karaoke.encodesdk;

import com.tencent.karaoke.encodesdk.listener.EncodeListener;

public class FdkAacEncoder {
    private EncodeListener listener;
    private boolean initialized;

    /** Returns 0, or a negative value for an unusable format. */
    public int init(int sampleRate, int channels, int bitRate, int mode, int frameSamples) {
        if (sampleRate <= 0 || channels < 1 || channels > 2 || frameSamples <= 0) {
            return -1;
        }
        initialized = true;
        return 0;
    }

    public void setOnAacDataRecvListener(EncodeListener listener) {
        this.listener = listener;
    }

    public int aacEncode(byte[] pcm, int len) {
        if (!initialized) {
            return -1;
        }
        Mp4Wrapper out = Mp4Wrapper.open;
        if (out != null && out.writeFrame(pcm, len) < 0) {
            return -1;
        }
        if (listener != null) {
            listener.onAacData(pcm, len);
        }
        return len;
    }

    public void release() {
        initialized = false;
        listener = null;
    }
}
