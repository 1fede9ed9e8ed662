/*
 * Drains a queue of pending posts on a worker thread and delivers each one to the event bus until
 * the queue stays empty. Items are taken while holding the queue's monitor; the running flag is
 * cleared before leaving, so a new worker can be started later.
 */
package app.callback2;

import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.PostAccess;

import x0.Downloader;

public final class QueueDrainer implements Runnable {
    public final Downloader queue;
    public final EventBus sink;
    /**
     * Volatile so other threads see the cleared value that marks the drainer as stopped.
     */
    public volatile boolean running;

    public QueueDrainer(EventBus delivery) {
        this.sink = delivery;
        this.queue = new Downloader(1);
    }

    @Override
    public final void run() {
        try {
            while (true) {
                PooledEntry pending;
                Downloader q = this.queue;
                synchronized (q) {
                    if ((PooledEntry) q.head == null) {
                        // When the queue is empty the drainer waits up to one second for a notify
                        // on the queue before polling again.
                        q.wait(1000);
                    }
                    pending = q.poll();
                }
                if (pending == null) {
                    // A final poll under this object's monitor pairs the last emptiness check with
                    // clearing running, so both happen inside the same lock.
                    synchronized (this) {
                        pending = this.queue.poll();
                        if (pending == null) {
                            this.running = false;
                            return;
                        }
                    }
                }
                PostAccess.deliver(this.sink, pending);
            }
        } catch (InterruptedException e) {
            // An interrupt ends the drainer and is logged as a warning; the finally block still
            // clears running.
            this.sink.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            this.running = false;
        }
    }
}
