package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.utils.SignUtils;
import com.selvenex.ipcam.MediaFetch;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.lang.ref.SoftReference;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备控制管理器
 */
public class DeviceControlManager implements IDeviceControlManager {
    final static String TAG = DeviceControlManager.class.getSimpleName();

    // <editor-fold desc="    -成员变量      ">
    MediaFetch mMediaFetch;

    // 视频窗口
    ScaleTextureView mVideoWindow;

    // 互斥变量
    boolean mIsPlay = false, mStopPlay = false;
    private boolean mIsSnap;
    private boolean mIsSnapByChannelNum;
// </editor-fold>

    private SoftReference<IResultCallback> mSnapCallbackSrf;

    /**
     * 截图
     */
    @Override
    public void snap(int channelNum, String path, IResultCallback callback) {
        // The callback is held only softly and re-read on every error path, so if it has been
        // cleared under memory pressure the error is dropped without notice.
        mSnapCallbackSrf = new SoftReference<>(callback);
        // Checks run in a fixed order and each has its own code: -1 busy, -2 not initialised, -3
        // camera offline, -4 wrong extension, -5 native snap failed.
        if (mIsSnap) {
            if (mSnapCallbackSrf.get() != null) {
                mSnapCallbackSrf.get().onError(-1, "截图中");
            }
            return;
        }
        if (mMediaFetch == null) {
            if (mSnapCallbackSrf.get() != null) {
                mSnapCallbackSrf.get().onError(-2, "未初始化");
            }
            return;
        }

        // Only status 2 from the native query counts as online; every other value is rejected
        // before any file work starts.
        if (mMediaFetch.QueryCameraStatus() != 2) {
            if (mSnapCallbackSrf.get() != null) {
                mSnapCallbackSrf.get().onError(-3, "设备不在线");
            }
            return;
        }

        // The suffix match is case-sensitive, so "a.JPG" is rejected, and a null path throws here
        // instead of being reported.
        if (!path.endsWith(".jpg")) {
            if (mSnapCallbackSrf.get() != null) {
                mSnapCallbackSrf.get().onError(-4, "图片格式不正确");
            }
            return;
        }


        // The busy flag is raised before the native call, so a second request made while this one
        // is running gets -1.
        mIsSnap = true;
        mIsSnapByChannelNum = true;
        ZtLog.getInstance().d(TAG, "snap channelNum = " + channelNum);
        // The native call returns 1 on success; any other value is reported as -5 and the busy
        // flag is lowered so a retry is accepted.
        if (1 != mMediaFetch.snap(channelNum, path)) {
            if (mSnapCallbackSrf.get() != null) {
                mSnapCallbackSrf.get().onError(-5, "相机截图失败");
            }
            mIsSnap = false;
        }
    }

    SoftReference<IIntCallback> mStartRealPlayCallbackSrf;

    /**
     * 开启预览
     */
    @Override
    public void startRealPlay(int channelNum, ScaleTextureView scaleTextureView, IIntCallback callback) {
        mStartRealPlayCallbackSrf = new SoftReference<>(callback);
        if (mIsPlay) {
            if (mStartRealPlayCallbackSrf.get() != null) {
                mStartRealPlayCallbackSrf.get().onError(-1, "重复开启直播");
            }
            return;
        }
        mVideoWindow = scaleTextureView;
        // mStopPlay is reset on every accepted start; a duplicate start returns above without
        // touching it or the video window.
        mStopPlay = false;
        startPreStartRealPlayOrStartPlayRecord(new RealPlayStatusCallback(this, channelNum));
    }

    private boolean mIsRecord;

