/*
 * Needs only the device uid, with no package or payment type, unlike CreateOrderReq.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of orderTrialPackage.
 */
public class CreateTrialOrderReq {

    private String uid;

    public CreateTrialOrderReq(String uid) {
        this.uid = uid;
    }
}
