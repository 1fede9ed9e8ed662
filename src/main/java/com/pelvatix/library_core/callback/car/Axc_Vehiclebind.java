/*
 * ICarManger.getvehiclebind answers a Vehicleq request here with Vehicles, or an error code and
 * message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.Vehicles;

/**
 * Vehicle platform result: Vehicles.
 */
public interface Axc_Vehiclebind {

    void onSuccess(Vehicles vehicles);

    void onError(int code, String msg);
}
