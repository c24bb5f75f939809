package unnamed;

/**
 * Timing constants of the karaoke players (ms).
 */
public final class PlayConstants {
    /** Taken off the record delay when a seek is retried. */
    public static final int RECORD_DELAY_OFFSET = 46;
    /** How much earlier recording starts than the end of a skipped prelude. */
    public static int skipPreludeStartRecordUpfrontDuration = 2000;

    private PlayConstants() {
    }
}
