package com.pelvatix.library_core.manager.deviceControl;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;
import com.pelvatix.library_core.callback.IBatteryAndCruiseStatusCallback;
import com.pelvatix.library_core.callback.ICameraStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.CallSettingReq;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.SaveCallRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MediaFetchFactory;
import com.selvenex.ipcam.VideoInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * 设备控制
 * <p>
 * 主要包含 相机预加载 关闭预加载 启动对讲 停止对讲等相机控制业务
 */
public class DeviceControlManager implements IDeviceControlManager {
    static final String TAG;
    /// 相机预加载的结果信息回调
    private SoftReference<IpcCameraCallback> mIpcCameraCallbackRef;
    GetDeviceListRes.CameraModel mCameraModel;
    MediaFetch mMediaFetch;
   /**
    * Connection state as set by preLoadIpcCamera and its handler. Only 20 lets a repeated preload
    * report success without reconnecting.
    */
   int mMode = 0;
    private boolean mIsSnap;
    private boolean mIsSnapByChannelNum;
    private boolean mIsTalk;
    private SoftReference<IResultCallback> mSnapCallbackSrf;
    private SoftReference<IResultCallback> mStartTalkCallbackSrf;
    /**
     * Number of code 27 messages received for the current multi-lens snapshot. It is reset on
     * completion, on failure and on connection error.
     */
    private int snapNum;


