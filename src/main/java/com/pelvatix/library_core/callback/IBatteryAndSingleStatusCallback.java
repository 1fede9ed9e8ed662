package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndSingleStatusModel;

/**
 * Battery and signal state read from the camera.
 */
public interface IBatteryAndSingleStatusCallback {

    void onSuccess(BatteryAndSingleStatusModel batteryAndSingleStatusModel);

    void onError(int code, String msg);
}
