package androidx.activity;

/**
 * The app's own string-building helpers (outlined StringBuilder chains); not part of AndroidX.
 */
public final class a_2 {

    private a_2() {
    }

    public static String h(int value, String a, String b) {
        return a + value + b;
    }

    public static String i(int value, String a, String b, String c) {
        return a + value + b + c;
    }

    public static String n(String a, Object b) {
        return a + b;
    }

    /** Appends value and s to the builder and returns its text. */
    public static String q(Object value, StringBuilder sb, String s) {
        sb.append(value);
        sb.append(s);
        return sb.toString();
    }

    public static StringBuilder w(int value, String a, String b) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(value);
        sb.append(b);
        return sb;
    }

    public static StringBuilder x(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder y(String a, String b) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        return sb;
    }

    public static StringBuilder z(String a, String b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }

    public static String D(String a, String b, String c) {
        return a + b + c;
    }
}
