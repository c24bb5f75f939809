package com.tencent.karaoke.audiobasesdk.scorer.calorie;

/**
 * One parameter set of a calorie score summary (its pitch or loudness parameters), filled by the
 * native scorer.
 */
public final class Param {
}
