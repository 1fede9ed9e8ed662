/*
 * Creates plain threads for TaskExecutor's pool, logging each creation and numbering names from 1.
 */
package app.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.push.ErrorLogger;

public final class TaskThreadFactory implements ThreadFactory {

    public final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable r) {

        ErrorLogger.logMessage("TaskHelper","newThread create coreSize=4 kat=2");
        // The first thread is named "MspTaskHelper NEW #1", the next #2.
        String info = "MspTaskHelper NEW #" +
                threadNumber.getAndIncrement();
        Thread thread = new Thread(r, info);
        return thread;
    }
}
