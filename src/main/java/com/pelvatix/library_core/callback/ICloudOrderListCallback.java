package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.OrderDetailModel;

/**
 * One page of cloud storage orders.
 */
public interface ICloudOrderListCallback {

    void onSuccess(OrderDetailModel orderDetailModel);

    void onError(int code, String msg);
}
