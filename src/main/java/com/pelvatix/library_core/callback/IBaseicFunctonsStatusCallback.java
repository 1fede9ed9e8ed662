package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;

/**
 * Basic function switches read from the camera.
 */
public interface IBaseicFunctonsStatusCallback {

    void onSuccess(BasicFunctionsStatusModel basicFunctionsStatusModel);

    void onError(int code, String msg);
}
