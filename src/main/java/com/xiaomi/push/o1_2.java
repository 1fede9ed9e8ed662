package com.xiaomi.push;

/**
 * Holder of the push context for the job PushStartupTask 4 schedules; b is the one instance.
 */
public final class o1_2 {
    public static volatile o1_2 b;
    public Object a;
}
