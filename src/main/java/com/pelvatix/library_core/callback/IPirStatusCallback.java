package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel;

/**
 * PIR settings read from the camera.
 */
public interface IPirStatusCallback {

    void onSuccess(PirStatusModel pirStatusModel);

    void onError(int code, String msg);
}
