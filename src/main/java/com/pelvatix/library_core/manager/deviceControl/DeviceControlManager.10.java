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
 * Each setter sends one "set" command for a single device field through ipcTransmitForGet, signs
 * it with ZtAppSdk.transDataSecretKey and reports the outcome through IResultCallback. The methods
 * differ only in the field name, the value written and the error code used for a device rejection.
 */
public class DeviceControlManager implements IDeviceControlManager {
    static final String TAG;

    /**
     * 设置摄像机灯光联动移动侦测
     * @param ddnsHost              Ddns地址
     * @param uid                   设备序号
     * @param isLightAlertsEnable   灯光联动移动侦测状态
     * @param callback              设置回调
     */
    @Override
    public void switchCameraPirLightEnable(String ddnsHost, String uid, boolean isLightAlertsEnable, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            // true is sent as 1 and false as 0. If put throws, the exception is only printed and
            // the request still goes out with whatever jsonObject holds at that point.
            jsonObject.put("pir_light_alerts_enable", isLightAlertsEnable?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every setter passes the same name here as the key it put into jsonObject above, so keep
        // both in step when adding a field.
        String IpcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir_light_alerts_enable", jsonObject);
        // One timestamp string feeds both the signature and the request, so it is read once here
        // and reused rather than taken again at each use.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature covers the exact JSON string, the timestamp string, the "transdata"
        // literal and the uid that are sent below. Changing any of them after this line, or
        // sending a different value, leaves the request not matching its signature.
        String signature = SignUtils.getTransDataSign(IpcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        // The values are joined without separators, so "uid=" follows the host directly in the log
        // line.
        ZtLog.getInstance().i(TAG, "<switchCameraPirLightEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+IpcTransmitForGetJsonStr);

        // The request runs on the io scheduler and results are delivered on the Android main
        // thread, so every callback method below runs on the main thread.
        ZtAppSdk.getDistRetrofitInterface().ipcTransmitForGet(ddnsHost, IpcTransmitForGetJsonStr, timestamp, "transdata", uid, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so the caller has no handle to cancel the
                    // request, and the callback still fires once a result or error arrives.
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().i(TAG, "<switchCameraPirLightEnable> res="+res);
                        // Result 1 means the device answered, and only then is getMsg() read; its
                        // code decides success or failure. Results 2 and 3 map to fixed retry
                        // messages. Every other value, including 0, is reported as the device
                        // being offline.
                        if (res.getResult()==1) {
                            //如果0，说明设置成功，1,说明设置失败
                            if (res.getMsg().getCode()==0) {
                                //设置成功
                                callback.onSuccess();
                            } else {
                                // The error text is the numeric code followed directly by the
                                // device message with no separator, so code 5 and message "busy"
                                // give "5busy". This setter reports a device rejection as
                                // 10191010, while the other setters here use 10191011.
                                callback.onError(10191010,res.getMsg().getCode()+res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchCameraPirLightEnable> res="+e);
                        // Transport and parsing failures always use 10191010 and the throwable's
                        // toString(), whichever setting was requested.
                        callback.onError(10191010,e.toString());
                    }

                    // The outcome is reported only from onNext or onError. If the stream completes
                    // without an item, the callback is never called.
                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * 设置摄像机隐私模式
     * @param ddnsHost              Ddns地址
     * @param uid                   设备序号
     * @param isPrivacyModel        是否隐私模式
     * @param callback              设置回调
     */
    @Override
    public void switchCameraPrivacyModel(String ddnsHost, String uid, boolean isPrivacyModel, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            // true turns privacy mode on by sending 1 for dev_dormancy, and false sends 0.
            jsonObject.put("dev_dormancy", isPrivacyModel?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String IpcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_dormancy", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = SignUtils.getTransDataSign(IpcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().i(TAG, "<switchCameraPrivacyModel> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+IpcTransmitForGetJsonStr);

        ZtAppSdk.getDistRetrofitInterface().ipcTransmitForGet(ddnsHost, IpcTransmitForGetJsonStr, timestamp, "transdata", uid, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().i(TAG, "<switchCameraPrivacyModel> res="+res);
                        if (res.getResult()==1) {
                            //如果0，说明设置成功，1,说明设置失败
                            if (res.getMsg().getCode()==0) {
                                //设置成功
                                callback.onSuccess();
                            } else {
                                // A device rejection is reported as 10191011 here, while transport
                                // errors below still use 10191010.
                                callback.onError(10191011,res.getMsg().getCode()+res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchCameraPrivacyModel> res="+e);
                        // The transport error code here is 10191010 even though a device rejection
                        // in this method uses 10191011.
                        callback.onError(10191010,e.toString());
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * 设置摄像机录像模式 false 1表示连续录像 true 2表示事件录像
     * @param ddnsHost              Ddns地址
     * @param uid                   设备序号
     * @param isEvent               是否事件录像
     * @param callback              设置回调
     */
    @Override
    public void switchCameraSdStorageEnable(String ddnsHost, String uid, boolean isEvent, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        // Event recording is sent as 2 and continuous recording as 1, so this setter never sends
        // 0.
        int sd_storage_mode = isEvent ? 2 : 1;
        try {
            jsonObject.put("sd_storage_mode", sd_storage_mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String IpcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sd_storage_mode", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = SignUtils.getTransDataSign(IpcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().i(TAG, "<switchCameraSdStorageEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+IpcTransmitForGetJsonStr);

        ZtAppSdk.getDistRetrofitInterface().ipcTransmitForGet(ddnsHost, IpcTransmitForGetJsonStr, timestamp, "transdata", uid, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().i(TAG, "<switchCameraSdStorageEnable> res="+res);
                        if (res.getResult()==1) {
                            //如果0，说明设置成功，1,说明设置失败
                            if (res.getMsg().getCode()==0) {
                                //设置成功
                                callback.onSuccess();
                            } else {
                                // A recording-mode rejection shares 10191011 with the other
                                // setters that use it, so the code alone does not tell which
                                // setting failed.
                                callback.onError(10191011,res.getMsg().getCode()+res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchCameraSdStorageEnable> res="+e);
                        callback.onError(10191010,e.toString());
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * 设置摄像机声光报警开关
     * @param ddnsHost              Ddns地址
     * @param uid                   设备序号
     * @param isSoundLightAlertsEnable    声光报警开关
     * @param callback              设置回调
     */
    @Override
    public void switchCameraSoundLightAlertsEnable(String ddnsHost, String uid, boolean isSoundLightAlertsEnable, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sound_light_alerts_enable", isSoundLightAlertsEnable?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String IpcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sound_light_alerts_enable", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = SignUtils.getTransDataSign(IpcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().i(TAG, "<switchCameraSoundLightAlertsEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+IpcTransmitForGetJsonStr);

        ZtAppSdk.getDistRetrofitInterface().ipcTransmitForGet(ddnsHost, IpcTransmitForGetJsonStr, timestamp, "transdata", uid, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().i(TAG, "<switchCameraSoundLightAlertsEnable> res="+res);
                        if (res.getResult()==1) {
                            //如果0，说明设置成功，1,说明设置失败
                            if (res.getMsg().getCode()==0) {
                                //设置成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011,res.getMsg().getCode()+res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchCameraSoundLightAlertsEnable> res="+e);
                        callback.onError(10191010,e.toString());
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * 设置摄像机摄像机时间水印开关
     * @param ddnsHost              Ddns地址
     * @param uid                   设备序号
     * @param isTimeWaterMarkingEnable  时间水印开关
     * @param callback              设置回调
     */
    @Override
    public void switchCameraTimeWaterMarking(String ddnsHost, String uid, boolean isTimeWaterMarkingEnable, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("video_watermark", isTimeWaterMarkingEnable?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String IpcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "video_watermark", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = SignUtils.getTransDataSign(IpcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().i(TAG, "<switchCameraTimeWaterMarking> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+IpcTransmitForGetJsonStr);

        ZtAppSdk.getDistRetrofitInterface().ipcTransmitForGet(ddnsHost, IpcTransmitForGetJsonStr, timestamp, "transdata", uid, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().i(TAG, "<switchCameraTimeWaterMarking> res="+res);
                        if (res.getResult()==1) {
                            //如果0，说明设置成功，1,说明设置失败
                            if (res.getMsg().getCode()==0) {
                                //设置成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011,res.getMsg().getCode()+res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchCameraTimeWaterMarking> res="+e);
                        callback.onError(10191010,e.toString());
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * 设置摄像机静音开关
     * @param ddnsHost              Ddns地址
     * @param uid                   设备序号
     * @param isDevMuteEnable       静音开关
     * @param callback              设置回调
     */
    @Override
    public void switchDevMute(String ddnsHost, String uid, boolean isDevMuteEnable, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dev_mute", isDevMuteEnable?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String IpcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_mute", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = SignUtils.getTransDataSign(IpcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().i(TAG, "<switchDevMute> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+IpcTransmitForGetJsonStr);

        ZtAppSdk.getDistRetrofitInterface().ipcTransmitForGet(ddnsHost, IpcTransmitForGetJsonStr, timestamp, "transdata", uid, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().i(TAG, "<switchDevMute> res="+res);
                        if (res.getResult()==1) {
                            //如果0，说明设置成功，1,说明设置失败
                            if (res.getMsg().getCode()==0) {
                                //设置成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011,res.getMsg().getCode()+res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchDevMute> res="+e);
                        callback.onError(10191010,e.toString());
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * 设置摄像机指示灯开关
     * @param ddnsHost              Ddns地址
     * @param uid                   设备序号
     * @param isIndicatorEnable     指示灯开关
     * @param callback              设置回调
     */
    @Override
    public void switchIndicatorEnable(String ddnsHost, String uid, boolean isIndicatorEnable, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dev_indicator", isIndicatorEnable?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String IpcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_indicator", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = SignUtils.getTransDataSign(IpcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().i(TAG, "<switchIndicatorEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+IpcTransmitForGetJsonStr);

        ZtAppSdk.getDistRetrofitInterface().ipcTransmitForGet(ddnsHost, IpcTransmitForGetJsonStr, timestamp, "transdata", uid, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().i(TAG, "<switchIndicatorEnable> res="+res);
                        if (res.getResult()==1) {
                            //如果0，说明设置成功，1,说明设置失败
                            if (res.getMsg().getCode()==0) {
                                //设置成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011,res.getMsg().getCode()+res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchIndicatorEnable> res="+e);
                        callback.onError(10191010,e.toString());
                    }

                    @Override public void onComplete() {
                    }
                });
    }

}
