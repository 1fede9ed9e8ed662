/*
 * Sends ad lifecycle events to a Bridge with one method per event. Each method calls the bridge
 * with a fixed event id, an empty value set and Void as the result type. The ids are the same ones
 * the listener-side dispatcher switches on.
 */
package com.bytedance.sdk.openadsdk.za.dk.yp.dk;

import com.bykv.vk.openvk.api.proto.Bridge;

import valueset.ValueSetBuilder;

public class dk {

    private final Bridge dk_4;

    public dk(Bridge bridge) {
        // Putting EMPTY_BRIDGE in place of null lets every method call dk_4 without a null check.
        this.dk_4 = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    // video skipped
    public void a() {
        ValueSetBuilder writer = ValueSetBuilder.create(0);
        dk_4.call(131105, writer.build(), Void.class);
    }

    // ad shown
    public void dk() {
        ValueSetBuilder writer = ValueSetBuilder.create(0);
        dk_4.call(131101, writer.build(), Void.class);
    }

    // video completed
    public void kt() {
        ValueSetBuilder writer = ValueSetBuilder.create(0);
        dk_4.call(131104, writer.build(), Void.class);
    }

    // ad closed
    public void v() {
        ValueSetBuilder writer = ValueSetBuilder.create(0);
        dk_4.call(131103, writer.build(), Void.class);
    }

    // video bar clicked
    public void yp() {
        ValueSetBuilder writer = ValueSetBuilder.create(0);
        dk_4.call(131102, writer.build(), Void.class);
    }
}
