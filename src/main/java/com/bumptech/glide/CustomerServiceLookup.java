package com.bumptech.glide;

import com.lanberen.qsw.http.HttpClientManager;

import app.device.callback.ResultObserver;
import appservice.TwoValueCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * App helper kept in Glide's package, like c and d.
 */
public final class CustomerServiceLookup {
    /** Dictionary key of the customer-service entries (labels with 电话 and 邮箱). */
    public static final String SERVICE_DICT_KEY = "customer_service";

    private CustomerServiceLookup() {
    }

    /**
     * Reads the customer-service phone and e-mail from the dictionary; ResultObserver mode 15
     * hands them to callback.onSuccess(email, tel), or calls onFail.
     */
    public static void fetch(TwoValueCallback callback) {
        HttpClientManager.getRequestService().getdictList(SERVICE_DICT_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(callback, 15));
    }
}
