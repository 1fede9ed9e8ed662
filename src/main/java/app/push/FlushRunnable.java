package app.push;

import a0.HttpRequest;

/**
 * Sends the messages queued in a request: the push stand-in has no sender, so the queue is only
 * emptied.
 */
public final class FlushRunnable implements Runnable {
    public final HttpRequest request;

    public FlushRunnable(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.queue.clear();
    }
}
