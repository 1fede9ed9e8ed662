/*
 * Process-wide static flags and a shared cache map; the HashMap has no synchronization of its own.
 */
package app.util;

import java.util.HashMap;

public abstract class AppState {
    public static boolean isRunning;
    public static boolean isPaused;
    public static boolean isDebug;
    public static final HashMap cache = new HashMap();
}
