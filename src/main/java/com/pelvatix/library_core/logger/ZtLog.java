/*
 * A process-wide logger reached through getInstance. Each level method forwards to
 * android.util.Log while consoleLog is set, then calls writeFile, which appends one timestamped
 * line to logFile only when fileLog is on and a file exists. The expected order is initialize with
 * a path, then switchFileLog(true); turning the file log on before a file is set is refused. The
 * setters and writeFile are synchronized on the instance, so lines from different threads are
 * written one at a time.
 */
package com.pelvatix.library_core.logger;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK log. Writes to android.util.Log while the console log is on, and appends to the file set by
 * initialize while the file log is on.
 */
public class ZtLog {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built logger to
     * other threads.
     */
    private static volatile ZtLog instance;

    /**
     * Console output starts on and file output off, so nothing reaches disk until
     * switchFileLog(true) succeeds.
     */
    private boolean consoleLog = true;
    private boolean fileLog = false;
    private File logFile;

    public static ZtLog getInstance() {
        if (instance == null) {
            synchronized (ZtLog.class) {
                if (instance == null) {
                    instance = new ZtLog();
                }
            }
        }
        return instance;
    }

    /**
     * Sets the log file; its folder is created when missing.
     */
    public synchronized boolean initialize(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return false;
        }
        File file = new File(filePath);
        File dir = file.getParentFile();
        // A failed mkdirs returns false and leaves any earlier logFile in place; a bare file name
        // has no parent, so the folder step is skipped.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        logFile = file;
        return true;
    }

    /**
     * The file log can only be switched on once a file is set.
     */
    public synchronized boolean switchFileLog(boolean enable) {
        // Turning the file log off is always accepted, even before initialize has set a file.
        if (enable && logFile == null) {
            return false;
        }
        fileLog = enable;
        return true;
    }

    public synchronized void switchConsoleLog(boolean enable) {
        consoleLog = enable;
    }

    public void d(String tag, String msg) {
        if (consoleLog) {
            Log.d(tag, msg);
        }
        writeFile("D", tag, msg);
    }

    public void i(String tag, String msg) {
        if (consoleLog) {
            Log.i(tag, msg);
        }
        writeFile("I", tag, msg);
    }

    public void w(String tag, String msg) {
        if (consoleLog) {
            Log.w(tag, msg);
        }
        writeFile("W", tag, msg);
    }

    public void e(String tag, String msg) {
        if (consoleLog) {
            Log.e(tag, msg);
        }
        writeFile("E", tag, msg);
    }

    private synchronized void writeFile(String level, String tag, String msg) {
        if (!fileLog || logFile == null) {
            return;
        }
        // A fresh formatter for each line; Locale.US keeps the digits and separators the same
        // whatever the device locale.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // Opened in append mode and closed after each line, so every record is on disk when the
        // call returns, at the cost of one open per call.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(time + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // A write failure goes only to the console, even when consoleLog is off, and never
            // reaches the caller.
            Log.e("ZtLog", "write log file failed: " + e);
        }
    }
}
