/*
 * ICarManger.getApplyStatus answers a BindAgree request here with the ApplicationStatus, or an
 * error code and message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.ApplicationStatus;

/**
 * Vehicle platform result: ApplicationStatus.
 */
public interface Axc_getApplyStatus {

    void onSuccess(ApplicationStatus applicationStatus);

    void onError(int code, String msg);
}
