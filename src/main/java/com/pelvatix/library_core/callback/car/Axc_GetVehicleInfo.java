/*
 * ICarManger.getVehicleInfo returns ScanKinds for a VIN through this, or an error code and
 * message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.ScanKinds;

/**
 * Vehicle platform result: ScanKinds.
 */
public interface Axc_GetVehicleInfo {

    void onSuccess(ScanKinds scanKinds);

    void onError(int code, String msg);
}
