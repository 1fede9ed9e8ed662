package com.bytedance.adsdk.ugeno.viewpager;

/**
 * Page record of the ad SDK's pager; b is the page position.
 */
public final class g_2 {
    public int b;
}
