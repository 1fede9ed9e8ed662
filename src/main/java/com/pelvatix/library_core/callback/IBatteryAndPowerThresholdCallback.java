package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndPowerThresholdStatusModel;

/**
 * Battery state and power thresholds read from the camera.
 */
public interface IBatteryAndPowerThresholdCallback {

    void onSuccess(BatteryAndPowerThresholdStatusModel batteryAndPowerThresholdStatusModel);

    void onError(int code, String msg);
}
