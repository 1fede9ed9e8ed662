package com.pelvatix.library_core.callback;

/**
 * Result that is a yes/no answer.
 */
public interface IBooleanCallback {

    void onSuccess(boolean result);

    void onError(int code, String msg);
}
