package com.pelvatix.library_core.manager.deviceControl;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import com.pelvatix.library_core.callback.IBatteryAndCruiseStatusCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IVodDownloadCallback;
import com.pelvatix.library_core.callback.IVodRecordListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.UpdateDefaultPresetPointReq;
import com.pelvatix.library_core.platform.bean.request.UpdatePresetPointNameReq;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.UpdateDefaultPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.UpdatePresetPointNameRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * Controls one camera through a MediaFetch: live view, talk, recording, playback and download of
 * stored video, and preset and cruise settings on the platform. Camera commands here first require
 * mMediaFetch to be set and a status of 2, the only value treated as online.
 */
public class DeviceControlManager implements IDeviceControlManager {

    static final String TAG;

    GetDeviceListRes.CameraModel mCameraModel;
    MediaFetch mMediaFetch;
    boolean mIsPlay = false;
    boolean mStopPlay = false;
    private boolean isStopVodSearch = false;
    private boolean isVodSearching;
    private boolean mIsTalk;
    private boolean mIsSnap;
    private boolean mIsRecord;
    boolean mIsPlayRecord = false;

    ScaleTextureView mVideoWindow, mVideoWindow2, mVideoWindow3;
    /**
     * Caller callbacks are held through SoftReference so they can be reclaimed; code reading them
     * must handle get() returning null.
     */
    SoftReference<IIntCallback> mStartRealPlayCallbackSrf;
    SoftReference<IResultCallback> mStartReverseVideoResultCallbackSrf;
    private SoftReference<IResultCallback> mSnapCallbackSrf;
    private SoftReference<IResultCallback> mStartTalkCallbackSrf;
    private SoftReference<IpcCameraCallback> mIpcCameraCallbackRef;
    SoftReference<IVodDownloadCallback> mVodDownloadCallbackSrf;
    SoftReference<IResultCallback> mVodStartPlayRecordCallbackSrf;
    SoftReference<IVodRecordListCallback> mVodRecordListCallbackSrf;

    @Override
    public void startTalk(boolean isEnableAGC, IResultCallback callback) {
        // Checks run in this order (duplicate, init, online) and give -1, -2, -3; the callback is
        // stored only after all pass.
        if (mIsTalk) {
            callback.onError(-1, "重复开启对讲");
            return;
        }
        if (mMediaFetch == null) {
            callback.onError(-2, "未初始化");
            return;
        }
        // 判断相机是否在线
        int cameraStatus = mMediaFetch.QueryCameraStatus();
        if (cameraStatus != 2) {
            callback.onError(-3, "设备不在线");
            return;
        }
        // The callback is kept for a later result; this method never calls onSuccess itself.
        mStartTalkCallbackSrf = new SoftReference<>(callback);
        mMediaFetch.setTalkAgc(isEnableAGC);
        mMediaFetch.startTalk();
        // Set only after startTalk() is issued, so an early return leaves the flag as it was.
        mIsTalk = true;
    }

