/*
 * Fetches the latest app version and device firmware upgrade info from a remote platform service,
 * starts a device upgrade and queries its progress, and reports each outcome through a callback
 * the caller supplies. Each public method builds an RxJava request from PlatformManager's request
 * service, runs it on the IO scheduler and delivers the result on the Android main thread. The
 * three device methods sign each request with the uid and the current time in seconds. Transport
 * failures all map to error code 10191010 with the throwable's text, while server-side failures
 * pass the server's own code through.
 */
package com.pelvatix.library_core.manager.upgrade;

import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback;
import com.pelvatix.library_core.callback.IDeviceUpdateStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IUpdateCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.GetCurrentVersionRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;
import com.pelvatix.library_core.platform.util.SignUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no instance fields, so each call works only with its arguments and the shared request
 * service.
 */
public class UpgradeManager implements IUpgradeManager {

    private static final String TAG = "UpgradeManager";


    /**
     * The sign of type picks the endpoint: a negative type, such as -1, calls
     * getLastedVersion(device) with no app id, while zero or more, such as 3, calls
     * getLastedVersionWithAppId(device, 3). Both branches handle the response the same way.
     */
    @Override
    public void getLastedAppVersion(String device, int type, IUpdateCallback callback) {
        ZtLog.getInstance().d(TAG, "<getLastedAppVersion> platform=" + device + "appId=" + type);

        if (type < 0) {
            PlatformManager.getRequestService().getLastedVersion(device)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetCurrentVersionRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GetCurrentVersionRes res) {
                            ZtLog.getInstance().d(TAG, "<getLastedAppVersion> res=" + res);
                            // For this endpoint, success is an HTTP-style code of 200, and the
                            // callback receives only the app version taken from the response's
                            // data, not the whole response.
                            if (res.getCode() == 200) {
                                callback.onSuccess(res.getData().getAppVersion());
                            } else {
                                // A non-200 reply still arrives through onNext, so the server's
                                // code and message are forwarded unchanged rather than replaced by
                                // the fixed error code.
                                callback.onError(res.getCode(), res.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZtLog.getInstance().d(TAG, "<getLastedAppVersion> res=" + e);
                            // This path is reached when the request itself fails, for example a
                            // network or parsing error, so there is no server code and the fixed
                            // code 10191010 is used with the exception text.
                            callback.onError(10191010, e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            PlatformManager.getRequestService().getLastedVersionWithAppId(device, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetCurrentVersionRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GetCurrentVersionRes res) {
                            ZtLog.getInstance().d(TAG, "<getLastedAppVersion> res=" + res);
                            if (res.getCode() == 200) {
                                callback.onSuccess(res.getData().getAppVersion());
                            } else {
                                callback.onError(res.getCode(), res.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZtLog.getInstance().d(TAG, "<getLastedAppVersion> res=" + e);
                            callback.onError(10191010, e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void getDeviceSoft(String uid, IDeviceUpdateInfoCallback callback) {
        ZtLog.getInstance().d(TAG, "<getDeviceSoft> uid=" + uid);
        // The time is converted to whole seconds before it becomes a string, so 12345678 ms
        // becomes "12345".
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The same timeStamp string is passed to the request next to the sign, so both values come
        // from one clock read.
        String sign = SignUtil.getNewSign(uid, timeStamp);
        PlatformManager.getRequestService().getDeviceSoftInfo(uid, timeStamp, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceSoftInfoRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDeviceSoftInfoRes res) {
                        ZtLog.getInstance().d(TAG, "<getDeviceSoft> res=" + res);
                        // This endpoint signals success with a result of 1, unlike the 200 code
                        // used for the app version, and the whole response object is handed to the
                        // callback.
                        if (res.getResult() == 1) {
                            callback.onSuccess(res);
                        } else {
                            ZtLog.getInstance().d(TAG, "<getDeviceSoft> res=" + " 获取设备升级信息失败");
                            // The server's result value becomes the error code, paired with a
                            // fixed message instead of one taken from the response.
                            callback.onError(res.getResult(), "获取设备升级信息失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getDeviceSoft> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setDeviceUpdate(String uid, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<setDeviceUpdate> uid=" + uid);
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = SignUtil.getNewSign(uid, timeStamp);
        // The start request reuses the GetDeviceSoftInfoRes response type, but only its result
        // field is read, and success carries no data.
        PlatformManager.getRequestService().startDeviceUpdate(uid, timeStamp, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceSoftInfoRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDeviceSoftInfoRes res) {
                        if (res.getResult() == 1) {
                            callback.onSuccess();
                        } else {
                            // As in getDeviceSoft, a result other than 1 is reported with the
                            // server's value and a fixed message.
                            callback.onError(res.getResult(), "APP发起升级失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setDeviceUpdate> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each call reads a fresh timestamp and computes a new sign, so repeated status queries never
     * reuse an earlier signature.
     */
    @Override
    public void getDeviceUpdateStatus(String uid, IDeviceUpdateStatusCallback callback) {
        ZtLog.getInstance().d(TAG, "<setDeviceUpdate> uid=" + uid);
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = SignUtil.getNewSign(uid, timeStamp);
        PlatformManager.getRequestService().getDeviceUpdateStatus(uid, timeStamp, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceSoftInfoRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDeviceSoftInfoRes res) {
                        if (res.getResult() == 1) {
                            // On success, only the updateStatus field of the response reaches the
                            // callback.
                            callback.onSuccess(res.getUpdateStatus());
                        } else {
                            callback.onError(res.getResult(), "查询失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getDeviceUpdateStatus> res=" + e);
                        // As in the other methods, a request failure is reported with code
                        // 10191010 and the exception text rather than a server code.
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
