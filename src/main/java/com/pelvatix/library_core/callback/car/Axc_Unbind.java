/*
 * ICarManger.unbind reports the Unbinds result for an Unbindq request, or an error code and
 * message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.Unbinds;

/**
 * Vehicle platform result: Unbinds.
 */
public interface Axc_Unbind {

    void onSuccess(Unbinds unbinds);

    void onError(int code, String msg);
}
