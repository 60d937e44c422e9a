/*
 * Tests two stream wrappers. ExpectedLengthInputStream must fail when its source ends before the
 * stated length and must report a normal end when the source ends exactly on it.
 * LimitedInputStream stops reads and skips at the mark limit until reset.
 */
package app.io.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import org.junit.Test;

public class StreamsTest {
    /**
     * Returns a stream of n zero bytes, so a successful single-byte read returns 0.
     */
    private static ByteArrayInputStream bytes(int n) {
        return new ByteArrayInputStream(new byte[n]);
    }

    @Test
    public void expectedLength_endingShortThrows_endingOnItDoesNot() throws IOException {
        ExpectedLengthInputStream shortByte = new ExpectedLengthInputStream(bytes(2), 3);
        shortByte.read();
        shortByte.read();
        try {
            shortByte.read();
            fail("single-byte read at a short end must throw");
        } catch (IOException expected) {
        }
        ExpectedLengthInputStream shortArray = new ExpectedLengthInputStream(bytes(2), 3);
        // The partial read of 2 bytes succeeds; only the next read, which hits the end early,
        // throws.
        assertEquals(2, shortArray.read(new byte[8]));
        try {
            shortArray.read(new byte[8]);
            fail("array read at a short end must throw");
        } catch (IOException expected) {
        }
        ExpectedLengthInputStream exact = new ExpectedLengthInputStream(bytes(3), 3);
        assertEquals(3, exact.read(new byte[8]));
        assertEquals(-1, exact.read(new byte[8]));
        assertEquals(-1, exact.read());
    }

    @Test
    public void limited_readsAndSkipsStopAtMarkLimit_resetLiftsIt() throws IOException {
        // After mark(5), the test reads 1 byte and skips 2. The array read then gets only the 2
        // bytes left of the 5 despite room for 64, and after that reads give -1 and skip gives 0.
        // reset lifts the limit, so all 10 bytes come back from the start.
        LimitedInputStream in = new LimitedInputStream(bytes(10));
        in.mark(5);
        assertEquals(0, in.read());
        assertEquals(2, in.skip(2));
        assertEquals(2, in.read(new byte[64], 0, 64));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(new byte[4], 0, 4));
        assertEquals(0, in.skip(1));
        in.reset();
        assertEquals(10, in.read(new byte[64], 0, 64));
    }
}
