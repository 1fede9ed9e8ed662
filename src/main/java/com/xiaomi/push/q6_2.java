package com.xiaomi.push;

/**
 * The push environment type the app runs in (1 = production).
 */
public final class q6_2 {
    public static int a = 1;
}
