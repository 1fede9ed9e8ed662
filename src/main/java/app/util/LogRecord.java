/*
 * A small record whose type decides how its two strings are read. Type 0, from the no-arg
 * constructor, captures the current process name and a log directory and renders them into a
 * multi-line logging configuration. Type 1 acts as a key/value pair that compares equal to, and
 * hashes like, an android.util.Pair. Type 2 holds an envelope and a body. toJson parses second as
 * JSON for any type.
 */
package app.util;

import android.app.ActivityManager;
import android.text.TextUtils;
import android.util.Pair;

import com.lanberen.qsw.App;

import java.util.List;

import org.json.JSONObject;

import app.push.ErrorLogger;

public final class LogRecord {
    /**
     * Fixed at construction. Only 0, 1 and 2 have special handling; other values fall back to the
     * Object behaviour in equals, hashCode and toString.
     */
    public final int type;
    public String second;
    public String first;

    public LogRecord(int type) {
        this.type = type;
    }

    /**
     * Returns null when second is null or empty, and also when parsing fails. In the failure case
     * the exception is passed to ErrorLogger rather than thrown.
     */
    public JSONObject toJson() {
        JSONObject json = null;

        String second = this.second;
        if (!TextUtils.isEmpty(second)) {
            try {
                json = new JSONObject(second);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }

        return json;
    }

    @Override
    public boolean equals(Object other) {
        // Only type 1 has value equality, and then only against an android.util.Pair whose first
        // and second match, with null equal to null. Another LogRecord is never equal here,
        // because it is not a Pair.
        switch (type) {
            case 1: {
                if (!(other instanceof Pair)) {
                    return false;
                }
                Pair pair = (Pair) other;
                Object pairFirst = pair.first;
                String first = this.first;
                if (pairFirst != first && (pairFirst == null || !pairFirst.equals(first))) {
                    return false;
                }
                Object pairSecond = pair.second;
                String second = this.second;
                return pairSecond == second || pairSecond != null && pairSecond.equals(second);
            }
            default:
                return super.equals(other);
        }
    }

    @Override
    public int hashCode() {
        switch (type) {
            case 1: {
                String first = this.first;
                // XOR of the two string hashes, with 0 for null. This matches how
                // android.util.Pair hashes, so a type-1 record and an equal Pair hash alike.
                int hash = first == null ? 0 : first.hashCode();
                String second = this.second;
                return hash ^ (second != null ? second.hashCode() : 0);
            }
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 0: {
                // Emits one "key: value" line per setting, with the process name from second and
                // the directory from first. Both filters use the first entry of Logger.levelChars.
                StringBuilder builder = new StringBuilder("process: ");
                builder.append(second);
                String lineSeparator = Logger.lineSeparator;
                androidx.exifinterface.media.a_2.appendStrings(builder, lineSeparator, "switch: true", lineSeparator, "console: true");
                builder.append(lineSeparator);
                builder.append("tag: ");
                Logger.checkTag("");
                builder.append(lineSeparator);
                androidx.exifinterface.media.a_2.appendStrings(builder, "head: false", lineSeparator, "file: true", lineSeparator);
                builder.append("dir: ");
                androidx.exifinterface.media.a_2.appendStrings(builder, this.first, lineSeparator, "filePrefix: util", lineSeparator);
                androidx.exifinterface.media.a_2.appendStrings(builder, "border: false", lineSeparator, "singleTag: true", lineSeparator);
                builder.append("consoleFilter: ");
                char[] levelChars = Logger.levelChars;
                builder.append(levelChars[0]);
                builder.append(lineSeparator);
                builder.append("fileFilter: ");
                builder.append(levelChars[0]);
                builder.append(lineSeparator);
                builder.append("stackDeep: 1");
                builder.append(lineSeparator);
                androidx.exifinterface.media.a_2.appendStrings(builder, "stackOffset: 0", lineSeparator, "saveDays: 3", lineSeparator);
                return builder.append("formatter: ").append(Logger.formatter).toString();
            }
            case 1:
                // For example, first "a" and second "b" give "Pair{a b}".
                return "Pair{" + this.first + " " + this.second + "}";
            case 2: {
                StringBuilder builder = new StringBuilder("<Letter envelop=").append(this.first).append(" body=");
                return androidx.activity.a_2.appendToString(second, builder, ">");
            }
            default:
                return super.toString();
        }
    }

    public LogRecord(String first, String second) {
        type = 2;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a type-0 record. second becomes the name of the running process whose pid equals this
     * process's pid, or "" if the ActivityManager or a match is missing.
     */
    public LogRecord() {
        type = 0;
        ActivityManager am = (ActivityManager) App.instance.getSystemService("activity");
        String processName = "";
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses(); // 获取运行的进程信息列表
            if (processInfoList != null && processInfoList.size() != 0) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                    // The loop stops at the first entry for this pid that has a non-null name;
                    // entries with a null name are skipped.
                    if (info.pid == pid) {
                        String name = info.processName;
                        if (name != null) {
                            processName = name;
                            break;
                        }
                    }
                }
            }
        }
        this.second = processName;
        // When first is unset, it is built from the external cache directory, the file separator
        // and a "log" segment.
        if (first == null) {
            StringBuilder builder = new StringBuilder().append(App.instance.getExternalCacheDir());
            String separator = Logger.fileSeparator;
            first = androidx.exifinterface.media.a_2.appendToString(separator, "log", separator, builder);
        }
    }
}
