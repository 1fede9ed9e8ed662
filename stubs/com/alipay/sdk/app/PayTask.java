// Stands in for Alipay's PayTask (alipaysdk-android): with no Alipay app on the phone the served
// class goes to Alipay's servers, which a run here must not reach, and Robolectric cannot shadow
// its bytecode. The payer leaves without paying ("6001") unless a test's own call, payNext(), says
// the next payment goes through: then Alipay tells the backend stand-in that the order is paid and
// answers "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandIns;

public class PayTask {
    /** The order strings the app handed to Alipay. */
    public static final List<String> orders = Collections.synchronizedList(new ArrayList<>());
    private static volatile boolean payNext;

    public PayTask(Activity activity) {
    }

    /** The payer pays the next order in Alipay. */
    public static void payNext() {
        payNext = true;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        orders.add(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("result", "");
        if (payNext) {
            payNext = false;
            StandIns.backend().store.paid(orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1"));
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "cancelled by the payer");
        }
        return result;
    }

    public void dismissLoading() {
    }
}
