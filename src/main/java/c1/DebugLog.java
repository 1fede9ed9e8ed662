package c1;

import android.util.Log;

/**
 * Debug log of the HeyTap push client.
 */
public final class DebugLog {
    public static void log(String message) {
        Log.d("HeytapPush", message);
    }
}
