/*
 * Static helpers that build text from an int or a long placed between strings, or from plain
 * concatenation, returning either a finished String or a StringBuilder the caller can keep
 * appending to.
 */
package androidx.activity;

/**
 * The app's own string-building helpers (outlined StringBuilder chains); not part of AndroidX.
 */
public final class a_2 {

    /**
     * Private, so the class is only used through its static methods.
     */
    private a_2() {
    }

    /**
     * around(5, "[", "]") gives "[5]".
     */
    public static String around(int value, String before, String after) {
        return before + value + after;
    }

    public static String around(int value, String before, String after, String tail) {
        return before + value + after + tail;
    }

    public static String concat(String a, Object b) {
        return a + b;
    }

    /** Appends value and s to the builder and returns its text. */
    public static String appendToString(Object value, StringBuilder sb, String s) {
        sb.append(value);
        sb.append(s);
        return sb.toString();
    }

    /**
     * Returns the builder rather than its text, so the caller can append more.
     */
    public static StringBuilder builderAround(int value, String before, String after) {
        StringBuilder sb = new StringBuilder(before);
        sb.append(value);
        sb.append(after);
        return sb;
    }

    public static StringBuilder builder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder builder(String a, String b) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        return sb;
    }

    public static StringBuilder builder(String a, String b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
