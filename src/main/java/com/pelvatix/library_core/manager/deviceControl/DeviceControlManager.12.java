package com.pelvatix.library_core.manager.deviceControl;

import androidx.annotation.NonNull;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IVodRecordListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.selvenex.ipcam.MediaFetch;
import java.lang.ref.SoftReference;

public class DeviceControlManager implements IDeviceControlManager {

    static final String TAG;

    ScaleTextureView mVideoWindow;          // 预览窗口
    ScaleTextureView mVideoWindow2;         // SplitVideoWindow
    ScaleTextureView mVideoWindow3;         // SplitVideoWindow3

    private int intOffset = 0;//分页查询的历史录像起始位置
    private boolean isStopVodSearch = false;
    private boolean isVodSearching;//正在查询
    MediaFetch mMediaFetch;         // 媒体传输SDK
    SoftReference<IIntCallback> mStartRealPlayCallbackSrf;
    SoftReference<IVodRecordListCallback> mVodRecordListCallbackSrf;
    private SoftReference<IResultCallback> mSnapCallbackSrf;

    boolean mIsPlay = false;
    boolean mStopPlay = false;

    private boolean mIsRecord = false;//是否正在录像
    private boolean mIsSnap = false;//是否在截图中
    private boolean mIsSnapByChannelNum = false;

    GetDeviceListRes.CameraModel mCameraModel;

    private void vodSearch(short channelNum, String startTime, String endTime, short type, short maxResult, @NonNull IVodRecordListCallback listener) {
        // The new listener is stored before the busy check, so a call rejected with -1 still
        // replaces the callback of the search already running.
        mVodRecordListCallbackSrf = new SoftReference<>(listener);
        if (isVodSearching) {
            if (mVodRecordListCallbackSrf.get() != null) {
                mVodRecordListCallbackSrf.get().onError(-1, "数据查询中");
            }
            return;
        }
        isStopVodSearch = false;
        // A new search starts the paged history query from offset 0 and clears any earlier stop
        // request.
        intOffset = 0;

        startPreStartRealPlayOrStartPlayRecord(new VodStartPlayCallback(this,
                channelNum, startTime, endTime, type, maxResult));
    }

    @Override
    public void startRealPlay(boolean isHighQuality, ScaleTextureView videoWindow, ScaleTextureView videoWindow2, ScaleTextureView videoWindow3, @NonNull IIntCallback listener) {
        // The listener is replaced before the duplicate check, so a rejected second start still
        // takes over the stored callback.
        mStartRealPlayCallbackSrf = new SoftReference<>(listener);
        if (mIsPlay) {
            if (mStartRealPlayCallbackSrf.get() != null) {
                mStartRealPlayCallbackSrf.get().onError(-1, "重复开启直播");
            }
            return;
        }
        mVideoWindow = videoWindow;
        mVideoWindow2 = videoWindow2;
        mVideoWindow3 = videoWindow3;
        // The windows and the stop flag are set before the preload starts, so the callback sees
        // this call's windows.
        mStopPlay = false;

        startPreStartRealPlayOrStartPlayRecord(new PreloadStatusCallback(this,
                isHighQuality));

    }