    @Override
    public void stopRealPlay(IResultCallback callback) {
        // Set before any check, so it stays true even when this call reports an error.
        mStopPlay = true;
        if (mMediaFetch == null) {
            callback.onError(-2, "未初始化");
        } else {
            // 判断相机是否在线
            int cameraStatus = mMediaFetch.QueryCameraStatus();
            if (cameraStatus != 2) {
                callback.onError(-3, "设备不在线");
            } else {
                // Pending live-view or playback starts are ended first. Talk and recording are
                // then stopped before the stream itself; their results go to empty callbacks and
                // do not change the result of this call.
                endPreStartRealPlayOrStartPlayRecord();
                if (mIsTalk) {
                    mIsTalk = true;
                    endTalk(new IResultCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int code, String error) {

                        }
                    });
                }
                if (mIsSnap) {
                    mIsSnap = false;
                }
                if (mIsRecord) {
                    stopRecord(new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            mIsRecord = false;
                        }

                        @Override
                        public void onError(int code, String error) {

                        }
                    });
                }
                mMediaFetch.StopRealPlay();
                mIsPlay = false;
                mVideoWindow = null;
                mVideoWindow2 = null;
                mVideoWindow3 = null;
                // Clearing the soft references makes later get() return null, so events arriving
                // after the stop find no caller callback.
                if (mStartRealPlayCallbackSrf != null) {
                    mStartRealPlayCallbackSrf.clear();
                }
                if (mStartReverseVideoResultCallbackSrf != null) {
                    mStartReverseVideoResultCallbackSrf.clear();
                }
                if (mSnapCallbackSrf != null) {
                    mSnapCallbackSrf.clear();
                }
                if (mStartTalkCallbackSrf != null) {
                    mStartTalkCallbackSrf.clear();
                }
                if (mIpcCameraCallbackRef != null) {
                    mIpcCameraCallbackRef.clear();
                }

                // Success is reported only when the camera was initialized and online.
                callback.onSuccess();
            }
        }
    }

    @Override
    public void stopRecord(IResultCallback callback) {
        if (mMediaFetch == null) {
            callback.onError(-2, "未初始化");
        } else {
            // 判断相机是否在线
            int cameraStatus = mMediaFetch.QueryCameraStatus();
            if (cameraStatus != 2) {
                callback.onError(-3, "设备不在线");
            } else {
                // When nothing is recording this succeeds without asking the camera, but only
                // after the init and online checks have passed.
                if (!mIsRecord) {
                    mIsRecord = false;
                    if (null != callback) {
                        callback.onSuccess();
                    }
                    return;
                }
                int ret = mMediaFetch.stopRecord();
                // The camera reports success as 1; on any other value mIsRecord stays true, so the
                // stop can be tried again.
                if (1 == ret) {
                    mIsRecord = false;
                    if (null != callback) {
                        callback.onSuccess();
                    }
                } else {
                    callback.onError(-4, "相机停止录像错误");
                }
            }
        }
    }

    @Override
    public void stopVodSearch() {
        // Only local flags and the list callback are reset; no command is sent to the camera here.
        isStopVodSearch = true;
        isVodSearching = false;
        if (mVodRecordListCallbackSrf != null) {
            mVodRecordListCallbackSrf.clear();
        }
        mIsSnap = false;
    }

    @Override
    public void switchCameraCruiseEnable(String title, String uid, boolean isCruisePattern, IResultCallback callback) {
        // Current settings are fetched first so the start and end cruise times and the cruise-time
        // flag are sent again unchanged, alongside the requested pattern. If the fetch fails the
        // error goes to callback and nothing is written.
        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + batteryAndCruiseStatusModel);
                setCameraCruiseData(title, uid, isCruisePattern, batteryAndCruiseStatusModel.getStartCruiseTime(),
                                    batteryAndCruiseStatusModel.getEndCruiseTime(), batteryAndCruiseStatusModel.getIsCruisePattern()
                        , batteryAndCruiseStatusModel.getIsCruiseTime(), new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                callback.onSuccess();
                                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable > success");
                            }

                            @Override
                            public void onError(int code, String error) {
                                callback.onError(code, error);
                                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable > code=" + code + ", error=" + error);
                            }
                        });
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable getBatteryAndCruiseStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void updateDevicePresetIsDefault(final int index, final int isDefault, final IResultCallback callback) {
        // mCameraModel must be set before this call; its uid names the device in the request.
        ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> uid=" + mCameraModel.getUid() + "isDefault=" + isDefault + "index=" + index);
        // The request runs on the io scheduler and the callback is invoked on the main thread.
        PlatformManager.getRequestService().updateDefaultPresetPoint(new UpdateDefaultPresetPointReq(mCameraModel.getUid(), index, isDefault)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpdateDefaultPresetPointRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UpdateDefaultPresetPointRes res) {
                ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> res=" + res.toString());
                // 200 is the only code treated as success; any other code and message go to the
                // caller unchanged.
                if (res.getCode() == 200) {
                    callback.onSuccess();
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> res=" + e.getMessage());
                // Failures without a server response all map to this one fixed code, with the
                // throwable's text as the message.
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void updateDevicePresetName(final int index, final String title, final IResultCallback callback) {
        // mCameraModel must be set; threading and result handling match
        // updateDevicePresetIsDefault.
        ZtLog.getInstance().d(TAG, "<updateDevicePresetName> uid=" + mCameraModel.getUid() + "name=" + title + "index=" + index);
        PlatformManager.getRequestService().updatePresetPointName(new UpdatePresetPointNameReq(mCameraModel.getUid()
                , title, index)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdatePresetPointNameRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UpdatePresetPointNameRes res) {
                ZtLog.getInstance().d(TAG, "<updateDevicePresetName> res=" + res.toString());
                // 200 is the only success code; other codes and messages are passed through.
                if (res.getCode() == 200) {
                    callback.onSuccess();
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG, "<updateDevicePresetName> res=" + e.getMessage());
                // Same fixed code as for other failures without a server response.
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public int vodGetCurrentTimestamp() {
        // Returns -1 when there is no MediaFetch or the camera is offline; otherwise the camera's
        // value is passed through.
        int time = -1;
        if (mMediaFetch != null) {
            int cameraStatus = mMediaFetch.QueryCameraStatus();
            if (cameraStatus != 2) {
                return time;
            }
            time = mMediaFetch.VODGetCurrentTimestamp();
        }
        return time;
    }

    @Override
    public int vodGetRecordTotalTime() {
        // Same -1 rule as vodGetCurrentTimestamp.
        int time = -1;
        if (mMediaFetch != null) {
            int cameraStatus = mMediaFetch.QueryCameraStatus();
            if (cameraStatus != 2) {
                return time;
            }
            time = mMediaFetch.VODGetRecordTotalTime();
        }
        return time;
    }

    @Override
    public void vodPauseResumePlayRecord(int flag, IResultCallback callback) {
        // 判断相机是否在线
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            // Only 0 and 1 are accepted; by the error messages, 0 resumes and 1 pauses. The camera
            // reports success as 1.
            if (flag >= 0 && flag <= 1) {
                if (mMediaFetch.VODPauseResumePlayRecord(flag) != 1) {
                    if (flag == 0) {
                        callback.onError(-3, "相机恢复播放失败");
                    } else {
                        callback.onError(-3, "相机暂停播放失败");
                    }
                } else {
                    callback.onSuccess();
                }
            } else {
                callback.onError(-2, "flag参数异常");
            }
        } else {
            callback.onError(-1, "相机为null或相机未连接");
        }
    }

    @Override
    public void vodStartDownload(final int startTime, final int endTime, int channel, @NonNull String filePath,
                                 @NonNull IVodDownloadCallback callback) {
        mVodDownloadCallbackSrf = new SoftReference<>(callback);
        // Any running download is stopped first; the start range and file path travel inside the
        // callback given to that stop.
        vodStopDownload(new VodDownloadResultCallback(this, callback, startTime, endTime, filePath));
    }

    @Override
    public void vodStartPlayRecord(String filePath, ScaleTextureView videoWindow1, ScaleTextureView videoWindow2, ScaleTextureView videoWindow3, IResultCallback callback) {
        // Stored before the checks, so it replaces any earlier playback callback even when this
        // call then fails.
        mVodStartPlayRecordCallbackSrf = new SoftReference<>(callback);
        if (mMediaFetch == null) {
            callback.onError(-2, "未初始化");
        } else {
            // 判断相机是否在线
            int cameraStatus = mMediaFetch.QueryCameraStatus();
            if (cameraStatus != 2) {
                callback.onError(-3, "设备不在线");
            } else {
                mIsPlayRecord = true;
                // Any earlier playback is stopped before the new one starts. mIsPlayRecord is
                // already set at this point, whichever layout follows.
                mMediaFetch.VODStopPlayRecord();
                if (CameraModelHelp.isRealThreeScreen(mCameraModel)) {
                    // Each channel is shown full-frame in its own window; mRect2 still gets a full
                    // rect although mView2 is null.
                    MultiViewParams[] multiViewParams = new MultiViewParams[3];
                    MultiViewParams multiViewParams1 = new MultiViewParams();
                    multiViewParams1.mChannelID = 0;
                    multiViewParams1.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams1.mView1 = videoWindow1;
                    multiViewParams1.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams1.mView2 = null;
                    multiViewParams[0] = multiViewParams1;

                    MultiViewParams multiViewParams2 = new MultiViewParams();
                    multiViewParams2.mChannelID = 2;
                    multiViewParams2.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams2.mView1 = videoWindow2;
                    multiViewParams2.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams2.mView2 = null;
                    multiViewParams[1] = multiViewParams2;

                    MultiViewParams multiViewParams3 = new MultiViewParams();
                    multiViewParams3.mChannelID = 4;
                    multiViewParams3.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams3.mView1 = videoWindow3;
                    multiViewParams3.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams3.mView2 = null;
                    multiViewParams[2] = multiViewParams3;

                    mMediaFetch.VODStartPlayRecord(filePath, multiViewParams);
                } else if (CameraModelHelp.isFakeThreeScreen(mCameraModel)) {
                    int splitCameraId = CameraModelHelp.getSplitCameraId(mCameraModel);
                    ArrayList<ArrayList<Integer>> splitPoints = CameraModelHelp.getSplitPoints(mCameraModel);
                    // The split channel's frame is cut into two rects shown in windows 2 and 3,
                    // while the other channel fills window 1. Only split IDs 0 and 1 lead to a
                    // playback call; any other ID starts nothing.
                    if (splitCameraId == 0) {
                        MultiViewParams multiViewParams1 = new MultiViewParams();
                        multiViewParams1.mChannelID = 0;
                        RectF rectF1 = null, rectF2 = null;
                        for (int i = 0; i < splitPoints.size(); i++) {
                            if (splitPoints.get(i).get(0) == 0) {
                                // Each split-point entry is [region, left, top, right, bottom] in
                                // percent. Region 0 gives rect1 and region 1 gives rect2. Dividing
                                // by 100 turns percents into view fractions, e.g. [0, 0, 0, 50,
                                // 100] becomes RectF(0, 0, 0.5, 1.0), the left half. If no entry
                                // has a region its rect stays null; if several do, the last one
                                // wins.
                                rectF1 = new RectF(splitPoints.get(i).get(1) / 100.0f, splitPoints.get(i).get(2) / 100.0f, splitPoints.get(i).get(3) / 100.0f, splitPoints.get(i).get(4) / 100.0f);
                            }
                            if (splitPoints.get(i).get(0) == 1) {
                                rectF2 = new RectF(splitPoints.get(i).get(1) / 100.0f, splitPoints.get(i).get(2) / 100.0f, splitPoints.get(i).get(3) / 100.0f, splitPoints.get(i).get(4) / 100.0f);
                            }
                        }
                        multiViewParams1.mRect1 = rectF1;
                        multiViewParams1.mView1 = videoWindow2;
                        multiViewParams1.mRect2 = rectF2;
                        multiViewParams1.mView2 = videoWindow3;
                        MultiViewParams[] multiViewParams = new MultiViewParams[2];
                        multiViewParams[0] = multiViewParams1;

                        MultiViewParams multiViewParams2 = new MultiViewParams();
                        multiViewParams2.mChannelID = 2;
                        multiViewParams2.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                        multiViewParams2.mView1 = videoWindow1;
                        multiViewParams2.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                        multiViewParams2.mView2 = null;
                        multiViewParams[1] = multiViewParams2;

                        mMediaFetch.VODStartPlayRecord(filePath, multiViewParams);
                    }
                    // Same layout as for ID 0 with the channels swapped: channel 2 is split and
                    // channel 0 fills window 1.
                    if (splitCameraId == 1) {
                        MultiViewParams multiViewParams1 = new MultiViewParams();
                        multiViewParams1.mChannelID = 2;
                        RectF rectF1 = null, rectF2 = null;
                        for (int i = 0; i < splitPoints.size(); i++) {
                            if (splitPoints.get(i).get(0) == 0) {
                                rectF1 = new RectF(splitPoints.get(i).get(1) / 100.0f, splitPoints.get(i).get(2) / 100.0f, splitPoints.get(i).get(3) / 100.0f, splitPoints.get(i).get(4) / 100.0f);
                            }
                            if (splitPoints.get(i).get(0) == 1) {
                                rectF2 = new RectF(splitPoints.get(i).get(1) / 100.0f, splitPoints.get(i).get(2) / 100.0f, splitPoints.get(i).get(3) / 100.0f, splitPoints.get(i).get(4) / 100.0f);
                            }
                        }
                        multiViewParams1.mRect1 = rectF1;
                        multiViewParams1.mView1 = videoWindow2;
                        multiViewParams1.mRect2 = rectF2;
                        multiViewParams1.mView2 = videoWindow3;
                        MultiViewParams[] multiViewParams = new MultiViewParams[2];
                        multiViewParams[0] = multiViewParams1;

                        MultiViewParams multiViewParams2 = new MultiViewParams();
                        multiViewParams2.mChannelID = 0;
                        multiViewParams2.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                        multiViewParams2.mView1 = videoWindow1;
                        multiViewParams2.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                        multiViewParams2.mView2 = null;
                        multiViewParams[1] = multiViewParams2;

                        mMediaFetch.VODStartPlayRecord(filePath, multiViewParams);
                    }
                } else if (CameraModelHelp.isDoubleScreenWithFlow(mCameraModel)) {
                    MultiViewParams[] multiViewParams = new MultiViewParams[2];
                    MultiViewParams multiViewParams1 = new MultiViewParams();
                    multiViewParams1.mChannelID = 0;
                    multiViewParams1.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams1.mView1 = videoWindow1;
                    multiViewParams1.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams1.mView2 = null;
                    multiViewParams[0] = multiViewParams1;

                    MultiViewParams multiViewParams2 = new MultiViewParams();
                    multiViewParams2.mChannelID = 2;
                    multiViewParams2.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams2.mView1 = videoWindow2;
                    multiViewParams2.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams2.mView2 = null;
                    multiViewParams[1] = multiViewParams2;

                    mMediaFetch.VODStartPlayRecord(filePath, multiViewParams);
                } else if (CameraModelHelp.isDoubleScreen(mCameraModel)) {
                    MultiViewParams[] multiViewParams = new MultiViewParams[1];
                    MultiViewParams multiViewParams1 = new MultiViewParams();
                    multiViewParams1.mChannelID = 0;
                    // One channel carries both views stacked: the top half of the frame goes to
                    // window 1, the bottom half to window 2.
                    multiViewParams1.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 0.5f);
                    multiViewParams1.mView1 = videoWindow1;
                    multiViewParams1.mRect2 = new RectF(0.0f, 0.5f, 1.0f, 1.0f);
                    multiViewParams1.mView2 = videoWindow2;
                    multiViewParams[0] = multiViewParams1;

                    mMediaFetch.VODStartPlayRecord(filePath, multiViewParams);
                } else {
                    mMediaFetch.VODStartPlayRecord(filePath, videoWindow1);
                }
            }
        }
    }
}
