package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCardInfoMiaoYueRes;

/**
 * SIM card details from the MiaoYue vendor.
 */
public interface ICardDetailsMiaoYueCallback {

    void onSuccess(GetCardInfoMiaoYueRes res);

    void onError(int code, String msg);
}
