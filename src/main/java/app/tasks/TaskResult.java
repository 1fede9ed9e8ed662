/*
 * A Task whose state (done, result, exception, listeners) is guarded by one lock. Listeners added
 * before completion wait in a list until dispatchListeners calls each one and then drops the list.
 * Listeners added after done is set are called at once.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Iterator;

import tasks.Task;

public final class TaskResult extends Task {
    public final Object lock;
    public boolean done;
    public Object result;
    public Exception exception;
    public ArrayList listeners;

    public TaskResult() {
        lock = new Object();

        listeners = new ArrayList();
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return (done && exception == null);
        }
    }

    @Override
    public Object getResult() {
        synchronized(lock) {
            // A stored failure is rethrown wrapped in a RuntimeException instead of returning a
            // value.
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized(lock) { return exception; }
    }

    public final void addListener(TaskDispatcher listener) {
        boolean dispatch;

        synchronized (lock) {
            synchronized (lock) { dispatch = done; }
            if (!dispatch) listeners.add(listener);
        }

        // The immediate callback runs after the lock is released.
        if (dispatch) listener.dispatchCallback(this);
    }

    public final void dispatchListeners() {
        synchronized(lock) {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                TaskDispatcher next = (TaskDispatcher) iterator.next();

                // A throw leaves the loop, so later listeners are skipped and the list is not
                // cleared.
                try{ next.dispatchCallback(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            listeners = null;
        }
    }
}