    @Override
    public synchronized void preLoadIpcCamera(@NonNull IpcCameraCallback callback) {
        ZtLog.getInstance().e(TAG, "preLoadIpcCamera start");

        Observable.just(mCameraModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GetDeviceListRes.CameraModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDeviceListRes.CameraModel model) {
                    if (mMediaFetch == null) {
                        VideoInfo videomedia;
                        int result = -1;
                        videomedia = new VideoInfo();
                        videomedia.setDdnsServer(model.getDdnsHost());
                        videomedia.setDdnsname(model.getUid());
                        videomedia.SetDistributeType(true);
                        videomedia.setLinkTypeId(2);
                        videomedia.setChannelId(model.getCameraId());
                        videomedia.setUsername(model.getUserName());
                        videomedia.setPassword(model.getPassword());
                        ZtLog.getInstance().e(TAG, "preLoadIpcCamera -->" + model.userName);
                        ZtLog.getInstance().e(TAG, "preLoadIpcCamera -->" + model.ddnsHost + " " + model.uid);
                        // Decoder type 2 is used only when the capability set reports 2 or 3
                        // cameras. A missing capability set, cap or video block falls back to type
                        // 1.
                        if (model.getDeviceCapabilitySet() != null
                                && model.getDeviceCapabilitySet().getCap() != null
                                && model.getDeviceCapabilitySet().getCap().getVideo() != null
                                && (model.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 3
                                || model.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2)) {
                            videomedia.setDecoderType(2);
                        } else {
                            videomedia.setDecoderType(1);
                        }
                        // The caller's callback is held softly, and it is replaced by every
                        // preload call. If memory pressure clears it, SDK messages are still
                        // handled here but are no longer passed on.
                        mIpcCameraCallbackRef = new SoftReference<>(callback);
                        // Each new MediaFetch gets its own HandlerThread, named after the camera
                        // uid. SDK messages are handled on that thread, not on the main thread.
                        HandlerThread handlerThread = new HandlerThread(model.getUid());
                        handlerThread.start();

                        Handler handler = new Handler(handlerThread.getLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);
                                // The raw message goes to the caller before the local state below
                                // is updated.
                                if (mIpcCameraCallbackRef.get() != null) {
                                    mIpcCameraCallbackRef.get().onMessage(msg);
                                    ZtLog.getInstance().e(TAG, "onMessage uid=" + model.getUid() + ",onMessage=" + msg);
                                }
                                switch (msg.what) {
                                    case 20://连接成功
                                        mMode = 20;
                                        ZtLog.getInstance().e(TAG, "preLoadIpcCamera connect success uid=" + model.getUid());
                                        break;
                                    // Codes 21 and 63 are both treated as connection failure. A
                                    // pending snapshot is dropped without any callback, so its
                                    // caller never hears back.
                                    case 21://连接失败
                                    case 63:
                                        mMode = 21;
                                        mIsSnap = false;
                                        snapNum = 0;
                                        ZtLog.getInstance().e(TAG, "preLoadIpcCamera connect error uid=" + model.getUid() + " code=" + msg.what);
                                        break;
                                    case 27://sdk截屏成功
                                        ZtLog.getInstance().e(TAG, "sdk截屏成功 mIsSnaping = " + mIsSnap);
                                        // A code 27 with no snapshot pending only resets the
                                        // counter. A late frame from an earlier snapshot therefore
                                        // cannot count towards the next one.
                                        if (!mIsSnap) {
                                            snapNum = 0;
                                            break;
                                        }
                                        // A snapshot by channel number finishes on the first code
                                        // 27. Whole-device snapshots wait for one code 27 per
                                        // lens: 3 for a real three-lens model, 2 for a
                                        // three-screen or double-screen-with-flow model, 1
                                        // otherwise. For example, a real three-lens camera reports
                                        // success only when snapNum reaches 3, and the count then
                                        // goes back to 0.
                                        if (mIsSnapByChannelNum) {
                                            mIsSnap = false;
                                            if (mSnapCallbackSrf.get() == null) {
                                                break;
                                            }
                                        }else {
                                            if (CameraModelHelp.isRealThreeScreen(model)) {
                                                snapNum++;
                                                ZtLog.getInstance().e(TAG, "真三目设备截屏 snapNum = " + snapNum);
                                                if (snapNum != 3) {
                                                    break;
                                                }
                                                snapNum = 0;
                                                mIsSnap = false;
                                                if (mSnapCallbackSrf.get() == null) {
                                                    break;
                                                }
                                            } else if (CameraModelHelp.isThreeScreen(model)) {
                                                snapNum++;
                                                ZtLog.getInstance().e(TAG, "假三目设备截屏 snapNum = " + snapNum);
                                                if (snapNum != 2) {
                                                    break;
                                                }
                                                snapNum = 0;
                                                mIsSnap = false;
                                                if (mSnapCallbackSrf.get() == null) {
                                                    break;
                                                }
                                            } else if (CameraModelHelp.isDoubleScreenWithFlow(model)) {
                                                snapNum++;
                                                ZtLog.getInstance().e(TAG, "双目设备截屏 snapNum = " + snapNum);
                                                if (snapNum != 2) {
                                                    break;
                                                }
                                                snapNum = 0;
                                                mIsSnap = false;
                                                if (mSnapCallbackSrf.get() == null) {
                                                    break;
                                                }
                                            } else {
                                                snapNum = 0;
                                                mIsSnap = false;
                                                if (mSnapCallbackSrf.get() == null) {
                                                    break;
                                                }
                                            }
                                        }
                                        // This is reached only after the lens count is complete
                                        // and the soft-held callback still exists. Each break
                                        // above skips it.
                                        mSnapCallbackSrf.get().onSuccess();
                                        break;
                                    // Snapshot failure has no break, so it falls through into the
                                    // talk-occupied branch. Every code 28 also clears mIsTalk,
                                    // calls endTalk and reports -4 to the talk callback, whether
                                    // or not a snapshot was pending.
                                    case 28://sdk截屏失败
                                        ZtLog.getInstance().e(TAG, "sdk截屏失败 mIsSnaping = " + mIsSnap);
                                        if (mIsSnap) {
                                            snapNum = 0;
                                            mIsSnap = false;
                                            if (mSnapCallbackSrf.get() != null) {
                                                mSnapCallbackSrf.get().onError(-6, "相机截图失败");
                                            }
                                        } else {
                                            snapNum = 0;
                                        }
                                        // 继续执行对讲通道被占用的处理
                                    case 31://对讲通道被占用
                                        mIsTalk = false;
                                        mMediaFetch.endTalk();
                                        if (mStartTalkCallbackSrf.get() != null) {
                                            mStartTalkCallbackSrf.get().onError(-4, "对讲通道被占用");
                                        }
                                        break;
                                    case 32://不支持对讲
                                        mIsTalk = false;
                                        mMediaFetch.endTalk();
                                        if (mStartTalkCallbackSrf.get() != null) {
                                            mStartTalkCallbackSrf.get().onError(-5, "不支持对讲");
                                        }
                                        break;
                                    case 33://对讲开启成功
                                        mIsTalk = true;
                                        if (mStartTalkCallbackSrf.get() != null) {
                                            mStartTalkCallbackSrf.get().onSuccess();
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        };

                        ZtLog.getInstance().e(TAG, "preLoadIpcCamera handleerHashMap.put uid=" + model.getUid() + ",handler=" + handler.toString());
                        // mMode values: 19 means connecting, 20 means connected and 21 means
                        // failed. These are the same codes that are used for msg.what.
                        mMode = 19; // 开始连接
                        mMediaFetch = MediaFetchFactory.makeMeidaFetch(handler, videomedia);
                        if (mMediaFetch != null) {
                            result = mMediaFetch.opencamera();
                        } else {
                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera uid=" + model.getUid() + ", MediaFetchFactory.makeMeidaFetch = null");
                        }
                        // result stays -1 when the factory returns null, so that case also takes
                        // the failure path. If opencamera fails on a non-null fetch, mMediaFetch
                        // stays set, and the next preload goes to the else branch and calls
                        // rePreLoadIpcCamera.
                        if (result != 1) {
                            mMode = 21; // 连接失败
                            Message errorMessage = Message.obtain();
                            // mMode was just set to 21, so both sides of this choice give 21.
                            errorMessage.what = mIpcCameraCallbackRef.get() == null ? 21 : mMode;
                            if (mIpcCameraCallbackRef.get() != null) {
                                mIpcCameraCallbackRef.get().onMessage(errorMessage);
                            }
                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera uid=" + model.getUid() + ",mMediaFetch.opencamera() error=" + result);
                            return;
                        }
                    } else {
                        mIpcCameraCallbackRef = new SoftReference<>(callback);
                        Message message = Message.obtain();
                        // An existing fetch is reused. Only an established connection (mode 20) is
                        // reported at once. Any other mode, including 19 while still connecting,
                        // calls rePreLoadIpcCamera.
                        if (mMode == 20) {
                            message.what = 20;
                            if (mIpcCameraCallbackRef.get() != null) {
                                mIpcCameraCallbackRef.get().onMessage(message);
                            }
                        } else {
                            rePreLoadIpcCamera(callback);
                        }
                    }
                }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void ptzGo(int keyCode, IResultCallback callback) {
        if (!CameraModelHelp.isEnableOperation(mCameraModel)) {
            callback.onError(-1, "无权限");
            return;
        }
        // Status 2 is the connected state. Any other status, or no fetch at all, is reported as
        // not connected (-2). A missing permission is checked first and returns -1.
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            mMediaFetch.ptzGo(keyCode);
            callback.onSuccess();
        } else {
            callback.onError(-2, "相机未连接");
        }
    }

    @Override
    public void queryCameraStatus(ICameraStatusCallback callback) {
        if (mMediaFetch != null) {
            int currentStatus = mMediaFetch.QueryCameraStatus();
            if (callback != null) {
                callback.onSuccess(currentStatus);
            }
        }else {
            // With no fetch, the caller gets -1 with an empty message instead of a status.
            callback.onError(-1,"");
        }
    }

    @Override
    public void sendReverseVideoData(byte[] params, int length, long timesamp) {
        // Frames are dropped without notice unless the camera is connected.
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            mMediaFetch.sendReverVideoData(params, length, timesamp);
        }
    }

