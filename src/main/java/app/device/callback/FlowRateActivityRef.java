/*
 * Wraps a single final reference to the flow-rate recharge activity and has no behaviour of its
 * own.
 */
package app.device.callback;

import com.lanberen.qsw.activity.FlowRateRechargeActivity;

public final class FlowRateActivityRef {
    public final FlowRateRechargeActivity activity;

    public FlowRateActivityRef(FlowRateRechargeActivity activity) {
        this.activity = activity;
    }
}
