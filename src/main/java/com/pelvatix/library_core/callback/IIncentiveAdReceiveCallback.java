/*
 * Reports the reward record nested in the incentive advert receive list response, or an error code
 * and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetIncentiveAdReceiveListRes;

/**
 * Rewards received for incentive adverts.
 */
public interface IIncentiveAdReceiveCallback {

    void onSuccess(GetIncentiveAdReceiveListRes.IncentiveAdReceive incentiveAdReceive);

    void onError(int code, String msg);
}
