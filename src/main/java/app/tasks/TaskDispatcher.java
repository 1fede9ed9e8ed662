/*
 * Sends a finished TaskResult to a TaskExecutor as a DispatchTask that carries this dispatcher and
 * the result. The mode decides when: 0 sends only on failure, 1 only on success, and any other
 * value every time. The first constructor fixes the mode at 2.
 */
package app.tasks;

import app.callback2.DispatchTask;
import app.devicecontrol.OrderActionTask;

import tasks.OnCompleteListener;
import tasks.TaskExecutor;

public final class TaskDispatcher {
    public final int mode;

    public final Object lock;
    public final Object listener;
    public final TaskExecutor executor;

    // 默认
    public TaskDispatcher(TaskExecutor executor, OnCompleteListener onCompleteListener) {
        this.mode = 2;

        lock = new Object();
        this.listener = onCompleteListener;
        this.executor = executor;
    }

    public TaskDispatcher(TaskExecutor executor, OrderActionTask task, int type) {
        this.mode = type;

        switch (type) {
            case 1: {
                lock = new Object();
                this.listener = task;
                this.executor = executor;
                break;
            }
            default: {
                lock = new Object();
                this.listener = task;
                this.executor = executor;
                break;
            }
        }
    }

    /**
     * TaskResult calls this either when a listener is added after completion or from
     * dispatchListeners. It only queues work on the executor and returns, and each branch passes
     * its own code to DispatchTask.
     */
    public void dispatchCallback(TaskResult taskResult) {
        switch (mode) {
            case 0: {
                if (!taskResult.isSuccessful()) executor.execute(new DispatchTask(12, this, taskResult));
                break;
            }
            case 1: {
                if (taskResult.isSuccessful()) executor.execute(new DispatchTask(13, this, taskResult));
                break;
            }
            default: {
                executor.execute(new DispatchTask(11, this, taskResult));
                break;
            }
        }
    }
}
