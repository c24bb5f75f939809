// Stands in for the karaoke audio SDK's effect constants (audiobasesdk.audiofx): the parameter ids
// of the ten equalizer bands (id 11 is the dark/bright control).
package com.tencent.karaoke.audiobasesdk.audiofx;

public final class AudioEffectConstant {
    public static final int[] EqualizerParamBandId = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    private AudioEffectConstant() {
    }
}
