/*
 * Static helpers for Task. await2 blocks a background thread until a TaskResult is done, then
 * returns its result or throws. call runs a Callable inline through DispatchTask and returns the
 * backing Task.
 */
package tasks;

import android.os.Looper;

import app.callback2.DispatchTask;
import app.devicecontrol.OrderActionTask;
import app.tasks.TaskDispatcher;
import app.tasks.TaskResult;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public abstract class Tasks {

    public static Object await2(Task task) {
        try {
            // The UI thread is refused outright, and this IllegalStateException passes through the
            // catch below unchanged.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("await must not be called on the UI thread");
            }

            TaskResult taskResult = (TaskResult) task;
            boolean complete;
            synchronized (taskResult.lock) {
                complete = taskResult.done;
            }
            // A task that is already done is answered without registering listeners. done is read
            // under the same lock TaskCompletionSource writes it with.
            if (complete) {
                if (!task.isSuccessful()) {
                    throw new ExecutionException(task.getException());
                }
                return task.getResult();
            }
            // This object's value is awaited below as a CountDownLatch, after two TaskDispatcher
            // listeners holding it are attached on the main executor.
            OrderActionTask orderActionTask = new OrderActionTask(22);
            TaskResult mTaskResult = (TaskResult) task;
            TaskExecutor mainExecutor = TaskExecutors.instance.mainExecutor;
            mTaskResult.addListener(new TaskDispatcher(mainExecutor, orderActionTask, 1));

            TaskExecutor taskExecutor = TaskExecutors.instance.mainExecutor;
            mTaskResult.addListener(new TaskDispatcher(taskExecutor, orderActionTask, 0));
            ((CountDownLatch) orderActionTask.value).await();

            if (!task.isSuccessful()) {
                throw new ExecutionException(task.getException());
            }
            return task.getResult();
        } catch (Throwable throwable) {
            // Every failure, including interruption and the ExecutionException wrapping the task's
            // own exception, leaves as the original Throwable with no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    public static <TResult> Task call(Callable<TResult> callable) {
        // 获取直接执行器，在当前线程同步执行任务。
        TaskExecutor executor = TaskExecutors.instance.directExecutor;
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();

        // An exception thrown by execute itself becomes the task's failure instead of reaching the
        // caller.
        try {
            // 使用执行器同步执行 Callable 任务。
            executor.execute(new DispatchTask(taskCompletionSource, callable, 14, false));
        } catch (Exception e) {
            // 如果执行抛出异常，则将异常传递给任务完成源。
            taskCompletionSource.setException(e);
        }

        // 返回任务完成源关联的任务。
        return taskCompletionSource.task;
    }

    // 不声明受检异常，原样重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
