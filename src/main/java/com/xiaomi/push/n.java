package com.xiaomi.push;

import android.content.Context;

import java.util.Map;

/**
 * Device info of the push code (one per process): c holds the report switch.
 */
public final class n {
    private static n instance;
    public final Context context;
    public final Object c = new m_2();

    private n(Context context) {
        this.context = context;
    }

    public static synchronized n a(Context context) {
        if (instance == null) {
            instance = new n(context);
        }
        return instance;
    }

    /** Adds the device fields to a report; this build collects none. */
    public void b(Map<String, String> fields) {
    }
}
