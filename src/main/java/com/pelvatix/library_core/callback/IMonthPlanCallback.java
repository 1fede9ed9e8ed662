/*
 * Reports the month's plan list model from its response class, or an error code and message on
 * failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.leaveamessage.GetMonthPlanRes;

/**
 * Message plans of one month.
 */
public interface IMonthPlanCallback {

    void onSuccess(GetMonthPlanRes.MonthPlanListModel monthPlanListModel);

    void onError(int code, String msg);
}
