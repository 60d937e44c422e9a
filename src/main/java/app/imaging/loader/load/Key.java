package app.imaging.loader.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** A key that can add itself to a digest. Keys that are equal must add the same bytes. */
public interface Key {
    /** The charset keys use to turn their text into digest bytes. */
    Charset CHARSET = Charset.forName("UTF-8");

    /** Adds this key's identifying bytes to the given digest. */
    void updateDigest(MessageDigest messageDigest);
}
