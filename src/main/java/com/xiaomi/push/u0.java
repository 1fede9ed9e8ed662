package com.xiaomi.push;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * File helpers of the push client.
 */
public final class u0 {
    /** Makes sure the file exists, creating its parent folders first. */
    public static void p(File file) throws IOException {
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            file.createNewFile();
        }
    }

    /** Closes quietly; null is ignored. */
    public static void m(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
