package androidx.exifinterface.media;

import android.util.Log;

/**
 * The app's own string-building helpers (outlined StringBuilder chains); not part of AndroidX.
 */
public final class a_2 {

    private a_2() {
    }

    public static String l(String a, String b) {
        return a + b;
    }

    public static String m(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** Appends a, b, c to the builder and returns its text. */
    public static String n(String a, String b, String c, StringBuilder sb) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder q(int first, int second, String a, String b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(first);
        sb.append(b);
        sb.append(second);
        sb.append(c);
        return sb;
    }

    public static StringBuilder r(long value, String a, String b) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(value);
        sb.append(b);
        return sb;
    }

    /** Appends the exception's message to the builder and logs it as an error under the tag. */
    public static void y(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }

    public static void A(StringBuilder sb, int value, String a, int code, String b) {
        sb.append(value);
        sb.append(a);
        sb.append(code);
        sb.append(b);
    }

    public static void B(StringBuilder sb, String a, long value, String b) {
        sb.append(a);
        sb.append(value);
        sb.append(b);
    }

    public static void C(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
