package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCardInfoRes;

/**
 * SIM card details from the ZhongYi vendor.
 */
public interface ICardDetailsCallback {

    void onSuccess(GetCardInfoRes.DataDTO data);

    void onError(int code, String msg);
}
