// Replacement for LitePal's UpdateOrDeleteExecutor (org.litepal.guolindev:core, not served).
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

/**
 * An update or delete that runs on its own thread once listen() is called; the callback gets the
 * row count on the main thread.
 */
public class UpdateOrDeleteExecutor {

    private final Callable<Integer> task;

    public UpdateOrDeleteExecutor(Callable<Integer> task) {
        this.task = task;
    }

    public void listen(final UpdateOrDeleteCallback callback) {
        new Thread(() -> {
            int rows;
            try {
                rows = task.call();
            } catch (Exception e) {
                e.printStackTrace();
                rows = 0;
            }
            final int rowsAffected = rows;
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onFinish(rowsAffected));
            }
        }, "LitePal").start();
    }
}
