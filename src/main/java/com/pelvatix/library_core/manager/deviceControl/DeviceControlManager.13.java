package com.pelvatix.library_core.manager.deviceControl;

import android.graphics.RectF;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IVodRecordListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.Record;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.selvenex.ipcam.MultiViewParams;
import com.selvenex.ipcam.MediaFetch;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 相机控制及回调逻辑封装类
 */
public class DeviceControlManager implements IDeviceControlManager {
    final static String TAG = DeviceControlManager.class.getSimpleName();

    MediaFetch mMediaFetch;
    GetDeviceListRes.CameraModel mCameraModel;
    private Disposable getDeviceIsOnlineDisposable;

    private CompositeDisposable startKeepAliveDisposables = new CompositeDisposable();

    SoftReference<IIntCallback> mStartRealPlayCallbackSrf;

    private ArrayList<Record> mRrecordList = new ArrayList<>();
    private String mStartTime;
    private String mEndTime;
    private boolean isVodSearching;
    SoftReference<IVodRecordListCallback> mVodRecordListCallbackSrf;

    public DeviceControlManager(GetDeviceListRes.CameraModel cameraModel) {
        this.mCameraModel = cameraModel;
    }

    /**
     * Pages a VOD record search between startTime and endTime. startIndex and endIndex go to the
     * native call as offset and count, as the log labels them.
     */
    void _vodSearch(short videoType, String startTime, String endTime, short startIndex, short endIndex) {
        // Registered on every search so results are routed back to this manager.
        mMediaFetch.setVodSearchCallback(mVodSearchCallback);
        mStartTime = startTime;
        mEndTime = endTime;

        // Offset 0 starts a new query, so earlier pages are dropped; later offsets append to the
        // same list.
        if (startIndex == 0){
            mRrecordList.clear();
        }
        ZtLog.getInstance().e(TAG, "_vodSearch videoType = " + videoType + ", startTime = " + startTime + ", endTime = " + endTime
                + ", offset = " + startIndex + ", count = " + endIndex);
        // Returns 1 when the search was accepted, and isVodSearching tracks that; any other value
        // reports -6 to the callback.
        int result = mMediaFetch.VODSearch(videoType, startTime, endTime, startIndex, endIndex);
        if (1 != result) {
            if (mVodRecordListCallbackSrf.get() != null) {
                mVodRecordListCallbackSrf.get().onError(-6, "查询相机录像数据异常");
            }
            isVodSearching = false;

        } else {
            isVodSearching = true;
        }
    }

