package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.ScrSaverOptStatusModel;

/**
 * Screen saver settings read from the camera.
 */
public interface IScrSaverOptStatusCallback {

    void onSuccess(ScrSaverOptStatusModel scrSaverOptStatusModel);

    void onError(int code, String msg);
}
