/*
 * ICarManger.CaxcTravel answers a CaxTrackBackq request here with CaxTravels, or an error code and
 * message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.CaxTravels;

/**
 * Vehicle platform result: CaxTravels.
 */
public interface Axc_Travels {

    void onSuccess(CaxTravels caxTravels);

    void onError(int code, String msg);
}
