package app.pool;

/** Tracks whether a pooled object has been released back to its pool. */
public abstract class StateVerifier {

    /** The verifier that FactoryPools marks on acquire and release. */
    public static class DefaultStateVerifier extends StateVerifier {
        /** Set true when the object goes back to the pool, false when it is taken out. */
        public volatile boolean isReleased;
    }
}
