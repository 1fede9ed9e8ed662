package a0;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.push.FlushRunnable;

/**
 * Queue of push messages waiting to be sent: the executor runs flushTask every second once the
 * first message is queued (future is then set).
 */
public final class HttpRequest {
    public final ArrayList queue = new ArrayList();
    public final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    public final FlushRunnable flushTask = new FlushRunnable(this);
    public ScheduledFuture future;
}
