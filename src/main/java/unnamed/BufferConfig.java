/*
 * Holds one shared buffer size constant: 882000 times 2 times 2, giving 3528000.
 */
package unnamed;

public interface BufferConfig {
    int bufferSize = computeBufferSize();

    static int computeBufferSize() {
        return (int) 882000.0F * 2 * 2;
    }
}
