// Stands in for the karaoke audio SDK's pitch-correction class (audiobasesdk); only its vocoder
// mode annotation is referenced here.
package com.tencent.karaoke.audiobasesdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class KaraAudioPitchCorrection {
    /** Vocoder mode passed to the native pitch correction. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    private KaraAudioPitchCorrection() {
    }
}
