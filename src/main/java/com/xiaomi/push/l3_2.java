package com.xiaomi.push;

import android.content.Context;

// A source of the device's OAID.
public interface l3_2 {
    String getOaid(Context context);
}
