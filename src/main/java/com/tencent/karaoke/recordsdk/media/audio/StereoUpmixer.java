/*
 * Expands 16-bit mono PCM to interleaved stereo in the same array, duplicating each sample into
 * both channels.
 */
package com.tencent.karaoke.recordsdk.media.audio;

public final class StereoUpmixer {

    // Convert mono PCM to stereo PCM in-place
    public static int upmixMonoToStereo(byte[] buf, int lenInput) {
        // Walks backward so that writes never overwrite unread input. buf must hold lenInput*2
        // bytes. Example: lenInput 4 copies source 2 to dest 4, then source 0 to dest 0.
        for (int source = lenInput - 2, dest = source * 2; source >= 0; source -= 2, dest -= 4) {
            buf[dest] = buf[source];
            buf[dest + 1] = buf[source + 1];
            buf[dest + 2] = buf[source];
            buf[dest + 3] = buf[source + 1];
        }
        return lenInput * 2;
    }
}
