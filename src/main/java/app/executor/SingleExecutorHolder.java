/*
 * Holds one shared single-threaded PoolExecutor, built when this class first loads.
 */
package app.executor;

public abstract class SingleExecutorHolder
{
    /** Однопоточный пул */
    public static final PoolExecutor executor = new PoolExecutor(PoolExecutor.SINGLE_POOL_TYPE);
}
