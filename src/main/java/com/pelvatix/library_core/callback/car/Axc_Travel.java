/*
 * ICarManger.getTravel answers a TrackBackq request here with Travels, or an error code and
 * message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.Travels;

/**
 * Vehicle platform result: Travels.
 */
public interface Axc_Travel {

    void onSuccess(Travels travels);

    void onError(int code, String msg);
}
