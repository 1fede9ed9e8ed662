package com.pelvatix.library_core.callback;

/**
 * Connection state of the camera session.
 */
public interface ICameraStatusCallback {

    void onSuccess(int status);

    void onError(int code, String msg);
}
