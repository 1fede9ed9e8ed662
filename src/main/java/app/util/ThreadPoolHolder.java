/*
 * Holds one shared CallbackAdapter, created once when the class is first loaded and backed by a
 * single-thread executor.
 */
package app.util;

import android.util.Log;

import java.util.concurrent.Executors;

import app.callbacks2.CallbackAdapter;

public abstract class ThreadPoolHolder {
    //定义一个线程池
    public static final CallbackAdapter singleThreadPool;

    static {
        CallbackAdapter adapter = new CallbackAdapter(1);
        // A single-thread executor runs the tasks given to it one at a time, in the order they
        // were submitted.
        adapter.target = Executors.newSingleThreadExecutor();
        Log.e("ino", "线程池创建了====================");
        singleThreadPool = adapter;
    }
}
