// Stand-in for a Pangle ad SDK ugeno widget (com.bytedance.adsdk.ugeno.widget.dk.dk): h gives its
// context, k sets its view's background.
package com.bytedance.adsdk.ugeno.widget.dk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class dk {
    public Context context;
    public View view;

    public static Context h(dk widget) {
        return widget.context;
    }

    public void k(Drawable drawable) {
        view.setBackground(drawable);
    }
}
