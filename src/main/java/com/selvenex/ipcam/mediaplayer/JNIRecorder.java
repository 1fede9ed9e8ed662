package com.selvenex.ipcam.mediaplayer;

/**
 * MP4 writer in the native ipcsdk library, loaded the same way as dev. Track 0 takes Annex B video
 * access units of videoCodec (0 H.264, else H.265), track 1 the camera's audio in the format
 * audioCodec names. Timestamps are milliseconds; release() finishes the file.
 */
public class JNIRecorder {

    static {
        System.loadLibrary("ipcsdk");
    }

    /**
     * Set and read by the native side only: its writer for this object.
     */
    private long mNativeContext = 0;

    public JNIRecorder(int videoCodec, int audioCodec, int width, int height, String path, boolean forceTimestamp) {
        init(videoCodec, audioCodec, width, height, path, forceTimestamp);
    }

    private native void init(int videoCodec, int audioCodec, int width, int height, String path, boolean forceTimestamp);

    public native void push(int track, byte[] data, int len, long timestamp);

    public native void release();
}
