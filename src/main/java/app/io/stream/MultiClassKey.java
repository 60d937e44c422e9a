/*
 * Compound map key made of two required classes and an optional third, with equality and hash
 * built from all three.
 */
package app.io.stream;

/**
 * A class that can be used as a compound key made of up to three classes.
 */
public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey(Class<?> first, Class<?> second,
                         Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Leaves every field null. first and second must be assigned before equals or hashCode, since
     * both call methods on them.
     */
    public MultiClassKey() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a MultiClassKey.
        if (o == null || MultiClassKey.class != o.getClass()) {
            return false;
        }
        MultiClassKey that = (MultiClassKey) o;
        if (!first.equals(that.first)) {
            return false;
        }
        if (!second.equals(that.second)) {
            return false;
        }
        if (!Util.bothNullOrEqual(third, that.third)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int h = first.hashCode();
        h = 31 * h + second.hashCode();
        // A null third contributes 0, matching equals, which treats two null thirds as equal.
        h = 31 * h + (third != null ? third.hashCode() : 0);
        return h;
    }

    @Override
    public String toString() {
        return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
    }
}