    /**
     * Starts live play for the camera's layout: true three-lens, split three-lens, dual, or
     * single. view2 and view3 are used only by the multi-view layouts.
     */
    void _startRealPlay(final boolean isHd, final ScaleTextureView view1, ScaleTextureView view2, ScaleTextureView view3) {
        int result;
        if (CameraModelHelp.isRealThreeScreen(mCameraModel)) {
            // The I-frame request is asynchronous; playback starts without waiting for its
            // callback, which only logs.
            setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), !isHd ? 1 : 0, new IResultCallback() {
                @Override
                public void onError(int error, String msg) {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 0 setCameraForceIframe error");
                }

                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 0 setCameraForceIframe success");
                }
            });
            // Channels come in pairs, even for HD and odd for SD: HD plays 0, 2, 4 and SD plays 1,
            // 3, 5. Each force-I-frame request targets the same channel as the play call after it.
            result = mMediaFetch.StartRealPlay(!isHd ? 1 : 0, view1);
            ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 0 result = " + result);


            setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHd ? 2 : 3, new IResultCallback() {
                @Override
                public void onError(int error, String msg) {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 2 setCameraForceIframe error");
                }

                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 2 setCameraForceIframe success");
                }
            });
            result = mMediaFetch.StartRealPlay(isHd ? 2 : 3, view2);
            ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 2 result = " + result);

            setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHd ? 4 : 5, new IResultCallback() {
                @Override
                public void onError(int error, String msg) {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 4 setCameraForceIframe error");
                }

                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 4 setCameraForceIframe success");
                }
            });
            // result keeps only this last call, so a failure on channel 0 or 2 is logged but does
            // not reach the error callback.
            result = mMediaFetch.StartRealPlay(isHd ? 4 : 5, view3);
            ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 4 result = " + result);
        } else if (CameraModelHelp.isFakeThreeScreen(mCameraModel)) {
            // Starts as failure, so a split camera id other than 0 or 1 ends in the -3 error
            // callback.
            result = 0;
            int splitCamera = CameraModelHelp.getSplitCameraId(mCameraModel);
            ArrayList<ArrayList<Integer>> splitPoints = CameraModelHelp.getSplitPoints(mCameraModel);
            // Split id 0: view1 shows the secondary channel (2/3) and the main channel (0/1) is
            // cut into view2 and view3.
            if (splitCamera == 0) {
                setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHd ? 2 : 3, new IResultCallback() {

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 setCameraForceIframe code = " + code + ",error = " + error);
                    }

                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 setCameraForceIframe success");
                    }
                });
                result = mMediaFetch.StartRealPlay(isHd ? 2 : 3, view1);
                ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 result = " + result);

                setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), !isHd ? 1 : 0, new IResultCallback() {
                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 0 " + " code = " + code + ",error = " + error);
                    }

                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 0 setCameraForceIframe success");
                    }
                });
                MultiViewParams params = new MultiViewParams();
                params.mChannelID = !isHd ? 1 : 0;
                RectF rect1 = null;
                RectF rect2 = null;
                for (int i = 0; i < splitPoints.size(); i++) {
                    if (splitPoints.get(i).get(0) == 0) {
                        // Each split row reads [tag, left, top, right, bottom] in percent, scaled
                        // to 0..1 fractions; e.g. [0, 0, 50, 100, 100] becomes RectF(0, 0.5, 1,
                        // 1). A later row with the same tag replaces an earlier one.
                        rect2 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                    }
                    if (splitPoints.get(i).get(0) == 1) {
                        rect1 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                    }
                }
                // The row tagged 0 goes to view2 and the row tagged 1 to view3, the same mapping
                // as the secondary-split branch despite the swapped local names. Both rows must be
                // present because the logging below dereferences both rects.
                params.mRect1 = rect2;
                params.mView1 = view2;
                params.mRect2 = rect1;
                params.mView2 = view3;
                result = mMediaFetch.StartRealPlay(params);
                ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay mRect1  = " + params.mRect1.left + "," + params.mRect1.top + "," + params.mRect1.right + "," + params.mRect1.bottom);
                ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay mRect2  = " + params.mRect2.left + "," + params.mRect2.top + "," + params.mRect2.right + "," + params.mRect2.bottom);
            }
            // Split id 1: view1 shows the main channel and the secondary channel is cut into view2
            // and view3.
            if (splitCamera == 1) {

                setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), !isHd ? 1 : 0, new IResultCallback() {
                    @Override
                    public void onError(int error, String msg) {
                        ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 setCameraForceIframe error");
                    }

                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 setCameraForceIframe success");
                    }
                });
                result = mMediaFetch.StartRealPlay(!isHd ? 1 : 0, view1);
                ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 result = " + result);

                setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHd ? 2 : 3, new IResultCallback() {
                    @Override
                    public void onError(int error, String msg) {
                        ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 setCameraForceIframe error");
                    }

                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 setCameraForceIframe success");
                    }
                });

                MultiViewParams params = new MultiViewParams();
                params.mChannelID = isHd ? 2 : 3;
                RectF rect1 = null;
                RectF rect2 = null;
                for (int i = 0; i < splitPoints.size(); i++) {
                    if (splitPoints.get(i).get(0) == 0) {
                        rect1 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                    }
                    if (splitPoints.get(i).get(0) == 1) {
                        rect2 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                    }

                }
                params.mView1 = view2;
                params.mRect1 = rect1;
                params.mView2 = view3;
                params.mRect2 = rect2;
                result = mMediaFetch.StartRealPlay(params);
                ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 result = " + result);

            }
        } else {
            if (CameraModelHelp.isDoubleScreenWithFlow(mCameraModel)) {
                setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), !isHd ? 1 : 0, new IResultCallback() {
                    @Override
                    public void onError(int error, String msg) {
                        ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 0 setCameraForceIframe error");
                    }

                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 0 setCameraForceIframe success");
                    }
                });
                result = mMediaFetch.StartRealPlay(!isHd ? 1 : 0, view1);
                ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 0 result = " + result);


                setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHd ? 2 : 3, new IResultCallback() {
                    @Override
                    public void onError(int error, String msg) {
                        ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 2 setCameraForceIframe error");
                    }

                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 2 setCameraForceIframe success");
                    }
                });
                result = mMediaFetch.StartRealPlay(isHd ? 2 : 3, view2);
                ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 2 result = " + result);
            } else {
                //正常逻辑
                setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHd || !CameraModelHelp.isDoubleChannelNum(mCameraModel) ? 0 : 1, new IResultCallback() {
                    @Override
                    public void onError(int error, String msg) {
                        ZtLog.getInstance().e(TAG, "302&401&单目设备 StartRealPlay setCameraForceIframe onError code=" + error + ", error=" + msg);
                    }

                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "302&401&单目设备 StartRealPlay setCameraForceIframe");
                    }
                });
                if (CameraModelHelp.isDoubleScreen(mCameraModel)) {
                    MultiViewParams params = new MultiViewParams();
                    params.mChannelID = isHd || !CameraModelHelp.isDoubleChannelNum(mCameraModel) ? 0 : 1;
                    // One stream is split horizontally: the top half goes to view1 and the bottom
                    // half to view2.
                    params.mRect1 = new RectF(0, 0, 1, 0.5f);
                    params.mView1 = view1;
                    params.mRect2 = new RectF(0, 0.5f, 1, 1);
                    params.mView2 = view2;
                    ZtLog.getInstance().e(TAG, "302&401 startRealPlay mRect1  = "+params.mRect1.left+","+params.mRect1.top+","+params.mRect1.right+","+ params.mRect1.bottom);
                    ZtLog.getInstance().e(TAG, "302&401 startRealPlay mRect2  = "+params.mRect2.left+","+params.mRect2.top+","+params.mRect2.right+","+ params.mRect2.bottom);
                    result = mMediaFetch.StartRealPlay(params);
                } else {
                    result = mMediaFetch.StartRealPlay(isHd || !CameraModelHelp.isDoubleChannelNum(mCameraModel) ? 0 : 1, view1);
                }
                ZtLog.getInstance().e(TAG, "StartRealPlay channelNo=" + (isHd || !CameraModelHelp.isDoubleChannelNum(mCameraModel) ? 0 : 1));
            }
        }
        // The native call reports 1 for success; any other value maps to error -3.
        if (result == 1) {
            ZtLog.getInstance().e(TAG, "StartRealPlay 播放成功");
        } else {
            // The callback is held softly and may already be collected, so a cleared reference
            // skips the report.
            if (mStartRealPlayCallbackSrf.get() != null) {
                mStartRealPlayCallbackSrf.get().onError(-3, "相机播放失败");
            }
            ZtLog.getInstance().e(TAG, "StartRealPlay 播放失败");
            ZtLog.getInstance().e(TAG, "StartRealPlay  setView");
        }
    }

    /**
     * Queries the platform online status on io and handles the answer on the main thread.
     * iCallback receives 1 for online, 2 for asleep and 0 otherwise.
     */
    private void getDeviceIsOnline(boolean isAlive, IIntCallback iCallback) {
        ZtLog.getInstance().e(TAG, "getDeviceIsOnline time --> " + System.currentTimeMillis());
        PlatformManager.getRequestService().getDeviceOnlineStatus(mCameraModel.getDdnsHost(), mCameraModel.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    public void onSubscribe(Disposable d) {
                        // Each retry replaces this with the newest subscription.
                        getDeviceIsOnlineDisposable = d;
                    }

                    public void onNext(Integer res) {
                        ZtLog.getInstance().d(TAG, "<getDeviceIsOnline> res=" + res);
                        ZtLog.getInstance().e(TAG, "getDeviceIsOnline() onSuccess --> model=" + res);
                        switch (res) {
                            // Statuses 2 and 3 both mean asleep. 2 is reported at once, then the
                            // wake result is polled. With isAlive, low-power models are woken
                            // first and polling uses 500; otherwise it uses 4000.
                            case 2:
                            case 3:
                                iCallback.onSuccess(2);
                                if (isAlive) {
                                    if (CameraModelHelp.isLowPowerConsumption(mCameraModel)) {
                                        wakeupBell(mCameraModel.getDdnsHost(), mCameraModel.getUid(), null);
                                    }
                                    getWakeupResult(500, iCallback);
                                    ZtLog.getInstance().e(TAG, "getDeviceIsOnline 休眠 & 重连");
                                    break;
                                } else {
                                    ZtLog.getInstance().e(TAG, "getDeviceIsOnline 休眠 & 直接获取状态");
                                    getWakeupResult(4000, iCallback);
                                    break;
                                }
                            case 1:
                                ZtLog.getInstance().e(TAG, "getDeviceIsOnline 在线");
                                if (iCallback != null) {
                                    iCallback.onSuccess(1);
                                    break;
                                }
                                break;
                            // Any status other than 1, 2 or 3 reports 0.
                            default:
                                iCallback.onSuccess(0);
                                break;
                        }
                    }

                    // Low-power models are woken and polled. All other models re-issue the status
                    // request immediately, with no delay or retry limit.
                    public void onError(Throwable t) {
                        ZtLog.getInstance().e(TAG, "<getDeviceIsOnline> res=" + t.getMessage());
                        if (CameraModelHelp.isLowPowerConsumption(mCameraModel)) {
                            wakeupBell(mCameraModel.getDdnsHost(), mCameraModel.getUid(), null);
                            getWakeupResult(4000, iCallback);
                            return;
                        }
                        getDeviceIsOnline(isAlive, iCallback);
                    }

                    public void onComplete() {
                    }
                });
    }

    private void _startKeepAlive(final int delay) {
        // Emits one value after delay seconds. takeUntil with a predicate still passes the
        // matching item downstream before completing, so onKeepAliveTick runs once per call either
        // way.
        Observable observable = Observable.just("123").delay(delay, TimeUnit.SECONDS)
                .takeUntil(s -> shouldStopKeepAlive(this, s));
        // Kept in the composite so that disposing it cancels ticks still waiting out their delay.
        // The tick runs on an io thread, not the main thread.
        this.startKeepAliveDisposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(s -> {
                    this.onKeepAliveTick((String) s);
                }));
    }

}
