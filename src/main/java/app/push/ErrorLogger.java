/*
 * Writes to the Android log: the three throwable methods log the same error entry under one tag
 * with an empty message; logMessage logs at debug level under the caller's tag.
 */
package app.push;

import android.util.Log;

/**
 * Logs errors and messages of the push and task helpers.
 */
public final class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public static void logThrowable(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public static void logMessage(String tag, String message) {
        Log.d(tag, message);
    }
}
