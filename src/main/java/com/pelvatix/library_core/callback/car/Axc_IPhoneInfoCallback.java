package com.pelvatix.library_core.callback.car;

/**
 * Result of a vehicle platform request that returns no data.
 */
public interface Axc_IPhoneInfoCallback {

    void onSuccess();

    void onError(int code, String msg);
}
