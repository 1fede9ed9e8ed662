// Stand-in for the Pangle ad SDK's RoundImageView (com.bytedance.adsdk.ugeno.widget.image): an
// image view of its ad templates.
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    public RoundImageView(Context context) {
        super(context);
    }
}
