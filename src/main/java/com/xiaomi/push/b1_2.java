/*
 * Holds one shared executor that runs jobs one at a time on a single worker, queueing the rest
 * without limit.
 */
package com.xiaomi.push;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The push code's background executor.
 */
public final class b1_2 {
    public static final ThreadPoolExecutor a = new ThreadPoolExecutor(1, 1, 20L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
}
