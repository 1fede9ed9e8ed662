/*
 * ICarManger.Actions answers here with Actions on success, or an error code and message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.Actions;

/**
 * Vehicle platform result: Actions.
 */
public interface Axc_Action {

    void onSuccess(Actions actions);

    void onError(int code, String msg);
}
