/*
 * Reports the month's broadcast list model from its response class, or an error code and message
 * on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.leaveamessage.GetMonthBroadcastRes;

/**
 * Broadcasts of one month.
 */
public interface IMonthBroadcastCallback {

    void onSuccess(GetMonthBroadcastRes.MonthBroadListModel monthBroadListModel);

    void onError(int code, String msg);
}
