/*
 * Producer side of a TaskResult. It records either a result or an exception once, under the
 * result's lock, then wakes threads waiting on that lock and dispatches listeners.
 */
package tasks;

import app.tasks.TaskResult;

public final class TaskCompletionSource {
    public final TaskResult task = new TaskResult();

    public TaskCompletionSource() {
    }

    public void setResult(Object r) {
        TaskResult res = task;
        synchronized (res.lock) {
            // Whichever of setResult or setException runs first wins. Later calls are ignored, so
            // a null result still counts as completion.
            if (res.done) {
                return;
            }
            res.done = true;
            res.result = r;
            res.lock.notifyAll();
            res.dispatchListeners();
        }
    }


    public final void setException(Exception e) {
        TaskResult taskResult = task;
        synchronized (taskResult.lock) {
            if (!taskResult.done) {
                taskResult.done = true;
                taskResult.exception = e;
                taskResult.lock.notifyAll(); // 通知等待结果的线程
                taskResult.dispatchListeners(); // 触发监听回调
            }
        }
    }
}
