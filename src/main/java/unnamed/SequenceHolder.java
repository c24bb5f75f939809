/*
 * Holds one long sequence number; it is volatile, so writes are visible across threads.
 */
package unnamed;

public class SequenceHolder {
    public volatile long sequenceNumber;

    public SequenceHolder(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
