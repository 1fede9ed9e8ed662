/*
 * ICarManger.getAllVehicleBrand reports CarBrands for the given VIN here, or an error code and
 * message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.CarBrands;

/**
 * Vehicle platform result: CarBrands.
 */
public interface Axc_CarBrand {

    void onSuccess(CarBrands carBrands);

    void onError(int code, String msg);
}
