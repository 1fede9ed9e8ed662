/*
 * Encodes NV21 frames from a queue into a compressed video stream with Android MediaCodec on a
 * background thread. init() configures and starts the codec and can open an output file,
 * setDataResource() supplies the queue, and startEncoderThread() runs encodeLoop() until
 * stopEncoderThread() clears isRunning. Each loop pass polls one frame, converts it to NV12 with
 * optional scaling, rotation and mirroring, and feeds it to the codec, then drains the ready
 * output. Encoded chunks go to the listener and, when enabled, to the file, with the cached codec
 * config data prepended to key frames.
 */
package com.syrano.encoder;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Environment;
import android.util.Log;

import com.syrano.libyuv.YuvUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;

public class AvcEncoder implements IEncoder {
    private static final String TAG = "MeidaCodec";

    private MediaCodec mediaCodec;
    /**
     * Output dequeue timeout in microseconds, as MediaCodec takes it, so 12000 means 12 ms per
     * wait.
     */
    private int TIMEOUT_USEC = 12000;
    /**
     * Holds the latest codec-config output, which is prepended to each key frame before it is
     * emitted.
     */
    public byte[] configByte;
    private BufferedOutputStream outputStream;
    private boolean mLocalFile;
    /**
     * Set to 1 after a successful init, 2 while encodeLoop runs, and 3 after the codec is
     * released.
     */
    private int encoderStatus = 0;
    private IEncodedDataListener encodeDataListener;
    private int mRotate; // 顺时针旋转
    private int mFrameRate, mBitrate; // 采集帧率、码率
    private int widthDst, heightDst; // 编码宽高(分辨率)
    private int widthSrc, heightSrc; // 原始采集分辨率
    private ArrayBlockingQueue<byte[]> mYUVQueue;
    /**
     * Volatile because the caller's thread writes it and the encoder thread reads it on every loop
     * pass.
     */
    public volatile boolean isRunning = false;

    public static void runEncoder(AvcEncoder avcEncoder) {
        avcEncoder.encodeLoop();
    }

