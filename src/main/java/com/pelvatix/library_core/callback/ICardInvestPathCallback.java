package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCardInvestPathRes;

/**
 * Top-up page of a SIM card.
 */
public interface ICardInvestPathCallback {

    void onSuccess(GetCardInvestPathRes res);

    void onError(int code, String msg);
}
