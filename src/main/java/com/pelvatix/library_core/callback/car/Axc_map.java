/*
 * ICarManger.reverse answers a Mapq request here with Maps, or an error code and message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.Maps;

/**
 * Vehicle platform result: Maps.
 */
public interface Axc_map {

    void onSuccess(Maps maps);

    void onError(int code, String msg);
}
