package com.syrano.encoder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import com.pelvatix.library_encoder.R;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Preview of the phone camera that can encode what it shows. While the encoder runs, each NV21
 * preview frame goes into a queue that an AvcEncoder drains, rotated by the camera's mounting angle
 * so the picture is upright; encoded frames go to the listener.
 * Attributes: cameraFacing (back 0, front 1, as Camera.CameraInfo), cameraPreViewWidth and
 * cameraPreViewHeight (the preview size asked for; the nearest one the camera has is used).
 */
@SuppressWarnings("deprecation")
public class CameraView extends TextureView implements TextureView.SurfaceTextureListener, Camera.PreviewCallback {
    private static final String TAG = "CameraView";

    private int mFacing;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private int mRealWidth = 0;
    private int mRealHeight = 0;
    private int mOrientation = 0;
    private Camera mCamera = null;
    private final ArrayBlockingQueue<byte[]> mQueue = new ArrayBlockingQueue<>(10);
    private AvcEncoder mEncoder = null;
    private IEncodedDataListener mListener = null;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CameraView);
        // A call shows the user's face unless the layout says otherwise.
        mFacing = a.getInt(R.styleable.CameraView_cameraFacing, Camera.CameraInfo.CAMERA_FACING_FRONT);
        mPreviewWidth = a.getInt(R.styleable.CameraView_cameraPreViewWidth, 640);
        mPreviewHeight = a.getInt(R.styleable.CameraView_cameraPreViewHeight, 480);
        a.recycle();
        setSurfaceTextureListener(this);
    }

    /**
     * Width and height of the camera's frames, 0 until the camera is open.
     */
    public int[] getRealPreviewSize() {
        return new int[]{mRealWidth, mRealHeight};
    }

    public void setEncodeDataListener(IEncodedDataListener listener) {
        mListener = listener;
        if (mEncoder != null) {
            mEncoder.setEncodeDataListener(listener);
        }
    }

    /**
     * srcWidth x srcHeight is the camera frame size, dstWidth x dstHeight the encoded size before
     * rotation.
     */
    public void startEncoder(String mime, int srcWidth, int srcHeight, int dstWidth, int dstHeight, int fps, int bitrate, boolean localFile) {
        stopEncoder();
        mQueue.clear();
        AvcEncoder encoder = new AvcEncoder();
        encoder.setDataResource(mQueue);
        encoder.setEncodeDataListener(mListener);
        encoder.init(mime, srcWidth, srcHeight, dstWidth, dstHeight, fps, bitrate, mOrientation, localFile);
        encoder.startEncoderThread();
        mEncoder = encoder;
    }

    public void stopEncoder() {
        if (mEncoder != null) {
            mEncoder.stopEncoderThread();
            mEncoder = null;
        }
    }

    /**
     * Turns from the front camera to the back one or back; a running encoder keeps going with the
     * new camera's angle.
     */
    public void switchCamera() {
        mFacing = mFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        if (isAvailable()) {
            closeCamera();
            openCamera(getSurfaceTexture());
        }
        if (mEncoder != null) {
            mEncoder.resetRotate(mOrientation);
        }
    }

    private void openCamera(SurfaceTexture surface) {
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == mFacing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId < 0) {
            Log.e(TAG, "no camera facing " + mFacing);
            return;
        }
        try {
            mCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "camera " + cameraId + " cannot be opened: " + e);
            return;
        }
        mOrientation = info.orientation;
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size best = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (best == null || Math.abs(size.width * size.height - mPreviewWidth * mPreviewHeight)
                    < Math.abs(best.width * best.height - mPreviewWidth * mPreviewHeight)) {
                best = size;
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            mCamera.setParameters(parameters);
        }
        Camera.Size previewSize = mCamera.getParameters().getPreviewSize();
        mRealWidth = previewSize.width;
        mRealHeight = previewSize.height;
        // The front camera's preview is mirrored, so its turn is counted the other way.
        if (mFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mCamera.setDisplayOrientation((360 - mOrientation) % 360);
        } else {
            mCamera.setDisplayOrientation(mOrientation);
        }
        try {
            mCamera.setPreviewTexture(surface);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.setPreviewCallback(this);
        mCamera.startPreview();
    }

    private void closeCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // A full queue drops the frame rather than holding up the preview.
        if (mEncoder != null) {
            mQueue.offer(data);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        openCamera(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stopEncoder();
        closeCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
