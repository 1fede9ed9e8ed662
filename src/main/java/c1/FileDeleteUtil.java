package c1;

/**
 * Result strings of the pay SDK.
 */
public final class FileDeleteUtil {
    /** The result of a call that failed before its activity came up (status 4000). */
    public static String resultString() {
        return "resultStatus={4000};memo={};result={}";
    }
}
