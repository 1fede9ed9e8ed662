/*
 * Carries only the orderId whose payment result is asked for.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of getPayResult.
 */
public class GetPayResultReq {

    private String orderId;

    public GetPayResultReq(String orderId) {
        this.orderId = orderId;
    }
}
