/*
 * onSuccess receives the switch as PushFlagInfo; onError receives a code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetPushFlagRes;

/**
 * Push switch of a device.
 */
public interface IDevicePushFlagCallback {

    void onSuccess(GetPushFlagRes.PushFlagInfo pushFlagInfo);

    void onError(int code, String msg);
}
