package com.pelvatix.library_core.callback;

/**
 * Result of an operation that returns no data.
 */
public interface IResultCallback {

    void onSuccess();

    void onError(int code, String msg);
}
