/*
 * Wraps any non-null object as a cache Key. equals and hashCode defer to the object's own methods,
 * while updateDigest feeds the object's toString text, encoded with Key.CHARSET, into the digest.
 */
package app.cache.key;

import app.imaging.loader.load.Key;

import java.security.MessageDigest;

/** A key that wraps an arbitrary object. */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        // Null is refused here, so later calls on object never see null.
        if (object == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.object = object;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
