package app.executor;

/**
 * Single-thread pool whose thread runs at priority 10.
 */
public abstract class MessageExecutorHolder
{
    /** Однопоточный пул с максимальным приоритетом потока */
    public static final PoolExecutor executor = new PoolExecutor(PoolExecutor.MESSAGE_POOL_TYPE);
}
