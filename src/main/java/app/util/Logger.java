package app.util;

import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's log. A message goes to logcat when its priority (Log.VERBOSE..Log.ASSERT) is at
 * least level; App sets level 8, above every priority, so nothing is printed.
 */
public final class Logger {
    public static final String lineSeparator = System.getProperty("line.separator");
    public static final String fileSeparator = System.getProperty("file.separator");
    // Filter letters, indexed by priority - Log.VERBOSE.
    public static final char[] levelChars = {'V', 'D', 'I', 'W', 'E', 'A'};
    // Formatters by the class they print; none is set.
    public static final Map<Class<?>, Object> formatter = new HashMap<>();
    public static int level = Log.VERBOSE;
    private static String tag = "Logger";
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static void setTag(String newTag) {
        tag = checkTag(newTag);
    }

    // A blank tag falls back to the default one.
    public static String checkTag(String newTag) {
        return newTag == null || newTag.trim().isEmpty() ? "Logger" : newTag;
    }

    public static void log(String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void log(String tag, String msg) {
        println(Log.DEBUG, checkTag(tag), msg);
    }

    public static void log(int priority, String tag, Object... contents) {
        String msg = contents != null && contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents);
        println(priority, checkTag(tag), msg);
    }

    public static void logWithTag(String tag, String msg) {
        println(Log.DEBUG, checkTag(tag), msg);
    }

    public static void debug(String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void d(String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void info(String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void warn(String msg) {
        println(Log.WARN, tag, msg);
    }

    public static void error(String msg) {
        println(Log.ERROR, tag, msg);
    }

    public static void println(int priority, String tag, String msg) {
        if (priority >= level) {
            Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
