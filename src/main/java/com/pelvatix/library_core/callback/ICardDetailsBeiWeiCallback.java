package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCardInfoBeiweiRes;

/**
 * SIM card details from the BeiWei vendor.
 */
public interface ICardDetailsBeiWeiCallback {

    void onSuccess(GetCardInfoBeiweiRes res);

    void onError(int code, String msg);
}
