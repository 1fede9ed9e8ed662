package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * The push app config kept by app.push.PushConfigStore: a app id, b app token, c registration id,
 * e app version registered with, f device id, g whether the registration is valid, i environment
 * type, j the context.
 */
public final class b$a {
    public String a;
    public String b;
    public String c;
    public String e;
    public String f;
    public boolean g;
    public int i = 1;
    public Context j;

    /** Whether the stored app id and token are these. */
    public boolean b(String appId, String appToken) {
        return TextUtils.equals(a, appId) && TextUtils.equals(b, appToken);
    }
}
