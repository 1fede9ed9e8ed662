/*
 * Names the device by uid and picks the package and payment type as ints; the two ints are taken
 * by position.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of createOrder.
 */
public class CreateOrderReq {

    private String uid;
    private int packageId;
    private int payType;

    public CreateOrderReq(String uid, int packageId, int payType) {
        this.uid = uid;
        this.packageId = packageId;
        this.payType = payType;
    }
}
