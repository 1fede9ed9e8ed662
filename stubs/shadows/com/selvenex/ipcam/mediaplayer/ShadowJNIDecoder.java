// Stand-in for the native software decoder behind JNIDecoder (in libipcsdk.so, absent): a
// Robolectric shadow that reads the frame size from the stream's SPS and, after snap(), hands the
// next frame to the callback as an NV21 picture of that size (mid grey: nothing is decoded).
package com.selvenex.ipcam.mediaplayer;

import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

@Implements(JNIDecoder.class)
public class ShadowJNIDecoder {
    private final SpsPps sps = new SpsPps();
    private JNIDecoder.yuvDataCallback callback;
    private volatile boolean snap;
    private int width, height;

    @Implementation
    protected void init(int threads, Surface surface1, Surface surface2, float[] rect1, float[] rect2,
                        int codec, int outMode, int reserved, JNIDecoder.yuvDataCallback callback) {
        this.callback = callback;
    }

    @Implementation
    protected void push(byte[] data, int len, long timestamp) {
        if (sps.mspsData == null) {
            sps.checkFrame(Arrays.copyOf(data, len));
            if (sps.mspsData != null) {
                width = sps.mspsData.width;
                height = sps.mspsData.height;
            }
        }
        if (snap && width > 0 && callback != null) {
            snap = false;
            byte[] nv21 = new byte[width * height * 3 / 2];
            Arrays.fill(nv21, (byte) 128);
            callback.onData(width, height, nv21);
        }
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    @Implementation
    protected void snap() {
        snap = true;
    }

    @Implementation
    protected void updateView(Surface surface1, Surface surface2, float[] rect1, float[] rect2) {
    }

    @Implementation
    protected void release() {
        callback = null;
    }
}
