/*
 * Wraps platform requests from PlatformManager.getRequestService() behind the device-management
 * API. Each call runs its request on an io thread, nearly always observes on the main thread, and
 * ends in onSuccess or onError on the caller's callback. Most answers succeed only on code 200,
 * and every outer request reports a transport failure as 10191010 with the exception text. Device
 * commands go through ipcTransmitForGet inside a JSON envelope from getIpcTransmitForGetJsonStr,
 * signed by SignUtils. Capability-set variants refetch only when the device's key differs from its
 * LitePal row. No instance state is held.
 */
package com.pelvatix.library_core.manager.deviceManager;

import android.annotation.SuppressLint;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IBindDeviceCallback;
import com.pelvatix.library_core.callback.ICardCustomerServiceContactInfo;
import com.pelvatix.library_core.callback.ICardDetailsBeiWeiCallback;
import com.pelvatix.library_core.callback.ICardDetailsCallback;
import com.pelvatix.library_core.callback.ICardDetailsMiaoYueCallback;
import com.pelvatix.library_core.callback.ICardInvestPathCallback;
import com.pelvatix.library_core.callback.ICustomerContactInfoCallback;
import com.pelvatix.library_core.callback.IDeviceBindCallback;
import com.pelvatix.library_core.callback.IDeviceCapabilityCallback;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.callback.IDeviceIsWarehousingModelCallback;
import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.callback.IDevicePushFlagCallback;
import com.pelvatix.library_core.callback.IDeviceShareUserListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IStringCallback;
import com.pelvatix.library_core.callback.ISyncDeviceImagePathCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.BindDeviceReq;
import com.pelvatix.library_core.platform.bean.request.ChangePushFlagReq;
import com.pelvatix.library_core.platform.bean.request.GetCardInfoReq;
import com.pelvatix.library_core.platform.bean.request.GetCardOrgReq;
import com.pelvatix.library_core.platform.bean.request.GetDeviceDetailInfoReq;
import com.pelvatix.library_core.platform.bean.request.GetDeviceListByUidReq;
import com.pelvatix.library_core.platform.bean.request.GetDeviceListReq;
import com.pelvatix.library_core.platform.bean.request.ShareDeleteReq;
import com.pelvatix.library_core.platform.bean.request.ShareQrReq;
import com.pelvatix.library_core.platform.bean.request.ShareReq;
import com.pelvatix.library_core.platform.bean.request.ShareUpdateReq;
import com.pelvatix.library_core.platform.bean.request.UnBindDeviceReq;
import com.pelvatix.library_core.platform.bean.request.UpdateDeviceNameReq;
import com.pelvatix.library_core.platform.bean.response.BindDeviceRes;
import com.pelvatix.library_core.platform.bean.response.ChangePushFlagRes;
import com.pelvatix.library_core.platform.bean.response.GetBindDeviceInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetCardCustomerServiceContactRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoBeiweiRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoMiaoYueRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInvestPathRes;
import com.pelvatix.library_core.platform.bean.response.GetCardOrgRes;
import com.pelvatix.library_core.platform.bean.response.GetCustomerContactRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceDetailInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceIsWarehousingStatusRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetPushFlagRes;
import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.pelvatix.library_core.platform.bean.response.ShareDeleteRes;
import com.pelvatix.library_core.platform.bean.response.ShareRes;
import com.pelvatix.library_core.platform.bean.response.ShareUpdateRes;
import com.pelvatix.library_core.platform.bean.response.UnBindDeviceRes;
import com.pelvatix.library_core.platform.bean.response.UpdateDeviceNameRes;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.Capability;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.DeviceCapabilitySet;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.GetCapabilitySetRes;
import com.pelvatix.library_core.platform.bean.response.deviceImagePath.SyncDeviceImagePathRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.utils.SignUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * <pre>
 *     desc   : 后台与设备进行通信服务类
 * </pre>
 */
public class DeviceManagerManager implements IDeviceManagerManager {

    /**
     * Package-private so DeviceListCapabilityObserver logs under the same tag.
     */
    static final String TAG = "DeviceManagerManager";
    //===============================================================每个设备绑定的操作(绑定设备，删除设备)==============================================================

