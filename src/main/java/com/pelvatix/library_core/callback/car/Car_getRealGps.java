/*
 * ICarManger.getRealGps answers a RealGpsq request here with RealGpss, or an error code and
 * message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.RealGpss;

/**
 * Vehicle platform result: RealGpss.
 */
public interface Car_getRealGps {

    void onSuccess(RealGpss realGpss);

    void onError(int code, String msg);
}
