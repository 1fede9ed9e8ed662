package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.PirData;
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
 * 设备控制类,管理对设备的各种操作
 */
public class DeviceControlManager implements IDeviceControlManager {


    /**
     * Tag passed to every ZtLog call in this class.
     */
    static final String TAG;

    /**
     * 切换ipc移动侦测 开关
     *
     * @param ddnsHost 设备的地址
     * @param uid      设备的uid
     * @param isOpen   true为打开，false为关闭
     */
    @Override
    public void switchCameraMotionDetect(String ddnsHost, String uid, boolean isOpen, final IResultCallback callback) {
        JSONObject deviceParam = new JSONObject();
        try {
            // The device expects the flag as the integer 1 or 0, not as a JSON boolean.
            deviceParam.put("motion_detect", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postData = getIpcTransmitForGetJsonStr(
                "set",
                "motion_detect",
                deviceParam);
        // The timestamp string is part of the signature and is sent with the request. It must be
        // the same value in both places.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The sign covers the exact postData string that is sent. Any change to postData after
        // this line makes the request carry a signature over different content.
        String sign = SignUtils.getTransDataSign(
                postData, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + postData);
        // The request runs on the io scheduler, and every callback below is delivered on the
        // Android main thread.
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, postData, timestamp,
                        "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so nothing in this class cancels the request
                    // once it is subscribed.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> res=" + res);
                        // Result 1 means the device answered. Its msg code then decides success
                        // (0) or failure, and the device's own message is passed on. Results 2 and
                        // 3 have their own errors. Any other result, including 0 or a negative
                        // value, is reported as the device being offline.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011,res.getMsg().getMsg());
                            }
                        }else if (res.getResult()==2){
                            // Tells the user the device is waking up and to retry later.
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else if (res.getResult()==3) {
                            // Tells the user the device failed to respond and to retry later.
                            callback.onError(10141366,"设备响应失败，请稍候重试");
                        }else {
                            // Tells the user the device is offline and to retry later.
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> res=" + e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 动态追踪 开关
     * @param ddnsHost ddnshost
     * @param uid uid
     * @param isOpen 开关
     * @param callback 回调
     */
    @Override
    public void switchCameraMotionTrack(String ddnsHost, String uid, boolean isOpen, final IResultCallback callback) {
        // Same request flow as switchCameraMotionDetect, with motion_track as both the command key
        // and the parameter key.
        JSONObject deviceParam = new JSONObject();
        try {
            deviceParam.put("motion_track", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postData = getIpcTransmitForGetJsonStr(
                "set",
                "motion_track",
                deviceParam);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(
                postData, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + postData);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, postData, timestamp,
                        "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + res);
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011,res.getMsg().getMsg());
                            }
                        }else if (res.getResult()==2){
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else if (res.getResult()==3) {
                            callback.onError(10141366,"设备响应失败，请稍候重试");
                        }else {
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * 切换ipc PIR告警开关
     *
     * @param ddnsHost 设备的地址
     * @param uid      设备的uid
     * @param isOpen   true为打开，false为关闭
     */
    @Override
    public void switchCameraPirAlarmEnable(String ddnsHost,
                                           String uid,
                                           boolean isOpen,
                                           final IResultCallback callback) {
        JSONObject deviceParam = new JSONObject();
        try {
            // Same request flow as switchCameraMotionDetect, with pir_sound_alerts_enable as both
            // the command key and the parameter key.
            deviceParam.put("pir_sound_alerts_enable", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postData = getIpcTransmitForGetJsonStr(
                "set",
                "pir_sound_alerts_enable",
                deviceParam);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(
                postData, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + postData);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, postData, timestamp,
                        "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> res=" + res);
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            }else {
                                callback.onError(10191010,res.getMsg().getMsg());
                            }
                        }else if (res.getResult()==2){
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else if (res.getResult()==3) {
                            callback.onError(10141366,"设备响应失败，请稍候重试");
                        }else {
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> res=" + e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * 切换ipc Pir布防开关
     *
     * @param ddnsHost  设备的地址
     * @param uid       设备的uid
     * @param hasPrInternal 是否下发pir_interval
     * @param isOpen    true为打开，false为关闭
     * @param denfenceId 布控ID
     */
    @Override
    public void switchCameraPirDefenseEnable(String ddnsHost,
                                             String uid,
                                             boolean hasPrInternal ,
                                             boolean isOpen,
                                             int denfenceId,
                                             final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> ddnsHost=" + ddnsHost + ",uid=" + uid + ",isOpen=" + isOpen +",denfenceId="+denfenceId);
        // The set command below carries the whole pir object. The current pir settings are read
        // from the device first and copied back, so only the enable flag of one scheme differs
        // from what the device reported.
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam params) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable-->getUploadParam> res=" + params);
                PirData pirData = params.getPir();
                ArrayList<DefenseModel> pirDeployedSchemeList = pirData.getPir_deployed_scheme();
                JSONObject realParam = new JSONObject();
                JSONArray pirDeployedScheme = new JSONArray();
                try {
                    for (DefenseModel defenseBean : pirDeployedSchemeList) {
                        JSONObject schemeItem = new JSONObject();//布控数组中的item
                        JSONArray weekValues = new JSONArray();//week数组

                        schemeItem.put("id",defenseBean.getId());
                        // Only the scheme whose id equals denfenceId takes the new enable value.
                        // If no scheme matches, every entry is copied unchanged and the set
                        // request is still sent.
                        if (denfenceId==defenseBean.getId()){
                            schemeItem.put("enable",isOpen? 1 : 0);
                        }else {
                            schemeItem.put("enable",defenseBean.getEnable());
                        }
                        // Week days are copied one by one into a JSON array in the order the
                        // device reported them.
                        for (int day : defenseBean.getWeek()) {
                            weekValues.put(day);
                        }
                        schemeItem.put("week", weekValues);
                        schemeItem.put("time_start", defenseBean.getTime_start());
                        schemeItem.put("time_end", defenseBean.getTime_end());
                        pirDeployedScheme.put(schemeItem);
                    }
                    // The top-level pir_enable is copied as reported. This method changes only a
                    // scheme's enable flag.
                    realParam.put("pir_enable", pirData.getPir_enable());
                    // A reported sensitivity of 0 is never sent back. It is replaced by 3; any
                    // other value is copied as reported.
                    if (pirData.getPir_sensitivity()==0){
                        realParam.put("pir_sensitivity", 3);
                    }else {
                        realParam.put("pir_sensitivity", pirData.getPir_sensitivity());
                    }
                    // When hasPrInternal is false, the pir_interval key is left out of the payload
                    // entirely, not sent as 0.
                    if (hasPrInternal){
                        realParam.put("pir_interval", pirData.getPir_interval());
                    }
                    realParam.put("pir_deployed_scheme", pirDeployedScheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject deviceParam = new JSONObject();
                try {
                    deviceParam.put("pir", realParam);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String postData = getIpcTransmitForGetJsonStr(
                        "set",
                        "pir",
                        deviceParam);
                String timestamp = String.valueOf(System.currentTimeMillis());
                String sign = SignUtils.getTransDataSign(
                        postData, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + postData);
                PlatformManager.getRequestService()
                        .ipcTransmitForGet(ddnsHost, postData, timestamp,
                                "transdata", uid, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> res=" + res);
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    }else {
                                        callback.onError(10191010,res.getMsg().getMsg());
                                    }
                                }else if (res.getResult()==2){
                                    callback.onError(10141399,"设备唤醒中，请稍后重试");
                                }else if (res.getResult()==3) {
                                    callback.onError(10141366,"设备响应失败，请稍候重试");
                                }else {
                                    callback.onError(10141337,"设备离线，请稍后重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> res=" + e.toString());
                                callback.onError(10191010,e.toString());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            }

            // If reading the current settings fails, no set request is sent, and the caller gets
            // the read's own code and message unchanged.
            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable-->getUploadParam> cod=" + cod + ", error=" + error);
                callback.onError(cod,error);
            }

        });
    }
    /**
     * 切换ipc Pir开关
     *
     * @param ddnsHost  设备的地址
     * @param uid       设备的uid
     * @param hasPrInternal 是否下发pir_interval
     * @param isOpen    true为打开，false为关闭
     */
    @Override
    public void switchCameraPirEnable(String ddnsHost,
                                      String uid,
                                      boolean hasPrInternal,
                                      boolean isOpen,
                                      final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> ddnsHost=" + ddnsHost + ",uid=" + uid + ",isOpen=" + isOpen);
        // Works like switchCameraPirDefenseEnable: the current pir settings are read first and
        // written back. Here the top-level pir_enable is replaced, and every scheme keeps its
        // reported enable value.
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam params) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable-->getUploadParam> res=" + params);
                // Starts empty, so a response with no pir or no scheme list sends an empty
                // pir_deployed_scheme array instead of failing in the loop.
                ArrayList<DefenseModel> pirDeployedSchemeList = new ArrayList<>();
                if (params.getPir()!=null&&params.getPir().getPir_deployed_scheme()!=null){
                    pirDeployedSchemeList = params.getPir().getPir_deployed_scheme();
                }
                JSONObject realParam = new JSONObject();
                JSONArray pirDeployedScheme = new JSONArray();
                try {
                    for (DefenseModel defenseBean : pirDeployedSchemeList) {
                        JSONObject schemeItem = new JSONObject();//布控数组中的item
                        JSONArray weekValues = new JSONArray();//week数组
                        // An entry that reports id 0 is sent with the list size as its id instead.
                        // For example, with three schemes, an entry whose id is 0 goes out with id
                        // 3. Every other entry keeps its own id.
                        schemeItem.put("id", defenseBean.getId()==0?pirDeployedSchemeList.size():defenseBean.getId());
                        schemeItem.put("enable",defenseBean.getEnable());
                        for (int day : defenseBean.getWeek()) {
                            weekValues.put(day);
                        }
                        schemeItem.put("week", weekValues);
                        schemeItem.put("time_start", defenseBean.getTime_start());
                        schemeItem.put("time_end", defenseBean.getTime_end());
                        pirDeployedScheme.put(schemeItem);
                    }


                    // Here the top-level switch takes the new state, encoded as 1 or 0.
                    realParam.put("pir_enable", isOpen ? 1 : 0);

                    // Same rule as in switchCameraPirDefenseEnable: a reported sensitivity of 0 is
                    // sent as 3.
                    if (params.getPir().getPir_sensitivity()==0){
                        realParam.put("pir_sensitivity", 3);
                    }else {
                        realParam.put("pir_sensitivity", params.getPir().getPir_sensitivity());
                    }
                    if (hasPrInternal){
                        realParam.put("pir_interval", params.getPir().getPir_interval());
                    }

                    realParam.put("pir_deployed_scheme", pirDeployedScheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Unlike switchCameraPirDefenseEnable, realParam is passed directly rather than
                // wrapped under a "pir" key, and the extra true argument is used.
                String postData = getIpcTransmitForGetJsonStr(
                        "set",
                        "pir",
                        realParam,
                        true);
                String timestamp = String.valueOf(System.currentTimeMillis());
                String sign = SignUtils.getTransDataSign(
                        postData, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + postData);
                PlatformManager.getRequestService()
                        .ipcTransmitForGet(ddnsHost, postData, timestamp,
                                "transdata", uid, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> res=" + res);
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    }else {
                                        callback.onError(10191010,res.getMsg().getMsg());
                                    }
                                }else if (res.getResult()==2){
                                    callback.onError(10141399,"设备唤醒中，请稍后重试");
                                }else if (res.getResult()==3) {
                                    callback.onError(10141366,"设备响应失败，请稍候重试");
                                }else {
                                    callback.onError(10141337,"设备离线，请稍后重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> res=" + e.toString());
                                callback.onError(10191010,e.toString());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

            // As in switchCameraPirDefenseEnable, a failed read stops here and its code and
            // message are forwarded.
            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable-->getUploadParam> cod=" + cod + ", error=" + error);
                callback.onError(cod,error);
            }

        });
    }

}