    @Override
    public void vodSeekPlayRecord(int time, IResultCallback listener) {
        // Status 2 is the only state in which playback is accepted. A seek call counts as
        // successful only when it returns 1.
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            if (mMediaFetch.VODSeekPlayRecord(time) == 1) {
                listener.onSuccess();
            } else {
                listener.onError(-2, "相机快进播放失败");
            }
        } else {
            listener.onError(-1, "相机为null或相机未连接");
        }
    }


    /**
     * Error codes: -1 a snap is already running, -2 no MediaFetch, -3 camera status is not 2, -4
     * the path does not end in ".jpg", -5 a camera snap call did not return 1. Stream ids follow
     * startRecord: even ids are the high-quality stream and odd ids the low one. 0/1 is the main
     * stream, 2/3 stream 1 and 4/5 stream 2.
     */
    @Override
    public void snap(boolean isHighQuality, String filePath, IResultCallback snapCallback) {
        // The callback is held only through a SoftReference, so it can be collected once nothing
        // else refers to it, and every report is then skipped. The caller must keep the callback
        // referenced until the snap finishes.
        mSnapCallbackSrf = new SoftReference<>(snapCallback);
        if (mIsSnap) {
            if (mSnapCallbackSrf.get() == null) {
                return;
            }
            mSnapCallbackSrf.get().onError(-1, "截图中");
            return;
        }
        if (mMediaFetch == null) {
            if (mSnapCallbackSrf.get() == null) {
                return;
            }
            mSnapCallbackSrf.get().onError(-2, "未初始化");
            return;
        }
        if (mMediaFetch.QueryCameraStatus() != 2) {
            if (mSnapCallbackSrf.get() == null) {
                return;
            }
            mSnapCallbackSrf.get().onError(-3, "设备不在线");
            return;
        }
        if (!filePath.endsWith(".jpg")) {
            if (mSnapCallbackSrf.get() == null) {
                return;
            }
            mSnapCallbackSrf.get().onError(-4, "图片格式不正确");
            return;
        }
        // The busy flag is set before the first snap call, so a second snap made during these
        // calls is rejected with -1.
        mIsSnap = true;
        mIsSnapByChannelNum = false;
        // The model checks run in this order and the first match wins, so moving a branch changes
        // which streams a model uses when it matches more than one check.
        if (CameraModelHelp.isRealThreeScreen(mCameraModel)) {
            if (1 == mMediaFetch.snap(isHighQuality ? 0 : 1, filePath)) {
                ZtLog.getInstance().e(TAG, "snap: " + filePath);
                // For "a.jpg" the three files are "a.jpg", "a_1.jpg" and "a_2.jpg". String.replace
                // changes every ".jpg" in the path, not only the suffix. If a later snap fails,
                // the files already written stay and -5 is reported.
                String firstPath = filePath.replace(".jpg", "_1.jpg");
                ZtLog.getInstance().e(TAG, "snap: " + firstPath);
                if (1 == mMediaFetch.snap(isHighQuality ? 2 : 3, firstPath)) {
                    String secondPath = filePath.replace(".jpg", "_2.jpg");
                    ZtLog.getInstance().e(TAG, "snap: " + secondPath);
                    if (1 == mMediaFetch.snap(isHighQuality ? 4 : 5, secondPath)) {
                        return;
                    } else {
                        if (mSnapCallbackSrf.get() != null)
                            mSnapCallbackSrf.get().onError(-5, "相机截图失败");
                    }
                } else {
                    if (mSnapCallbackSrf.get() != null)
                        mSnapCallbackSrf.get().onError(-5, "相机截图失败");
                }
            } else {
                if (mSnapCallbackSrf.get() != null)
                    mSnapCallbackSrf.get().onError(-5, "相机截图失败");
            }
        } else if (CameraModelHelp.isThreeScreen(mCameraModel)) {
            // The split camera id decides which stream lands in which file. With id 0, streams 2/3
            // go to "a.jpg" and streams 0/1 go to "a_flip.jpg". With any other id the two are
            // swapped.
            if (CameraModelHelp.getSplitCameraId(mCameraModel) == 0) {
                ZtLog.getInstance().e(TAG, "snap: " + filePath);
                if (1 == mMediaFetch.snap(isHighQuality ? 2 : 3, filePath)) {
                    filePath = filePath.replace(".jpg", "_flip.jpg");
                    ZtLog.getInstance().e(TAG, "snap: " + filePath);
                    if (1 == mMediaFetch.snap(isHighQuality ? 0 : 1, filePath)) {
                        return;
                    } else {
                        if (mSnapCallbackSrf.get() != null)
                            mSnapCallbackSrf.get().onError(-5, "相机截图失败");
                    }
                } else {
                    if (mSnapCallbackSrf.get() != null)
                        mSnapCallbackSrf.get().onError(-5, "相机截图失败");
                }
            } else {
                ZtLog.getInstance().e(TAG, "snap: " + filePath);
                if (1 == mMediaFetch.snap(isHighQuality ? 0 : 1, filePath)) {
                    filePath = filePath.replace(".jpg", "_flip.jpg");
                    ZtLog.getInstance().e(TAG, "snap: " + filePath);
                    if (1 == mMediaFetch.snap(isHighQuality ? 2 : 3, filePath)) {
                        return;
                    } else {
                        if (mSnapCallbackSrf.get() != null)
                            mSnapCallbackSrf.get().onError(-5, "相机截图失败");
                    }
                } else {
                    if (mSnapCallbackSrf.get() != null)
                        mSnapCallbackSrf.get().onError(-5, "相机截图失败");
                }
            }
        } else if (CameraModelHelp.isDoubleScreenWithFlow(mCameraModel)) {
            if (1 == mMediaFetch.snap(isHighQuality ? 0 : 1, filePath)) {
                ZtLog.getInstance().e(TAG, "snap: " + filePath);
                filePath = filePath.replace(".jpg", "_1.jpg");
                ZtLog.getInstance().e(TAG, "snap: " + filePath);
                if (1 == mMediaFetch.snap(isHighQuality ? 2 : 3, filePath)) {
                    return;
                } else {
                    if (mSnapCallbackSrf.get() != null)
                        mSnapCallbackSrf.get().onError(-5, "相机截图失败");
                }
            } else {
                if (mSnapCallbackSrf.get() != null)
                    mSnapCallbackSrf.get().onError(-5, "相机截图失败");
            }
        } else {
            // Only a dual-channel model asked for low quality uses stream 1. Every other case
            // snaps stream 0.
            int flag = 0;
            if (CameraModelHelp.isDoubleChannelNum(mCameraModel)) {
                if (!isHighQuality) {//低流 改为 1
                    ZtLog.getInstance().e(TAG, "snap: isLowQuality");
                    flag = 1;
                } else {//高流 改为 0
                    ZtLog.getInstance().e(TAG, "snap: isHighQuality");
                }
            } else {
                ZtLog.getInstance().e(TAG, "snap: " + 0);
            }
            int result = mMediaFetch.snap(flag, filePath);
            if (1 == result) {
                return;
            } else {
                if (mSnapCallbackSrf.get() != null)
                    mSnapCallbackSrf.get().onError(-5, "相机截图失败");
            }
        }
        // This is reached only after a camera snap fails. Every success path returns earlier with
        // mIsSnap still true, so this method never clears the flag after a successful snap.
        mIsSnap = false;
    }

    /**
     * Uses the same error codes and stream ids as snap. Recording files follow the same pattern:
     * "a.mp4", "a_1.mp4" and "a_2.mp4".
     */
    @Override
    public void startRecord(boolean isHighQuality, String filePath, IResultCallback listener) {
        if (mIsRecord) {
            listener.onError(-1, "录制中");
            return;
        }
        if (mMediaFetch == null) {
            listener.onError(-2, "未初始化");
            return;
        }
        if (mMediaFetch.QueryCameraStatus() != 2) {
            listener.onError(-3, "设备不在线");
            return;
        }
        if (!filePath.endsWith(".mp4")) {
            listener.onError(-4, "录像格式不正确");
            return;
        }
        // Set before the camera calls so a concurrent start is rejected. Every failure path below
        // resets it to false.
        mIsRecord = true;
        if (CameraModelHelp.isRealThreeScreen(mCameraModel)) {
            if (1 == mMediaFetch.startRecord(isHighQuality ? 0 : 1, filePath)) {//0 主流 1 低流
                String firstPath = filePath.replace(".mp4", "_1.mp4");
                if (1 == mMediaFetch.startRecord(isHighQuality ? 2 : 3, firstPath)) {//2 1号流 主流 3 1号流低流
                    String secondPath = filePath.replace(".mp4", "_2.mp4");
                    if (1 == mMediaFetch.startRecord(isHighQuality ? 4 : 5, secondPath)) {//4 2号流 主流 5 2号流低流
                        mIsRecord = true;
                        if (listener == null) {
                            return;
                        }
                        listener.onSuccess();
                        return;
                    } else {
                        // A later stream failed after earlier ones started. stopRecord() is called
                        // before the flag is cleared and -5 is reported. When the first start
                        // fails, nothing is started and stopRecord() is not called.
                        mMediaFetch.stopRecord();
                    }
                } else {
                    mMediaFetch.stopRecord();
                }
            }
            mIsRecord = false;
            if (listener != null) {
                listener.onError(-5, "相机开启录像失败");
            }
            ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
            return;
        } else if (CameraModelHelp.isThreeScreen(mCameraModel)) {
            if (1 == mMediaFetch.startRecord(isHighQuality ? 0 : 1, filePath)) {//0 主流 1 低流
                filePath = filePath.replace(".mp4", "_1.mp4");
                if (1 == mMediaFetch.startRecord(isHighQuality ? 2 : 3, filePath)) {//2 1号流 主流 3 1号流低流
                    mIsRecord = true;
                    if (listener == null) {
                        return;
                    }
                    listener.onSuccess();
                    return;
                } else {
                    mMediaFetch.stopRecord();
                }
            }
            mIsRecord = false;
            if (listener != null) {
                listener.onError(-5, "相机开启录像失败");
            }
            ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
            return;
        } else if (CameraModelHelp.isDoubleScreenWithFlow(mCameraModel)) {
            if (1 == mMediaFetch.startRecord(isHighQuality ? 0 : 1, filePath)) {//0 主流 1 低流
                filePath = filePath.replace(".mp4", "_1.mp4");
                if (1 == mMediaFetch.startRecord(isHighQuality ? 2 : 3, filePath)) {//2 1号流 主流 3 1号流低流
                    mIsRecord = true;
                    if (listener == null) {
                        return;
                    }
                    listener.onSuccess();
                    return;
                } else {
                    mMediaFetch.stopRecord();
                }
            }
            mIsRecord = false;
            if (listener != null) {
                listener.onError(-5, "相机开启录像失败");
            }
            ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
            return;
        } else {
            // Only a dual-channel model asked for low quality records stream 1. Every other case
            // records stream 0.
            int result = 0;
            if (CameraModelHelp.isDoubleChannelNum(mCameraModel)) {
                ZtLog.getInstance().e(TAG, "startRecord 支持双通道 isHighQuality = " + isHighQuality);
                if (!isHighQuality) {//低流 改为 1
                    result = mMediaFetch.startRecord(1, filePath);
                } else {//高流 改为 0
                    result = mMediaFetch.startRecord(0, filePath);
                }
            } else {
                ZtLog.getInstance().e(TAG, "startRecord 单通道");
                result = mMediaFetch.startRecord(0, filePath);
            }

            if (result == 1) {
                mIsRecord = true;
                if (listener == null) {
                    return;
                }
                listener.onSuccess();
                return;
            } else {
                mIsRecord = false;
                if (listener != null) {
                    listener.onError(-5, "相机开启录像失败");
                }
                ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
                return;
            }
        }

    }

}
