/*
 * Executor whose dispatch target is fixed by the mode chosen at construction.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import threads.HandlerProvider;

/**
 * 按模式执行任务：0 为当前线程直接执行，1 为主线程执行，2 为交给 HandlerProvider 的 Handler 执行。
 */
public final class TaskExecutor implements Executor {

    public final int mode;

    public TaskExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                runnable.run();
                break;
            case 1:
                // A new main-looper Handler is created per call. The runnable is posted, so it
                // runs later even when the caller is already on the main thread.
                new Handler(Looper.getMainLooper()).post((Runnable) runnable);
                break;
            case 2:
                HandlerProvider.getHandler().post((Runnable) runnable);
                break;
            // Unknown modes fall back to running inline, like mode 0.
            default:
                runnable.run();
                break;
        }
    }
}
