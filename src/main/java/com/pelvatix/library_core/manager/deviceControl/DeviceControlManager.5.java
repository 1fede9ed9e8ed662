package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.utils.SignUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Camera control and settings.
 */
public class DeviceControlManager implements IDeviceControlManager {

    static final String TAG;



    /**
     * Camera setting person detection sensitivity
     * @param ddnsHost     : Access prefix
     * @param sensitivity  : Person detection sensitivity
     */
    @Override
    public void setCameraPersonDetectSensitivity(String ddnsHost, String uid, int sensitivity, final IResultCallback callback) {
        // Sensitivity is sent as given, with no range check.
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("person_detect_sensitivity", sensitivity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "person_detect_sensitivity", jsonObject);
        // The timestamp is in milliseconds and is taken once, so the signed value and the sent
        // value are the same.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The sign covers the exact payload string, timestamp, "transdata" and uid that are passed
        // to the request below. Changing any of them after this line leaves a sign built from
        // different inputs.
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d( TAG,"<setCameraPersonDetectSensitivity> ddnsHost="+ddnsHost+"uid=" +uid+"ipcTransmitForGetJsonStr="+ ipcTransmitForGetJsonStr);
        // The request runs on an io thread and the callback is invoked on the Android main thread.
        // The Disposable is not kept, so the request cannot be cancelled from here, and the
        // callback still fires after the caller has gone.
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + response);
                        // A top-level code of 1 is followed by the inner msg code, where 0 means
                        // success. Any other top-level code is mapped by result: 2 means the
                        // device is waking up, 3 means the device response failed, and anything
                        // else means the device is offline.
                        if (response.getCode() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                // The callback is called without a null check, so callers must
                                // pass a non-null callback.
                                callback.onSuccess();
                            } else {
                                // An inner non-zero code gives 10191011 with the device's error
                                // text. This differs from the volume and PIR setters, which use
                                // 10191010 here.
                                callback.onError(10191011, response.getMsg().getError());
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
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + e);
                        // Transport or parsing failures all report 10191010 with the throwable's
                        // text.
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Set the PIR alarm sound volume
     * @param ddnsHost : Access prefix
     * @param volume   : Alarm sound volume
     */


