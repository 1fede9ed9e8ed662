package com.bytedance.dk.yp.dk;

import android.content.Context;

/**
 * Holder of the context an ad-SDK component was created with.
 */
public final class v_2 {
    public final Context context;

    public v_2(Context context) {
        this.context = context;
    }
}
