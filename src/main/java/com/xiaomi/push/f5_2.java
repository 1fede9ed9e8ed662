/*
 * Holds a notification message in public fields, filled through chained setters that each return
 * this.
 */
package com.xiaomi.push;

import java.util.HashMap;
import java.util.Map;

/**
 * A notification sent to the push service: id, app id, type, extra fields and whether the service
 * must answer.
 */
public final class f5_2 {
    public String id;
    public String appId;
    public String type;
    public String packageName;
    /**
     * requireAck stays true unless the two-argument constructor or a(boolean) sets it false.
     */
    public boolean requireAck = true;
    public Map<String, String> a_10;

    public f5_2() {
    }

    public f5_2(String id, boolean requireAck) {
        this.id = id;
        this.requireAck = requireAck;
    }

    public f5_2 a(String id) {
        this.id = id;
        return this;
    }

    public f5_2 b(String appId) {
        this.appId = appId;
        return this;
    }

    public f5_2 c(String type) {
        this.type = type;
        return this;
    }

    public f5_2 d(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public f5_2 a(boolean requireAck) {
        this.requireAck = requireAck;
        return this;
    }

    public f5_2 a(Map<String, String> extra) {
        // Stores the caller's map itself, so later changes to that map show up here.
        this.a_10 = extra;
        return this;
    }

    /** The extra fields. */
    public Map<String, String> a_10() {
        // The map is created on first read, so this getter never returns null even while the field
        // is still null.
        if (a_10 == null) {
            a_10 = new HashMap<>();
        }
        return a_10;
    }
}
