/*
 * Sends debug, info and error messages to the Android log under one fixed tag, so callers pass
 * only the message.
 */
package com.pelvatix.library_player;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "NiceVideoPlayer";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }

}
