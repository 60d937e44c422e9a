/*
 * Checks the value semantics of the cache keys. Two ObjectKeys over equal strings are equal, hash
 * alike and feed identical bytes to a digest. MultiClassKey compares all three class parts,
 * including a null third part.
 */
package app.cache.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.io.stream.MultiClassKey;
import java.security.MessageDigest;
import org.junit.Test;

public class KeysTest {
    @Test
    public void objectKey_equalForEqualObjects_andDigestsTheSame() throws Exception {
        ObjectKey a = new ObjectKey("page-1");
        // new String forces a separate instance, so equality cannot come from reference identity.
        ObjectKey b = new ObjectKey(new String("page-1"));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new ObjectKey("page-2"));
        // Separate digest instances let each key's bytes be hashed on their own before the results
        // are compared.
        MessageDigest da = MessageDigest.getInstance("SHA-256");
        MessageDigest db = MessageDigest.getInstance("SHA-256");
        a.updateDigest(da);
        b.updateDigest(db);
        assertArrayEquals(da.digest(), db.digest());
    }

    @Test
    public void multiClassKey_equalForEqualParts_nullThirdAllowed() {
        MultiClassKey key = new MultiClassKey(String.class, Integer.class, null);
        MultiClassKey same = new MultiClassKey(String.class, Integer.class, null);
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertEquals(new MultiClassKey(String.class, Integer.class, Long.class),
                new MultiClassKey(String.class, Integer.class, Long.class));
        // A null third part differs from Long.class, and changing either of the first two parts
        // also breaks equality.
        assertNotEquals(key, new MultiClassKey(String.class, Integer.class, Long.class));
        assertNotEquals(key, new MultiClassKey(String.class, Long.class, null));
        assertNotEquals(key, new MultiClassKey(Long.class, Integer.class, null));
    }
}
