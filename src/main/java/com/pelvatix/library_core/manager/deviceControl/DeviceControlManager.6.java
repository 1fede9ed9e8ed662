package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.utils.SignUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备控制
 */
public class DeviceControlManager implements IDeviceControlManager {
    static final String TAG;

    /**
     * Sends the screen saver options mode, time and id together in one "set" request under
     * "scrsaver_opt". Unlike the other setters it calls the builder with a fourth argument, true,
     * so keep that form if the setters are merged into a shared helper.
     */
    @Override
    public void setCameraScrSaverOpt(String ddnsHost, String uid, int mode, int time, int id, final IResultCallback callback) {
        //1>构建业务数据
        JSONObject requestJo = new JSONObject();
        // With a constant key and an int value put cannot fail, so the catch only satisfies the
        // checked exception. If it ever ran, the request would still be sent with the fields added
        // so far.
        try {
            requestJo.put("mode", mode);
            requestJo.put("time", time);
            requestJo.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2>构建透传请求数据
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "scrsaver_opt", requestJo, true);
        //3>透传请求签名
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature covers the exact JSON string, the timestamp and the "transdata" literal
        // that are sent in the next call. All three must stay identical between signing and
        // sending, or the request carries a signature for a different body.
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        //4>网络请求
        ZtLog.getInstance().d(TAG, "<setCameraScrSaverOpt> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        // The same timestamp string given to the signer goes out here. The request runs on the io
        // scheduler and the callback is delivered on the Android main thread, so callers may touch
        // UI from it.
        ZtAppSdk.getHttpService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so the request cannot be cancelled from here.
                    // The callback is invoked whenever the response or error arrives, even if the
                    // caller is no longer interested.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    // Each emitted response ends in exactly one callback method, onSuccess or
                    // onError with a code.
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraScrSaverOpt> res=" + res);
                        // A result of 1 only means the transmission reached the device. The
                        // device's own verdict is in msg.code, where 0 is success and anything
                        // else is reported with the device's message text.
                        if (res.getResult() == 1) {//透传成功
                            if (res.getMsg().getCode() == 0) {//设备执行成功，回调成功
                                callback.onSuccess();
                            }else{
                                // In this method a device-side rejection uses 10191010, the same
                                // code as a transport error in onError, so callers can tell the
                                // two apart only by the message. The other setters use 10191011
                                // here.
                                callback.onError(10191010, res.getMsg().getContent());
                            }
                        } else {
                            // Result 2 means the device is waking up and 3 means it failed to
                            // respond. Every other value, including 0 and unknown codes, is
                            // reported as offline with 10141337.
                            if (res.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ZtLog.getInstance().d(TAG, "<switchCameraAutoMaintenanceEnable> res=" + throwable);
                        // Network and parsing failures arrive here as a Throwable. The code is
                        // 10191010 in every setter and the message is the throwable's toString.
                        callback.onError(10191010, throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks the device to format its SD card. The value 1 is a fixed trigger, not a user option.
     */
    @Override
    public void setCameraSdFormat(String ddnsHost, String uid, final IResultCallback callback) {
        //1>构建业务数据
        JSONObject requestJo = new JSONObject();
        try {
            requestJo.put("sd_format", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2>构建透传请求数据
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sd_format", requestJo);
        //3>透传请求签名
        String time = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, time, "transdata", uid, ZtAppSdk.transDataSecretKey);
        //4>网络请求
        ZtLog.getInstance().d(TAG, "<setCameraSdFormat> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        // Here the timestamp variable is named time. It is the millisecond clock as a decimal
        // string, and it must be the same value passed to the signer above.
        ZtAppSdk.getHttpService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, time, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraSdFormat> res=" + res);
                        if (res.getResult() == 1) {//透传成功
                            if (res.getMsg().getCode() == 0) {//设备执行成功，回调成功
                                callback.onSuccess();
                            }else{
                                // Device-side rejections use 10191011 here, while transport errors
                                // in onError use 10191010.
                                callback.onError(10191011, res.getMsg().getContent());
                            }
                        } else {
                            if (res.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ZtLog.getInstance().d(TAG, "<setCameraSdFormat> res=" + throwable);
                        callback.onError(10191010, throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sets the SD storage mode. The int is passed to the device unchanged with no range check, so
     * an invalid value can only be rejected by the device through msg.code.
     */
    @Override
    public void setCameraSdStorageMode(String ddnsHost, String uid, int sdStorageMode, final IResultCallback callback) {
        //1>构建业务数据
        JSONObject requestJo = new JSONObject();
        try {
            requestJo.put("sd_storage_mode", sdStorageMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2>构建透传请求数据
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sd_storage_mode", requestJo);
        //3>透传请求签名
        String time = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, time, "transdata", uid, ZtAppSdk.transDataSecretKey);
        //4>网络请求
        ZtLog.getInstance().d(TAG, "<setCameraSdStorageMode> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        ZtAppSdk.getHttpService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, time, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraSdStorageMode> res=" + res);
                        if (res.getResult() == 1) {//透传成功
                            if (res.getMsg().getCode() == 0) {//设备执行成功，回调成功
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getContent());
                            }
                        } else {
                            if (res.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ZtLog.getInstance().d(TAG, "<setCameraSdStorageMode> res=" + throwable);
                        callback.onError(10191010, throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sets the sound and light alerts mode. Like the other setters, the value is forwarded as
     * given and a device rejection comes back with 10191011.
     */
    @Override
    public void setCameraSoundLightAlertsMode(String ddnsHost, String uid, int soundLightAlertsMode, final IResultCallback callback) {
        //1>构建业务数据
        JSONObject requestJo = new JSONObject();
        try {
            requestJo.put("sound_light_alerts_mode", soundLightAlertsMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2>构建透传请求数据
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sound_light_alerts_mode", requestJo);
        //3>透传请求签名
        String time = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, time, "transdata", uid, ZtAppSdk.transDataSecretKey);
        //4>网络请求
        ZtLog.getInstance().d(TAG, "<setCameraSoundLightAlertsMode> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        ZtAppSdk.getHttpService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, time, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraSoundLightAlertsMode> res=" + res);
                        if (res.getResult() == 1) {//透传成功
                            if (res.getMsg().getCode() == 0) {//设备执行成功，回调成功
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getContent());
                            }
                        } else {
                            if (res.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ZtLog.getInstance().d(TAG, "<setCameraSoundLightAlertsMode> res=" + throwable);
                        callback.onError(10191010, throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sets the time offset under "time_offset". The value is sent as given, negative values
     * included, and no unit conversion happens here.
     */
    @Override
    public void setCameraTimeOffset(String ddnsHost, String uid, int timeOffset, final IResultCallback callback) {
        //1>构建业务数据
        JSONObject requestJo = new JSONObject();
        try {
            requestJo.put("time_offset", timeOffset);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2>构建透传请求数据
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "time_offset", requestJo);
        //3>透传请求签名
        String time = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, time, "transdata", uid, ZtAppSdk.transDataSecretKey);
        //4>网络请求
        ZtLog.getInstance().d(TAG, "<setCameraTimeOffset> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        ZtAppSdk.getHttpService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, time, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraTimeOffset> res=" + res);
                        if (res.getResult() == 1) {//透传成功
                            if (res.getMsg().getCode() == 0) {//设备执行成功，回调成功
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getContent());
                            }
                        } else {
                            if (res.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ZtLog.getInstance().d(TAG, "<setCameraTimeOffset> res=" + throwable);
                        callback.onError(10191010, throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sets the device volume under the key "dev_volume", not "volume". The value is forwarded
     * without clamping.
     */
    @Override
    public void setCameraVolume(String ddnsHost, String uid, int volume, final IResultCallback callback) {
        //1>构建业务数据
        JSONObject requestJo = new JSONObject();
        try {
            requestJo.put("dev_volume", volume);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2>构建透传请求数据
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_volume", requestJo);
        //3>透传请求签名
        String time = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, time, "transdata", uid, ZtAppSdk.transDataSecretKey);
        //4>网络请求
        ZtLog.getInstance().d(TAG, "<setCameraVolume> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        ZtAppSdk.getHttpService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, time, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraVolume> res=" + res);
                        if (res.getResult() == 1) {//透传成功
                            if (res.getMsg().getCode() == 0) {//设备执行成功，回调成功
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getContent());
                            }
                        } else {
                            if (res.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ZtLog.getInstance().d(TAG, "<setCameraVolume> res=" + throwable);
                        callback.onError(10191010, throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Cancels a call on the device by sending cancel_call with the fixed value 1.
     */
    @Override
    public void setCancelCall(String ddnsHost, String uid, final IResultCallback callback) {
        //1>构建业务数据
        JSONObject requestJo = new JSONObject();
        try {
            requestJo.put("cancel_call", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2>构建透传请求数据
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "cancel_call", requestJo);
        //3>透传请求签名
        String time = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, time, "transdata", uid, ZtAppSdk.transDataSecretKey);
        //4>网络请求
        ZtLog.getInstance().d(TAG, "<setCancelCall> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        ZtAppSdk.getHttpService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, time, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCancelCall> res=" + res);
                        if (res.getResult() == 1) {//透传成功
                            if (res.getMsg().getCode() == 0) {//设备执行成功，回调成功
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getContent());
                            }
                        } else {
                            if (res.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ZtLog.getInstance().d(TAG, "<setCancelCall> res=" + throwable);
                        callback.onError(10191010, throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