    @Override
    public void startRecord(int channelNum, String path, IResultCallback callback) {
        // Unlike snap, this method uses the callback directly, so the early checks need a non-null
        // callback. Error codes match snap: -1 busy, -2 not initialised, -3 offline, -4 wrong
        // extension, -5 native start failed.
        if (mIsRecord) {
            callback.onError(-1, "录制中");
            return;
        }
        if (mMediaFetch == null) {
            callback.onError(-2, "未初始化");
            return;
        }
        if (mMediaFetch.QueryCameraStatus() != 2) {
            callback.onError(-3, "设备不在线");
            return;
        }
        // The suffix match is case-sensitive, so "clip.MP4" is rejected.
        if (!path.endsWith(".mp4")) {
            callback.onError(-4, "录像格式不正确");
            return;
        }


        mIsRecord = true;
        ZtLog.getInstance().d(TAG, "startRecord channelNum = " + channelNum);
        // The native call returns 1 when recording starts; any other value clears mIsRecord so a
        // later start is not blocked.
        int isStart = mMediaFetch.startRecord(channelNum, path);
        if (isStart == 1) {
            mIsRecord = true;
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            mIsRecord = false;
            if (callback != null) {
                callback.onError(-5, "相机开启录像失败");
            }
            ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
        }
    }

