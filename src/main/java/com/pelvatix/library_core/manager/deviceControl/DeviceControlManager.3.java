package com.pelvatix.library_core.manager.deviceControl;

import android.graphics.Bitmap;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.AddPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.RebootRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.utils.SignUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.selvenex.ipcam.MediaFetch;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most methods here wrap one key in a JSON body, sign it with a fresh timestamp and
 * ZtAppSdk.transDataSecretKey, and send it through ipcTransmitForGet. Every network result reaches
 * the callback on the Android main thread.
 */
public class DeviceControlManager implements IDeviceControlManager {
    static final String TAG;
    MediaFetch mMediaFetch;
    GetDeviceListRes.CameraModel mCameraModel;

    @Override
    public void getCameraVolume(String ddnsHost, String uid, IResultCallback callback) {
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("dev_volume", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // "get" queries the device. The keepalive, face sync and battery calls use "set" with the
        // same request shape.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("get", "dev_volume", dataObject);
        // The stamp is taken once and passed to both the signature and the request, so the two
        // carry the same value.
        String stamp = String.valueOf(System.currentTimeMillis());
        String cTransD = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, stamp,
                "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<getCameraVolume> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        // The request runs on the io scheduler and the observer runs on the main thread.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr,
                stamp, "transdata", uid, cTransD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so the request cannot be cancelled from here and
                    // the callback can fire after the caller is gone.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<getCameraVolume> res=" + res);
                        // Both result 1 and result 2 count as success here. No value from the
                        // response is handed to the callback.
                        if (res.getResult() == 1 || res.getResult() == 2) {
                            callback.onSuccess();
                        } else if (res.getResult() == 3) {//设备响应失败
                            callback.onError(10141366,
                                    "\u8bbe\u5907\u54cd\u5e94\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                        } else {//设备离线
                            callback.onError(10141337,
                                    "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getCameraVolume> res=" + e);
                        // Any network or parsing failure maps to 10191010, using the throwable's
                        // text as the message.
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取设备在线状态
     */
    @Override
    public void getDeviceIsOnline(String ddnsHost, String uid, IIntCallback callback) {
        ZtLog.getInstance().d(TAG, "<getDeviceIsOnline> ddnsHost=" + ddnsHost + "uid=" + uid);
        // This call uses a dedicated endpoint with only host and uid, with no transdata signature.
        PlatformManager.getRequestService().getDeviceOnlineStatus(ddnsHost, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer status) {
                        ZtLog.getInstance().d(TAG, "<getDeviceIsOnline> res=" + status);
                        // The raw status integer is forwarded without any interpretation.
                        callback.onSuccess(status);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getDeviceIsOnline> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取设备唤醒状态
     */
    @Override
    public void getWakeupStatus(String ddnsHost, String uid, IIntCallback callback) {
        ZtLog.getInstance().d(TAG, "<getWakeupStatus> ddnsHost=" + ddnsHost + "uid=" + uid);
        PlatformManager.getRequestService().getWakeupStatus(ddnsHost, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer s) {
                        ZtLog.getInstance().d(TAG, "<getWakeupStatus> res=" + s);
                        // The raw wakeup status integer is forwarded without any interpretation.
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getWakeupStatus> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 设备保活
     */
    @Override
    public void keepAliveLowDevice(String ddnsHost, String uid, IResultCallback callback) {
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("dev_low_power_keepalive", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same key name is used for the transmit item and for the data field, matching the
        // other calls in this class.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_low_power_keepalive", dataObject);
        String stamp = String.valueOf(System.currentTimeMillis());
        String cTransD = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, stamp,
                "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<keepAliveLowDevice> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr,
                stamp, "transdata", uid, cTransD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<keepAliveLowDevice> res=" + res);
                        // For result 1, success also needs msg code 0. Otherwise the device's own
                        // message is passed on with 10191010. getMsg() is read only in this
                        // branch.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {//设备执行设置成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191010, res.getMsg().getMsg());
                            }
                        } else if (res.getResult() == 2) {//设备唤醒中
                            callback.onError(10141399,
                                    "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        } else if (res.getResult() == 3) {//设备响应失败
                            callback.onError(10141366,
                                    "\u8bbe\u5907\u54cd\u5e94\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                        } else {//设备离线
                            callback.onError(10141337,
                                    "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<keepAliveLowDevice> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 通知设备同步人脸库
     */
    @Override
    public void notifySyncFaceInfo(String ddnsHost, String uid, int faceImageData, IResultCallback callback) {
        JSONObject dataObject = new JSONObject();
        try {
            // faceImageData is sent exactly as given, with no range check.
            dataObject.put("sync_faceImageData", faceImageData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The data key and the item name are both "sync_faceImageData", so the device receives the
        // value under that key.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sync_faceImageData", dataObject);
        String stamp = String.valueOf(System.currentTimeMillis());
        String cTransD = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, stamp,
                "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr,
                stamp, "transdata", uid, cTransD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> res=" + res);
                        // Same result mapping as keepAliveLowDevice: 1 with msg code 0 succeeds, 2
                        // gives 10141399, 3 gives 10141366, and any other value gives 10141337.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {//设备执行设置成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191010, res.getMsg().getMsg());
                            }
                        } else if (res.getResult() == 2) {//设备唤醒中
                            callback.onError(10141399,
                                    "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        } else if (res.getResult() == 3) {//设备响应失败
                            callback.onError(10141366,
                                    "\u8bbe\u5907\u54cd\u5e94\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                        } else {//设备离线
                            callback.onError(10141337,
                                    "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchCameraPirAlarmEnable> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 重启设备
     */
    @Override
    public void rebootDevice(String ddnsHost, String uid, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<rebootDevice> ddnsHost=" + ddnsHost + "uid=" + uid);
        // Reboot uses its own endpoint with no signature. Its result codes map the same way as the
        // set calls, but there is no msg code check for result 1.
        PlatformManager.getRequestService().reboot(ddnsHost, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RebootRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RebootRes res) {
                        ZtLog.getInstance().d(TAG, "<rebootDevice> res=" + res);
                        // Result 1 succeeds with nothing else checked, 2 gives 10141399, 3 gives
                        // 10141366, and any other value gives 10141337.
                        if (res.getResult() == 1) {
                            callback.onSuccess();
                        } else if (res.getResult() == 2) {//设备唤醒中
                            callback.onError(10141399,
                                    "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        } else if (res.getResult() == 3) {//设备响应失败
                            callback.onError(10141366,
                                    "\u8bbe\u5907\u54cd\u5e94\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                        } else {//设备离线
                            callback.onError(10141337,
                                    "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<rebootDevice> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 新增预置点
     *
     * @param cameraTxv view
     * @param index     预置点位序号
     * @param name      预置点位名称
     * @param filePath  文件路径
     */
    @Override
    public void saveDevicePreset(ScaleTextureView cameraTxv, int index, String name, String filePath, IResultCallback callback) {
        // Precondition: mCameraModel must already be set. Its uid is read here for the log and
        // again below as the imei part of the upload.
        ZtLog.getInstance().d(TAG, "<saveDevicePreset> uid=" + mCameraModel.getUid() + "index=" + index + "name=" + name + "fileName=" + filePath);
        // The valid index range is 1 to 6 inclusive. Anything else returns -1 before any camera or
        // network work. Codes -1 to -6 are delivered synchronously on the caller's thread. Later
        // results arrive on the main thread.
        if (index < 1 || index > 6) {
            callback.onError(-1, "\u8d85\u51fa\u8303\u56f4{1\u30012\u30013\u30014\u30015\u30016}");
            return;
        }
        if (cameraTxv == null) {
            callback.onError(-2, "ScaleTextureView is null");
            return;
        }
        // Only status value 2 from QueryCameraStatus() lets the preset go ahead. A null
        // mMediaFetch fails with the same code, -3.
        if (mMediaFetch == null || mMediaFetch.QueryCameraStatus() != 2) {//相机为null或未连接
            callback.onError(-3, "\u76f8\u673a\u4e3anull\u6216\u76f8\u673a\u672a\u8fde\u63a5");
            return;
        }
        // Captures the frame currently shown in the view. Null means no frame is available and
        // gives -4.
        Bitmap sourceBitmap = cameraTxv.getBitmap();
        if (sourceBitmap == null) {//获取收藏点图片失败
            callback.onError(-4, "\u83b7\u53d6\u6536\u85cf\u70b9\u56fe\u7247\u5931\u8d25");
            return;
        }
        int intWidth = sourceBitmap.getWidth();
        int intHeight = sourceBitmap.getHeight();
        if (intWidth > 160) {
            // Scales to 160 px wide and keeps the aspect ratio using integer division. A 640x360
            // frame becomes 160 * 360 / 640 = 90 px high. Frames 160 px wide or narrower skip this
            // and are saved at full size.
            Bitmap zoomBitmap = ImageUtils.compressByScale(sourceBitmap, 160, 160 * intHeight / intWidth);
            if (!ImageUtils.save(zoomBitmap, filePath, Bitmap.CompressFormat.JPEG)) {
                callback.onError(-5, "\u83b7\u53d6\u6536\u85cf\u70b9\u56fe\u7247\u5931\u8d25");
                return;
            }
        } else {
            if (!ImageUtils.save(sourceBitmap, filePath, Bitmap.CompressFormat.JPEG)) {
                callback.onError(-5, "\u83b7\u53d6\u6536\u85cf\u70b9\u56fe\u7247\u5931\u8d25");
                return;
            }
        }
        // The thumbnail is written before the camera stores the preset, so a failed save returns
        // -5 and leaves the camera untouched. Only when preSet returns exactly 1 does the upload
        // start.
        int iResult = mMediaFetch.preSet(index);
        if (1 != iResult) {
            callback.onError(-6, "\u76f8\u673a\u6dfb\u52a0\u9884\u7f6e\u4f4d\u5931\u8d25");
            return;
        }
        // 创建文件file和,requestFile
        File file = new File(filePath);
        // Uploads the file just written by ImageUtils.save, so filePath must be writable and must
        // point to the same file in both places.
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The text parts are sent as plain multipart bodies. The index goes as its decimal string,
        // so 3 is sent as "3".
        RequestBody imei = RequestBody.create(MediaType.parse("multipart/form-data"), mCameraModel.getUid());
        RequestBody location_name = RequestBody.create(MediaType.parse("multipart/form-data"), name);
        RequestBody location_index = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(index));
        PlatformManager.getRequestService().addPresetPoint(imei, location_name, location_index, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddPresetPointRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddPresetPointRes addPresetPointRes) {
                        ZtLog.getInstance().d(TAG, "<saveDevicePreset> res=" + addPresetPointRes.toString());
                        // The server reports success only as code 200. Any other code and its
                        // message are passed to the callback unchanged.
                        if (addPresetPointRes.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(addPresetPointRes.getCode(), addPresetPointRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<saveDevicePreset> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 设置电量档位
     *
     * @param batteryModel 电量模式
     */
    @Override
    public void setBatteryModel(String ddnsHost, String uid, int batteryModel, IResultCallback callback) {
        JSONObject dataObject = new JSONObject();
        try {
            // batteryModel is sent exactly as given, with no range check.
            dataObject.put("battery_model", batteryModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The data key and the item name are both "battery_model", following the same pattern as
        // the other set calls.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "battery_model", dataObject);
        String stamp = String.valueOf(System.currentTimeMillis());
        String cTransD = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, stamp,
                "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<setBatteryModel> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr,
                stamp, "transdata", uid, cTransD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setBatteryModel> res=" + res);
                        // Same result mapping as keepAliveLowDevice, except the device-failure
                        // code used in the branch below.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {//设备执行设置成功
                                callback.onSuccess();
                            } else {
                                // This method reports a failure from the device as 10191011.
                                // Transport errors in onError still use 10191010.
                                callback.onError(10191011, res.getMsg().getMsg());
                            }
                        } else if (res.getResult() == 2) {//设备唤醒中
                            callback.onError(10141399,
                                    "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        } else if (res.getResult() == 3) {//设备响应失败
                            callback.onError(10141366,
                                    "\u8bbe\u5907\u54cd\u5e94\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                        } else {//设备离线
                            callback.onError(10141337,
                                    "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setBatteryModel> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
