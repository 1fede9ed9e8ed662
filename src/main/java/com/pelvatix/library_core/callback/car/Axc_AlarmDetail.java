/*
 * ICarManger.getAlarmDetail answers here with the alarm details object, or an error code and
 * message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.AlarmDetails;

/**
 * Vehicle platform result: AlarmDetails.
 */
public interface Axc_AlarmDetail {

    void onSuccess(AlarmDetails alarmDetails);

    void onError(int code, String msg);
}
