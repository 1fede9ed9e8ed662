package com.pelvatix.library_core.callback;

/**
 * Result that is a string.
 */
public interface IStringCallback {

    void onSuccess(String value);

    void onError(int code, String msg);
}
