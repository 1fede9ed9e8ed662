package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformRepository;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.utils.SignUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one camera setting at a time as a signed "transdata" request through the platform service.
 * Each outcome is reported through IResultCallback on the main thread. Every setter repeats the
 * same steps and the same mapping from result to error code, so a change to one usually has to be
 * made in all of them.
 */
public class DeviceControlManager implements IDeviceControlManager {

    static final String TAG;

    @Override
    public void setCameraAlertsInterval(String ddnsHost, String uid, int alertsInterval, IResultCallback callback) {
        JSONObject jsonNode = new JSONObject();
        String key = "alerts_interval";
        // put with an int only fails on a null key, and a literal key never is null. If it did
        // fail, the exception would only be printed and the request would still go out with an
        // empty node.
        try {
            jsonNode.put(key, alertsInterval);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The key is passed twice, once inside the node and once as the command key. The two must
        // stay equal for the single-value setters.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", key, jsonNode);
        // The timestamp is read once and passed to both the signature and the request. Both must
        // carry the same value, so it must not be read again between signing and sending.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature covers the exact wrapped JSON string, the timestamp, the "transdata"
        // literal and the uid. Changing any of them after this line, or passing a different
        // literal to the request, makes the sent values differ from the signed ones.
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        // The log line includes the full request body, so anything put into the node also appears
        // in debug logs.
        ZtLog.getInstance().d(TAG, "<setCameraAlertsInterval> " + "ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        // subscribeOn(io) runs the HTTP call off the main thread, and observeOn(mainThread)
        // delivers onNext and onError on the Android main thread. Callback methods therefore run
        // there and may touch UI.
        PlatformRepository.getInstance().mHttpPlatformService.ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so the request cannot be cancelled. The callback
                    // can still fire after the caller has gone away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraAlertsInterval> res=" + ipcTransmitForGetRes);

                        // Only result 1 reads the inner msg. Its code 0 means success; any other
                        // code is reported as 10191011 with the message text from msg.
                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                // The device's own message text is passed through unchanged, so
                                // its language and wording come from the device and not from this
                                // class.
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            // Results 2 and 3 get their own codes, 10141399 and 10141366, each
                            // with a fixed message.
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (ipcTransmitForGetRes.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            // Every other result value, including 0 and negative values, is
                            // reported as 10141337.
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setCameraAlertsInterval> res=" + e);
                        // Transport and parsing failures arrive here instead of in onNext. They
                        // are reported as 10191010 with the throwable's text.
                        callback.onError(10191010, e.toString());
                    }

                    // Completion is not reported. onNext and onError are the only paths that reach
                    // the callback, so a stream that completes without emitting never calls it.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraAntiFlicker(String ddnsHost, String uid, int antiFlicker, IResultCallback callback) {
        JSONObject jsonNode = new JSONObject();
        String key = "anti_flicker";
        try {
            jsonNode.put(key, antiFlicker);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", key, jsonNode);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d(TAG, "<setCameraAntiFlicker> " + "ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformRepository.getInstance().mHttpPlatformService.ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraAntiFlicker> res=" + ipcTransmitForGetRes);

                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (ipcTransmitForGetRes.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setCameraAntiFlicker> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraCruiseData(String ddnsHost, String uid, boolean enable, String timeStart, String timeEnd, int mode, int timeMode, IResultCallback callback) {
        JSONObject jsonNode = new JSONObject();
        try {
            // The device receives the flag as 1 or 0, not as a JSON boolean.
            jsonNode.put("cruise_enable", enable ? 1 : 0);
            // timeStart and timeEnd are put as given. A null value removes the key from the node,
            // so the request then lacks that field.
            jsonNode.put("cruise_time_start", timeStart);
            jsonNode.put("cruise_time_end", timeEnd);
            jsonNode.put("cruise_mode", mode);
            jsonNode.put("cruise_time_mode", timeMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The command key "cruise" differs from the field names in the node, and this call uses
        // the four-argument overload with true. All five fields travel together in one request.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "cruise", jsonNode, true);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d(TAG, "<setCameraCruiseData> " + "ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformRepository.getInstance().mHttpPlatformService.ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraCruiseData> res=" + ipcTransmitForGetRes);

                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (ipcTransmitForGetRes.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setCameraCruiseData> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraForceIframe(String ddnsHost, String uid, int forceIframe, IResultCallback callback) {
        JSONObject jsonNode = new JSONObject();
        String key = "force_iframe";
        try {
            jsonNode.put(key, forceIframe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", key, jsonNode);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d(TAG, "<setCameraForceIframe> " + "ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformRepository.getInstance().mHttpPlatformService.ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraForceIframe> res=" + ipcTransmitForGetRes);

                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (ipcTransmitForGetRes.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setCameraForceIframe> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraMotionSensitivity(String ddnsHost, String uid, int motionSensitivity, IResultCallback callback) {
        JSONObject jsonNode = new JSONObject();
        String key = "motion_sensitivity";
        try {
            jsonNode.put(key, motionSensitivity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", key, jsonNode);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d(TAG, "<setCameraMotionSensitivity> " + "ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformRepository.getInstance().mHttpPlatformService.ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraMotionSensitivity> res=" + ipcTransmitForGetRes);

                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (ipcTransmitForGetRes.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setCameraMotionSensitivity> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraNightVisionMode(String ddnsHost, String uid, int nightVisionMode, IResultCallback callback) {
        JSONObject jsonNode = new JSONObject();
        String key = "nightvision_mode";
        try {
            jsonNode.put(key, nightVisionMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", key, jsonNode);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d(TAG, "<setCameraNightVisionMode> " + "ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformRepository.getInstance().mHttpPlatformService.ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraNightVisionMode> res=" + ipcTransmitForGetRes);

                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (ipcTransmitForGetRes.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setCameraNightVisionMode> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraOffScreenCd(String ddnsHost, String uid, int offScreenCd, IResultCallback callback) {
        JSONObject jsonNode = new JSONObject();
        String key = "off_screen_cd";
        try {
            jsonNode.put(key, offScreenCd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", key, jsonNode);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d(TAG, "<setCameraOffScreenCd> " + "ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformRepository.getInstance().mHttpPlatformService.ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraOffScreenCd> res=" + ipcTransmitForGetRes);

                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (ipcTransmitForGetRes.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setCameraOffScreenCd> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
