/*
 * ICarManger.getShareQrCode delivers its QRcodes result here, or an error code and message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.QRcodes;

/**
 * Vehicle platform result: QRcodes.
 */
public interface Axc_QRcode {

    void onSuccess(QRcodes qRcodes);

    void onError(int code, String msg);
}
