package app.executor;

/**
 * Holds the shared unbounded I/O pool, created when this class initializes.
 */
public abstract class ExecutorHolder
{
    /** Пул потоков с неограниченным количеством оных */
    public static final PoolExecutor executor = new PoolExecutor(PoolExecutor.DEFAULT_POOL_TYPE);
}
