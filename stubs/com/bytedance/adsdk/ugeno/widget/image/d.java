// Stand-in for the Pangle ad SDK's ugeno image-load callback (com.bytedance.adsdk.ugeno.widget.image.d):
// b is the image widget it loads for.
package com.bytedance.adsdk.ugeno.widget.image;

public class d {
    public yp b;
}
