/*
 * Process-wide holder of a thread pool sized from ExecutorConfig, an inline executor, and the main
 * executor taken from ExecutorConfig.
 */
package tasks;

import app.tasks.ExecutorConfig;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    public static final TaskExecutors instance = new TaskExecutors();

    public final ThreadPoolExecutor threadPool;


     public final TaskExecutor directExecutor;


    public final TaskExecutor mainExecutor;

    public TaskExecutors() {
        ExecutorConfig config = ExecutorConfig.instance;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue();
        // Extra threads idle for one second are released. With an unbounded LinkedBlockingQueue
        // the pool never grows past corePoolSize, because new threads beyond the core are added
        // only when the queue rejects a task.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                ExecutorConfig.corePoolSize,
                ExecutorConfig.maxPoolSize,
                1, timeUnit, workQueue);
        // Core threads may also time out after that second, so an idle pool ends up holding no
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.threadPool = threadPoolExecutor;
        this.directExecutor = new TaskExecutor(0);

        TaskExecutor executor = ExecutorConfig.instance.executor;

        this.mainExecutor = executor;
    }
}
