/*
 * Input stream wrapper that, after mark(n), lets at most n more bytes be read or skipped until
 * reset. mark sets the budget, clampToLimit shrinks each request to fit it, consumeLimit subtracts
 * what was actually used, and reset lifts the limit again.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {

    // Bytes still allowed after mark(); Integer.MIN_VALUE means no limit.
    public int remaining;

    public LimitedInputStream(@NonNull InputStream inputStream) {
        super(inputStream);
        this.remaining = Integer.MIN_VALUE;
    }

    /**
     * Returns -1 when the budget is spent; otherwise returns count capped at the budget. For
     * example, budget 4 and count 10 give 4.
     */
    public final long clampToLimit(long count) {
        int limit = this.remaining;
        if (limit == 0) {
            return -1L;
        }
        if (limit == Integer.MIN_VALUE || count <= limit) {
            return count;
        }
        return limit;
    }

    public final void consumeLimit(long count) {
        int limit = this.remaining;
        // A count of -1 is an end-of-stream result from read, so it must not be subtracted from
        // the budget.
        if (limit == Integer.MIN_VALUE || count == -1) {
            return;
        }
        this.remaining = (int) (limit - count);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.remaining = readLimit;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized void reset() throws IOException {
        super.reset();
        this.remaining = Integer.MIN_VALUE;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int available() throws IOException {
        int limit = this.remaining;
        return limit == Integer.MIN_VALUE ? super.available() : Math.min(limit, super.available());
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public long skip(long count) throws IOException {
        long clamped = clampToLimit(count);
        // When the budget is spent, skip reports 0 bytes rather than -1, as skip's contract
        // expects.
        if (clamped == -1) {
            return 0L;
        }
        long skipped = super.skip(clamped);
        consumeLimit(skipped);
        return skipped;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        if (clampToLimit(1L) == -1) {
            return -1;
        }
        int value = super.read();
        consumeLimit(1L);
        return value;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
        // After mark(4), a read of 10 bytes asks the inner stream for only 4. Once those are
        // consumed, remaining is 0 and the next read returns -1.
        int clamped = (int) clampToLimit(length);
        if (clamped == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, clamped);
        consumeLimit(read);
        return read;
    }
}
