package unnamed;

/**
 * Source of bytes handed out one at a time through nextByte.
 */
public interface ByteProvider {
    /**
     * Returns the next byte.
     */
    byte nextByte();
}
