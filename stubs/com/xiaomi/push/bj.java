// Stand-in for a MiPush internal task (com.xiaomi.push.bj) that DelayedTaskRunnable runs; the push SDK is not served.
package com.xiaomi.push;

public class bj implements Runnable {
    @Override
    public void run() {
    }
}
