package androidx.exifinterface.media;

import android.util.Log;

/**
 * The app's own string-building helpers (outlined StringBuilder chains); not part of AndroidX.
 */
public final class a_2 {

    private a_2() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** Appends a, b, c to the builder and returns its text. */
    public static String appendToString(String a, String b, String c, StringBuilder sb) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder builderAround(int first, int second, String before, String middle, String after) {
        StringBuilder sb = new StringBuilder(before);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(after);
        return sb;
    }

    public static StringBuilder builderAround(long value, String before, String after) {
        StringBuilder sb = new StringBuilder(before);
        sb.append(value);
        sb.append(after);
        return sb;
    }

    /** Appends the exception's message to the builder and logs it as an error under the tag. */
    public static void logError(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }

    public static void appendTwoInts(StringBuilder sb, int value, String a, int code, String b) {
        sb.append(value);
        sb.append(a);
        sb.append(code);
        sb.append(b);
    }

    public static void appendAround(StringBuilder sb, String before, long value, String after) {
        sb.append(before);
        sb.append(value);
        sb.append(after);
    }

    public static void appendStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
