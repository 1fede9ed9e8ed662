/*
 * Wraps a ThreadPoolExecutor whose shape is chosen by a type code in the constructor; execute only
 * forwards to it. Each type names its threads through its own NamedThreadFactory, with a counter
 * starting at zero. The holder classes each create one instance per type when they load.
 */
package app.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/** Исполнитель на основе пула потоков заданного типа */
public final class PoolExecutor implements Executor
{
    public static final int DEFAULT_POOL_TYPE = 0;

    public static final int SINGLE_POOL_TYPE = 2;

    public static final int MESSAGE_POOL_TYPE = 1;

    public final int poolType;

    public final ThreadPoolExecutor executor;

    public PoolExecutor(int type_){
        poolType = type_;
        switch (type_){
            default:
                // проверка формата имени потока
                String.format("io-pool-%d", 0);
                // Any unlisted type, DEFAULT_POOL_TYPE included, gets an unbounded cached pool: no
                // core threads, a SynchronousQueue hands each task straight to a thread, and idle
                // threads exit after 60 seconds.
                executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                        new SynchronousQueue<Runnable>(), new NamedThreadFactory(Executors.defaultThreadFactory(), "io-pool-%d", new AtomicLong(0), null));
                break;
            case SINGLE_POOL_TYPE:
                String.format("single-pool-%d", 0);
                // One thread and an unbounded queue, so tasks run one at a time in submission
                // order.
                executor = new ThreadPoolExecutor(1,1,0,TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(Executors.defaultThreadFactory(), "single-pool-%d", new AtomicLong(0), null));
                break;
            case MESSAGE_POOL_TYPE:
                String.format("message-pool-%d", 0);
                // Same as the single pool, but NORM_PRIORITY 5 plus 5 gives priority 10,
                // Thread.MAX_PRIORITY.
                executor = new ThreadPoolExecutor(1,1,0,TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(Executors.defaultThreadFactory(), "message-pool-%d", new AtomicLong(0), Thread.NORM_PRIORITY + 5));
                break;
        }
    }

    @Override
    public final void execute(Runnable runnable_){
        // All branches forward the same way.
        switch (poolType){
            default:
                executor.execute(runnable_);
                break;
            case SINGLE_POOL_TYPE:
                executor.execute(runnable_);
                break;
            case MESSAGE_POOL_TYPE:
                executor.execute(runnable_);
        }
    }
}
