/*
 * Counts bytes as they pass through the wrapped stream. Reaching end of stream before
 * expectedLength bytes then raises an IOException instead of a quiet -1. Every read path sends its
 * result through updateCount.
 */
package app.io.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream wrapper that throws if the stream ends before the expected length has been read.
 */
public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public ExpectedLengthInputStream(InputStream in, long length) {
        super(in);
        expectedLength = length;
    }

    /**
     * Non-negative results are added to bytesRead. A negative result means end of stream and
     * throws if fewer than expectedLength bytes were counted. Example: with expectedLength 100,
     * reading 60 bytes and then -1 gives the error with "read: 60"; after 100 bytes, -1 is
     * returned as is.
     */
    public final int updateCount(int readResult) throws IOException {
        if (readResult >= 0) {
            bytesRead += readResult;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + expectedLength
                    + ", but read: " + bytesRead);
        }
        return readResult;
    }

    @Override
    public synchronized int available() throws IOException {
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int value = super.read();
        // A single byte counts as 1, and end of stream passes -1 so the length check still runs.
        updateCount(value >= 0 ? 1 : -1);
        return value;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0 /*byteOffset*/, buffer.length /*byteCount*/);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int chunkCount = super.read(buffer, byteOffset, byteCount);
        return updateCount(chunkCount);
    }
}
