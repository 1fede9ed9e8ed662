package com.bytedance.dk.yp.v;

import org.json.JSONObject;

/**
 * Header of an uploaded crash report; b is its JSON object (may be null).
 */
public final class yp {
    public JSONObject b;
}
