package c1;

import android.util.Log;

import u1.BizContext;

/**
 * Records events of a business call.
 */
public final class EventRecorder {
    public static void record(BizContext context, String category, String name, String detail) {
        Log.d("EventRecorder", category + "," + name + "," + detail);
    }
}
