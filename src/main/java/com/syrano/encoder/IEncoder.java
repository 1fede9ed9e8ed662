package com.syrano.encoder;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * A video encoder fed with NV21 camera frames from a queue, handing encoded frames to a listener.
 */
public interface IEncoder {

    /**
     * 0 new, 1 configured, 2 encoding, 3 stopped.
     */
    int getEncoderStatus();

    /**
     * w1 x h1 is the camera frame size, w2 x h2 the encoded size before rotation; rotate is
     * clockwise degrees (0, 90, 180, 270); localfile also writes the stream to a file.
     */
    int init(String mime, int w1, int h1, int w2, int h2, int fps, int br, int rotate, boolean localfile);

    void resetRotate(int rotate);

    void setDataResource(ArrayBlockingQueue<byte[]> queue);

    void setEncodeDataListener(IEncodedDataListener listener);

    void startEncoderThread();

    void stopEncoderThread();
}