    /**
     * <pre>
     *     绑定设备
     * </pre>
     *
     * @param uid      设备uid
     * @param callback 绑定设备回调
     */
    @Override
    public void bindDevice(String uid, IBindDeviceCallback callback) {
        // Two requests run in sequence: the platform bind, then, only on code 200, a dev_bind
        // command to the device. The caller's callback reflects the first request alone; the
        // outcome of the device command is only logged.
        ZtLog.getInstance().d(TAG, "<bindDevice> uid=" + uid);
        PlatformManager.getRequestService().bindDevice(new BindDeviceReq(uid))
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<BindDeviceRes>() {
                    // No method here keeps the Disposable, so the caller cannot cancel a started
                    // request, and its callback fires whenever the response arrives.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<bindDevice> res=" + e);
                        // Transport and parse failures carry no server code, hence the fixed
                        // 10191010 with the exception text as the message.
                        callback.onError(10191010, e.toString());
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void onNext(BindDeviceRes res) {
                        // Only 200 counts as success; otherwise the server code and message pass
                        // through unchanged and no device command is sent.
                        if (res.getCode() == 200) {
                            // onSuccess fires before the device command is even built, so success
                            // here does not mean the device has received dev_bind.
                            callback.onSuccess(res.getData());
                            JSONObject paramJson = new JSONObject();
                            try {
                                // With a literal key and an empty-string value put cannot fail, so
                                // the catch only satisfies the checked JSONException.
                                paramJson.put("dev_bind", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Yields an envelope with method "set", type "dev_bind" and data
                            // {"dev_bind":""}; this exact string is both signed and sent.
                            String ipcTransmitForGetBodyStr =
                                    getIpcTransmitForGetJsonStr("set", "dev_bind", paramJson);
                            // One timestamp string feeds both the signature and the request;
                            // taking two separate readings would make them disagree.
                            String timestamp = String.valueOf(System.currentTimeMillis());
                            // The signature covers the body, the timestamp, the literal
                            // "transdata", the uid and ZtAppSdk.transDataSecretKey. The same body,
                            // timestamp, "transdata" and uid are passed to the request alongside
                            // it.
                            String sign = SignUtils.getTransDataSign(ipcTransmitForGetBodyStr,
                                    timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);


                            // The command goes to the wanip from the bind response, whereas
                            // unBindDevice sends to a host its caller supplies.
                            Observable<IpcTransmitForGetRes> observable = PlatformManager.getRequestService().ipcTransmitForGet(
                                    res.getData().getWanip(), ipcTransmitForGetBodyStr, timestamp, "transdata",
                                    uid, sign);
                            // onNext ignores the device's reply, so nothing checks whether the
                            // device accepted the command.
                            observable.subscribeOn(Schedulers.io())               //请求在新的线程中执行
                                    .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                                    .subscribe(new Observer<IpcTransmitForGetRes>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(IpcTransmitForGetRes res) {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed device command is logged only; the caller
                                            // has already been told the bind succeeded.
                                            ZtLog.getInstance().e(TAG, "<dev_unbind> res=" + e);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * <pre>
     *     解绑/删除设备
     * </pre>
     *
     * @param uid      设备uid
     * @param callback 解绑设备回调
     */
    @Override
    public void unBindDevice(String ddnsHost, String uid, IResultCallback callback) {
        // ddnsHost is used only for the follow-up dev_unbind command; the platform unbind itself
        // carries just the uid.
        ZtLog.getInstance().d(TAG, "<unBindDevice> uid=" + uid);
        PlatformManager.getRequestService().unBindDevice(new UnBindDeviceReq(uid))
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<UnBindDeviceRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<unBindDevice> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void onNext(UnBindDeviceRes res) {
                        if (res.getCode() == 200) {
                            // As in bindDevice, success is reported first and the fate of the
                            // device command is only logged.
                            callback.onSuccess();
                            JSONObject paramJson = new JSONObject();
                            try {
                                // The parameter object is {"dev_unbind":""}, wrapped below with
                                // method "set" and type "dev_unbind".
                                paramJson.put("dev_unbind", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String ipcTransmitForGetBodyStr =
                                    getIpcTransmitForGetJsonStr("set", "dev_unbind", paramJson);
                            // Timestamp and signature are built exactly as in bindDevice, so both
                            // must be computed from the same body string that is sent.
                            String timestamp = String.valueOf(System.currentTimeMillis());
                            String sign = SignUtils.getTransDataSign(ipcTransmitForGetBodyStr,
                                    timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
                            Observable<IpcTransmitForGetRes> observable = PlatformManager.getRequestService().ipcTransmitForGet(
                                    ddnsHost, ipcTransmitForGetBodyStr, timestamp, "transdata",
                                    uid, sign);
                            observable.subscribeOn(Schedulers.io())               //请求在新的线程中执行
                                    .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                                    .subscribe(new Observer<IpcTransmitForGetRes>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(IpcTransmitForGetRes res) {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Logged only; the caller already received onSuccess
                                            // for the unbind.
                                            ZtLog.getInstance().e(TAG, "<dev_unbind> res=" + e);

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            // A refused unbind sends nothing to the device.
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * <pre>
     *     修改设备名字
     * </pre>
     *
     * @param uid        设备uid
     * @param deviceName 设备名字
     * @param callback   修改设备名字回调
     */
    @Override
    public void updateDeviceName(String uid, String deviceName, IResultCallback callback) {
        // A single platform call with no device command. Code 200 gives onSuccess() without data,
        // and any other code passes through with its message; deviceName goes into the request
        // unchanged.
        ZtLog.getInstance().d(TAG, "<updateDeviceName> uid=" + uid + ",deviceName=" + deviceName);
        PlatformManager.getRequestService().updateDeviceName(new UpdateDeviceNameReq(uid, deviceName))
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<UpdateDeviceNameRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<updateDeviceName> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(UpdateDeviceNameRes res) {
                        // The whole response is logged at debug level before the code is checked.
                        ZtLog.getInstance().d(TAG, "<updateDeviceName> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    //===============================================================设备推送的相关设置包括获取、修改==============================================================

    /**
     * <pre>
     *     修改推送状态
     * </pre>
     *
     * @param uid      设备uid
     * @param flag     推送状态
     * @param callback 修改推送状态回调
     */
    @Override
    public void changePushFlag(String uid, int flag, IResultCallback callback) {
        // flag is forwarded as-is in ChangePushFlagReq with no range check here, so only the
        // platform's answer decides whether a value is accepted.
        ZtLog.getInstance().d(TAG, "<changePushFlag> uid=" + uid + ",pushFlag=" + flag);
        PlatformManager.getRequestService().changePushFlag(new ChangePushFlagReq(uid, flag))
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<ChangePushFlagRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<changePushFlagRes> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(ChangePushFlagRes res) {
                        ZtLog.getInstance().d(TAG, "<changePushFlag> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * <pre>
     *     获取推送状态
     * </pre>
     * @param uid      设备uid
     * @param callback 查询推送状态回调
     */
    @Override
    public void getPushFlag(String uid, IDevicePushFlagCallback callback) {
        ZtLog.getInstance().d(TAG, "<getPushFlag> uid=" + uid);
        // The uid is passed directly rather than in a request bean, and on code 200 res.getData()
        // reaches the callback without any inspection.
        PlatformManager.getRequestService().getPushFlag(uid)
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<GetPushFlagRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getPushFlag> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetPushFlagRes res) {
                        ZtLog.getInstance().d(TAG, "<getPushFlag> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    //===============================================================设备绑定的信息以及状态==============================================================
    private void getDeviceListCapability(GetDeviceListRes res, IDeviceListCallback callback) {
        // An empty or null record list is answered at once with the unchanged data. With a counter
        // of zero, nothing in the observer would ever reach the delivery point, so the callback
        // would never fire.
        if (res.getData().getRecords() == null || res.getData().getRecords().isEmpty()) {
            if (callback != null) {
                // The callback stays on the calling thread here; when reached from
                // getDeviceListWithCapabilitySet, that is the main thread.
                callback.onSuccess(res.getData());
            }
            return;
        }
        // One unit per record: e.g. 4 records start it at 4, and the fourth resolution delivers
        // the list. It is atomic because cached records decrement it on an io thread while
        // getCapabilitySet answers arrive on the main thread.
        AtomicInteger count = new AtomicInteger(res.getData().getRecords().size());
        // The emitted value is ignored. just() only moves the LitePal read of all cached
        // capabilities onto an io thread.
        Observable.just("123")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DeviceListCapabilityObserver(this, res, count, callback));
    }
    /**
     * <pre>
     *     获取从平台获取的设备信息
     * </pre>
     *
     * @param callback 从平台获取设备信息
     */
    @Override
    public void getBindDeviceInfo(String uid, IDeviceBindCallback callback) {
        // Single platform query by uid; on code 200 the data object is handed over as-is.
        ZtLog.getInstance().d(TAG, "<getBindDeviceInfo> uid=" + uid);
        PlatformManager.getRequestService().getBindDeviceInfo(uid)
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<GetBindDeviceInfoRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getBindDeviceInfo> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetBindDeviceInfoRes res) {
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * <pre>
     *     获取该用户名下的设备列表
     * </pre>
     *
     * @param phone    当前APP登录用户的手机号
     * @param callback 设备列表回调
     */
    @Override
    public void getDeviceList(String phone, int limit, int currentPage, IDeviceListCallback callback) {
        // Returns the page with no capability data attached; getDeviceListWithCapabilitySet sends
        // the same request but fills each record's capability set first. limit and currentPage go
        // into GetDeviceListReq in that order.
        ZtLog.getInstance().d(TAG, "<getDeviceList> phone=" + phone + "pageId=" + limit
                + "pageSize=" + currentPage);
        PlatformManager.getRequestService().getDeviceList(new GetDeviceListReq(phone, limit, currentPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceListRes>() {
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getDeviceList> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDeviceListRes res) {
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getDeviceListWithCapabilitySet(String phone, int limit, int currentPage, IDeviceListCallback callback) {
        // Same request as getDeviceList. On code 200 the list is held back until the records have
        // capability sets, while a failed list request still reports straight to the callback.
        ZtLog.getInstance().d(TAG, "<getDeviceListWithCapabilitySet> phone=" + phone + "pageId=" + limit
                + "pageSize=" + currentPage);

        PlatformManager.getRequestService().getDeviceList(new GetDeviceListReq(phone, limit, currentPage))
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<GetDeviceListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getDeviceList> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetDeviceListRes res) {
                        if (res.getCode() == 200) {
                            // The callback is not called here. getDeviceListCapability calls it
                            // once the records are resolved.
                            getDeviceListCapability(res, callback);
                        } else {
                            // Errors skip capability resolution entirely, so onError comes
                            // directly from the list request.
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    public void getDeviceListByUid(ArrayList<String> uidList, IDeviceListCallback callback) {
        // Looks devices up by an explicit uid list, which is logged in full; on code 200 the data
        // passes through with no capability sets.
        ZtLog.getInstance().d(TAG, "<getDeviceListByUid> uidList=" + uidList);
        PlatformManager.getRequestService().getDeviceListByUid(new GetDeviceListByUidReq(uidList))
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<GetDeviceListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getDeviceListByUid> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetDeviceListRes res) {
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    public void getDeviceListWithCapabilitySetByUid(ArrayList<String> uidList, IDeviceListCallback callback) {
        // Capability-filling counterpart of getDeviceListByUid. It shares getDeviceListCapability
        // with the paged variant, so both use the same cache rules.
        ZtLog.getInstance().d(TAG, "<getDeviceListByUid> uidList=" + uidList);
        PlatformManager.getRequestService().getDeviceListByUid(new GetDeviceListByUidReq(uidList))
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<GetDeviceListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getDeviceListByUid> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetDeviceListRes res) {
                        if (res.getCode() == 200) {
                            // As in the paged variant, the callback is reached through
                            // getDeviceListCapability rather than here.
                            getDeviceListCapability(res, callback);
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * <pre>
     *     获取单个设备的信息
     * </pre>
     *
     * @param uid      设备uid
     * @param callback 设备信息回调
     */
    @Override
    public void getDeviceDetailInfo(String uid, IDeviceDetailInfoCallback callback) {
        // Fetches one device, then attaches its capability set. When the stored key matches the
        // device's key, the set is decoded from the LitePal row for its uid; otherwise it is
        // freshly fetched and written back to that row. Once the device request succeeds, every
        // branch ends in onSuccess, even when the capability fetch fails.
        ZtLog.getInstance().e(TAG, "<getDeviceDetailInfo> uid=" + uid);
        PlatformManager.getRequestService().getDeviceDetailInfo(new GetDeviceDetailInfoReq(uid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceDetailInfoRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getDeviceDetailInfo> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetDeviceDetailInfoRes res) {
                        if (res.getCode() == 200) {
                            // The row is looked up by the uid the server returned, not the uid
                            // argument. The key substitution below happens after this read but
                            // before the comparison.
                            Capability firstCapability = LitePal
                                    .where("uid = ?", res.getData().getDevice().getUid())
                                    .findFirst(Capability.class);
                            // A keyless device gets "firstInit", and that value is what is saved
                            // with the row on a fetch. The next call for a still-keyless device
                            // therefore matches the row and reads the cache instead of fetching
                            // again.
                            if(res.getData().getDevice().getCapabilityKey() == null){
                                res.getData().getDevice().setCapabilityKey("firstInit");
                            }
                            // Fetch when there is no row, the row's key is null or empty, or it
                            // differs from the device's. Example: row "k1" with device "k2"
                            // fetches; row "k2" with device "k2" decodes the cached JSON.
                            if (firstCapability == null || firstCapability.getCapabilityKey() == null || firstCapability.getCapabilityKey().isEmpty() || !firstCapability.getCapabilityKey().equals(res.getData().getDevice().getCapabilityKey())) {
                                ZtLog.getInstance().e("getDeviceDetailInfo", "首次或能力集有变化");
                                // The nested callback runs on the main thread because
                                // getCapabilitySet observes there, so the LitePal read and save
                                // inside it happen on that thread too.
                                getCapabilitySet(res.getData().getDevice().getUid(), new IDeviceCapabilityCallback() {
                                    @Override
                                    public void onSuccess(DeviceCapabilitySet deviceCapabilitySet) {
                                        // A null set is neither attached nor cached; the device is
                                        // still returned.
                                        if (deviceCapabilitySet != null) {
                                            res.getData().getDevice().setDeviceCapabilitySet(deviceCapabilitySet);
                                            // The row is read again and updated, and a new one is
                                            // created only when none exists. A changed key
                                            // therefore overwrites the stored entry instead of
                                            // adding a second row for the uid.
                                            Capability findFirstCapability = LitePal
                                                    .where("uid = ?", res.getData().getDevice().getUid())
                                                    .findFirst(Capability.class);
                                            if (findFirstCapability == null) {
                                                findFirstCapability = new Capability();
                                            }
                                            findFirstCapability.setUid(res.getData().getDevice().getUid());
                                            findFirstCapability.setCapabilityKey(res.getData().getDevice().getCapabilityKey());
                                            // getSelf() supplies the JSON string that the cached
                                            // branch later parses back with Gson.
                                            findFirstCapability.setCapabilityJson(deviceCapabilitySet.getSelf());
                                            findFirstCapability.save();
                                        }
                                        // Called after save completes, so a repeat request made
                                        // from this callback already finds the new row.
                                        callback.onSuccess(res.getData().getDevice());
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMessage) {
                                        // A failed capability fetch does not fail the lookup: the
                                        // device comes back without a capability set and the error
                                        // code is dropped.
                                        callback.onSuccess(res.getData().getDevice());
                                    }
                                });
                            } else {
                                ZtLog.getInstance().e("getDeviceDetailInfo", "能力集没有变化,直接取数据库能力集字符串转化");
                                // No network call is made in this branch; the cached string is
                                // parsed into a new DeviceCapabilitySet on every call.
                                DeviceCapabilitySet deviceCapabilitySet = new Gson().fromJson(firstCapability.getCapabilityJson(), DeviceCapabilitySet.class);
                                ZtLog.getInstance().e("getDeviceDetailInfo", firstCapability.getCapabilityJson());
                                res.getData().getDevice().setDeviceCapabilitySet(deviceCapabilitySet);
                                callback.onSuccess(res.getData().getDevice());
                            }
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    public void getDeviceDetailInfoWithCapabilitySet(String uid, IDeviceDetailInfoCallback callback) {
        // Same steps as getDeviceDetailInfo, including its log labels. Since both attach
        // capability sets, a change to the caching rules has to be made in each.
        ZtLog.getInstance().e(TAG, "<getDeviceDetailInfo> uid=" + uid);
        PlatformManager.getRequestService().getDeviceDetailInfo(new GetDeviceDetailInfoReq(uid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceDetailInfoRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getDeviceDetailInfo> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetDeviceDetailInfoRes res) {
                        if (res.getCode() == 200) {
                            // Looked up by the server's uid before the key substitution, as in
                            // getDeviceDetailInfo.
                            Capability firstCapability = LitePal
                                    .where("uid = ?", res.getData().getDevice().getUid())
                                    .findFirst(Capability.class);
                            // Same "firstInit" substitution, so keyless devices share one stored
                            // key value across both detail methods.
                            if(res.getData().getDevice().getCapabilityKey() == null){
                                res.getData().getDevice().setCapabilityKey("firstInit");
                            }
                            // Same fetch conditions as getDeviceDetailInfo: a missing row, a blank
                            // key, or a changed key.
                            if (firstCapability == null || firstCapability.getCapabilityKey() == null || firstCapability.getCapabilityKey().isEmpty() || !firstCapability.getCapabilityKey().equals(res.getData().getDevice().getCapabilityKey())) {
                                ZtLog.getInstance().e("getDeviceDetailInfo", "首次或能力集有变化");
                                getCapabilitySet(res.getData().getDevice().getUid(), new IDeviceCapabilityCallback() {
                                    @Override
                                    public void onSuccess(DeviceCapabilitySet deviceCapabilitySet) {
                                        if (deviceCapabilitySet != null) {
                                            res.getData().getDevice().setDeviceCapabilitySet(deviceCapabilitySet);
                                            Capability findFirstCapability = LitePal
                                                    .where("uid = ?", res.getData().getDevice().getUid())
                                                    .findFirst(Capability.class);
                                            if (findFirstCapability == null) {
                                                findFirstCapability = new Capability();
                                            }
                                            findFirstCapability.setUid(res.getData().getDevice().getUid());
                                            findFirstCapability.setCapabilityKey(res.getData().getDevice().getCapabilityKey());
                                            findFirstCapability.setCapabilityJson(deviceCapabilitySet.getSelf());
                                            // The saved row is the one both detail methods and the
                                            // list observer read by uid.
                                            findFirstCapability.save();
                                        }
                                        callback.onSuccess(res.getData().getDevice());
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMessage) {
                                        // Capability errors still yield onSuccess with the bare
                                        // device.
                                        callback.onSuccess(res.getData().getDevice());
                                    }
                                });
                            } else {
                                ZtLog.getInstance().e("getDeviceDetailInfo", "能力集没有变化,直接取数据库能力集字符串转化");
                                // Cached JSON is decoded here without any request.
                                DeviceCapabilitySet deviceCapabilitySet = new Gson().fromJson(firstCapability.getCapabilityJson(), DeviceCapabilitySet.class);
                                ZtLog.getInstance().e("getDeviceDetailInfo", firstCapability.getCapabilityJson());
                                res.getData().getDevice().setDeviceCapabilitySet(deviceCapabilitySet);
                                callback.onSuccess(res.getData().getDevice());
                            }
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * <pre>
     *     获取设备能力集
     * </pre>
     *
     * @param uid      设备uid
     * @param callback 设备能力集回调
     */
    @Override
    public void getCapabilitySet(String uid, IDeviceCapabilityCallback callback) {
        // Used directly by callers and internally by the detail methods and
        // DeviceListCapabilityObserver. It neither reads nor writes the LitePal cache, which is
        // left to those callers, and its answer arrives on the main thread, where they continue.
        ZtLog.getInstance().d(TAG, "<getCapabilitySet> uid=" + uid);
        PlatformManager.getRequestService().getCapabilitySet(uid)
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<GetCapabilitySetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getCapabilitySet> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetCapabilitySetRes res) {
                        if (res.getCode() == 200) {
                            // res.getData() is passed on without a null check; the detail methods
                            // test it for null before caching.
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * <pre>
     *     获取设备绑定状态
     * </pre>
     *
     * @param uid      设备uid
     * @param callback 设备绑定状态回调
     */
    @Override
    public void getDeviceIsWarehousing(String uid, IDeviceIsWarehousingModelCallback callback) {
        // Status query by uid; on code 200 the data passes through unchanged.
        ZtLog.getInstance().d(TAG, "<getBindDeviceInfo> uid=" + uid);
        PlatformManager.getRequestService().getDeviceIsWarehousingStatus(uid)
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<GetDeviceIsWarehousingStatusRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getDeviceIsWarehousing> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetDeviceIsWarehousingStatusRes res) {
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * <pre>
     *     更新设备日志
     * </pre>
     *
     * @param ddnsHost     设备ddns地址
     * @param uid          设备uid
     * @param callback     更新设备日志回调
     */
    @Override
    public void updateDeviceLog(String ddnsHost, String uid, IResultCallback callback) {
        // Talks to the device only: a signed command with method "set", type "dev_log" and data
        // {"dev_log":1} goes to ddnsHost. The reply is mapped from the device's result fields
        // instead of a platform code.
        JSONObject dataJson = new JSONObject();
        try {
            // Unlike bind and unbind, whose parameter value is an empty string, the value here is
            // the number 1.
            dataJson.put("dev_log", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetBodyStr = getIpcTransmitForGetJsonStr("set", "dev_log", dataJson);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Signed with the same inputs, in the same order, as the bind and unbind commands.
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetBodyStr, timestamp, "transdata",
                uid, ZtAppSdk.transDataSecretKey);
        // The signed body is logged in full, which helps match a device-side failure with the
        // exact command that was sent.
        ZtLog.getInstance().d(TAG, "<updateDeviceLog> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetBodyStr + ",");
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetBodyStr,
                        timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraSdStorageEnable> res=" + res + ",");
                        // Result 1 means the device answered, and its inner msg code then decides:
                        // 0 is success, and anything else is passed through.
                        if (res.getResult() == 1) {

                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                // The device's own code and message are forwarded, so callers see
                                // device-side codes here, not platform ones.
                                callback.onError(res.getMsg().getCode(), res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {  // if device is dormancy
                            // A result of 2 maps to the local code 10141399 with a retry-later
                            // message, so callers can tell it apart from any other result, which
                            // maps to 10141337.
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchCameraSdStorageEnable> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //===============================================================设备分享相关==============================================================

    /**
     * <pre>
     *     增加设备分享用户
     * </pre>
     *
     * @param uid        设备uid
     * @param phone      被分享用户的手机号
     * @param remark     备注
     * @param permission 分享的权限
     * @param callback   添加的用户的分享的设备的回调
     */
    @Override
    public void shareDevice(String uid, String phone, String remark, int permission, IResultCallback callback) {
        // permission is an int here, while shareDeviceByQrCode takes it as a String; each goes
        // into its request bean unchanged.
        ZtLog.getInstance().d(TAG, "<shareDevice> uid=" + uid + "phone=" + phone);
        PlatformManager.getRequestService().share(new ShareReq(uid, phone, remark, permission))
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<ShareRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<shareDevice> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(ShareRes res) {
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * <pre>
     *     获取设备的所有分享用户
     * </pre>
     *
     * @param uid      设备uid
     * @param callback 获取的所有分享用户的回调
     */
    @Override
    public void getDeviceShareList(String uid, IDeviceShareUserListCallback callback) {
        ZtLog.getInstance().d(TAG, "<getDeviceShareList> uid=" + uid);
        // On code 200 the share list data passes through as the platform returned it.
        PlatformManager.getRequestService().getSharedList(uid)
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<GetSharedListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getDeviceShareList> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetSharedListRes res) {
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * <pre>
     *     删除某个用户的某个设备分享
     * </pre>
     *
     * @param uid     设备uid
     * @param shareId 被分享用户的id
     * @param callback 删除分享的回调
     */
    @Override
    public void deleteDeviceShareUser(String uid, String shareId, IResultCallback callback) {
        // shareId is the second field of ShareDeleteReq, though the log prints it under the label
        // userId.
        ZtLog.getInstance().d(TAG, "<deleteDeviceShareUser> uid=" + uid + "userId=" + shareId);
        PlatformManager.getRequestService().shareDelete(new ShareDeleteReq(uid, shareId))
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<ShareDeleteRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<deleteDeviceShareUser> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(ShareDeleteRes res) {
                        ZtLog.getInstance().d(TAG, "<deleteDeviceShareUser> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * <pre>
     *     编辑某个用户的某个设备分享
     * </pre>
     *
     * @param uid        设备uid
     * @param userId      被分享用户的id
     * @param remark     备注
     * @param permission 权限
     * @param callback 更新分享的回调
     */
    @Override
    public void updateDeviceShareUser(String uid, String userId, String remark, int permission, IResultCallback callback) {
        // userId, remark and permission all go into one ShareUpdateReq; code 200 gives onSuccess()
        // without data.
        ZtLog.getInstance().d(TAG, "<updateDeviceShareUser> uid=" + uid + "userId=" + userId);
        PlatformManager.getRequestService().shareUpdate(new ShareUpdateReq(uid, userId, remark, permission))
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<ShareUpdateRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<updateDeviceShareUser> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(ShareUpdateRes res) {
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * <pre>
     *     分享设备二维码
     * </pre>
     *
     * @param uid        设备uid
     * @param remark     备注
     * @param permission 权限
     * @param callback 更新分享的回调
     */
    @Override
    public void shareDeviceByQrCode(String uid, String phone, String remark, String permission, IResultCallback callback) {
        // Answered with the same ShareRes type as shareDevice and mapped the same way; only the
        // uid is logged, not the phone.
        ZtLog.getInstance().d(TAG, "<shareDeviceByQrCode> uid=" + uid);
        PlatformManager.getRequestService().shareByQr(new ShareQrReq(uid, phone, remark, permission))
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<ShareRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShareRes res) {
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<shareDeviceByQrCode> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //===============================================================4G卡信息相关==============================================================

    /**
     * <pre>
     *     获取卡商类型
     * </pre>
     *
     * @param iccid    卡的iccid
     * @param callback 卡商类型的回调
     */
    @Override
    public void getCardOrg(String iccid, IStringCallback callback) {
        // Code 200 alone is not enough here. A missing data object, a null card org or an empty
        // string becomes onError(-1, ...), so onSuccess only ever receives a non-empty value.
        ZtLog.getInstance().d(TAG, "<getCardOrg> iccid=" + iccid);
        PlatformManager.getRequestService().getCardOrg(new GetCardOrgReq(iccid))
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<GetCardOrgRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getCardOrg> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetCardOrgRes res) {
                        if (res.getCode() == 200) {
                            if (res.getData() != null && res.getData().getCardOrg() != null&&!res.getData().getCardOrg().isEmpty()) {
                                callback.onSuccess(res.getData().getCardOrg());
                            } else {
                                callback.onError(-1, "未获取到卡商类型");
                            }
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    //===============================================================客服联系信息==============================================================

    /**
     * 获取客服-签约商家及上级等相关信息
     *
     * @param uid      用户id
     * @param callback 获取客服联系信息的回调
     */
    @SuppressLint("CheckResult")
    @Override
    public void getCustomerContact(String uid, ICustomerContactInfoCallback callback) {
        ZtLog.getInstance().d(TAG, "<getCustomerContact>");
        // The whole response object, not just its data, is handed to onSuccess, so callers read
        // its fields themselves.
        PlatformManager.getRequestService().getCustomerContact(uid)
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<GetCustomerContactRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getCustomerContact> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetCustomerContactRes getCustomerContactRes) {
                        ZtLog.getInstance().d(TAG, "<getCustomerContact> res=" + getCustomerContactRes);
                        if (getCustomerContactRes.getCode() == 200) {
                            callback.onSuccess(getCustomerContactRes);
                        } else {
                            callback.onError(getCustomerContactRes.getCode(), getCustomerContactRes.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * <pre>
     *     获取卡商客服的联系方式
     * </pre>
     *
     * @param iccid    卡的iccid
     * @param callback 客服联系方式回调
     */
    @Override
    public void getCardCustomerServiceContactInfo(String iccid, ICardCustomerServiceContactInfo callback) {
        ZtLog.getInstance().d(TAG, "<getServiceInfo> iccId=" + iccid);
        // The host is fixed and passed as the first argument. This response uses its own code set
        // and getMsg() rather than getMessage().
        PlatformManager.getRequestService().getCardCustomerServiceContact("http://wx.88iot.net:8898", iccid)
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<GetCardCustomerServiceContactRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getServiceInfo> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetCardCustomerServiceContactRes getCardCustomerServiceContactRes) {
                        ZtLog.getInstance().d(TAG, "<deleteDeviceShareUser> res=" + getCardCustomerServiceContactRes);
                        // Codes 0 and 3 both count as success; any other code reports getMsg().
                        if (getCardCustomerServiceContactRes.getCode() == 0 || getCardCustomerServiceContactRes.getCode() == 3) {
                            // All contact entries are merged into one, and for each field the last
                            // entry with a non-null value wins. Example: [{mobile A}, {mobile B,
                            // wechat W}] gives mobile B and wechat W with no QR code.
                            GetCardCustomerServiceContactRes.Contact mOrgCustomerContact = new GetCardCustomerServiceContactRes.Contact();
                            // Success requires getData() and its contact list to be present; an
                            // empty list yields a Contact with every field unset.
                            for (int i = 0; i < getCardCustomerServiceContactRes.getData().getContact().size(); i++) {
                                if (getCardCustomerServiceContactRes.getData().getContact().get(i).getMobile()!=null){
                                    mOrgCustomerContact.setMobile(getCardCustomerServiceContactRes.getData().getContact().get(i).getMobile());
                                }if (getCardCustomerServiceContactRes.getData().getContact().get(i).getWechat()!=null){
                                    mOrgCustomerContact.setWechat(getCardCustomerServiceContactRes.getData().getContact().get(i).getWechat());
                                }if (getCardCustomerServiceContactRes.getData().getContact().get(i).getWechatQRCode()!=null){
                                    mOrgCustomerContact.setWechatQRCode(getCardCustomerServiceContactRes.getData().getContact().get(i).getWechatQRCode());
                                }
                            }
                            // One merged Contact is returned even when no entry had any field set.
                            callback.onSuccess(mOrgCustomerContact);
                        } else {
                            callback.onError(getCardCustomerServiceContactRes.getCode(), getCardCustomerServiceContactRes.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    //===============================================================北纬卡商订单地址==============================================================

    /**
     * <pre>
     *     北纬卡商获取卡的四地域信息
     * </pre>
     *
     * @param iccid    卡的iccid
     * @param callback 获取四地域信息回调
     */
    @SuppressLint("CheckResult")
    @Override
    public void get4gCardInfoForBeiWei(String iccid, String appSecret, ICardDetailsBeiWeiCallback callback) {
        ZtLog.getInstance().d(TAG, "<get4gCardInfo> iccId=" + iccid);
        // No code check: every parsed response reaches onSuccess and the caller must judge it, and
        // onError comes only from the observer's onError. appSecret and the false flag go to the
        // request as given, with a fixed host.
        PlatformManager.getRequestService().getCardInfoForBeiwei("https://openapi.iotpine.com", false, appSecret, iccid)
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<GetCardInfoBeiweiRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<get4gCardInfo> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetCardInfoBeiweiRes res) {
                        ZtLog.getInstance().d(TAG, "<get4gCardInfo> res=" + res);
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


    //===============================================================妙月卡商订单地址==============================================================

    /**
     * <pre>
     *     妙月卡商获取卡的四地域信息
     * </pre>
     *
     * @param iccid    卡的iccid
     * @param callback 获取四地域信息回调
     */
    @SuppressLint("CheckResult")
    @Override
    public void get4gCardInfoForMiaoYue(String iccid, ICardDetailsMiaoYueCallback callback) {
        ZtLog.getInstance().d(TAG, "<get4gCardInfoForMiaoyue> iccId=" + iccid);
        // Like the previous card lookup, this uses a fixed host, and the whole response goes to
        // onSuccess without a code check.
        PlatformManager.getRequestService().getCardInfoForMiaoyue("https://papi.musmoon.com", iccid)
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<GetCardInfoMiaoYueRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<get4gCardInfoForMiaoyue> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetCardInfoMiaoYueRes res) {
                        ZtLog.getInstance().d(TAG, "<get4gCardInfoForMiaoyue> res=" + res);

                        callback.onSuccess(res);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    //===============================================================众义卡商订单地址==============================================================

    /**
     * <pre>
     *     众义卡商获取卡的四地域信息
     * </pre>
     * @param iccid    卡的iccid
     * @param callback 获取四地域信息回调
     */
    @SuppressLint("CheckResult")
    @Override
    public void get4gCardInfoForZhongYi(String iccid, ICardDetailsCallback callback) {
        ZtLog.getInstance().d(TAG, "<get4gCardInfo> iccId=" + iccid);
        // Unlike the two lookups above, this one checks a code, with 0 meaning success and
        // getMsg() as the error text. The request carries the iccid with a fixed "other" value and
        // the flag true.
        PlatformManager.getRequestService().getCardInfoForZhongyi("http://wx.88iot.net:8898",true, new GetCardInfoReq(iccid,"other"))
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<GetCardInfoRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<get4gCardInfo> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetCardInfoRes res) {
                        ZtLog.getInstance().d(TAG, "<get4gCardInfo> res=" + res);
                        if (res.getCode() == 0) {
                            // Only res.getData() is handed over on success.
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * <pre>
     *     获取卡的充值路径
     * </pre>
     *
     * @param iccid    卡的iccid
     * @param callback 充值路径回调
     */
    @SuppressLint("CheckResult")
    @Override
    public void getCardInvestPath(String iccid, ICardInvestPathCallback callback) {
        ZtLog.getInstance().d(TAG, "<getCardInvestPath>");
        // The whole response, not only its data, reaches onSuccess on code 200; the iccid is not
        // logged.
        PlatformManager.getRequestService().getCardInvestPath(iccid)
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<GetCardInvestPathRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getCardInvestPath> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(GetCardInvestPathRes res) {
                        ZtLog.getInstance().d(TAG, "<getCardInvestPath> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess(res);
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    //===============================================================IPC透传==============================================================
    @SuppressLint("CheckResult")
    @Override
    public void syncDeviceImagePath(long time, ISyncDeviceImagePathCallback callback) {
        ZtLog.getInstance().d(TAG, "<syncDeviceImagePatch> lastSyncTime=" + time);
        // Unlike the other request methods here, the callback also runs on an io thread, so it
        // must not touch views directly and may do blocking work. time is forwarded unchanged.
        PlatformManager.getRequestService().syncDeviceImagePath(time)
                .subscribeOn(Schedulers.io())               //请求在新的线程中执行
                .observeOn(Schedulers.io())  //请求完成后仍在io线程中执行
                .subscribe(new Observer<SyncDeviceImagePathRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<syncDeviceImagePatch> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onNext(SyncDeviceImagePathRes res) {
                        ZtLog.getInstance().d(TAG, "<syncDeviceImagePatch> res=" + res);
                        // Code 200 decides success as elsewhere, but both branches run off the
                        // main thread.
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Builds the envelope used by bindDevice, unBindDevice and updateDeviceLog: method, type, and
     * the parameter object under data. The keys are literals, so put does not throw here; a null
     * argument just leaves its key out.
     */
    private String getIpcTransmitForGetJsonStr(String method, String type, JSONObject paramObj) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", method);
            jsonObject.put("type", type);
            jsonObject.put("data", paramObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The returned text is both signed and sent, so callers must use this exact string for
        // both.
        return jsonObject.toString();
    }
}
