/*
 * Lazily starts one background thread named "tasks" and hands out a Handler on its looper; every
 * later call gets the same Handler.
 */
package threads;

import android.os.Handler;
import android.os.HandlerThread;

/** 后台线程的 Handler */
public final class HandlerProvider {

    private static Handler handler;

    /**
     * Synchronized so two first callers cannot each start a thread.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("tasks");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
