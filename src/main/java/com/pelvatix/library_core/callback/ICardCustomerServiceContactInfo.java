package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCardCustomerServiceContactRes;

/**
 * Customer service contact of a SIM card's vendor.
 */
public interface ICardCustomerServiceContactInfo {

    void onSuccess(GetCardCustomerServiceContactRes.Contact contact);

    void onError(int code, String msg);
}
