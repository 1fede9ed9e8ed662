package com.lanberen.qsw.model;

/**
 * The result of an Alipay payment; resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;

    public String getResultStatus() {
        return resultStatus;
    }
}
