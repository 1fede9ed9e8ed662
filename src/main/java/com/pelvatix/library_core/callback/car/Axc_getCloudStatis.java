/*
 * ICarManger.getCloudStatis answers here with a Response for the given VIN and language, or an
 * error.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.Response;

/**
 * Vehicle platform result: Response.
 */
public interface Axc_getCloudStatis {

    void onSuccess(Response response);

    void onError(int code, String msg);
}
