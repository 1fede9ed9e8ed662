/*
 * ICarManger.setting, which takes no request object, answers here with Setting or an error.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.Setting;

/**
 * Vehicle platform result: Setting.
 */
public interface Axc_Setting {

    void onSuccess(Setting setting);

    void onError(int code, String msg);
}
