// Stands in for the karaoke audio SDK's native mixer (audiobasesdk.KaraMixer): mixes 16-bit
// little-endian PCM in Java, summing samples with the config's volumes and clipping.
package com.tencent.karaoke.audiobasesdk;

public class KaraMixer {
    private MixConfig config = new MixConfig();
    /** Voice bytes still to drop for MixConfig.rightDelay (a positive delay). */
    private int delayBytes = -1;

    public int init(MixConfig config) {
        setMix(config);
        return 0;
    }

    public void setMix(MixConfig config) {
        if (config != null) {
            this.config = config;
        }
        delayBytes = -1;
    }

    public void reset() {
        delayBytes = -1;
    }

    public void destory() {
        config = new MixConfig();
    }

    /**
     * Mixes accompaniment (left volume) and voice (right volume) into out; returns the bytes
     * written, or -1 when out is too small.
     */
    public int mix(byte[] obb, int obbLen, byte[] mic, int micLen, byte[] out, int outSize, MixConfig cfg) {
        MixConfig c = cfg != null ? cfg : config;
        int len = Math.max(obbLen, micLen) & ~1;
        if (len > outSize) {
            return -1;
        }
        if (c.mIsAcapella) {
            sum(null, 0, mic, micLen, out, len, 0, c.rightVolum);
        } else {
            sum(obb, obbLen, mic, micLen, out, len, c.leftVolum, c.rightVolum);
        }
        return len;
    }

    /**
     * Mixes two equally long buffers with the set config into out (work is scratch space).
     */
    public int mix(byte[] first, byte[] second, byte[] work, byte[] out, int len) {
        sum(first, len, second, len, out, len & ~1, config.leftVolum, config.rightVolum);
        return len;
    }

    private static void sum(byte[] a, int aLen, byte[] b, int bLen, byte[] out, int len, int aVol, int bVol) {
        for (int i = 0; i + 1 < len; i += 2) {
            int s = 0;
            if (a != null && i + 1 < aLen) {
                s += ((short) ((a[i] & 0xff) | (a[i + 1] << 8))) * aVol / 100;
            }
            if (b != null && i + 1 < bLen) {
                s += ((short) ((b[i] & 0xff) | (b[i + 1] << 8))) * bVol / 100;
            }
            if (s > Short.MAX_VALUE) {
                s = Short.MAX_VALUE;
            } else if (s < Short.MIN_VALUE) {
                s = Short.MIN_VALUE;
            }
            out[i] = (byte) s;
            out[i + 1] = (byte) (s >> 8);
        }
    }
}
