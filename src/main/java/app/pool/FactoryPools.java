package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * 对象池的工厂类
 */
public final class FactoryPools {

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> create(int maxSize, Factory<T> factory) {
        // The shared no-op resetter ignores its argument, so the cast is valid for any T.
        return new FactoryPool<>(new Pools.SimplePool<T>(maxSize), factory, (Resetter<T>) (Resetter<?>) EMPTY_CALLBACK);
    }

    /**
     * Wraps another pool. It fills misses from the factory and resets objects on the way back.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T>  resetter;
        public final Pools.Pool<T> delegate;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory,
                    Resetter<T> resetter) {
            this.delegate = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        /** Takes an object from the pool, creating a new one when the pool is empty. */
        @Override
        public T acquire() {
            // A null from the delegate means it had nothing to give, so the factory makes a new
            // object.
            T result = delegate.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Pooled objects are marked not released on the way out. The cast fails if the
            // verifier is not a DefaultStateVerifier.
            if (result instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getStateVerifier()).isReleased = false;
            }
            return result;
        }

        /** Resets the object and returns it to the pool. */
        @Override
        public boolean release(T instance) {
            // The object is marked released before it is reset and handed back.
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getStateVerifier()).isReleased = true;
            }
            resetter.reset(instance);
            // The delegate's answer is returned unchanged, so a refused object is simply not kept.
            return delegate.release(instance);
        }
    }
    private static final String TAG = "FactoryPools";

    public static final Resetter<Object> EMPTY_CALLBACK =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing
                }
            };

    /**
     * Implemented by pooled objects, so the pool can mark them as released or acquired.
     */
    public interface Poolable {
        /**
         * Returns the {@link StateVerifier} for this object.
         */
         StateVerifier getStateVerifier();
    }

    /** Called when objects are returned to a pool. */
    public interface Resetter<T> {
        /** Reset the given object before it is placed back in the pool. */
        void reset( T object);
    }

    /** Allocates objects of a particular type. */
    public interface Factory<T> {
        /** Allocate a new object. */
         T create();
    }
}
