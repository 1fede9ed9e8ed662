/*
 * Sends advertising requests to the platform's request service and turns each reply into a
 * callback. Every network method builds an RxJava chain that runs the request on the io scheduler
 * and delivers the result on the Android main thread, so callbacks may touch the UI. A reply that
 * carries a code counts as success only at code 200, and any other code is passed to the callback
 * with the server's message. A stream error becomes error code 10191010 with the throwable's text.
 * The banner list is the one method that makes no request and answers at once.
 */
package com.pelvatix.library_core.manager.ad;

import android.os.Build;

import com.pelvatix.library_core.callback.IBannerListCallback;
import com.pelvatix.library_core.callback.IBooleanCallback;
import com.pelvatix.library_core.callback.IIncentiveAdReceiveCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.AdReportReq;
import com.pelvatix.library_core.platform.bean.request.ReportIncentiveAdReq;
import com.pelvatix.library_core.platform.bean.response.GetAdStatusRes;
import com.pelvatix.library_core.platform.bean.response.GetBannerListRes;
import com.pelvatix.library_core.platform.bean.response.GetIncentiveAdReceiveListRes;
import com.pelvatix.library_core.platform.bean.response.ReportIncentiveAdRes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 广告模块业务实现。
 */
public class AdManager implements IAdManager {

    /**
     * Reports an ad event for one device. The platform name is fixed to "android" inside the
     * request body, so callers pass only the space, device and app details. The server replies
     * with a bare integer rather than a coded response.
     */
    @Override
    public void adReport(String uid, String space_id, String brand, String model, String osVersion,
                String appVersion, int isDeepLink, String deepLinkParameters, IResultCallback callback) {
        PlatformManager.getRequestService().adReport(uid, new AdReportReq(space_id, "android",
                        brand, model, osVersion, appVersion, isDeepLink, deepLinkParameters))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    // The Disposable is not kept, so the request cannot be cancelled from this
                    // class once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Only the value 1 counts as success; for example, 0 or 2 both end in
                        // onError with code -1 and a fixed message.
                        if (integer == 1){
                            callback.onSuccess();
                        }else {
                            callback.onError(-1,"上报异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and conversion failures arrive here rather than in onNext.
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server to delay ads by the given number of seconds. The resulting ad status is
     * reported in the same inverted form as getAdStatus.
     */
    @Override
    public void delayAdvert(int second, IBooleanCallback callback) {
        PlatformManager.getRequestService().delayAdvert(second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetAdStatusRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetAdStatusRes getAdStatusRes) {
                        // A null reply calls neither method of the callback.
                        if (getAdStatusRes != null) {
                            if (getAdStatusRes.getCode() == 200) {
                                // Status 1 maps to false and any other status maps to true; for
                                // example, status 1 gives onSuccess(false) while status 0 gives
                                // onSuccess(true).
                                if (getAdStatusRes.getData().getStatus() == 1) {
                                    callback.onSuccess(false);
                                } else {
                                    callback.onSuccess(true);
                                }
                            } else {
                                callback.onError(getAdStatusRes.getCode(), getAdStatusRes.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks whether ads apply to this device and user, identifying the device by its build values.
     */
    @Override
    public void getAdStatus(String uid, IBooleanCallback callback) {
        // The manufacturer is upper-cased and the OS version gets a prefix, so a device reporting
        // release "13" is sent as "ANDROID_13".
        PlatformManager.getRequestService().getAdStatus(Build.MANUFACTURER.toUpperCase(), Build.MODEL,
                "ANDROID_" + Build.VERSION.RELEASE, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetAdStatusRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetAdStatusRes getAdStatusRes) {
                        if (getAdStatusRes != null) {
                            if (getAdStatusRes.getCode() == 200) {
                                // Same mapping as in delayAdvert: status 1 yields false, and every
                                // other status yields true.
                                if (getAdStatusRes.getData().getStatus() == 1) {
                                    callback.onSuccess(false);
                                } else {
                                    callback.onSuccess(true);
                                }
                            } else {
                                callback.onError(getAdStatusRes.getCode(), getAdStatusRes.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a fixed list of three banner entries in memory and returns it on the caller's thread,
     * with no request and no error path.
     */
    @Override
    public void getBannerADList(IBannerListCallback callback) {
        ArrayList<GetBannerListRes.BannerInfo> bannerList = new ArrayList<>();
        GetBannerListRes.BannerInfo bannerInfo1 = new GetBannerListRes.BannerInfo("https://t7.baidu.com/it/u=1956604245,3662848045&fm=193&f=GIF", "");
        GetBannerListRes.BannerInfo bannerInfo2 = new GetBannerListRes.BannerInfo("https://t7.baidu.com/it/u=2529476510,3041785782&fm=193&f=GIF", "");
        GetBannerListRes.BannerInfo bannerInfo3 = new GetBannerListRes.BannerInfo("https://t7.baidu.com/it/u=727460147,2222092211&fm=193&f=GIF", "");
        bannerList.add(bannerInfo1);
        bannerList.add(bannerInfo2);
        bannerList.add(bannerInfo3);
        // The callback runs before this method returns, unlike the other methods, whose callbacks
        // arrive later on the main thread.
        callback.onSuccess(bannerList);
    }

    /**
     * Fetches the user's incentive ad receive list. On code 200 the response's data is handed to
     * the callback unchanged, whether it is null, empty or filled.
     */
    @Override
    public void getIncentiveAdReceiveList(String uid, IIncentiveAdReceiveCallback callback) {
        PlatformManager.getRequestService().getIncentiveAdReceiveList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetIncentiveAdReceiveListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetIncentiveAdReceiveListRes getIncentiveAdReceiveListRes) {
                        if (getIncentiveAdReceiveListRes != null) {
                            if (getIncentiveAdReceiveListRes.getCode() == 200) {
                                callback.onSuccess(getIncentiveAdReceiveListRes.getData());
                            } else {
                                callback.onError(getIncentiveAdReceiveListRes.getCode(), getIncentiveAdReceiveListRes.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports an incentive ad by unpacking the request object into four separate parameters. req
     * must not be null, or the call throws before any request is made.
     */
    @Override
    public void reportIncentiveAd(ReportIncentiveAdReq req, IResultCallback callback) {
        PlatformManager.getRequestService().reportIncentiveAd(req.getUid(), req.getOrderId(), req.getCurTime(), req.getAccTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReportIncentiveAdRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReportIncentiveAdRes reportIncentiveAdRes) {
                        if (reportIncentiveAdRes != null) {
                            if (reportIncentiveAdRes.getCode() == 200) {
                                // Success carries no data; only code 200 is checked.
                                callback.onSuccess();
                            } else {
                                callback.onError(reportIncentiveAdRes.getCode(), reportIncentiveAdRes.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