    // <editor-fold desc="<switchCameraAiGestureEnable> 一键式开关摄像头手势识别设置    ">
    @Override
    public void switchCameraAiGestureEnable(String ipcAddress, String uid, boolean open, IResultCallback iResultCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // For a literal key and an int value put does not throw, and the catch only prints, so
            // the request is always sent.
            jsonObject.put("GestureRecognition", open ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonStr = getIpcTransmitForGetJsonStr("set", "GestureRecognition", jsonObject);
        // Millisecond timestamp as text; the same string goes into both the signature and the
        // request, so they must stay the same value.
        String date = String.valueOf(System.currentTimeMillis());
        // The signature covers the JSON body, the timestamp, the "transdata" literal and the uid,
        // so any of these that changes after this line would need a new signature.
        String sign_transdata = SignUtils.getTransDataSign(jsonStr, date, "transdata", uid,
                ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraAiGestureEnable> ddnsHost=" + ipcAddress
                + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
        // The request runs on the io scheduler and every callback is delivered on the Android main
        // thread.
        ZtAppSdk.getApiService().ipcTransmitForGet(ipcAddress, jsonStr, date, "transdata", uid, sign_transdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so this request cannot be cancelled here and the
                    // callback fires even if the caller has gone away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraAiGestureEnable> res=" + res);
                        // Result 1 means the device answered: message code 0 is success, and any
                        // other code is passed on as 10191011 with the device's own message.
                        // Result 2 means waking, 3 means response failed, and anything else is
                        // treated as offline.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                iResultCallback.onSuccess();
                            } else {
                                iResultCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            iResultCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            iResultCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            iResultCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().w(TAG, "<switchCameraAiGestureEnable> res=" + e);
                        // Transport and parse failures all map to 10191010, carrying the exception
                        // text.
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    // </editor-fold>

    // <editor-fold desc="<switchCameraAiVoiceEnable> 一键式开关摄像头语音识别设置    ">
    @Override
    public void switchCameraAiVoiceEnable(String ipcAddress, String uid, boolean open, IResultCallback iResultCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same request flow as the gesture switch, sending the "SpeechRecognition" key as 1 or
            // 0.
            jsonObject.put("SpeechRecognition", open ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonStr = getIpcTransmitForGetJsonStr("set", "SpeechRecognition", jsonObject);
        String date = String.valueOf(System.currentTimeMillis());
        String sign_transdata = SignUtils.getTransDataSign(jsonStr, date, "transdata", uid,
                ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraAiVoiceEnable> ddnsHost=" + ipcAddress
                + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
        ZtAppSdk.getApiService().ipcTransmitForGet(ipcAddress, jsonStr, date, "transdata", uid, sign_transdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchSirenEnable> res=" + res);
                        // The result mapping is the same as the gesture switch: 1 with code 0
                        // means success, then 2, 3, and offline for every other value.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                iResultCallback.onSuccess();
                            } else {
                                iResultCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            iResultCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            iResultCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            iResultCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().w(TAG, "<switchSirenEnable> res=" + e);
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    // </editor-fold>

    // <editor-fold desc="<switchCameraAutoMaintenanceEnable> 一键式开关摄像头自动维护设置    ">
    @Override
    public void switchCameraAutoMaintenanceEnable(String ipcAddress, String uid, boolean open, String
            startTime, String endTime, int cycle, String lastTime, IResultCallback iResultCallback) {
        JSONObject jsonObject = new JSONObject();
        // The settings travel as one nested "auto_maintenance" object; a null startTime, endTime
        // or lastTime makes org.json drop that key instead of sending null.
        JSONObject jsonObjectAutoMaintenance = new JSONObject();
        try {
            jsonObjectAutoMaintenance.put("enable", !open ? 1 : 0);
            jsonObjectAutoMaintenance.put("starttime", startTime);
            jsonObjectAutoMaintenance.put("endtime", endTime);
            jsonObjectAutoMaintenance.put("cycle", cycle);
            jsonObjectAutoMaintenance.put("lasttime", lastTime);
            jsonObject.put("auto_maintenance", jsonObjectAutoMaintenance);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This is the only switch here that passes the fourth argument as true.
        String jsonStr = getIpcTransmitForGetJsonStr("set", "auto_maintenance", jsonObject, true);
        String date = String.valueOf(System.currentTimeMillis());
        String sign_transdata = SignUtils.getTransDataSign(jsonStr, date, "transdata", uid,
                ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraAutoMaintenanceEnable> ddnsHost=" + ipcAddress
                + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
        ZtAppSdk.getApiService().ipcTransmitForGet(ipcAddress, jsonStr, date, "transdata", uid, sign_transdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraAutoMaintenanceEnable> res=" + res);
                        // The result mapping matches the other switches.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                iResultCallback.onSuccess();
                            } else {
                                iResultCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            iResultCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            iResultCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            iResultCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().w(TAG, "<switchCameraAutoMaintenanceEnable> res=" + e);
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    // </editor-fold>

    // <editor-fold desc="<switchCameraDirection> 一键式开关摄像头翻转视频画面    ">
    @Override
    public void switchCameraDirection(String ipcAddress, String uid, boolean open, IResultCallback iResultCallback) {
        JSONObject jsonObject = new JSONObject();
        // The flip is sent in degrees, 180 when open and 0 otherwise; no other angle is produced
        // here.
        int videoFlip = 0;
        if (open) {
            videoFlip = 180;
        }
        try {
            jsonObject.put("video_flip", videoFlip);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same "video_flip" name is both the request key and the body field, as in the
        // single-field switches.
        String jsonStr = getIpcTransmitForGetJsonStr("set", "video_flip", jsonObject);
        String date = String.valueOf(System.currentTimeMillis());
        String sign_transdata = SignUtils.getTransDataSign(jsonStr, date, "transdata", uid,
                ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraDirection> ddnsHost=" + ipcAddress
                + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
        ZtAppSdk.getApiService().ipcTransmitForGet(ipcAddress, jsonStr, date, "transdata", uid, sign_transdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraDirection> res=" + res);
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                iResultCallback.onSuccess();
                            } else {
                                iResultCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            iResultCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            iResultCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            iResultCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().w(TAG, "<switchCameraDirection> res=" + e);
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    // </editor-fold>

    // <editor-fold desc="<switchCameraHumanEnable> 一键式开关摄像头人形检测设置    ">
    @Override
    public void switchCameraHumanEnable(String ipcAddress, String uid, boolean open, IResultCallback iResultCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is 1 to enable human filtering and 0 to disable it, sent with the "set"
            // action.
            jsonObject.put("humanfilter_enable", open ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonStr = getIpcTransmitForGetJsonStr("set", "humanfilter_enable", jsonObject);
        String date = String.valueOf(System.currentTimeMillis());
        String sign_transdata = SignUtils.getTransDataSign(jsonStr, date, "transdata", uid,
                ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraHumanEnable> ddnsHost=" + ipcAddress
                + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
        ZtAppSdk.getApiService().ipcTransmitForGet(ipcAddress, jsonStr, date, "transdata", uid, sign_transdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraHumanEnable> res=" + res);
                        // Result 1 with code 0 reports success; a non-zero device code here is
                        // reported as 10191010.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                iResultCallback.onSuccess();
                            } else {
                                iResultCallback.onError(10191010, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            iResultCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            iResultCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            iResultCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().w(TAG, "<switchCameraPirAlarmEnable> res=" + e);
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    // </editor-fold>

}
