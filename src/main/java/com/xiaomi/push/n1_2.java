package com.xiaomi.push;

/**
 * Job scheduled by PushStartupTask 4 on the o1_2 instance. Nothing is collected in this build, so
 * a run changes nothing.
 */
public final class n1_2 implements Runnable {
    public final o1_2 owner;
    public final int kind;

    public n1_2(o1_2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
