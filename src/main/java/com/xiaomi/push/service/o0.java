package com.xiaomi.push.service;

import android.content.Context;

/**
 * Online config of the push code (one per process), kept in the "mipush_oc" preferences.
 */
public final class o0 {
    private static o0 instance;
    public final Context context;

    private o0(Context context) {
        this.context = context;
    }

    public static synchronized o0 f(Context context) {
        if (instance == null) {
            instance = new o0(context);
        }
        return instance;
    }

    /** The int config item, or defaultValue when none is stored. */
    public int e(int key, int defaultValue) {
        return context.getSharedPreferences("mipush_oc", Context.MODE_PRIVATE).getInt(Integer.toString(key), defaultValue);
    }
}
