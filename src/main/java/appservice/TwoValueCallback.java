/*
 * Delivers two string results on success, or a failure reason.
 */
package appservice;

public interface TwoValueCallback {
    void onSuccess(String v1, String v2);
    void onFail(String reason);
}
