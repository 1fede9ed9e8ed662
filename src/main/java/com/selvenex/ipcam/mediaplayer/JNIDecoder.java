package com.selvenex.ipcam.mediaplayer;

import android.view.Surface;

/**
 * Software H.264/H.265 decoder in the native ipcsdk library, loaded the same way as dev. Frames
 * are drawn into surface1 and surface2, each showing its rectangle {left, top, right, bottom} of
 * the frame as fractions; with outMode 1 every frame goes to the callback as YUV instead. snap()
 * makes the next decoded frame go to the callback as NV21.
 */
public class JNIDecoder {

    static {
        System.loadLibrary("ipcsdk");
    }

    public abstract static class yuvDataCallback {
        public void onData(int width, int height, byte[] data) {}
    }

    /**
     * Set and read by the native side only: its decoder for this object.
     */
    private long mNativeContext = 0;

    /**
     * codec 0 is H.264, anything else H.265. threads is the decoder's thread count. The callback is
     * kept by the native side and called from its decoding thread.
     */
    public JNIDecoder(int threads, Surface surface1, Surface surface2, float[] rect1, float[] rect2,
                      int codec, int outMode, int reserved, yuvDataCallback callback) {
        init(threads, surface1, surface2, rect1, rect2, codec, outMode, reserved, callback);
    }

    private native void init(int threads, Surface surface1, Surface surface2, float[] rect1, float[] rect2,
                             int codec, int outMode, int reserved, yuvDataCallback callback);

    /**
     * One Annex B access unit of len bytes.
     */
    public native void push(byte[] data, int len, long timestamp);

    /**
     * Size of the last decoded frame, 0 before the first one.
     */
    public native int getWidth();

    public native int getHeight();

    public native void snap();

    public native void updateView(Surface surface1, Surface surface2, float[] rect1, float[] rect2);

    public native void release();
}
