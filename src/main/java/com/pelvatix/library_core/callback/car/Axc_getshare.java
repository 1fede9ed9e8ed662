/*
 * Many ICarManger calls, among them save, readMsg, bindAgree and allRead, report Shares or an
 * error through this.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.Shares;

/**
 * Vehicle platform result: Shares.
 */
public interface Axc_getshare {

    void onSuccess(Shares shares);

    void onError(int code, String msg);
}
