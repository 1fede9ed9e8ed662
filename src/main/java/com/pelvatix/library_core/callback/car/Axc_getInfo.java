/*
 * ICarManger.getInfo answers an Obtainq request here with Obtains, or an error code and message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.Obtains;

/**
 * Vehicle platform result: Obtains.
 */
public interface Axc_getInfo {

    void onSuccess(Obtains obtains);

    void onError(int code, String msg);
}
