/*
 * Holds one payment way: its method code, app id, merchant number and merchant record id, each set
 * and read through plain accessors.
 */
package com.lanberen.qsw.model;

/**
 * 支付方式及支付参数的实体类
 */
public class PayWaysEntity {

    /**
     * APP ID
     */
    private String appId;
    /**
     * 商户号
     */
    private String mchId;
    /**
     * 商户ID
     */
    private int mchInfoId;

    /**
     * 支付方式
     */
    private int paymentMethods;

    public String getAppId() {
        return appId;
    }

    public String getMchId() {
        return mchId;
    }

    /**
     * An int record id, kept apart from the String mchId; the two cannot be swapped for each
     * other.
     */
    public int getMchInfoId() {
        return mchInfoId;
    }

    /**
     * A raw code, and no values for it are defined here.
     */
    public int getPaymentMethods() {
        return paymentMethods;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setMchInfoId(int mchInfoId) {
        this.mchInfoId = mchInfoId;
    }

    public void setPaymentMethods(int paymentMethods) {
        this.paymentMethods = paymentMethods;
    }
}
