package com.pelvatix.library_core.platform.bean.request;

/**
 * Report of one watched incentive ad. AdManager sends its four values as separate parameters of
 * reportIncentiveAd; they mirror IncentiveAdRecord.
 */
public class ReportIncentiveAdReq {

    private String uid;
    private String orderId;
    private long curTime;
    private long accTime;

    public ReportIncentiveAdReq(String uid, String orderId, long curTime, long accTime) {
        this.uid = uid;
        this.orderId = orderId;
        this.curTime = curTime;
        this.accTime = accTime;
    }

    public long getAccTime() {
        return accTime;
    }

    public long getCurTime() {
        return curTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getUid() {
        return uid;
    }
}
