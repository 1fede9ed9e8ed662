/*
 * Decodes a pushed stream without any view and hands each decoded YUV frame to a callback. push
 * forwards data to the base player, creates the native decoder on the first call, then feeds it
 * every buffer. close releases the decoder after the base player closes.
 */
package com.selvenex.ipcam.mediaplayer;

import com.selvenex.ipcam.MyLog;

public class RenderPlayer extends VideoPlayer{
    private static final String TAG ="RenderPlayer";
    private JNIDecoder mStreamDecoder = null;

    public RenderPlayer(yuvDataCallback callback) {
        super(null);
        mYuvCallback = callback;
    }

    @Override
    public void push(int track, byte[] data, long timestamp, boolean hasAuido) {
        super.push(track, data, timestamp, hasAuido);
        if (mStreamDecoder == null) {
            float[] f1 = new float[]{(float) 0.0, (float) 0.0, (float) 1.0, (float) 1.0};
            // No surfaces and a full-frame region {0,0,1,1} for both outputs; the track of the
            // first push is fixed into the decoder.
            mStreamDecoder = new JNIDecoder(4, null, null, f1, f1,
                    track, 1, 0,
                    new JNIDecoder.yuvDataCallback() {

                        @Override
                        public void onData(int width, int height, byte[] data) {
                            if(mYuvCallback!= null) {
                                mYuvCallback.onData(width, height, data);
                                MyLog.v(TAG,""+width+"x"+height+" get yuv data length = "+data.length);
                            }
                        }
                    });
        }

        if(mStreamDecoder != null) {
            mStreamDecoder.push(data, data.length, timestamp);
        }
    }

    @Override
    public void close() {
        super.close();
        if(mStreamDecoder != null) {
            mStreamDecoder.release();
            mStreamDecoder = null;
        }
    }
}
