// Stand-in for a MiPush internal task (com.xiaomi.push.bk) that DelayedTaskRunnable runs; the push SDK is not served.
package com.xiaomi.push;

public class bk implements Runnable {
    @Override
    public void run() {
    }
}