    @Override
    public void setCameraPirAlarmVolume(String ddnsHost, String uid, int volume, IResultCallback callback){
        // Volume is sent as given, with no range check. It is written under the key
        // "pir_sound_alerts_volume".
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("pir_sound_alerts_volume", volume);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir_sound_alerts_volume", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d( TAG,"<setCameraPirAlarmVolume> ddnsHost="+ddnsHost+"uid=" +uid+"ipcTransmitForGetJsonStr="+ ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setCameraPirAlarmVolume> res=" + response);
                        if (response.getCode() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                // Here an inner non-zero code reuses 10191010, the same code as a
                                // transport error in onError. Callers cannot tell the two apart by
                                // code.
                                callback.onError(10191010, response.getMsg().getError());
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
                        ZtLog.getInstance().d(TAG, "<setCameraPirAlarmVolume> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }




    /**
     * Set detection interval
     *
     * @param ddnsHost   : Access prefix
     * @param isOn       : Is detection interval enabled
     * @param checkTime  : Detection interval time
     */
    @Override
    public void setCameraPirInterval(String ddnsHost, String uid, boolean isOn, int checkTime, final IResultCallback callback){
        ZtLog.getInstance().d(TAG, "<setCameraPirInterval> ddnsHost="+ddnsHost+",uid="+uid+",interval="+checkTime);
        // upload param for PIR
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(final IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<setCameraPirInterval-->getUploadParam> res=" + res);
                //Defender plan: empty list when the device reports none
                final ArrayList<DefenseModel> list;
                // The whole "pir" object is written back. The scheme, enable flag and sensitivity
                // read from the device are sent again unchanged, and only the interval comes from
                // the caller. Sending only the interval key would lose these values.
                if (res.getPir().getPir_deployed_scheme() != null) {
                    list = res.getPir().getPir_deployed_scheme();
                } else {
                    list = new ArrayList<>();
                }
                //Start setting
                JSONObject jsonObject = new JSONObject();
                // Deployed scheme entries, each with its days of the week
                JSONArray jsonArrayPir = new JSONArray();
                try {
                    for (DefenseModel item: list) {
                        JSONObject pir = new JSONObject();
                        JSONArray jsonArrayWeek = new JSONArray();
                        // An id of 0 is replaced by the list size
                        pir.put("id", item.getId() == 0 ? list.size() : item.getId());
                        pir.put("enable", item.getEnable());
                        // getWeek() is iterated without a null check, so each scheme entry needs a
                        // non-null week list.
                        for (Integer w :item.getWeek()
                        ) {
                            jsonArrayWeek.put(w.intValue());
                        }
                        pir.put("week", jsonArrayWeek);
                        pir.put("time_start", item.getTime_start());
                        pir.put("time_end", item.getTime_end());
                        jsonArrayPir.put(pir);
                    }
                    jsonObject.put("pir_enable", res.getPir().getPir_enable());
                    // Default sensitivity 3 when the device reports none
                    if (res.getPir().getPir_sensitivity() == 0) {
                        jsonObject.put("pir_sensitivity", 3);
                    } else {
                        jsonObject.put("pir_sensitivity", res.getPir().getPir_sensitivity());
                    }
                    // Set the detection interval
                    if (isOn) {
                        jsonObject.put("pir_interval", checkTime);
                    }

                    jsonObject.put("pir_deployed_scheme", jsonArrayPir);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The true flag picks the other overload of the payload builder, used only for the
                // whole "pir" object. The single-key setters call the three-argument form.
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", jsonObject,true);
                String timestamp = String.valueOf(System.currentTimeMillis());
                String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);


                ZtLog.getInstance().d( TAG,"<setCameraPirInterval> ddnsHost="+ddnsHost+"uid=" +uid+"ipcTransmitForGetJsonStr="+ ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService()
                        .ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes response) {
                                ZtLog.getInstance().d(TAG, "<setCameraPirInterval> res=" + response);
                                if (response.getCode() == 1) {
                                    if (response.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    } else {
                                        // The set after the fetch uses 10191010 for an inner
                                        // device error. That is the same code onError uses below.
                                        callback.onError(10191010, response.getMsg().getError());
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
                                // The log tag here reads setCameraPirSensitivity even inside
                                // setCameraPirInterval. Search logs by both names when tracing
                                // this call.
                                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> res=" + e);
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
            @Override
            public void onError(int cod, String error) {
                // The same tag naming applies to the fetch-failure log of the interval setter.
                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity-->getUploadParam> cod=" + cod + ", error=" + error);
                callback.onError(cod, error);
            }
        });

    }


    @Override
    public void setCameraPirSensitivity(String ddnsHost, String uid, boolean isOn, int pirSensitivity, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> ddnsHost="+ddnsHost+",uid="+uid+",pirSensitivity="+pirSensitivity);
        // upload param for PIR
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(final IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity-->getUploadParam> res=" + res);
                //Defender plan: empty list when the device reports none
                final ArrayList<DefenseModel> list;
                // Same read-modify-write as the interval setter. Here sensitivity is the only
                // value taken from the caller.
                if (res.getPir().getPir_deployed_scheme() != null) {
                    list = res.getPir().getPir_deployed_scheme();
                } else {
                    list = new ArrayList<>();
                }
                //Start setting
                JSONObject jsonObject = new JSONObject();
                // Deployed scheme entries, each with its days of the week
                JSONArray jsonArrayPir = new JSONArray();
                try {
                    for (DefenseModel item: list) {
                        JSONObject pir = new JSONObject();
                        JSONArray jsonArrayWeek = new JSONArray();
                        // An id of 0 is replaced by the list size
                        pir.put("id", item.getId() == 0 ? list.size() : item.getId());
                        pir.put("enable", item.getEnable());
                        for (Integer w :item.getWeek()
                        ) {
                            jsonArrayWeek.put(w.intValue());
                        }
                        pir.put("week", jsonArrayWeek);
                        pir.put("time_start", item.getTime_start());
                        pir.put("time_end", item.getTime_end());
                        jsonArrayPir.put(pir);
                    }
                    jsonObject.put("pir_enable", res.getPir().getPir_enable());
                    // Default sensitivity 3 when the device reports none
                    if (res.getPir().getPir_sensitivity() == 0) {
                        jsonObject.put("pir_sensitivity", 3);
                    } else {
                        jsonObject.put("pir_sensitivity", pirSensitivity);
                    }
                    // Keep the current detection interval
                    if (isOn) {
                        jsonObject.put("pir_interval", res.getPir().getPir_interval());
                    }

                    jsonObject.put("pir_deployed_scheme", jsonArrayPir);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", jsonObject,true);
                String timestamp = String.valueOf(System.currentTimeMillis());
                String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);


                ZtLog.getInstance().d( TAG,"<setCameraPirSensitivity> ddnsHost="+ddnsHost+"uid=" +uid+"ipcTransmitForGetJsonStr="+ ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService()
                        .ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes response) {
                                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> res=" + response);
                                if (response.getCode() == 1) {
                                    if (response.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    } else {
                                        callback.onError(10191010, response.getMsg().getError());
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
                                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> res=" + e);
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity-->getUploadParam> cod=" + cod + ", error=" + error);
                callback.onError(cod, error);
            }
        });

    }


    /**
     * camera calibration
     * @param ddnsHost : Access prefix
     * @param callback : Result callback
     */

    @Override
    public void setCameraPtzCalibration(String ddnsHost, String uid, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();

        try {
            // Calibration takes no argument: it always sends auto_calibration = 1.
            jsonObject.put("auto_calibration", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "auto_calibration", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d( TAG,"<setCameraPtzCalibration> ddnsHost="+ddnsHost+"uid=" +uid+"ipcTransmitForGetJsonStr="+ ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setCameraPtzCalibration> res=" + response);
                        if (response.getCode() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                // An inner non-zero code gives 10191011, the same as the
                                // person-detect and resolution setters.
                                callback.onError(10191011, response.getMsg().getError());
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
                        ZtLog.getInstance().d(TAG, "<setCameraPtzCalibration> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }



    /**
     * camera set clarity
     * @param ddnsHost   : Access prefix
     * @param resolution : Resolution to switch to
     * @param callback   : Result callback
     */

    @Override
    public void setCameraResolution(String ddnsHost, String uid, int resolution, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();

        try {
            // The resolution value is sent as given. No mapping or range check is done here.
            jsonObject.put("change_resolution", resolution);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "change_resolution", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d( TAG,"<setCameraResolution> ddnsHost="+ddnsHost+"uid=" +uid+"ipcTransmitForGetJsonStr="+ ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setCameraResolution> res=" + response);
                        if (response.getCode() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                // An inner non-zero code gives 10191011. A transport failure gives
                                // 10191010.
                                callback.onError(10191011, response.getMsg().getError());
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
                        ZtLog.getInstance().d(TAG, "<setCameraResolution> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }





}
