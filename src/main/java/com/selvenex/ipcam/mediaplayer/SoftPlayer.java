/*
 * Plays a stream by software decoding onto a main view and an optional second view, each showing a
 * normalised region of the frame, and saves JPEG snapshots. The native decoder is created on the
 * first push, and updateView later swaps its surfaces and regions in place. snapShot stores a path
 * and asks the decoder for a frame, which arrives in the YUV callback and is written by yuvTojpg.
 * A Surface built from a TextureView is owned here and released on close or replacement; a
 * SurfaceView's surface is only borrowed.
 */
package com.selvenex.ipcam.mediaplayer;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.selvenex.ipcam.MyLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SoftPlayer extends VideoPlayer{

    private static final String TAG = "SoftPlayer";

    /**
     * Normalised 0-1 regions of the decoded frame for the main and second view; either may be
     * null.
     */
    private RectF mRect;
    private RectF mSubRect;
    private String mSnapPath = null;
    private int mThreads;

    private TextureView mSubTextureView = null;
    private SurfaceView mSubSurfaceView = null;
    /**
     * Set only for a SurfaceView or an available TextureView, otherwise null, which the snapshot
     * callback reads as no second view.
     */
    private Surface mSubSurface = null;

    private JNIDecoder mStreamDecoder = null;

    public SoftPlayer(int threads,View view1, View view2, RectF rect1, RectF rect2)
    {
        super(view1);
        mRect = rect1;
        mSubRect = rect2;
        mThreads = threads;
        if(view2 instanceof SurfaceView)
        {
            mSubSurfaceView = (SurfaceView)view2;
            mSubSurface = mSubSurfaceView.getHolder().getSurface();
            MyLog.i(TAG,"AVPlayer subView " + mSubSurfaceView);
        }
        if(view2 instanceof TextureView)
        {
            mSubTextureView = (TextureView)view2;

            // A TextureView that is not yet available leaves mSubSurface null until updateView
            // runs.
            if(mSubTextureView.isAvailable()) {
                mSubSurface = new Surface(mSubTextureView.getSurfaceTexture());
                MyLog.i(TAG,"AVPlayer subView " + mSubTextureView);
            }
        }

        MyLog.i(TAG,"SoftPlayer view1 "+view1+" view2 "+view2+" rect1 "+rect1+ " rect2 "+rect2);

    }

    /**
     * cmd 0 saves the whole frame to mSnapPath, cmd 1 the main region to a _1.jpg name, and cmd 2
     * the second region to _2.jpg. The data is read as NV21, and the method returns 0 on success
     * or 1 on an IOException.
     */
    private int yuvTojpg(int cmd, int width, int height, byte[] data) {
        int ret = 0;
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        String snapPath = mSnapPath;
        if(cmd == 1) {
            // String.replace swaps every .jpg occurrence, e.g. cam.jpg becomes cam_1.jpg.
            snapPath = snapPath.replace(".jpg","_1.jpg");
        } else if(cmd == 2) {
            snapPath = snapPath.replace(".jpg","_2.jpg");
        }
        BufferedOutputStream bos = null;
        try {
            File file = new File(snapPath);
            if (!file.exists() ){
                file.createNewFile();
            }
            bos = new BufferedOutputStream(new FileOutputStream(file));
            if(cmd == 0) {
                Rect mRectS = new Rect(0, 0, image.getWidth(), image.getHeight());
                image.compressToJpeg(mRectS, 100, bos);
            } else if(cmd == 1 && mRect != null) {
                // Normalised bounds are scaled to pixels, e.g. rect (0.5, 0, 1, 0.5) on a
                // 1920x1080 frame crops Rect(960, 0, 1920, 540).
                Rect mRectM = new Rect((int) (mRect.left * image.getWidth()), (int) (mRect.top * image.getHeight()), (int) (mRect.right * image.getWidth()), (int) (mRect.bottom * image.getHeight()));
                image.compressToJpeg(mRectM, 100, bos);
            } else if(mSubRect != null){
                Rect mRectS = new Rect((int) (mSubRect.left * image.getWidth()), (int) (mSubRect.top * image.getHeight()), (int) (mSubRect.right * image.getWidth()), (int) (mSubRect.bottom * image.getHeight()));
                image.compressToJpeg(mRectS, 100, bos);
            }
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            ret = 1;
            if (bos != null) {
                try { bos.close(); } catch (IOException ignored) { }
            }
        }
        return ret;
    }

    @Override
    public void close() {
        super.close();
        if(mStreamDecoder != null) {
            mStreamDecoder.release();
            mStreamDecoder = null;
        }
        // Only a TextureView-backed surface was created here, so only that one is released.
        if(mSubTextureView != null && mSubSurface != null) {
            mSubSurface.release();
            mSubSurface = null;
        }
    }

    @Override
    public void push(int track, byte [] data, long timestamp, boolean hasAuido) {
        super.push(track, data, timestamp, hasAuido);
        // Setup is deferred to the first push so the decoder receives the surfaces and regions
        // current at that moment.
        if(mStreamDecoder == null) {
            float [] f1 = null;
            float [] f2 = null;
            if( mRect!= null) {
                f1 = new float[]{mRect.left, mRect.top, mRect.right, mRect.bottom};
            }
            if( mSubRect!= null) {
                f2 = new float[]{mSubRect.left, mSubRect.top, mSubRect.right, mSubRect.bottom};
            }
            mStreamDecoder = new JNIDecoder(mThreads, mSurface, mSubSurface, f1,
                    f2, track, 0, 0,
                    new JNIDecoder.yuvDataCallback() {

                        @Override
                        public void onData(int width, int height, byte[] data) {
                            int ret = 0;

                            // The reported result is that of the full-frame file; the two region
                            // crops are written only when a second view exists, and their results
                            // are ignored.
                            if(mSubSurface == null) {
                                ret = yuvTojpg(0, width, height, data);
                            } else {
                                ret = yuvTojpg(0, width, height, data);
                                yuvTojpg(1, width, height, data);
                                yuvTojpg(2, width, height, data);
                            }

                            if(mSnapCallback!= null) {
                                mSnapCallback.onSnap(ret, mSnapPath);
                                // Cleared after one report so a further frame from the decoder
                                // does not notify again.
                                mSnapCallback = null;
                            }

                        }
                    });
        }

        if(mStreamDecoder != null) {
            mStreamDecoder.push(data, data.length, timestamp);
            mWidth = mStreamDecoder.getWidth();
            mHeight = mStreamDecoder.getHeight();
        }

    }

    @Override
    public int snapShot(String path, snapCompleteCallback callback) {
        super.snapShot(path, callback);
        if(mStreamDecoder == null) {
            MyLog.i(TAG, "mStreamDecoder is null");
            return -1;
        }
        // The suffix lets the .jpg replacement in yuvTojpg form the region file names.
        if(!path.endsWith(".jpg")) {
            path = path+ ".jpg";
        }
        mSnapPath = path;
        mStreamDecoder.snap();
        return 0;
    }

    @Override
    public int updateView(View view1, View view2, RectF rect1, RectF rect2) {
        super.updateView(view1, view2, rect1, rect2);
        // Keeps only a surface this class created, so it can be released after the decoder has
        // been switched.
        Surface oldSubSurface = mSubTextureView != null ? mSubSurface : null;
        mSubSurfaceView = null;
        mSubTextureView = null;
        mSubSurface = null;
        mRect = rect1;
        mSubRect = rect2;

        if(view2 instanceof SurfaceView)
        {
            mSubSurfaceView = (SurfaceView)view2;
            mSubSurface = mSubSurfaceView.getHolder().getSurface();
            MyLog.i(TAG,"AVPlayer update subView " + mSubSurfaceView);
        }
        if(view2 instanceof TextureView)
        {
            mSubTextureView = (TextureView)view2;

            if(mSubTextureView.isAvailable()) {
                mSubSurface = new Surface(mSubTextureView.getSurfaceTexture());
                MyLog.i(TAG,"AVPlayer update subView " + mSubTextureView);
            }
        }

        if(mStreamDecoder!= null) {
            float [] f1 = null;
            float [] f2 = null;
            if( mRect!= null) {
                f1 = new float[]{mRect.left, mRect.top, mRect.right, mRect.bottom};
            }
            if( mSubRect!= null) {
                f2 = new float[]{mSubRect.left, mSubRect.top, mSubRect.right, mSubRect.bottom};
            }
            mStreamDecoder.updateView(mSurface, mSubSurface, f1, f2);
        }
        // Released only after the decoder was given the new surfaces, so it is not released while
        // still handed to the decoder.
        if(oldSubSurface != null) {
            oldSubSurface.release();
        }
        return 0;
    }
}
