/*
 * Lazily creates one shared task pool on the first execute call and runs every command on it.
 */
package app.task;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.push.ErrorLogger;

public abstract class TaskExecutor {

    /**
     * volatile so other threads see the pool published by the double-checked creation in execute.
     */
    public static volatile ThreadPoolExecutor pool;

    static {
        try {
            ThreadPoolExecutor current = pool;
            if (current != null) {
                current.allowCoreThreadTimeOut(true);
            }
        } catch (Throwable th) {
            ErrorLogger.logThrowable(th);
        }
    }

    public static void execute(Runnable command) {
        if (pool == null) {
            synchronized (TaskExecutor.class) {
                if (pool == null) {
                    // Extra tasks wait in the unbounded deque, so only the 4 core threads run;
                    // idle ones exit after 2 seconds.
                    ThreadPoolExecutor created = new ThreadPoolExecutor(4, 32, 2, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new TaskThreadFactory());
                    created.allowCoreThreadTimeOut(true);
                    pool = created;
                }
            }
        }
        pool.execute(command);
    }


}
