package app.push;

import android.content.Context;

import logging.PushLog;

/**
 * Background job of the push code; kind 1 is started in debuggable builds and turns on the log.
 */
public final class PushWorker implements Runnable {
    public final Context context;
    public final int kind;

    public PushWorker(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        PushLog.logEnabled = true;
        PushLog.info("debuggable build: push log on");
    }
}