    @SuppressLint("NewApi")
    private void StopEncoder() {
        // Clears pending frames before stopping and releasing the codec. Any failure is only
        // printed.
        try {
            mYUVQueue.clear();
            mediaCodec.stop();
            mediaCodec.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用于生成当前编码的时间戳，MediaCodec编码时需要提供时间戳
     * 微秒为单位
     */
    private long computePresentationTime(long frameIndex) {
        // Timestamps start at 132 µs and grow by 1000000 / mFrameRate per frame, so at 25 fps
        // frame 50 gets 132 + 50 * 1000000 / 25 = 2000132. Multiplying before dividing keeps
        // precision, and mFrameRate must be nonzero.
        return 132 + frameIndex * 1000000 / mFrameRate;
    }

    private void createFile(String fileName) {
        // An existing file with the same name is deleted first, so each run writes a fresh file.
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            this.outputStream = new BufferedOutputStream(new FileOutputStream(file));
        } catch (Exception e) {
            // If the stream can't be opened, local writing is turned off so encodeLoop never
            // writes to the unset stream.
            e.printStackTrace();
            this.mLocalFile = false;
        }
    }

    /**
     * 编码线程
     */
    private void encodeLoop() {
        encoderStatus = 2;
        long pts = 0;
        // generateIndex counts frames submitted to the codec and drives the timestamps. count only
        // numbers emitted chunks for the log.
        long generateIndex = 0;
        long count = 0;
        while (isRunning) {
            byte[] buffer = null;
            // With an empty queue, buffer stays null and the pass ends in a short sleep instead of
            // touching the codec.
            if (mYUVQueue.size() > 0) {
                // Equal source and target sizes skip scaling. Every 4:2:0 frame takes width *
                // height * 3 / 2 bytes, so 640x480 gives 460800.
                if (widthSrc == widthDst && heightSrc == heightDst) {
                    // 无需缩放
                    Log.e(TAG, "无需缩放 widthSrc=" + widthSrc + ",heightSrc=" + heightSrc + ",widthDst=" + widthDst + ",heightDst=" + heightDst);
                    byte[] temp = mYUVQueue.poll();
                    byte[] i420_rotated = new byte[widthSrc * heightSrc * 3 / 2];
                    byte[] i420 = new byte[widthSrc * heightSrc * 3 / 2];
                    byte[] nv12 = new byte[widthSrc * heightSrc * 3 / 2];
                    switch (mRotate) {
                        // Any rotation other than 90, 180 or 270, including 0, converts the polled
                        // array in place and encodes it as is.
                        default:
                            // 原地把NV21转为NV12
                            YuvUtil.convertNV21ToNV12(temp, widthSrc, heightSrc);
                            buffer = temp;
                            break;

                        // A 90 degree turn swaps the dimensions, so the NV12 step gets heightSrc
                        // by widthSrc, which matches the swapped format that init created.
                        case 90:
                            // NV21转I420
                            YuvUtil.yuvNV21ToI420(temp, widthSrc, heightSrc, i420);
                            // 顺时针90度
                            YuvUtil.yuvRotateI420(i420, widthSrc, heightSrc, i420_rotated, 90);
                            // NV12画面
                            YuvUtil.yuvI420ToNV12(i420_rotated, heightSrc, widthSrc, nv12);
                            buffer = nv12;
                            break;

                        case 180:
                            // NV21转I420
                            YuvUtil.yuvNV21ToI420(temp, widthSrc, heightSrc, i420);
                            // 顺时针旋转180度
                            YuvUtil.yuvRotateI420(i420, widthSrc, heightSrc, i420_rotated, 180);
                            // NV12画面
                            YuvUtil.yuvI420ToNV12(i420_rotated, heightSrc, widthSrc, nv12);
                            buffer = nv12;
                            break;

                        // This case also mirrors after rotating, and the mirror and NV12 steps
                        // both use the swapped heightSrc by widthSrc size.
                        case 270:
                            // NV21转I420
                            YuvUtil.yuvNV21ToI420(temp, widthSrc, heightSrc, i420);
                            // 先顺时针旋转270度
                            YuvUtil.yuvRotateI420(i420, widthSrc, heightSrc, i420_rotated, 270);
                            // 再做镜像 270度时宽高互换了
                            byte[] i420_rotated_mirror = new byte[widthSrc * heightSrc * 3 / 2];
                            YuvUtil.yuvMirrorI420(i420_rotated, heightSrc, widthSrc, i420_rotated_mirror);
                            // NV12画面
                            YuvUtil.yuvI420ToNV12(i420_rotated_mirror, heightSrc, widthSrc, nv12);
                            buffer = nv12;
                            break;
                    }
                } else {
                    // 需要缩放
                    Log.e(TAG, "需要缩放 widthSrc=" + widthSrc + ",heightSrc=" + heightSrc + ",widthDst=" + widthDst + ",heightDst=" + heightDst);
                    byte[] temp = mYUVQueue.poll();
                    // i420 holds the source size, while the scaled, rotated and NV12 arrays hold
                    // the target size, so 1280x720 gives 1382400 bytes each.
                    byte[] i420 = new byte[widthSrc * heightSrc * 3 / 2];
                    byte[] i420_scale = new byte[widthDst * heightDst * 3 / 2];
                    byte[] i420_scale_rotated = new byte[widthDst * heightDst * 3 / 2];
                    byte[] nv12 = new byte[widthDst * heightDst * 3 / 2];

                    switch (mRotate) {
                        // Without rotation, the frame goes to I420, is scaled to the target size,
                        // and is packed as NV12 at widthDst by heightDst.
                        default:
                            // 原始数据 => NV12   缩放
                            YuvUtil.yuvNV21ToI420(temp, widthSrc, heightSrc, i420);
                            YuvUtil.yuvScaleI420(i420, widthSrc, heightSrc, i420_scale, widthDst, heightDst, 0);
                            YuvUtil.yuvI420ToNV12(i420_scale, widthDst, heightDst, nv12);
                            buffer = nv12;
                            break;

                        case 90:
                            // 原始数据 => NV12  缩放  顺时针旋转90
                            YuvUtil.yuvNV21ToI420(temp, widthSrc, heightSrc, i420);

                            // Scaling comes before rotation, so rotation works on the target-size
                            // image.
                            YuvUtil.yuvScaleI420(i420, widthSrc, heightSrc, i420_scale, widthDst, heightDst, 0);

                            YuvUtil.yuvRotateI420(i420_scale, widthDst, heightDst, i420_scale_rotated, 90); // 顺时针旋转90度

                            // After a 90 degree turn the image is heightDst wide, which matches
                            // the swapped size that init gave MediaFormat.
                            YuvUtil.yuvI420ToNV12(i420_scale_rotated, heightDst, widthDst, nv12);
                            buffer = nv12;
                            break;
                            
                        case 180:
                            // 原始数据 => NV12  缩放  顺时针旋转180
                            YuvUtil.yuvNV21ToI420(temp, widthSrc, heightSrc, i420);

                            YuvUtil.yuvScaleI420(i420, widthSrc, heightSrc, i420_scale, widthDst, heightDst, 0);

                            YuvUtil.yuvRotateI420(i420_scale, widthDst, heightDst, i420_scale_rotated, 180); // 顺时针旋转180度

                            YuvUtil.yuvI420ToNV12(i420_scale_rotated, heightDst, widthDst, nv12);
                            buffer = nv12;
                            break;

                        case 270:
                            // 原始数据 => NV12  缩放  顺时针旋转270  镜像
                            YuvUtil.yuvNV21ToI420(temp, widthSrc, heightSrc, i420);

                            YuvUtil.yuvScaleI420(i420, widthSrc, heightSrc, i420_scale, widthDst, heightDst, 0);

                            YuvUtil.yuvRotateI420(i420_scale, widthDst, heightDst, i420_scale_rotated, 270);
                            byte[] i420_mirro = new byte[widthDst * heightDst * 3 / 2];
                            // Mirroring runs on the rotated image, hence the swapped heightDst,
                            // widthDst arguments, and its output feeds the NV12 packing.
                            YuvUtil.yuvMirrorI420(i420_scale_rotated, heightDst, widthDst, i420_mirro);

                            YuvUtil.yuvI420ToNV12(i420_mirro, heightDst, widthDst, nv12);
                            buffer = nv12;

                            break;
                    }
                }
            }

            if (buffer != null) {
                try {
                    long startMs = System.currentTimeMillis();
                    // The arrays are fetched each pass and indexed by the indices that the dequeue
                    // calls return.
                    ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
                    ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();
                    // A timeout of -1 blocks until the codec frees an input buffer, so this thread
                    // waits for space rather than skipping the frame.
                    int inputBufferIndex = mediaCodec.dequeueInputBuffer(-1);
                    if (inputBufferIndex >= 0) {
                        // 计算pts
                        pts = computePresentationTime(generateIndex);

                        ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                        // clear之前的数据
                        inputBuffer.clear();
                        // 往输入缓冲区写入数据
                        inputBuffer.put(buffer);
                        // 提交输入缓冲区
                        mediaCodec.queueInputBuffer(inputBufferIndex, 0, buffer.length, pts, 0);
                        // The index advances only after a frame is queued, so timestamps are
                        // spaced by submitted frames.
                        generateIndex += 1;
                    }

                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    // Drains each output buffer that becomes ready within 12 ms per wait. A
                    // negative index, such as a try-again or a change notice, ends the drain.
                    int outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);

                    while (outputBufferIndex >= 0) {
                        ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
                        byte[] outData = new byte[bufferInfo.size];
                        outputBuffer.get(outData);
                        // outData already holds a copy, so the codec buffer can be released before
                        // the bytes are passed on.
                        mediaCodec.releaseOutputBuffer(outputBufferIndex, false);

                        // Config data is cached rather than emitted. It reaches the listener and
                        // the file only as the prefix of later key frames.
                        if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                            configByte = new byte[bufferInfo.size];
                            configByte = outData;
                        } else if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                            // A key frame is emitted with the cached config prepended, so a
                            // 40-byte config and a 5000-byte frame give a 5040-byte chunk sent
                            // with type 1.
                            byte[] keyFrame = new byte[bufferInfo.size + configByte.length];
                            System.arraycopy(configByte, 0, keyFrame, 0, configByte.length);
                            System.arraycopy(outData, 0, keyFrame, configByte.length, outData.length);
                            if (this.encodeDataListener != null) {
                                this.encodeDataListener.onData(1, keyFrame, keyFrame.length);
                            }
                            if (mLocalFile) {
                                outputStream.write(keyFrame, 0, keyFrame.length);
                            }
                            count += 1;
                            Log.e(TAG, "I帧-->输出帧号：" + count + " 输出时间戳：" + System.currentTimeMillis());
                        } else {
                            // All other chunks go out unchanged with type 0.
                            if (this.encodeDataListener != null) {
                                this.encodeDataListener.onData(0, outData, outData.length);
                            }
                            if (mLocalFile) {
                                outputStream.write(outData, 0, outData.length);
                            }
                            count += 1;
                            Log.e(TAG, "其他帧-->输出帧号：" + count + " 输出时间戳：" + System.currentTimeMillis());
                        }

                        outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
                    }
                } catch (Throwable t) {
                    // Any codec error is printed, and the loop goes on with the next pass.
                    t.printStackTrace();
                }
            } else {
                try {
                    // Sleeps for half a frame interval: 25 fps gives 1000 / 50 = 20 ms, and 30 fps
                    // gives 16 ms by integer division.
                    Thread.sleep(1000 / (mFrameRate * 2));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Cleanup runs on the encoder thread after the loop ends, releasing the codec before the
        // file is flushed and closed.
        if (!isRunning) {
            StopEncoder();
            if (mLocalFile) {
                try {
                    outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            encoderStatus = 3;
        }
    }

    @Override
    public int getEncoderStatus() {
        return encoderStatus;
    }

    @Override
    public int init(String mime, int w1, int h1, int w2, int h2, int fps, int br, int rotate, boolean localfile) {
        this.widthSrc = w1;
        this.heightSrc = h1;
        this.widthDst = w2;
        this.heightDst = h2;
        this.mFrameRate = fps;
        this.mBitrate = br;
        this.mRotate = rotate;
        this.mLocalFile = localfile;
        MediaFormat mediaFormat;
        // At 90 and 270 the frames fed in are rotated, so the format takes the target size
        // swapped: 1280x720 becomes 720x1280.
        if (rotate == 90 || rotate == 270) {
            mediaFormat = MediaFormat.createVideoFormat(mime, heightDst, widthDst);
        } else {
            mediaFormat = MediaFormat.createVideoFormat(mime, widthDst, heightDst);
        }
        // Semi-planar YUV 4:2:0 is the NV12 layout that encodeLoop produces, and a key frame is
        // requested every 2 seconds.
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
        try {
            mediaCodec = MediaCodec.createEncoderByType(mime);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // The codec is started here, before the thread runs, so encodeLoop can dequeue buffers at
        // once.
        mediaCodec.start();

        String filePath = "";
        // The file extension follows the mime type, .h264 for AVC and .h265 for HEVC, and the name
        // includes the current time in milliseconds.
        if (mime.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_" + System.currentTimeMillis() + ".h264";
        }

        if (mime.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_" + System.currentTimeMillis() + ".h265";
        }

        if (mLocalFile) {
            createFile(filePath);
        }
        encoderStatus = 1;
        return 0;
    }

    @Override
    public void resetRotate(int rotate) {
        // Takes effect on the next polled frame, since encodeLoop reads mRotate on each pass. The
        // codec format from init stays as it was.
        this.mRotate = rotate;
    }

    @Override
    public void setDataResource(ArrayBlockingQueue<byte[]> queue) {
        // Must be set before startEncoderThread, since encodeLoop polls this queue and StopEncoder
        // clears it.
        this.mYUVQueue = queue;
    }

    @Override
    public void setEncodeDataListener(IEncodedDataListener listener) {
        this.encodeDataListener = listener;
    }

    @Override
    public void startEncoderThread() {
        // isRunning is set before the thread starts, so the thread's first loop check already sees
        // true.
        this.isRunning = true;
        Thread encoderThread = new Thread(() -> runEncoder(this));
        encoderThread.start();
    }

    @Override
    public void stopEncoderThread() {
        // Only clears the flag. The loop finishes its current pass, then releases the codec and
        // closes the file on the encoder thread.
        isRunning = false;
    }
}
