/*
 * push() hands each frame to the base class and creates the decoder once both parameter data and a
 * surface exist. It then queues the frame and drains every ready output buffer onto the surface.
 * The codec value chooses the path: 0 configures H.264 from separate SPS and PPS, and anything
 * else configures H.265 from getExtraData(). updateView() and close() call the base class first
 * and then retarget or tear down the decoder.
 */
package com.selvenex.ipcam.mediaplayer;

import android.graphics.RectF;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.View;

import com.selvenex.ipcam.MyLog;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Hardware-decoded player: a MediaCodec decoder drawing straight into the view's surface. It is
 * created on the first frame once the parameter sets are known and the surface exists.
 */
public class HardPlayer extends VideoPlayer {

    private static final String TAG = "HardPlayer";
    /**
     * This is how long push() waits for a free input buffer: 10,000 µs, which is 10 ms.
     */
    private static final long TIMEOUT_US = 10000;

    /**
     * The decoder is null until the first frame that can be decoded. close() sets it back to null,
     * so a later push builds a new one.
     */
    private MediaCodec mDecoder = null;

    public HardPlayer(View view) {
        super(view);
    }

    @Override
    public void push(int codec, byte[] buffer, long presentationTimestampUs, boolean hasAudio) {
        super.push(codec, buffer, presentationTimestampUs, hasAudio);
        if (mDecoder == null) {
            // Frames that arrive before then are neither queued nor kept.
            if (getExtraData() == null || mSurface == null) {
                return;
            }
            // H.264 takes its size from the SPS; for H.265 the size given is only a hint.
            int width = 1920;
            int height = 1080;
            String mime = MediaFormat.MIMETYPE_VIDEO_HEVC;
            // Codec 0 is taken as H.264, and any other value as H.265.
            if (mCodec == 0) {
                width = mSpsPps.mspsData.width;
                height = mSpsPps.mspsData.height;
                mime = MediaFormat.MIMETYPE_VIDEO_AVC;
            }
            MediaFormat format = MediaFormat.createVideoFormat(mime, width, height);
            if (mCodec == 0) {
                // MediaCodec expects H.264 SPS in csd-0 and PPS in csd-1. For H.265, all the
                // parameter data goes in csd-0.
                format.setByteBuffer("csd-0", ByteBuffer.wrap(mSpsPps.msps));
                format.setByteBuffer("csd-1", ByteBuffer.wrap(mSpsPps.mpps));
            } else {
                format.setByteBuffer("csd-0", ByteBuffer.wrap(getExtraData()));
            }
            try {
                // On failure mDecoder stays null, so the next push tries to create the decoder
                // again.
                mDecoder = MediaCodec.createDecoderByType(mime);
            } catch (IOException e) {
                MyLog.e(TAG, "no decoder for " + mime + ": " + e);
                return;
            }
            // Configuring with a surface makes the codec render frames itself, so output buffers
            // are released, never read.
            mDecoder.configure(format, mSurface, null, 0);
            mDecoder.start();
            mWidth = width;
            mHeight = height;
        }

        // If no input buffer frees up within the timeout, this frame is dropped. A frame larger
        // than the buffer's capacity makes put throw BufferOverflowException.
        int inIndex = mDecoder.dequeueInputBuffer(TIMEOUT_US);
        if (inIndex >= 0) {
            ByteBuffer input = mDecoder.getInputBuffer(inIndex);
            input.clear();
            input.put(buffer);
            mDecoder.queueInputBuffer(inIndex, 0, buffer.length, presentationTimestampUs, 0);
        }

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // A zero timeout makes each dequeue return at once. The loop drains whatever is ready and
        // stops at INFO_TRY_AGAIN_LATER.
        int outIndex = mDecoder.dequeueOutputBuffer(info, 0);
        while (outIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (outIndex >= 0) {
                // Passing true renders this buffer to the configured surface as it is released.
                mDecoder.releaseOutputBuffer(outIndex, true);
            } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The decoder's own size replaces the 1920×1080 hint, and for H.264 it replaces
                // the SPS size.
                MediaFormat outFormat = mDecoder.getOutputFormat();
                mWidth = outFormat.getInteger(MediaFormat.KEY_WIDTH);
                mHeight = outFormat.getInteger(MediaFormat.KEY_HEIGHT);
            }
            outIndex = mDecoder.dequeueOutputBuffer(info, 0);
        }
    }

    /**
     * A running decoder moves to the new view's surface.
     */
    @Override
    public int updateView(View view1, View view2, RectF viewRect1, RectF viewRect2) {
        super.updateView(view1, view2, viewRect1, viewRect2);
        // setOutputSurface needs a decoder that was configured with a surface, which is true of
        // every decoder built in push().
        if (mDecoder != null && mSurface != null) {
            mDecoder.setOutputSurface(mSurface);
        }
        return 0;
    }

    @Override
    public void close() {
        // The base class runs its close first, and the decoder is stopped and released after it.
        super.close();
        if (mDecoder != null) {
            mDecoder.stop();
            mDecoder.release();
            mDecoder = null;
        }
    }
}
