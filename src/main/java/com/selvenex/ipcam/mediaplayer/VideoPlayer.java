/*
 * Base player that tracks the incoming stream's codec, parameter-set data and first key frame,
 * holds an output Surface taken from a SurfaceView or TextureView, and logs a per-second frame
 * count on a timer. create picks a subclass from the decode type. push is called per encoded
 * buffer; it sets mCodec (0 takes the H.264 path, other values the H.265 path), feeds
 * parameter-set parsing until it succeeds, and latches bGotIFrame at the first key frame.
 * getExtraData and getPlayStatus expose those results, and close stops the timer and releases a
 * Surface this class created.
 */
package com.selvenex.ipcam.mediaplayer;

import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.selvenex.ipcam.MyLog;

import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayer {

    private static final String TAG = "VideoPlayer";
    public abstract static class yuvDataCallback {
        public void onData(int variou,int yuvwidth, byte[] yuvdata){}
    }
    public abstract static class snapCompleteCallback {
        public void onSnap(int result, String url){}
    }
    protected int mCodec = 0;
    protected int mDecodeType = 0;
    protected int mChannalID = 0;
    protected boolean bStartPlay = false;
    protected TextureView mTextureView = null;
    protected SurfaceView mSurfaceView = null;
    protected Surface mSurface = null;
    protected boolean bGotIFrame = false;

    protected snapCompleteCallback mSnapCallback = null;
    protected yuvDataCallback mYuvCallback = null;
    protected SpsPps mSpsPps = new SpsPps();
    protected VpsSpsPps mVpsSpsPps = new VpsSpsPps();
    public int mBitrate = 0;
    public int mFramerate = 0;
    public int mWidth = 0;
    public int mHeight = 0;
    public int mRealframerate = 0;

    public long mVideoFrameNum = 0;
    public long mLastCountNumber = 0;

    public boolean bPlayNotify = false;

    public boolean bSeekPlay = false;

    /**
     * Chooses the player by hardware_or_software: 0 gives HardPlayer, 1 gives SoftPlayer with 4, 2
     * gives SoftPlayer with 1, and 3 gives HardPlayer when videoType is 0 or SoftPlayer with 4
     * otherwise. Any other value gives RenderPlayer with yuvCallback. For 0, 1 and 2 a null view1
     * makes it return null.
     */
    public static VideoPlayer create(int channelID, int hardware_or_software,int videoType,  View view1, View view2, RectF viewRect1, RectF viewRect2, yuvDataCallback yuvCallback) {
        VideoPlayer player = null;
        Log.i(TAG, "avplayer create decodetype " + hardware_or_software + ", channel " + channelID+", videotype " + videoType + ", view1 " + view1 + ", view2 " + view2);
        if (hardware_or_software == 0) {
            if (view1 != null) {
                player = new HardPlayer(view1);
            }
        } else if (hardware_or_software == 1) {
            if (view1 != null) {
                player = new SoftPlayer(4, view1, view2, viewRect1, viewRect2);
            }
        }
        else if (hardware_or_software == 2) {
            if (view1 != null) {
                player = new SoftPlayer(1, view1, view2, viewRect1, viewRect2);
            }
        }
        else if (hardware_or_software == 3) {
            if(videoType == 0)
                player = new HardPlayer(view1);
            else
                player = new SoftPlayer(4, view1, view2, viewRect1, viewRect2);
        }
        else {
            player = new RenderPlayer( yuvCallback);
        }
        if( player != null ){
            player.mChannalID = channelID;
            player.mDecodeType = hardware_or_software;
        }
        return player;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Returns 1 once push has seen a key frame, else 0; nothing in this class sets bGotIFrame back
     * to false.
     */
    public int getPlayStatus(){
       return bGotIFrame ? 1 : 0;
    }

    Timer mTimer = new Timer();
    /**
     * Runs each second, so mRealframerate is the rise in mVideoFrameNum since the last tick; going
     * from 250 to 275 gives 25. It reads and writes the counters on the Timer's own thread.
     */
    TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            mRealframerate = (int) (mVideoFrameNum - mLastCountNumber);
            mLastCountNumber = mVideoFrameNum;
            MyLog.v(TAG,"videoframenum is " + mVideoFrameNum + ", set framerate is " + mFramerate + ", realframerate is " + mRealframerate  ) ;
        }};

    /**
     * A null view leaves no Surface and returns before the timer is scheduled. A TextureView whose
     * texture is not yet available also leaves mSurface null.
     */
    public VideoPlayer(View view) {
        mLastCountNumber = 0;
        mVideoFrameNum = 0;
        bPlayNotify = false;
        bStartPlay = true;
        if (null == view) {
            return;
        }
        if (view instanceof SurfaceView) {
            mSurfaceView = (SurfaceView) view;
            mSurface = mSurfaceView.getHolder().getSurface();
            MyLog.i(TAG, "VideoPlayer " + mSurfaceView);
        }
        if (view instanceof TextureView) {
            mTextureView = (TextureView) view;
            if (mTextureView.isAvailable()) {
                SurfaceTexture surfaceTexture = mTextureView.getSurfaceTexture();
                // This Surface is created here, so updateView and close release it; the Surface
                // taken from a SurfaceView's holder is never released by this class.
                mSurface = new Surface(surfaceTexture);
                MyLog.i(TAG, "VideoPlayer " + mTextureView);
            }
        }

        mTimer.schedule(mTimerTask,0,1000);
    }

    /**
     * The H.264 path gives the SPS plus PPS bytes, and other codecs give the data from mVpsSpsPps.
     * Either is null until it has been built, and the choice follows the codec last passed to
     * push.
     */
    public byte[] getExtraData() {
        if( mCodec == 0 )
            return mSpsPps.mSpsPpsData;
        else
            return mVpsSpsPps.mVpsSpsPpsData;
    }

    public int getCodec() {
        return mCodec;
    }

    /**
     * Releases the Surface this class created before clearing all view fields, then takes a
     * Surface from view1 the same way the constructor does. Returns 0.
     */
    public int updateView(View view1, View view2, RectF viewRect1, RectF viewRect2) {
        if (mTextureView != null && mSurface != null) {
            mSurface.release();
        }
        mSurfaceView = null;
        mTextureView = null;
        mSurface = null;
        if (view1 instanceof SurfaceView) {
            mSurfaceView = (SurfaceView) view1;
            mSurface = mSurfaceView.getHolder().getSurface();
            MyLog.i(TAG, "AVPlayer update view " + mSurfaceView);
        }
        if (view1 instanceof TextureView) {
            mTextureView = (TextureView) view1;
            if (mTextureView.isAvailable()) {
                SurfaceTexture surfaceTexture = mTextureView.getSurfaceTexture();
                mSurface = new Surface(surfaceTexture);
                MyLog.i(TAG, "AVPlayer update view " + mTextureView);
            }
        }

        return 0;
    }

    /**
     * Cancelling stops the frame rate task; a cancelled Timer cannot be scheduled again, so the
     * player is not reusable after this.
     */
    public void close() {
        mTimer.cancel();
        if (mTextureView != null && mSurface != null) {
            mSurface.release();
        }
        MyLog.i(TAG, "VideoPlayer close");

    }

    /**
     * Only stores the callback and returns 0.
     */
    public int snapShot( String filename, snapCompleteCallback callback) {
        mSnapCallback = callback;
        return 0;
    }

    /**
     * For H.264 the buffer is parsed for SPS and PPS until both parsed forms exist; for other
     * codecs, until the combined data exists. The key-frame check runs on each buffer until the
     * first one that returns 1.
     */
    public void push(int codec, byte[] buffer, long presentationTimestampUs, boolean bSeekPlay) {
        mCodec = codec;
        if( mCodec == 0) {
            if (mSpsPps.mspsData == null || mSpsPps.mppsData == null)
                mSpsPps.checkFrame(buffer);
            if (!bGotIFrame && isKeyFrameH264(buffer) == 1) {
                bGotIFrame = true;
            }
        }
        else {
            if (mVpsSpsPps.mVpsSpsPpsData == null )
                mVpsSpsPps.checkFrame(buffer);
            if (!bGotIFrame && isKeyFrameH265(buffer) == 1) {
                bGotIFrame = true;
            }
        }
    }

    /**
     * Returns 1 at the first IDR slice (type 5); otherwise 2 if an SPS or PPS was seen, otherwise
     * 0. For example, SPS, PPS then IDR gives 1, while SPS and PPS alone give 2.
     */
    public int isKeyFrameH264(byte[] frameData) {
        int remain_size = frameData.length;
        int startIndex = 0;
        int nalStartIndex;
        byte[] h264StartCode = { 0x00, 0x00, 0x00, 0x01 };
        int result = 0;
        int temp = 0;
        while (remain_size >= 4) {
            nalStartIndex = ByteArrayUtils.indexOf(frameData, h264StartCode, startIndex) ;
            if (nalStartIndex == -1) {
                break;
            }
            temp = nalStartIndex + 4;
            if (temp >= frameData.length) {
                break;
            }
            int nalType = frameData[temp] & 0x1F;
            
            // nalType = 5 : IDR Slice  7: Sps  8: Pps
            if (nalType == 5) {
                result = 1;
                break;
            }
            else if (nalType == 7 || nalType == 8) {
                result = 2;
            }
            startIndex = temp;
            remain_size = frameData.length - temp;
        }

        return result;
    }

    /**
     * Same scan for H.265, where 1 means a random access picture of types 16..21 and 2 means a
     * VPS, SPS, PPS or prefix SEI was seen.
     */
    public int isKeyFrameH265(byte[] frameData ) {
        int remain_size = frameData.length;
        int startIndex = 0;
        int nalStartIndex;
        byte[] h264StartCode = { 0x00, 0x00, 0x00, 0x01 };
        int result = 0;
        int temp = 0;
        while (remain_size >= 4) {
            nalStartIndex = ByteArrayUtils.indexOf(frameData, h264StartCode, startIndex) ;
            if (nalStartIndex == -1) {
                break;
            }
            temp = nalStartIndex + 4;
            if (temp >= frameData.length) {
                break;
            }
            // The H.265 NAL type is bits 1..6 of the first header byte. 0x26 gives (0x26 & 0x7e)
            // >> 1 = 19, an IDR picture, and 0x40 gives 32, a VPS.
            int nalType = (frameData[temp] & 0x7e) >> 1;
            // nalType : BLA_W_LP 16, BLA_W_RADL 17, BLA_N_LP 18, IDR_W_RADL 19, IDR_N_LP 20, CRA_NUT 21
            // VPS 32 SPS 33  PPS  34  PREFIX_SEI_NUT 39  SUFFIX_SEI_NU 40
            if (nalType >= 16 && nalType <= 21) {
                result = 1;
                break;
            }
            else if (nalType == 32 ||
                    nalType == 33 ||
                    nalType == 34 ||
                    nalType == 39 ) {
                result = 2;
            }
            startIndex = temp;
            remain_size = frameData.length - temp;
        }

        return result;
    }
}
