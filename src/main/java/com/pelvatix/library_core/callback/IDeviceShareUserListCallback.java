package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;

/**
 * Users a device is shared with.
 */
public interface IDeviceShareUserListCallback {

    void onSuccess(GetSharedListRes.SharedUserInfoList sharedUserInfoList);

    void onError(int code, String msg);
}
