package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCustomerContactRes;

/**
 * Customer service contact of a device.
 */
public interface ICustomerContactInfoCallback {

    void onSuccess(GetCustomerContactRes res);

    void onError(int code, String msg);
}
