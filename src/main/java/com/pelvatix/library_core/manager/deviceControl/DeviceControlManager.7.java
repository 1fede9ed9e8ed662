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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Setters that send device control settings (dormancy, power thresholds, reconnection, recording modes and
// sound alerts) through an IPC transmit request and report the result to a callback.
public class DeviceControlManager implements IDeviceControlManager {
    static final String TAG;

    /**
     * Sends a "set" command named "dev_dormancy_timeout" whose params are {"dev_dormancy_timeout":
     * dormancyTimeout}. The value is sent as given, with no range check. The callback must not be
     * null, since it is called without a check.
     */
    @Override
    public void setDevDormancyTimeout(String host, String deviceUid, final int dormancyTimeout, final IResultCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // This key is the same name as the command passed below.
            params.put("dev_dormancy_timeout", dormancyTimeout);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_dormancy_timeout", params);
        // Read the clock only once, because this one timestamp string is both signed and sent.
        final String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature covers this exact JSON string, this timestamp, the "transdata" literal and
        // the uid. The request below passes the same five values, so changing the string or
        // reading the clock again after this line would send values that differ from the signed
        // ones.
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, ZtAppSdk.transDataSecretKey);

        ZtLog ztLog = ZtLog.getInstance();
        // subscribeOn runs the network call on the io scheduler and observeOn delivers every
        // Observer method on the Android main thread. The callback may therefore touch UI, but it
        // must not block.
        androidx.exifinterface.media.a_2.c(androidx.exifinterface.media.a_2.s("<setDevDormancyTimeout> ddnsHost=", host,
                "uid=", deviceUid, "ipcTransmitForGetJsonStr="), ipcTransmitForGetJsonStr, ztLog, TAG)
                .ipcTransmitForGet(host, ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    // The Disposable is not kept, so nothing here can cancel the request. The
                    // callback is still invoked after the caller has gone away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        // The message code is read only when this call returns 1. Code 0 is the
                        // single success path, and any other code is passed on to a_2.x with this
                        // method's error number.
                        if (androidx.exifinterface.media.a_2.b(response, new StringBuilder("<setDevDormancyTimeout> res="),
                                ZtLog.getInstance(), TAG) == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                androidx.exifinterface.media.a_2.x(response, callback, 10191011);
                            }
                        } else {
                            // When the check above is not 1, the result number picks the error. 2
                            // means the device is still waking up, 3 means it failed to answer,
                            // and every other value, including unknown ones, is reported as
                            // offline. All three messages ask the user to retry later.
                            if (response.getResult() == 2) {
                                // The code 10141399 is tied to the waking-up state; callers can
                                // use it to decide whether to retry.
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                // This branch is the fallback for every result value other than 2
                                // and 3.
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures in the request itself end here with code 10191010 and the
                        // exception text, instead of a device result code.
                        androidx.exifinterface.media.a_2.D(e, new StringBuilder("<setDevDormancyTimeout> res="), ZtLog.getInstance(), TAG);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 高功耗阈值设置
     */
    @Override
    public void setHighPowerThreshold(String host, String deviceUid, final int highPowerThreshold, final IResultCallback callback) {
        // Same request and result handling as setDevDormancyTimeout; only the key
        // "high_power_threshold" and its value differ. Any int is sent unchecked.
        JSONObject params = new JSONObject();
        try {
            params.put("high_power_threshold", highPowerThreshold);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The command name repeats the param key, as in the other single-value setters.
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "high_power_threshold", params);
        final String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, ZtAppSdk.transDataSecretKey);

        ZtLog ztLog = ZtLog.getInstance();
        androidx.exifinterface.media.a_2.c(androidx.exifinterface.media.a_2.s("<setHighPowerThreshold> ddnsHost=", host,
                "uid=", deviceUid, "ipcTransmitForGetJsonStr="), ipcTransmitForGetJsonStr, ztLog, TAG)
                .ipcTransmitForGet(host, ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        if (androidx.exifinterface.media.a_2.b(response, new StringBuilder("<setHighPowerThreshold> res="),
                                ZtLog.getInstance(), TAG) == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                androidx.exifinterface.media.a_2.x(response, callback, 10191010);
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        androidx.exifinterface.media.a_2.D(e, new StringBuilder("<setHighPowerThreshold> res="), ZtLog.getInstance(), TAG);
                        // The request-failure code is 10191010 in every setter, whatever number is
                        // passed to a_2.x above.
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 低功耗阈值设置
     */
    @Override
    public void setLowPowerThreshold(String host, String deviceUid, final int lowPowerThreshold, final IResultCallback callback) {
        // Same request and result handling as setDevDormancyTimeout, with the key
        // "low_power_threshold". The value is not compared with the high threshold here, so either
        // may be set to any int.
        JSONObject params = new JSONObject();
        try {
            params.put("low_power_threshold", lowPowerThreshold);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "low_power_threshold", params);
        final String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, ZtAppSdk.transDataSecretKey);

        ZtLog ztLog = ZtLog.getInstance();
        androidx.exifinterface.media.a_2.c(androidx.exifinterface.media.a_2.s("<setLowPowerThreshold> ddnsHost=", host,
                "uid=", deviceUid, "ipcTransmitForGetJsonStr="), ipcTransmitForGetJsonStr, ztLog, TAG)
                .ipcTransmitForGet(host, ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        if (androidx.exifinterface.media.a_2.b(response, new StringBuilder("<setLowPowerThreshold> res="),
                                ZtLog.getInstance(), TAG) == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                androidx.exifinterface.media.a_2.x(response, callback, 10191010);
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        androidx.exifinterface.media.a_2.D(e, new StringBuilder("<setLowPowerThreshold> res="), ZtLog.getInstance(), TAG);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });


    }

    /**
     * 网络重连设置
     */
    @Override
    public void setNetworkReConnection(String host, String deviceUid, final int reConnectionIndex, final IResultCallback callback) {
        // Same request and result handling as setDevDormancyTimeout. The index is sent unchanged
        // as the value of "network_reconnect_time", with no range check.
        JSONObject params = new JSONObject();
        try {
            params.put("network_reconnect_time", reConnectionIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "network_reconnect_time", params);
        final String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, ZtAppSdk.transDataSecretKey);

        ZtLog ztLog = ZtLog.getInstance();
        androidx.exifinterface.media.a_2.c(androidx.exifinterface.media.a_2.s("<setNetworkReConnection> ddnsHost=", host,
                "uid=", deviceUid, "ipcTransmitForGetJsonStr="), ipcTransmitForGetJsonStr, ztLog, TAG)
                .ipcTransmitForGet(host, ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        if (androidx.exifinterface.media.a_2.b(response, new StringBuilder("<setNetworkReConnection> res="),
                                ZtLog.getInstance(), TAG) == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                androidx.exifinterface.media.a_2.x(response, callback, 10191011);
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        androidx.exifinterface.media.a_2.D(e, new StringBuilder("<setNetworkReConnection> res="), ZtLog.getInstance(), TAG);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });


    }

    /**
     * 普通录制模式设置
     */
    @Override
    public void setNormalRecModel(String host, String deviceUid, final int recordeModelIndex, final IResultCallback callback) {
        // Same request and result handling as setDevDormancyTimeout. The index is sent unchanged
        // under "normal_rec_mode".
        JSONObject params = new JSONObject();
        try {
            params.put("normal_rec_mode", recordeModelIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "normal_rec_mode", params);
        final String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, ZtAppSdk.transDataSecretKey);

        ZtLog ztLog = ZtLog.getInstance();
        androidx.exifinterface.media.a_2.c(androidx.exifinterface.media.a_2.s("<setNormalRecModel> ddnsHost=", host,
                "uid=", deviceUid, "ipcTransmitForGetJsonStr="), ipcTransmitForGetJsonStr, ztLog, TAG)
                .ipcTransmitForGet(host, ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        if (androidx.exifinterface.media.a_2.b(response, new StringBuilder("<setNormalRecModel> res="),
                                ZtLog.getInstance(), TAG) == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                androidx.exifinterface.media.a_2.x(response, callback, 10191011);
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        androidx.exifinterface.media.a_2.D(e, new StringBuilder("<setBatteryModel> res="), ZtLog.getInstance(), TAG);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 录制回放倍速设置
     */
    @Override
    public void setRecordePlaybackSpeed(String host, String deviceUid, final String recordePlaybackSpeedIndex, final IResultCallback callback) {
        // Same request and result handling as setDevDormancyTimeout, but the value is a String.
        JSONObject params = new JSONObject();
        try {
            // Because the parameter is a String, the value goes out as a JSON string rather than a
            // number. For example, "2" is sent as "recorde_playback_speed":"2".
            params.put("recorde_playback_speed", recordePlaybackSpeedIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "recorde_playback_speed", params);
        final String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, ZtAppSdk.transDataSecretKey);

        ZtLog ztLog = ZtLog.getInstance();
        androidx.exifinterface.media.a_2.c(androidx.exifinterface.media.a_2.s("<setRecordePlaybackSpeed> ddnsHost=", host,
                "uid=", deviceUid, "ipcTransmitForGetJsonStr="), ipcTransmitForGetJsonStr, ztLog, TAG)
                .ipcTransmitForGet(host, ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        if (androidx.exifinterface.media.a_2.b(response, new StringBuilder("<setRecordePlaybackSpeed> res="),
                                ZtLog.getInstance(), TAG) == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                androidx.exifinterface.media.a_2.x(response, callback, 10191011);
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        androidx.exifinterface.media.a_2.D(e, new StringBuilder("<setRecordePlaybackSpeed> res="), ZtLog.getInstance(), TAG);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });


    }

    /**
     * Sends sound_id and a nested array of times. The command name "sound_alerts_config" differs
     * from both param keys, and this is the only setter that passes the extra true argument to the
     * builder. The rest of the request and result handling matches the other setters.
     */
    @Override
    public void setSoundAlertsConfig(String host, String deviceUid, int soundId, int[][] soundAlarmTimes, final IResultCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("sound_id", soundId);
            JSONArray outArray = new JSONArray();
            // Each row becomes one inner array, in order. For example, {{8, 0}, {20, 30}} gives
            // [[8,0],[20,30]], and an empty outer array sends []. Rows may differ in length.
            // soundAlarmTimes and every row must be non-null, because a null throws
            // NullPointerException, which this catch does not handle.
            for (int i = 0; i < soundAlarmTimes.length; i++) {
                JSONArray inArray = new JSONArray();
                for (int time: soundAlarmTimes[i]) {
                    inArray.put(Integer.valueOf(time));
                }
                outArray.put(inArray);
            }

            // This is put after the loop so that the key holds the finished array.
            params.put("sound_alerts_time", outArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON string is built only after params is complete, so the signature below covers
        // the full alert list.
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sound_alerts_config", params, true);
        final String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, ZtAppSdk.transDataSecretKey);

        ZtLog ztLog = ZtLog.getInstance();
        androidx.exifinterface.media.a_2.c(androidx.exifinterface.media.a_2.s("<setSoundAlertsConfig> ddnsHost=", host,
                "uid=", deviceUid, "ipcTransmitForGetJsonStr="), ipcTransmitForGetJsonStr, ztLog, TAG)
                .ipcTransmitForGet(host, ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        if (androidx.exifinterface.media.a_2.b(response, new StringBuilder("<setSoundAlertsConfig> res="),
                                ZtLog.getInstance(), TAG) == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                androidx.exifinterface.media.a_2.x(response, callback, 10191010);
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        androidx.exifinterface.media.a_2.D(e, new StringBuilder("<setSoundAlertsConfig> res="), ZtLog.getInstance(), TAG);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

}
