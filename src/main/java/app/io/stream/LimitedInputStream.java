/*
 * Caps reads and skips of the wrapped stream at the byte count given to mark, counting that budget
 * down as bytes pass, and reports end of stream once it reaches zero. limitBytesToRead clamps each
 * request, consumeLimit charges what the wrapped stream actually delivered, and reset lifts the
 * cap.
 */
package app.io.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream wrapper that limits reads and skips to the limit given to {@link #mark(int)};
 * {@link #reset()} removes the limit again.
 */
public class LimitedInputStream extends FilterInputStream {
    /**
     * Sentinel for "no cap". markLimit starts at this value, and reset puts it back.
     */
    private static final int NO_LIMIT = Integer.MIN_VALUE;

    public int markLimit = NO_LIMIT;

    public LimitedInputStream(InputStream in) {
        super(in);
    }

    /**
     * Returns -1 when the budget is used up, the budget when the request is larger, and the
     * request otherwise. Example: after mark(10), asking for 64 yields 10; after those 10 are
     * read, markLimit is 0 and the next call returns -1.
     */
    public final long limitBytesToRead(long byteCount) {
        if (markLimit == 0) {
            return -1;
        } else if ((markLimit != NO_LIMIT) && (byteCount > markLimit)) {
            return markLimit;
        }
        return byteCount;
    }

    @Override
    public int available() throws IOException {
        return (markLimit == NO_LIMIT) ? super.available() : Math.min(markLimit, super.available());
    }

    public final void consumeLimit(long byteCount) {
        // A -1 from the wrapped stream marks end of stream and costs nothing from the budget.
        if ((markLimit != NO_LIMIT) && (byteCount != -1)) {
            markLimit -= byteCount;
        }
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        markLimit = readLimit;
    }

    @Override
    public int read() throws IOException {
        long bytesAllowed = limitBytesToRead(1);
        if (bytesAllowed == -1) {
            return -1;
        }
        int result = super.read();
        consumeLimit(1);
        return result;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        long bytesAllowed = limitBytesToRead(byteCount);
        if (bytesAllowed == -1) {
            return (int) bytesAllowed;
        }
        int readAttemptCount = super.read(buffer, byteOffset, (int) bytesAllowed);
        consumeLimit(readAttemptCount);
        return readAttemptCount;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        markLimit = NO_LIMIT;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long bytesAllowed = limitBytesToRead(byteCount);
        if (bytesAllowed == -1) {
            return 0;
        }
        long readAttemptCount = super.skip(bytesAllowed);
        consumeLimit(readAttemptCount);
        return readAttemptCount;
    }
}
