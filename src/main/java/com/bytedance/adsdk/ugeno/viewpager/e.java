package com.bytedance.adsdk.ugeno.viewpager;

import android.view.ViewGroup;

/**
 * Layout params of the ad SDK's pager: a marks a decor view, e is the child's page position.
 */
public class e extends ViewGroup.LayoutParams {
    public boolean a;
    public int e;

    public e() {
        super(MATCH_PARENT, MATCH_PARENT);
    }
}
