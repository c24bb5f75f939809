package unnamed;

/**
 * What the record service asks of a new recorder.
 */
public final class RecordRequest {
    /** Position (ms) from which scoring starts. */
    public int scoreStartPos;

    public RecordRequest(int scoreStartPos) {
        this.scoreStartPos = scoreStartPos;
    }
}
