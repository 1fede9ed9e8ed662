/*
 * onSuccess gets one CompanionListModel holding the companions; onError gets a code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.leaveamessage.GetCompanionListRes;

/**
 * Companion list of a device.
 */
public interface ICompanionListCallback {

    void onSuccess(GetCompanionListRes.CompanionListModel companionListModel);

    void onError(int code, String msg);
}
