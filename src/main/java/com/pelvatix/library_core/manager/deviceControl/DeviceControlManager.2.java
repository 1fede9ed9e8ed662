package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.GetCallStatusRes;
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
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends camera commands through the platform's transdata channel, signed per request, and maps the
 * device result to callback error codes. The requests run on the io scheduler, and results are
 * observed on the Android main thread.
 */
public class DeviceControlManager implements IDeviceControlManager {
    static final String TAG;

    @Override
    public void checkTheVideoByMonth(String ddnsHost, final String uid, String deviceDate, final IIntArrayListCallback callback) {
        JSONObject queryRec_bymonth = new JSONObject();
        try {
            queryRec_bymonth.put("queryrec_bymonth", deviceDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("get", "queryrec_bymonth", queryRec_bymonth);
        // The sign is computed over this exact JSON string and millisecond timestamp. The same two
        // strings must go into the request, so neither may be rebuilt after signing.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        //签名密钥
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<checkTheVideoByMonth> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<checkTheVideoByMonth> res=" + res);
                        // Result 1 means the device answered. Then msg code 0 is success, and any
                        // other code goes to onError with 10191011 and the device's message.
                        // Result 2 is waking, 3 is a response failure, and every other value,
                        // unknown ones included, is reported as offline.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {   //服务请求是否成功
                                callback.onSuccess(res.getMsg().getData().getQueryrec_bymonth());
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else {
                            if (res.getResult() == 2) {   //设备唤醒中
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {    //设备响应失败
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkTheVideoByMonth> res=" + e);
                        // Network, HTTP and parsing failures all arrive here as 10191010 with the
                        // Throwable text as the message.
                        callback.onError(10191010,  e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void delCameraPirDefense(String ddnsHost, final String uid, final boolean isCameraSupportInterval, final int denfenceId, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<delCameraPirDefense> ddnsHost=" + ddnsHost + ",uid=" + uid + ",denfenceId=" + denfenceId);
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<delCameraPirDefense-->getUploadParam> res=" + res);

                // The set command carries the whole pir block, so pir_enable, sensitivity and
                // interval are copied from the values just read, and only the scheme list changes.
                // Anything changed on the device between this read and the write is overwritten.
                PirData pirData = res.getPir();
                ArrayList<DefenseModel> pir_deployed_scheme = pirData.getPir_deployed_scheme();

                JSONObject pir = new JSONObject();
                JSONArray deployScheme = new JSONArray();
                try {
                    for (DefenseModel pir_deployed_scheme_data : pir_deployed_scheme) {
                        // Every stored scheme whose id equals denfenceId is dropped, duplicates
                        // included. If none matches, the unchanged list is written back, and the
                        // call still reports success when the device accepts it.
                        if (pir_deployed_scheme_data.getId() == denfenceId) {
                            continue;
                        }
                        JSONObject pir_deployed_scheme_obj = new JSONObject();
                        JSONArray week = new JSONArray();

                        pir_deployed_scheme_obj.put("id", pir_deployed_scheme_data.getId());
                        pir_deployed_scheme_obj.put("enable", pir_deployed_scheme_data.getEnable());
                        for (Integer w : pir_deployed_scheme_data.getWeek()) {
                            week.put(w.intValue());
                        }
                        pir_deployed_scheme_obj.put("week", week);
                        pir_deployed_scheme_obj.put("time_start", pir_deployed_scheme_data.getTime_start());
                        pir_deployed_scheme_obj.put("time_end", pir_deployed_scheme_data.getTime_end());
                        deployScheme.put(pir_deployed_scheme_obj);
                    }

                    pir.put("pir_enable", pirData.getPir_enable());
                    // A stored sensitivity of 0 is sent as 3, so a device reporting 0 gets 3
                    // written back. Any other value is copied unchanged.
                    if (pirData.getPir_sensitivity() == 0) {
                        pir.put("pir_sensitivity", 3);
                    } else {
                        pir.put("pir_sensitivity", pirData.getPir_sensitivity());
                    }
                    // Without interval support, pir_interval is left out of the block entirely
                    // rather than sent as 0.
                    if (isCameraSupportInterval) {
                        pir.put("pir_interval", pirData.getPir_interval());
                    }
                    pir.put("pir_deployed_scheme", deployScheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject setPir = new JSONObject();
                try {
                    setPir.put("pir", pir);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", setPir);
                String timeStamp = String.valueOf(System.currentTimeMillis());
                //签名密钥
                String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
                ZtLog.getInstance().d(TAG, "<delCameraPirDefense> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<delCameraPirDefense> res=" + res);
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0) {   //服务请求是否成功
                                        callback.onSuccess();
                                    } else {
                                        // A service-level error here uses 10191010, the same code
                                        // as a transport failure, whereas checkTheVideoByMonth and
                                        // forceDormancy use 10191011.
                                        callback.onError(10191010, res.getMsg().getMessage());
                                    }
                                } else {
                                    if (res.getResult() == 2) {   //设备唤醒中
                                        callback.onError(10141399, "设备唤醒中，请稍后重试");
                                    } else if (res.getResult() == 3) {    //设备响应失败
                                        callback.onError(10141366, "设备响应失败，请稍候重试");
                                    } else {
                                        callback.onError(10141337, "设备离线，请稍后重试");
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<delCameraPirDefense> res=" + e);
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<delCameraPirDefense-->getUploadParam> cod=" + cod + ", error=" + error);
                callback.onError(cod, error);
            }
        });
    }

    @Override
    public void editCameraPirDefense(String ddnsHost, final String uid, final boolean isCameraSupportInterval, final DefenseModel defenseModel, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<editCameraPirDefense> ddnsHost=" + ddnsHost + ",uid=" + uid + ",defenseModel=" + defenseModel);
        this.getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<editCameraPirDefense-->getUploadParam> res=" + res);
                PirData pirData = res.getPir();
                ArrayList<DefenseModel> deployPirList = pirData.getPir_deployed_scheme();
                JSONObject pir = new JSONObject();
                JSONArray deployScheme = new JSONArray();

                try {
                    JSONObject deployScheme_obj;
                    // The loop's update clause appends deployScheme_obj after each body run. Every
                    // stored scheme is therefore written exactly once, in its stored order.
                    for(Iterator schemeIterator = deployPirList.iterator(); schemeIterator.hasNext(); deployScheme.put(deployScheme_obj)) {
                        // If no stored id matches defenseModel, the edited scheme is not appended.
                        // The write then only sends the stored list back unchanged.
                        DefenseModel data = (DefenseModel)schemeIterator.next();
                        deployScheme_obj = new JSONObject();
                        JSONArray week = new JSONArray();
                        // The edited scheme replaces the stored one with the same id
                        if (defenseModel.getId() == data.getId()) {
                            deployScheme_obj.put("id", defenseModel.getId());
                            deployScheme_obj.put("enable", defenseModel.getEnable());
                            Iterator editedWeekIterator = defenseModel.getWeek().iterator();

                            while(editedWeekIterator.hasNext()) {
                                Integer w = (Integer)editedWeekIterator.next();
                                week.put(w.intValue());
                            }

                            deployScheme_obj.put("week", week);
                            deployScheme_obj.put("time_start", defenseModel.getTime_start());
                            deployScheme_obj.put("time_end", defenseModel.getTime_end());
                        } else {
                            deployScheme_obj.put("id", data.getId());
                            deployScheme_obj.put("enable", data.getEnable());
                            Iterator storedWeekIterator = data.getWeek().iterator();

                            while(storedWeekIterator.hasNext()) {
                                Integer w = (Integer)storedWeekIterator.next();
                                week.put(w.intValue());
                            }

                            deployScheme_obj.put("week", week);
                            deployScheme_obj.put("time_start", data.getTime_start());
                            deployScheme_obj.put("time_end", data.getTime_end());
                        }
                    }

                    pir.put("pir_enable", pirData.getPir_enable());
                    if (pirData.getPir_sensitivity() == 0) {
                        pir.put("pir_sensitivity", 3);
                    } else {
                        pir.put("pir_sensitivity", pirData.getPir_sensitivity());
                    }

                    if (isCameraSupportInterval) {
                        pir.put("pir_interval", pirData.getPir_interval());
                    }

                    pir.put("pir_deployed_scheme", deployScheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject setPir = new JSONObject();

                try {
                    setPir.put("pir", pir);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String ipcTransmitForGetJsonStr = DeviceControlManager.this.getIpcTransmitForGetJsonStr("set", "pir", setPir);
                String timeStamp = String.valueOf(System.currentTimeMillis());
                String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
                ZtLog.getInstance().d(TAG, "<editCameraPirDefense> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<IpcTransmitForGetRes>() {
                    public void onSubscribe(Disposable d) {
                    }

                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<editCameraPirDefense> res=" + res);
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191010, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }

                    }

                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(DeviceControlManager.TAG, "<editCameraPirDefense> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    public void onComplete() {
                    }
                });
            }

            // Errors from reading the current parameters are forwarded as they are, and no set
            // command is sent.
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(DeviceControlManager.TAG, "<editCameraPirDefense-->getUploadParam> cod=" + cod + ", error=" + error);
                callback.onError(cod, error);
            }
        });
    }

    @Override
    public void forceDormancy(String ddnsHost, final String uid, final IResultCallback callback) {
        JSONObject force_dormancy = new JSONObject();
        try {
            force_dormancy.put("force_dormancy", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "force_dormancy", force_dormancy);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        //签名密钥
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<forceDormancy> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .delay(3, TimeUnit.SECONDS)
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<forceDormancy> res=" + res);
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {   //服务请求是否成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else {
                            if (res.getResult() == 2) {   //设备唤醒中
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {    //设备响应失败
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<forceDormancy> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCallStatus(String uid, String phone, final IIntCallback callback) {
        ZtLog.getInstance().d(TAG, "<getCallStatus> uid=" + uid + "phone=" + phone);
        // uid and phone go as two separate multipart form parts.
        RequestBody requestBodyUid = RequestBody.create(MediaType.parse("multipart/form-data"), uid);
        RequestBody requestBodyPhone = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        PlatformManager.getRequestService().getCallStatus(requestBodyUid, requestBodyPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCallStatusRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetCallStatusRes res) {
                        ZtLog.getInstance().d(TAG, "<getCallStatus> res=" + res);
                        // Only code 200 counts as success. Any other code reaches onError with the
                        // server's own code and message, not a 1019xxxx code.
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData().intValue());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCallStatus> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCameraAiAllStatus(String uid, final IIntArrayListCallback callback) {
        String[] cmds = new String[]{"SpeechRecognition", "GestureRecognition"};
        ZtLog.getInstance().d(TAG, "<getCameraAiAllStatus> uid=" + uid + ", " + cmds);
        getUploadParam(uid, cmds, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getCameraAiAllStatus> res=" + res);
                int speechRecognition = res.getSpeechRecognition();
                int gestureRecognition = res.getGestureRecognition();
                // The list order is fixed: index 0 is speech recognition and index 1 is gesture
                // recognition, matching cmds.
                ArrayList<Integer> aiList = new ArrayList<>();
                aiList.add(speechRecognition);
                aiList.add(gestureRecognition);
                callback.onSuccess(aiList);
            }

            // A failed read reports only the error; no partial list is sent.
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getCameraAiAllStatus> code=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }
}
