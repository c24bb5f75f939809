// Stands in for the karaoke audio SDK's native key shifter (audiofx.PitchShiftImplement): no
// pitch engine here, so samples pass through unchanged at the set shift.
package com.tencent.karaoke.audiobasesdk.audiofx;

public class PitchShiftImplement {
    public int pitchShift;
    private boolean initialized;

    public boolean init(int sampleRate, int channels, int mode) {
        initialized = sampleRate > 0 && channels > 0;
        return initialized;
    }

    public void setPitchShift(int semitones) {
        pitchShift = semitones;
    }

    /** Processes len bytes of buf in place; returns the bytes produced. */
    public int process(byte[] buf, int len) {
        return initialized ? len : -1;
    }

    /** Flushes what the shifter holds back; a pass-through holds nothing. */
    public int processLast(byte[] buf, int len) {
        return 0;
    }

    public int seek() {
        return 0;
    }

    public void release() {
        initialized = false;
    }
}
