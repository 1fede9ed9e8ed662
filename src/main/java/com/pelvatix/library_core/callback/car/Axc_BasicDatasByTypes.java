/*
 * ICarManger.getBasicDatasByTypes answers through this, with TypeLangDatas on success or a code
 * and message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.TypeLangDatas;

/**
 * Vehicle platform result: TypeLangDatas.
 */
public interface Axc_BasicDatasByTypes {

    void onSuccess(TypeLangDatas typeLangDatas);

    void onError(int code, String msg);
}
