package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.CreateOrderRes;

/**
 * Result of creating a cloud storage order.
 */
public interface CreateCloudOrderCallback {

    void onSuccess(CreateOrderRes.OrderInfo orderInfo);

    void onError(int code, String msg);
}
