// Stands in for the karaoke audio SDK's mixer settings (audiobasesdk): sample format, per-side
// volume in percent (left = accompaniment, right = voice) and the voice delay in ms.
package com.tencent.karaoke.audiobasesdk;

public class MixConfig {
    public int sampleRate = 44100;
    public int channel = 2;
    public int rightDelay;
    public int leftVolum = 100;
    public int rightVolum = 100;
    public boolean mIsAcapella;
}
