package com.xiaomi.push;

/**
 * Device id and user space of the push code: a is the device id (unknown here), a() the space id
 * (negative when unknown).
 */
public final class x5_2 {
    public static String a;

    public static int a() {
        return -1;
    }
}
