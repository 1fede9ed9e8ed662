package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.BatteryStatusModel;

/**
 * Battery state read from the camera.
 */
public interface IBatteryStatusCallback {

    void onSuccess(BatteryStatusModel batteryStatusModel);

    void onError(int code, String msg);
}
