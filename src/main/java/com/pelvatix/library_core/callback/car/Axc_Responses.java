/*
 * ICarManger.unReadNum reports through this: Responses on success, or an error code and message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.Responses;

/**
 * Vehicle platform result: Responses.
 */
public interface Axc_Responses {

    void onSuccess(Responses responses);

    void onError(int code, String msg);
}
