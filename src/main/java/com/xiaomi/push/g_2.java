package com.xiaomi.push;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The push code's job scheduler (one per process).
 */
public final class g_2 {
    private static g_2 instance;
    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    /** The waiting one-off jobs by their id (the job's toString). */
    private final Map<String, ScheduledFuture<?>> waiting = new ConcurrentHashMap<>();
    public final Context context;

    private g_2(Context context) {
        this.context = context;
    }

    public static synchronized g_2 a(Context context) {
        if (instance == null) {
            instance = new g_2(context);
        }
        return instance;
    }

    /** Runs the job every periodSeconds, first after delaySeconds. */
    public void g(Runnable job, int periodSeconds, int delaySeconds) {
        executor.scheduleAtFixedRate(job, delaySeconds, periodSeconds, TimeUnit.SECONDS);
    }

    /** Runs the job once after delaySeconds. */
    public void e(int delaySeconds, Runnable job) {
        waiting.put(String.valueOf(job), executor.schedule(job, delaySeconds, TimeUnit.SECONDS));
    }

    /** Cancels the waiting one-off job with this id. */
    public void f(String jobId) {
        ScheduledFuture<?> job = waiting.remove(jobId);
        if (job != null) {
            job.cancel(false);
        }
    }
}
