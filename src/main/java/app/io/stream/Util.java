package app.io.stream;

/** Small helpers for the stream classes. */
public final class Util {
    private Util() {
    }

    /** True when both are null, or when a is not null and equals b. */
    public static boolean bothNullOrEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
