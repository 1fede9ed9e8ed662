package com.pelvatix.library_core.manager.deviceControl;
import android.graphics.RectF;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IVodRecordListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.WakeupBellRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.pelvatix.library_core.utils.SignUtils;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device settings are sent as signed transdata requests through ipcTransmitForGet, and their
 * results reach the caller's callback on the main thread. The class also lays out split camera
 * views from mCameraModel and seeks recorded video through mMediaFetch.
 */
public class DeviceControlManager implements IDeviceControlManager {
    static final String TAG;
    /**
     * May be null; vodSeekPlayRecord checks for null and for a connected status before calling it.
     */
    MediaFetch mMediaFetch;
    /**
     * Passed to every CameraModelHelp call in updateMultiView to choose the split layout.
     */
    GetDeviceListRes.CameraModel mCameraModel;

    //设置人体检测状态
    @Override
    public void switchPersonDetect(String ddnsHost, String uid,boolean isOpen, final IResultCallback callback) {
        // The payload is a single key holding 1 for on and 0 for off, for example
        // {"person_detect":1}.
        JSONObject personDetectJsonObject = new JSONObject();
        try {
            personDetectJsonObject.put("person_detect", isOpen ? 1 : 0);

        } catch (JSONException e) {
            // JSONObject.put throws only for a null key, so this branch is not reached with the
            // literal key.
            e.printStackTrace();
        }
        // The command type and the payload key are the same string; keep them in step if either
        // changes.
        String jsonDataStr = getIpcTransmitForGetJsonStr("set", "person_detect", personDetectJsonObject);

        // The same timestamp string must be both signed and sent, or the signature will not match.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature covers the final JSON string, the timestamp, the "transdata" type and the
        // uid, so the payload must not change after this line.
        String transSign = SignUtils.getTransDataSign(jsonDataStr, timestamp,
                "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG,"<switchPersonDetect> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+jsonDataStr);
        // Network work runs on the io scheduler and every callback below runs on the main thread,
        // so callers can touch views from them.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonDataStr, timestamp,
                "transdata", uid, transSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes result) {
                        ZtLog.getInstance().d(TAG,"<switchPersonDetect> res="+result);
                        // Result 1 means the device answered; only then is msg read, and only code
                        // 0 counts as success.
                        if (result.getResult() == 1) {
                            if (result.getMsg().getCode() == 0) {//执行成功
                                callback.onSuccess();
                            } else {//执行失败
                                // Error 10191011 carries the device's own param and reason joined
                                // by a space.
                                callback.onError(10191011,result.getMsg().getParam()+" "+result.getMsg().getReason());
                            }
                        } else {
                            // Result codes other than 1 never read msg. Code 2 maps to 10141399,
                            // code 3 to 10141366, and every other value, including 0, to the
                            // offline error 10141337.
                            if (result.getResult() == 2) {//正在唤醒
                                callback.onError(10141399,"设备唤醒中，请稍后重试");
                            } else if (result.getResult() == 3) {//设备响应失败
                                callback.onError(10141366,"设备响应失败，请稍候重试");
                            } else {//设备不在线
                                callback.onError(10141337,"设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<switchPersonDetect> res="+e.toString());
                        // Transport and parsing failures all report 10191010 with the exception
                        // text. The callback is not null-checked here, unlike in wakeupBell.
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //设置息屏
    @Override
    public void switchScreenEnable(String ddnsHost, String uid,boolean isOpen, final IResultCallback callback) {
        // Same flow and result mapping as switchPersonDetect, with the key screen_status.
        JSONObject screenStatusJsonObject = new JSONObject();
        try {
            screenStatusJsonObject.put("screen_status", isOpen ? 1 : 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonDataStr = getIpcTransmitForGetJsonStr("set", "screen_status", screenStatusJsonObject);

        String timestamp = String.valueOf(System.currentTimeMillis());
        String transSign = SignUtils.getTransDataSign(jsonDataStr, timestamp,
                "transdata", uid,  ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG,"<switchScreenEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+jsonDataStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonDataStr, timestamp,
                "transdata", uid, transSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes result) {
                        ZtLog.getInstance().d(TAG,"<switchScreenEnable> res="+result);
                        if (result.getResult() == 1) {
                            if (result.getMsg().getCode() == 0) {//执行成功
                                callback.onSuccess();
                            } else {//执行失败
                                callback.onError(10191011,result.getMsg().getParam()+" "+result.getMsg().getReason());
                            }
                        } else {
                            if (result.getResult() == 2) {//正在唤醒
                                callback.onError(10141399,"设备唤醒中，请稍后重试");
                            } else if (result.getResult() == 3) {//设备响应失败
                                callback.onError(10141366,"设备响应失败，请稍候重试");
                            } else {//设备不在线
                                callback.onError(10141337,"设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<switchScreenEnable> res="+e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //设置报警声
    @Override
    public void switchSirenEnable(String ddnsHost, String uid,boolean isOpen, final IResultCallback callback) {
        // Same flow and result mapping as switchPersonDetect, with the key siren.
        JSONObject screenStatusJsonObject = new JSONObject();
        try {
            screenStatusJsonObject.put("siren", isOpen ? 1 : 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonDataStr = getIpcTransmitForGetJsonStr("set", "siren", screenStatusJsonObject);

        String timestamp = String.valueOf(System.currentTimeMillis());
        String transSign = SignUtils.getTransDataSign(jsonDataStr, timestamp,
                "transdata", uid,  ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG,"<switchSirenEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+jsonDataStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonDataStr, timestamp,
                "transdata", uid, transSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes result) {
                        ZtLog.getInstance().d(TAG,"<switchSirenEnable> res="+result);
                        if (result.getResult() == 1) {
                            if (result.getMsg().getCode() == 0) {//执行成功
                                callback.onSuccess();
                            } else {//执行失败
                                callback.onError(10191011,result.getMsg().getParam()+" "+result.getMsg().getReason());
                            }
                        } else {
                            if (result.getResult() == 2) {//正在唤醒
                                callback.onError(10141399,"设备唤醒中，请稍后重试");
                            } else if (result.getResult() == 3) {//设备响应失败
                                callback.onError(10141366,"设备响应失败，请稍候重试");
                            } else {//设备不在线
                                callback.onError(10141337,"设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<switchSirenEnable> res="+e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //设置软件增益
    @Override
    public void switchSoftAgcEnable(String ddnsHost, String uid,boolean isOpen, final IResultCallback callback) {
        // Same flow and result mapping as switchPersonDetect, with the key soft_agc.
        JSONObject screenStatusJsonObject = new JSONObject();
        try {
            screenStatusJsonObject.put("soft_agc", isOpen ? 1 : 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonDataStr = getIpcTransmitForGetJsonStr("set", "soft_agc", screenStatusJsonObject);

        String timestamp = String.valueOf(System.currentTimeMillis());
        String transSign = SignUtils.getTransDataSign(jsonDataStr, timestamp,
                "transdata", uid,  ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG,"<switchSoftAgcEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+jsonDataStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonDataStr, timestamp,
                "transdata", uid, transSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes result) {
                        ZtLog.getInstance().d(TAG,"<switchSoftAgcEnable> res="+result);
                        if (result.getResult() == 1) {
                            if (result.getMsg().getCode() == 0) {//执行成功
                                callback.onSuccess();
                            } else {//执行失败
                                callback.onError(10191011,result.getMsg().getParam()+" "+result.getMsg().getReason());
                            }
                        } else {
                            if (result.getResult() == 2) {//正在唤醒
                                callback.onError(10141399,"设备唤醒中，请稍后重试");
                            } else if (result.getResult() == 3) {//设备响应失败
                                callback.onError(10141366,"设备响应失败，请稍候重试");
                            } else {//设备不在线
                                callback.onError(10141337,"设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<switchSoftAgcEnable> res="+e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //设置白光灯
    @Override
    public void switchWhiteLightEnable(String ddnsHost, String uid,boolean isOpen, final IResultCallback callback) {
        // Same flow and result mapping as switchPersonDetect, with the key white_light.
        JSONObject screenStatusJsonObject = new JSONObject();
        try {
            screenStatusJsonObject.put("white_light", isOpen ? 1 : 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonDataStr = getIpcTransmitForGetJsonStr("set", "white_light", screenStatusJsonObject);

        String timestamp = String.valueOf(System.currentTimeMillis());
        String transSign = SignUtils.getTransDataSign(jsonDataStr, timestamp,
                "transdata", uid,  ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG,"<switchWhiteLightEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+jsonDataStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonDataStr, timestamp,
                "transdata", uid, transSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes result) {
                        ZtLog.getInstance().d(TAG,"<switchWhiteLightEnable> res="+result);
                        if (result.getResult() == 1) {
                            if (result.getMsg().getCode() == 0) {//执行成功
                                callback.onSuccess();
                            } else {//执行失败
                                callback.onError(10191011,result.getMsg().getParam()+" "+result.getMsg().getReason());
                            }
                        } else {
                            if (result.getResult() == 2) {//正在唤醒
                                callback.onError(10141399,"设备唤醒中，请稍后重试");
                            } else if (result.getResult() == 3) {//设备响应失败
                                callback.onError(10141366,"设备响应失败，请稍候重试");
                            } else {//设备不在线
                                callback.onError(10141337,"设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<switchWhiteLightEnable> res="+e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns -1 when the model is not a fake three-screen one. Returns -4 when the orientation is
     * not 0, 1 or 2, or when orientations 0 and 2 get a split camera id other than 0 or 1.
     * Otherwise it returns the value from updateView.
     */
    @Override
    public int updateMultiView(boolean reverse, int orientation, ScaleTextureView mView1, ScaleTextureView mView2) {
        if (CameraModelHelp.isFakeThreeScreen(mCameraModel)) {
            int splitCameraId = CameraModelHelp.getSplitCameraId(mCameraModel);
            ArrayList<ArrayList<Integer>> tempSPlitPoints = CameraModelHelp.getSplitPoints(mCameraModel);
            int updateStatus = -4;
            // Orientations 0 and 2 take their crop rectangles from the model's split points;
            // orientation 1 uses fixed rectangles.
            switch (orientation) {
                case 0:
                case 2:
                    if (splitCameraId == 0) {
                        MultiViewParams multiViewParams = new MultiViewParams();
                        // Channel ids come in pairs per split camera: camera 0 uses 0 when
                        // reversed and 1 otherwise, and camera 1 uses 2 and 3.
                        multiViewParams.mChannelID = reverse ? 0 : 1;
                        RectF mRect1 = null;
                        RectF mRect2 = null;
                        // Each split point is read as [index, left, top, right, bottom], with the
                        // four edges divided by 100. Index 0 feeds view 1 and index 1 feeds view
                        // 2, so [1, 0, 50, 100, 100] gives view 2 the rect (0, 0.5, 1, 1). A
                        // missing index leaves that rect null, a repeated index keeps the last
                        // entry, and an entry with fewer than five values throws.
                        for (int i = 0; i < tempSPlitPoints.size(); i++) {
                            if (tempSPlitPoints.get(i).get(0) == 0) {
                                mRect1 = new RectF(tempSPlitPoints.get(i).get(1)/(float) 100, tempSPlitPoints.get(i).get(2)/(float) 100,
                                        tempSPlitPoints.get(i).get(3)/(float) 100, tempSPlitPoints.get(i).get(4)/(float) 100);
                            }
                            if (tempSPlitPoints.get(i).get(0) == 1) {
                                mRect2 = new RectF(tempSPlitPoints.get(i).get(1)/(float) 100, tempSPlitPoints.get(i).get(2)/(float) 100,
                                        tempSPlitPoints.get(i).get(3)/(float) 100, tempSPlitPoints.get(i).get(4)/(float) 100);
                            }
                        }
                        multiViewParams.mRect1 = mRect1;
                        multiViewParams.mView1 = mView1;
                        multiViewParams.mRect2 = mRect2;
                        multiViewParams.mView2 = mView2;
                        updateStatus = updateView(multiViewParams);
                        ZtLog.getInstance().d(TAG, "updateMultiView splitCameraId = 0 updateStatus = " + updateStatus);
                    } else if (splitCameraId == 1) {
                        MultiViewParams multiViewParams = new MultiViewParams();
                        multiViewParams.mChannelID = reverse ? 2 : 3;
                        RectF mRect1 = null;
                        RectF mRect2 = null;
                        // Same parsing as for split camera 0; only the channel pair differs.
                        for (int i = 0; i < tempSPlitPoints.size(); i++) {
                            if (tempSPlitPoints.get(i).get(0) == 0) {
                                mRect1 = new RectF(tempSPlitPoints.get(i).get(1)/(float) 100, tempSPlitPoints.get(i).get(2)/(float) 100,
                                        tempSPlitPoints.get(i).get(3)/(float) 100, tempSPlitPoints.get(i).get(4)/(float) 100);
                            }
                            if (tempSPlitPoints.get(i).get(0) == 1) {
                                mRect2 = new RectF(tempSPlitPoints.get(i).get(1)/(float) 100, tempSPlitPoints.get(i).get(2)/(float) 100,
                                        tempSPlitPoints.get(i).get(3)/(float) 100, tempSPlitPoints.get(i).get(4)/(float) 100);
                            }
                        }
                        multiViewParams.mView1 = mView1;
                        multiViewParams.mRect1 = mRect1;
                        multiViewParams.mView2 = mView2;
                        multiViewParams.mRect2 = mRect2;
                        updateStatus = updateView(multiViewParams);
                        ZtLog.getInstance().d(TAG, "updateMultiView splitCameraId = 1 updateStatus = " + updateStatus);

                    }
                    break;
                case 1:
                    // Any split camera id other than 0 takes channels 2 and 3 here, while
                    // orientations 0 and 2 accept only exactly 1.
                    MultiViewParams multiViewParams = new MultiViewParams();
                    if (splitCameraId == 0) {
                        multiViewParams.mChannelID = reverse ? 0 : 1;
                    } else {
                        multiViewParams.mChannelID = reverse ? 2 : 3;
                    }
                    // View 1 shows the whole frame and view 2 the bottom half, whatever the split
                    // points say.
                    multiViewParams.mRect1 = new RectF(0.f, 0.f, 1.f, 1.f);
                    multiViewParams.mView1 = mView1;
                    multiViewParams.mRect2 = new RectF(0.f, 0.5f, 1.f, 1.f);
                    multiViewParams.mView2 = mView2;
                    updateStatus = updateView(multiViewParams);
                    ZtLog.getInstance().d(TAG, "updateMultiView splitCameraId = 1 updateStatus = " + updateStatus);
                    break;
            }
            return updateStatus;
        }
        return -1;
    }

    @Override
    public void vodSearch(String ddnsHost, String uid, IVodRecordListCallback vodRecordListCallback) {
        // Passes the fixed short arguments 0, 0 and 30 to the full overload.
        vodSearch((short) 0, ddnsHost, uid,(short) 0, (short) 30, vodRecordListCallback);
    }

    /**
     * Reports -1 when there is no camera or it is not connected, and -2 when the seek call returns
     * anything but 1. The callback must be non-null.
     */
    @Override
    public void vodSeekPlayRecord(double time, IResultCallback callback){
        // camera status 2: connected
        if(mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2){
            int iret = mMediaFetch.VODSeekPlayRecord(time);
            if(iret == 1){
                callback.onSuccess();
            }else {
                callback.onError(-2,"相机倍速播放失败");
            }
        }else {
            callback.onError(-1,"相机为null或相机未连接");
        }
    }

    @Override
    public void wakeupBell(String ddnsHost, String uid, final IResultCallback callback) {

        ZtLog.getInstance().d(TAG,"<wakeupBell> ddnsHost="+ddnsHost+"uid="+uid);
        // The wakeup request carries only host and uid, with no timestamp or signature, unlike the
        // transdata calls.
        PlatformManager.getRequestService().wakeupBell(ddnsHost, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WakeupBellRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WakeupBellRes result) {
                        ZtLog.getInstance().d(TAG,"<wakeupBell> res="+result.toString());
                        // Any result other than 1 is passed through as the error code itself. A
                        // null callback drops the outcome without notice.
                        if(result.getResult() == 1){
                            if (callback != null){
                                callback.onSuccess();
                            }
                        }else {
                            if (callback != null){
                                callback.onError(result.getResult(),"唤醒失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<wakeupBell> res="+e.toString());
                        if (callback != null){
                            callback.onError(10191010,e.toString()); }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Nests data under cmdType before calling the three-argument overload, so {"siren":1} with
     * cmdType siren becomes {"siren":{"siren":1}}.
     */
    private String getIpcTransmitForGetJsonStr(String action, String cmdType, final JSONObject data, boolean forceWakeup){
        JSONObject requestObjectNoV1 = new JSONObject();
        try {
            requestObjectNoV1.put(cmdType, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getIpcTransmitForGetJsonStr(action, cmdType, requestObjectNoV1);
    }


}
