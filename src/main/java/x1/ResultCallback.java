package x1;

/**
 * Receives the result string of a business call.
 */
public interface ResultCallback {
    void onResult(String result);
}
