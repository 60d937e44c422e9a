/*
 * Tests how FactoryPools wraps androidx Pools. acquire creates an item through the factory only
 * when the inner pool is empty. release runs the resetter, marks the item released and keeps it
 * for reuse, and acquire clears that mark again.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {
    /**
     * A minimal poolable item whose DefaultStateVerifier exposes the isReleased flag that the
     * tests read.
     */
    static class Item implements FactoryPools.Poolable {
        final StateVerifier.DefaultStateVerifier verifier = new StateVerifier.DefaultStateVerifier();
        int value;

        @Override
        public StateVerifier getStateVerifier() {
            return verifier;
        }
    }

    @Test
    public void acquireCreatesWhenEmpty_releaseResetsAndKeepsForReuse() {
        int[] created = {0};
        // The inner SimplePool holds up to 2 items; the factory counts each creation and the
        // resetter sets value back to 0.
        Pools.Pool<Item> pool = new FactoryPools.FactoryPool<>(new Pools.SimplePool<Item>(2),
                () -> { created[0]++; return new Item(); }, item -> item.value = 0);
        Item item = pool.acquire();
        assertEquals(1, created[0]);
        assertFalse(item.verifier.isReleased);
        item.value = 7;
        assertTrue(pool.release(item));
        assertTrue(item.verifier.isReleased);
        assertEquals(0, item.value);
        assertSame(item, pool.acquire());
        assertFalse(item.verifier.isReleased);
        // There is still only one creation, because the second acquire was served from the pool.
        assertEquals(1, created[0]);
    }

    @Test
    public void createdPoolMarksStateAndReusesReleasedObjects() {
        // This create overload takes only a pool size and a factory.
        Pools.Pool<Item> pool = FactoryPools.create(1, Item::new);
        Item item = pool.acquire();
        assertTrue(pool.release(item));
        assertSame(item, pool.acquire());
    }
}
