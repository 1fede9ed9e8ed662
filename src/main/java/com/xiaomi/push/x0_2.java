package com.xiaomi.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Switches of the push code: v debug logging (debuggable app), u file logging, J whether device
 * ids must not be read.
 */
public final class x0_2 {
    public static boolean v(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean u() {
        return false;
    }

    public static boolean J() {
        return false;
    }
}