    @Override
    public void setCameraCruiseMode(String token,String deviceId, int cruisePattern,IResultCallback callback) {
        // 先请求cruiseTime startCruiseTime endCruiseTime
        getBatteryAndCruiseStatus(deviceId, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG,"<setCameraCruiseMode getBatteryAndCruiseStatus> code="+code+", error="+error);
                callback.onError(code,error);
            }

            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG,"<setCameraCruiseMode getBatteryAndCruiseStatus> batteryAndCruiseStatusModel="+batteryAndCruiseStatusModel);
                setCameraCruiseData(token,deviceId,true, batteryAndCruiseStatusModel.getStartCruiseTime(), batteryAndCruiseStatusModel.getEndCruiseTime(), cruisePattern, batteryAndCruiseStatusModel.getIsCruiseTime(), new IResultCallback() {
                    @Override
                    public void onError(int code, String error) {
                        callback.onError(code,error);
                        ZtLog.getInstance().d(TAG,"<setCameraCruiseMode > code="+code+", error="+error);
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        ZtLog.getInstance().d(TAG,"<setCameraCruiseMode > success");
                    }
                });
            }
        });
    }

    @Override
    public void setCameraCruiseTime(String token,String deviceId, String startTime, String endTime,IResultCallback callback) {

        // 先请求cruisePattern cruiseTime
        getBatteryAndCruiseStatus(deviceId, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG,"<setCameraCruiseTime getBatteryAndCruiseStatus> cod="+code+", error="+error);
                callback.onError(code,error);
            }
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG,"<setCameraCruiseTime getBatteryAndCruiseStatus> batteryAndCruiseStatusModel="+batteryAndCruiseStatusModel);
                setCameraCruiseData(token,deviceId,true, startTime, endTime, batteryAndCruiseStatusModel.getIsCruisePattern(), batteryAndCruiseStatusModel.getIsCruiseTime(), new IResultCallback() {
                    @Override
                    public void onError(int code, String error) {
                        callback.onError(code,error);
                        ZtLog.getInstance().d(TAG,"<setCameraCruiseTime > code="+code+", error="+error);
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        ZtLog.getInstance().d(TAG,"<setCameraCruiseTime > success");
                    }
                });
            }
        });
    }

    @Override
    public void setCameraCruiseTimeMode(String token, String deviceId, int cruiseTime, IResultCallback callback) {

        // 先请求cruisePattern startCruiseTime endCruiseTime
        getBatteryAndCruiseStatus(deviceId, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG,"<setCameraCruiseTimeMode getBatteryAndCruiseStatus> cod="+code+", error="+error);
                callback.onError(code,error);
            }
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG,"<setCameraCruiseTimeMode getBatteryAndCruiseStatus> batteryAndCruiseStatusModel="+batteryAndCruiseStatusModel);
                setCameraCruiseData(token,deviceId,true, batteryAndCruiseStatusModel.getStartCruiseTime(), batteryAndCruiseStatusModel.getEndCruiseTime(), batteryAndCruiseStatusModel.getIsCruisePattern(), cruiseTime, new IResultCallback() {
                    @Override
                    public void onError(int code, String error) {
                        callback.onError(code,error);
                        ZtLog.getInstance().d(TAG,"<setCameraCruiseTimeMode > code="+code+", error="+error);
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        ZtLog.getInstance().d(TAG,"<setCameraCruiseTimeMode > success");
                    }
                });
            }
        });
    }

    @Override
    public void setCameraModel(GetDeviceListRes.CameraModel cameraModel) {
        // Preload reads this model when it runs. It must be set before preLoadIpcCamera and before
        // the permission and low-power checks.
        this.mCameraModel = cameraModel;
    }

    @Override
    public void setTalkAgc(boolean value) {
            // Without a fetch the setting is dropped. It is not stored for a later connection.
            if (mMediaFetch != null){
                mMediaFetch.setTalkAgc(value);
            }
    }

    @Override
    public void setTheCallList(String sn, ArrayList<CallSettingReq> callSettingReqs,IResultCallback callback) {

        Observable<SaveCallRes> saveCallResObservable = PlatformManager.getRequestService()
                .setTheCallList(callSettingReqs);
        saveCallResObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveCallRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SaveCallRes saveCallRes) {
                        ZtLog.getInstance().d(TAG,"<setTheCallList> res="+saveCallRes);
                        // Only a body code of 200 counts as success. Any other code is passed
                        // through with the server message.
                        if (saveCallRes.getCode()==200){
                            callback.onSuccess();
                        }else {
                            callback.onError(saveCallRes.getCode(),saveCallRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<setTheCallList> res="+e);
                        // Transport or parsing failures are all reported with this fixed code and
                        // the exception text.
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void startAudio(IResultCallback callback) {
        if (mMediaFetch == null) {
            callback.onError(-2,"未初始化");
            return;
        }
        if (mMediaFetch.QueryCameraStatus()!=2){
            callback.onError(-3,"设备不在线");
            return;
        }
        // The SDK signals success with 1. Any other return value is reported as -4.
        boolean isStartAudio = 1==mMediaFetch.startAudio();
        if (isStartAudio){
            callback.onSuccess();
        }else {
            callback.onError(-4,"相机关闭监听失败");
        }
    }

    private boolean isKeepAliving = false;
    @Override
    public void startKeepAlive(int delayTime) {
        ZtLog.getInstance().e(TAG, "startKeepAlive isKeepAliving = "+isKeepAliving+", delayTime = "+ delayTime +"isLowPower = "+CameraModelHelp.isLowPowerConsumption(mCameraModel));
        // Keep-alive runs only for low-power models, and only on the first call. Nothing shown
        // here clears isKeepAliving, so later calls with another delay are ignored.
        if (CameraModelHelp.isLowPowerConsumption(mCameraModel) && (!isKeepAliving)){
            _startKeepAlive(delayTime);
            isKeepAliving = true;
        }
    }

    SoftReference<IResultCallback> mStartReverseVideoResultCallbackSrf;

    @Override
    public void startReverseVideo(int width, int height, int framerate, int seq, int timelen,IResultCallback callback) {
        // Only the failure paths report through this callback: -1 when there is no fetch or no
        // connection, and -2 when the SDK does not return 1.
        mStartReverseVideoResultCallbackSrf = new SoftReference<>(callback);
        if (mMediaFetch == null) {
            if (mStartReverseVideoResultCallbackSrf.get() != null) {
                mStartReverseVideoResultCallbackSrf.get().onError(-1,"相机为null或相机未连接");
            }
            return;
        }
        if (mMediaFetch.QueryCameraStatus() != 2) {
            if (mStartReverseVideoResultCallbackSrf.get() != null) {
                mStartReverseVideoResultCallbackSrf.get().onError(-1,"相机为null或相机未连接");
            }
            return;
        }
        int ret = mMediaFetch.startReverVideo(width, height, framerate, seq,timelen);
        if (ret != 1){
            if (mStartReverseVideoResultCallbackSrf.get() != null) {
                mStartReverseVideoResultCallbackSrf.get().onError(-2, "相机发起反向失败");
            }

        }
    }

}
