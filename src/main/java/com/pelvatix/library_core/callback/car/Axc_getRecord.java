/*
 * ICarManger.getRecord returns its paged Records result here, or an error code and message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.Records;

/**
 * Vehicle platform result: Records.
 */
public interface Axc_getRecord {

    void onSuccess(Records records);

    void onError(int code, String msg);
}
