package com.xiaomi.push.service;

import android.content.Context;

import com.xiaomi.push.k4_2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Message ids of the push code: c() gives a new id; c is the lock of the id state.
 */
public final class e2_2 {
    public static final Object c = new Object();
    private static final AtomicLong counter = new AtomicLong(System.currentTimeMillis());

    public static String c() {
        return Long.toString(counter.incrementAndGet(), 36);
    }

    /** Appends one item to the tiny data file; the caller holds the file lock. */
    public static void l(Context context, k4_2 item) throws IOException {
        try (FileOutputStream out = context.openFileOutput("tiny_data.data", Context.MODE_APPEND)) {
            out.write((item + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }
}
