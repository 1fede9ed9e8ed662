package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Periodic online-config check scheduled after push registration. No config server is reached in
 * this build, so a run changes nothing.
 */
public final class o_2 implements Runnable {
    public final Context context;

    public o_2(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
    }
}
