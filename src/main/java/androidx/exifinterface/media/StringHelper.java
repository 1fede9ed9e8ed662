package androidx.exifinterface.media;

/**
 * The app's own string helper; not part of AndroidX.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
