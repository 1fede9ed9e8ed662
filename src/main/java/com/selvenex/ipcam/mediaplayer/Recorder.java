/*
 * Records a camera stream to a file through a native JNIRecorder. create rejects a null or empty
 * path. push drops video until the first H.264 or H.265 key frame or parameter set arrives. At
 * that frame it marks the start of recording, notifies the callback, and only from then on accepts
 * audio. Unless timestamps are forced, both tracks get timestamps rebuilt here, and after close
 * push does nothing.
 */
package com.selvenex.ipcam.mediaplayer;

import android.util.Log;

import com.selvenex.ipcam.MyLog;

import java.util.Arrays;
import java.util.HashMap;

public class Recorder{
    private static final String TAG ="Recorder";
    public static final int RECORDING_STARTED = 1;
    public static HashMap <Integer, Recorder> mRecorderList = new HashMap<>();

    protected int mCodec;
    protected int mWidth;
    protected int mHeight;
    protected boolean mForceTimeStamp;
    protected JNIRecorder mRecorder = null;
    protected eventCallback mEventCallback = null;
    protected long mRecordAudioTimeStamp = 0;
    /**
     * Wall-clock time of the first accepted video frame; zero means recording has not started,
     * which gates both tracks in push.
     */
    protected long mRecordVideoTimeStamp = 0;
    public String mRecorderPath;

    public static Recorder create(int codec, int width, int height, String path, boolean forceTimeStamp, eventCallback callback) {
        if(path == null) {
            return null;
        }
        if(path.length() == 0){
            return null;
        }

        Recorder record = new Recorder(codec, width, height, forceTimeStamp, path);
        Log.i(TAG,"recorder create codec "+codec+" "+width+"x"+height+", savepath "+path);
        record.mEventCallback = callback;
        return record;
    }

    public Recorder(int codec, int width, int height, boolean forceTimeStamp, String record) {
        mCodec = codec;
        mWidth = width;
        mHeight = height;
        mForceTimeStamp = forceTimeStamp;

        mRecorderPath = record;

        mRecorder = new JNIRecorder(mCodec, 3, mWidth, mHeight, mRecorderPath, mForceTimeStamp);
    }

    public void close() {
        if(mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        MyLog.i(TAG, "Recorder close");
    }

    /**
     * Matches only four-byte start codes, and the low five bits of the following byte give the NAL
     * type. IDR (5) returns 1 at once, SPS or PPS (7, 8) give 2, and anything else leaves 0. For
     * example, header 0x65 & 0x1f = 5, so the result is 1.
     */
    public int isKeyFrameH264(byte[] nal) {
        int ret = 0;

        byte [] fmt = {0x00,0x00,0x00,0x01};
        int sps_pos = nal.length;
        int pos = 0;

        while(sps_pos >= 4) {
            int next = ByteArrayUtils.indexOf(nal, fmt, pos);
            pos = next + 4;
            if(next != -1) {
                int type = nal[pos] & 0x001f;
                if(type == 5) {
                    return 1;
                }
                else if(type == 7|| type == 8) {
                    ret = 2;
                }
            } else {
                break;
            }
            sps_pos = nal.length- pos;
        }

        return ret;

    }

    /**
     * The HEVC NAL type is (byte & 0x7E) >> 1. IRAP types 16-21 return 1, and VPS/SPS/PPS or
     * prefix SEI (32-34, 39) give 2. For example, 0x26 gives 19, so the result is 1.
     */
    public int isKeyFrameH265(byte[] nal) {
        int ret = 0;

        byte [] fmt = {0x00,0x00,0x00,0x01};
        int sps_pos = nal.length;
        int pos = 0;

        while(sps_pos >= 4) {
            int next = ByteArrayUtils.indexOf(nal, fmt, pos);
            pos = next + 4;
            if(next != -1) {
                int type = (nal[pos] & 0x7E)>>1;
                if((type >= 16) && (type <= 21 )) {
                    return 1;
                }
                else if(type == 32 || type == 33 || type == 34 || type == 39) {
                    ret = 2;
                }
            } else {
                break;
            }
            sps_pos = nal.length- pos;
        }

        return ret;

    }

    public void push(int track, int codec, byte[] data, long timestamp, boolean hasAuido) {
        if(mRecorder != null) {
            if (track == 0) {//video
                long ctime = System.currentTimeMillis();
                if (mRecordVideoTimeStamp == 0) {
                    // Codec 0 means H.264 and any other value H.265; until recording starts,
                    // frames holding neither a key frame nor parameter sets are dropped.
                    if(codec == 0) {
                        if(isKeyFrameH264(data)!= 1 && isKeyFrameH264(data)!= 2) {
                            return;
                        }
                    } else {
                        if(isKeyFrameH265(data)!= 1 && isKeyFrameH265(data)!= 2) {
                            return;
                        }
                    }

                    mRecordVideoTimeStamp = ctime;
                    if (mEventCallback != null) {
                        mEventCallback.onEvent(RECORDING_STARTED, mRecorderPath);
                    }
                }


                // The video timestamp becomes milliseconds since the first accepted frame,
                // replacing the value passed in.
                if (!mForceTimeStamp) {
                    timestamp = ctime - mRecordVideoTimeStamp;
                }
                mRecorder.push(track, data, data.length, timestamp);
            } else {
                if (mRecordVideoTimeStamp > 0) {
                    if (!mForceTimeStamp) {
                        timestamp = mRecordAudioTimeStamp;
                    }

                    if(!hasAuido)
                    {
                        // Zeros the caller's own buffer, recording silence of the same length.
                        Arrays.fill(data,(byte)0);
                    }

                    mRecorder.push(track, data, data.length, timestamp);
                    // Integer milliseconds at 16000 bytes per second: 640 bytes adds 40, while 100
                    // bytes adds 6 and the remainder is lost.
                    mRecordAudioTimeStamp += (data.length * 1000 / 16000);
                }
            }
        }
    }

    /**
     * push passes RECORDING_STARTED as the first argument and the file path as the second.
     */
    public static abstract class eventCallback {
        public void onEvent(int track, String record) {

        }
    }
}
