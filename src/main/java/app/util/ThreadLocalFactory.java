/*
 * A ThreadLocal whose kind selects which object each thread gets on its first get(). Every thread
 * then keeps and reuses its own instance. This gives per-thread copies of non-thread-safe objects
 * such as SimpleDateFormat and scratch Path and PathMeasure objects.
 */
package app.util;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.text.SimpleDateFormat;

import app.callback2.PendingBatch;

public final class ThreadLocalFactory extends ThreadLocal {
    public final int kind;

    public ThreadLocalFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        // Several kinds create the same type, for example 4, 5, 8 and 9 all create a Path. Each
        // ThreadLocalFactory instance still holds a separate per-thread value. Any kind above 10
        // gets a StringBuilder.
        switch (kind) {
            case 0:
                return new SimpleDateFormat("yyyy-MM-dd");
            case 1:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            case 2:
                return new PendingBatch();
            case 3:
                return new PathMeasure();
            case 4:
                return new Path();
            case 5:
                return new Path();
            case 6:
                return new float[4];
            case 7:
                return new PathMeasure();
            case 8:
                return new Path();
            case 9:
                return new Path();
            case 10:
                return new float[4];
            default:
                return new StringBuilder();
        }
    }
}
