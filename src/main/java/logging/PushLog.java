package logging;

import android.util.Log;

/**
 * Log of the push code. info and warn write only while logEnabled; errors are always written.
 */
public final class PushLog {
    private static final String TAG = "PushLog";
    public static boolean logEnabled;
    public static boolean fileLogEnabled;

    public static void info(String msg) {
        if (logEnabled) {
            Log.i(TAG, msg);
        }
    }

    public static void warn(String msg) {
        if (logEnabled) {
            Log.w(TAG, msg);
        }
    }

    public static void error(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void logException(Throwable t) {
        error(t);
    }
}
