package com.tencent.karaoke.audiobasesdk.scorer.calorie;

/**
 * The score detail of one sentence in a calorie score summary, filled by the native scorer.
 */
public final class SentenceDetail {
}
