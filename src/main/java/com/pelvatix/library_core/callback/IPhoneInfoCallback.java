package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetPhoneInfoRes;

/**
 * Account information of a phone number.
 */
public interface IPhoneInfoCallback {

    void onSuccess(GetPhoneInfoRes.PhoneInfo phoneInfo);

    void onError(int code, String msg);
}
