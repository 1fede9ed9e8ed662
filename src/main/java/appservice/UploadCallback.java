/*
 * Receives the uploaded file's URL, or a failure reason, from FileUploadObserver.
 */
package appservice;

public interface UploadCallback {

    void onSuccess(String fileUrl);
    void onFail(String reason);

}
