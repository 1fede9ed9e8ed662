/*
 * Wraps a ThreadFactory so each new thread is renamed from a format pattern and a counter, and
 * gets a priority only if one is given.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String namePattern;
    public final AtomicLong counter;
    public final Integer priority;

    public NamedThreadFactory(ThreadFactory delegate, String namePattern, AtomicLong counter, Integer priority) {
        this.delegate = delegate;
        this.namePattern = namePattern;
        this.counter = counter;
        this.priority = priority;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        // getAndIncrement keeps names unique: pattern "io-pool-%d" with the counter at 0 gives
        // io-pool-0, then io-pool-1.
        thread.setName(String.format(namePattern, counter.getAndIncrement()));
        if (priority != null) {
            thread.setPriority(priority);
        }
        return thread;
    }
}
