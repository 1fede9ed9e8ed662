package com.lanberen.qsw.model;

import java.util.Map;

/**
 * The result of an Alipay payment; resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;

    /**
     * Takes the map PayTask.payV2 returns.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
