package com.pelvatix.library_core.callback;

/**
 * Result that is an int.
 */
public interface IIntCallback {

    void onSuccess(int value);

    void onError(int code, String msg);
}
