// Stand-in for the Pangle ad SDK's ugeno image widget (com.bytedance.adsdk.ugeno.widget.image.yp):
// its context and image view, read through the SDK's static accessors.
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.view.View;

public class yp {
    public Context context;
    public RoundImageView view;

    public static View v(yp widget) {
        return widget.view;
    }

    public static View wh(yp widget) {
        return widget.view;
    }

    public static View j(yp widget) {
        return widget.view;
    }

    public static Context p(yp widget) {
        return widget.context;
    }
}
