package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;

/**
 * Battery and cruise settings read from the camera.
 */
public interface IBatteryAndCruiseStatusCallback {

    void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel);

    void onError(int code, String msg);
}
