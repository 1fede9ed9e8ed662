package com.pelvatix.library_core.manager.deviceControl;
import android.os.Message;

import androidx.annotation.NonNull;
import com.pelvatix.library_core.callback.IAutoMaintenanceStatusCallback;
import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback;
import com.pelvatix.library_core.callback.IBatteryAndCruiseStatusCallback;
import com.pelvatix.library_core.callback.IBatteryAndPowerThresholdCallback;
import com.pelvatix.library_core.callback.IBatteryAndSingleStatusCallback;
import com.pelvatix.library_core.callback.IBatteryStatusCallback;
import com.pelvatix.library_core.callback.IDeviceScreenBackgroundCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.AutoMaintenanceStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndPowerThresholdStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndSingleStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryStatusModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.DeletePresetPointReq;
import com.pelvatix.library_core.platform.bean.response.DeletePresetPointRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * Controls one camera described by mCameraModel, mostly through mMediaFetch; device calls first
 * check that it exists and that its status is 2.
 */
public class DeviceControlManager implements IDeviceControlManager {
    static final String TAG;

    /**
     * Forwarded as the message code to the camera callback in setIpcCameraCallback; 0 until set.
     */
    int mMode = 0;
    MediaFetch mMediaFetch;
    private SoftReference<IpcCameraCallback> mIpcCameraCallbackRef;
    private boolean mIsTalk;
    private CompositeDisposable getWakeupResultDisposables = new CompositeDisposable();
    private boolean isKeepAliving = false;
    private CompositeDisposable startKeepAliveDisposables = new CompositeDisposable();
    GetDeviceListRes.CameraModel mCameraModel;

    /**
     * Cancels both steps of the wake-up flow: the pending online check and any delayed wake-up
     * status query.
     */
    private void endPreStartRealPlayOrStartPlayRecord() {
        if (getDeviceIsOnlineDisposable != null) {
            if (!getDeviceIsOnlineDisposable.isDisposed()) {
                getDeviceIsOnlineDisposable.dispose();
            }
            getDeviceIsOnlineDisposable = null;
        }
        // clear() disposes the pending wake-up queries but leaves the composite usable, so
        // getWakeupResult can add to it on the next start; dispose() would make later additions be
        // disposed at once.
        if (getWakeupResultDisposables.size() > 0) {
            getWakeupResultDisposables.clear();
        }
    }


    private Disposable getDeviceIsOnlineDisposable;
    /**
     * Keeps the order of uids and any duplicates; an empty array gives an empty JSON array, and a
     * null array throws NullPointerException.
     */
    private JSONArray getIpcPostJsonArray(String[] uids) {
        JSONArray jsonArray = new JSONArray();
        for (String uid : uids) {
            jsonArray.put(uid);
        }
        return jsonArray;
    }
    private void getWakeupResult(int delayTime, IIntCallback callback) {
        ZtLog.getInstance().e(TAG, "getStatus time --> " + System.currentTimeMillis());
        Observable<String> sourceObservable = Observable.just("123")
                .delay(delayTime, TimeUnit.MILLISECONDS)
                .takeUntil(str -> getWakeupResultDisposables.isDisposed());
        // The single emitted value only acts as a timer tick, so the wake-up status is queried
        // once, delayTime milliseconds from now, and the answer arrives on the main thread.
        getWakeupResultDisposables.add(sourceObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> getWakeupStatus(mCameraModel.getDdnsHost(), mCameraModel.getUid(), new IIntCallback() {
                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "getWakeupStatus() onError code=" + code + ",error=" + error);
                        // A failed query is not reported to the caller; it falls back to the
                        // online check with true, which wakes the device again and queries again.
                        getDeviceIsOnline(true, callback);
                    }

                    @Override
                    public void onSuccess(int model) {
                        ZtLog.getInstance().e(TAG, "getWakeupStatus() onSuccess --> model=" + model);
                        if (model == 1) {//唤醒成功
                            ZtLog.getInstance().e(TAG, "onResume setIpcCameraCallback");
                            if (callback != null) {
                                callback.onSuccess(1);
                            }
                        } else {//唤醒失败，重新唤醒并再次查询
                            ZtLog.getInstance().e(TAG, "唤醒失败,自动重新唤醒 --> 唤醒 --> 查询唤醒结果");
                            getDeviceIsOnline(true, callback);
                        }
                    }
                })));
    }

    // Stop condition of the keep-alive loop
    private boolean isKeepAliveStopped(String str) {
        // The argument is ignored; the answer depends only on whether the composite has been
        // disposed.
        return startKeepAliveDisposables.isDisposed();
    }

    // One keep-alive round; schedules the next one while keep-alive is running
    private void sendKeepAlive(String str) {
        keepAliveLowDevice(mCameraModel.getDdnsHost(), mCameraModel.getUid(), new IResultCallback() {
            @Override
            public void onError(int code, String error) {
                // Both outcomes schedule the next round, so a failed keep-alive never stops the
                // loop; only endKeepAlive does, by lowering isKeepAliving.
                if (isKeepAliving) {
                    ZtLog.getInstance().e(TAG, "startKeepAlive code=" + code + ",error=" + error);
                    _startKeepAlive(3);
                }
            }

            @Override
            public void onSuccess() {
                if (isKeepAliving) {
                    ZtLog.getInstance().e(TAG, "startKeepAlive success");
                    _startKeepAlive(3);
                }
            }
        });
    }

    /**
     * Returns false only when mMediaFetch is null; mCameraModel must already be set, because the
     * log line reads its uid before that check.
     */
    final boolean setIpcCameraCallback(@NonNull IpcCameraCallback ipcCameraCallback) {
        ZtLog.getInstance().e(TAG, "setIpcCameraCallback uid=" + mCameraModel.getUid());
        if (mMediaFetch == null) {
            ZtLog.getInstance().e(TAG, "setIpcCameraCallback mMediaFetch == null");
            return false;
        }
        mIpcCameraCallbackRef = new SoftReference<>(ipcCameraCallback);
        Message message = Message.obtain();
        // The SoftReference was just built from the parameter, which is still strongly held, so
        // this branch takes mMode; what becomes 21 only when mMode itself is 21.
        if (mIpcCameraCallbackRef.get() == null) {
            message.what = 21;
        } else {
            message.what = mMode;
        }
        // Code 21 is not forwarded to the callback; it restarts preloading through
        // rePreLoadIpcCamera, and every other mMode value reaches handleMessage.
        if (message.what == 21) {
            rePreLoadIpcCamera(ipcCameraCallback);
        } else {
            ZtLog.getInstance().e(TAG, "setIpcCameraCallback uid=" + mCameraModel.getUid() + ",message=" + message.what);
            ipcCameraCallback.handleMessage(message);
        }
        return true;
    }

    private void startPreStartRealPlayOrStartPlayRecord(IIntCallback callback) {
        // Low-power devices are woken first; the null callback means the wake-up result is not
        // awaited here, and the online check starts right away.
        if (CameraModelHelp.isLowPowerConsumption(mCameraModel)) {
            wakeupBell(mCameraModel.getDdnsHost(), mCameraModel.getUid(), null);
        }
        getDeviceIsOnline(false, callback);
    }

    @Override
    public void deleteDevicePreset(int index, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> uid=" + mCameraModel.getUid() + "index=" + index);
        PlatformManager.getRequestService().deletePresetPoint(new DeletePresetPointReq(mCameraModel.getUid(), index))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeletePresetPointRes>() {
                    // The subscription is not retained, so this request cannot be cancelled and
                    // the callback may run after the owner has finished.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DeletePresetPointRes res) {
                        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> res=" + res.toString());
                        // The server preset is deleted first and the device preset second, so when
                        // preDel fails the server copy is already gone and the caller only gets
                        // 11141511 with an empty message.
                        if (res.getCode() == 200) {
                            // mMediaFetch is not checked for null on this path, unlike the other
                            // device calls.
                            if (mMediaFetch.preDel(index) == 1) {
                                callback.onSuccess();
                            } else {
                                callback.onError(11141511, "");
                            }
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> res=" + e);
                        // Transport failures all map to 10191010 with the exception text;
                        // server-side failures pass through the server code and message.
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void endAudio(IResultCallback callback) {
        // Error codes shared with endTalk and updateView: -2 not initialised, -3 device offline,
        // -4 the device refused to stop.
        int code = 0;
        String error = null;
        if (mMediaFetch == null) {
            code = -2;
            error = "未初始化";
        } else {
            int status = mMediaFetch.QueryCameraStatus();
            // Status 2 is the only state treated as online; every other value gives -3.
            if (status != 2) {
                code = -3;
                error = "设备不在线";
            } else {
                int result = mMediaFetch.endAudio();
                if (1 == result) {
                    callback.onSuccess();
                    return;
                } else {
                    code = -4;
                    error = "相机关闭监听失败";
                }
            }
        }
        callback.onError(code, error);
    }

    @Override
    public void endKeepAlive() {
        // The flag is lowered before clearing, so a round already in flight does not schedule a
        // new one when its answer arrives.
        isKeepAliving = false;
        // As with the wake-up queries, clear() keeps the composite reusable for the next start of
        // keep-alive.
        if (startKeepAliveDisposables.size() > 0) {
            startKeepAliveDisposables.clear();
        }
    }

    @Override
    public int endReverseVideo() {
        // Returns -1 both when not initialised and when offline; otherwise the device result is
        // passed through unchanged.
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            return mMediaFetch.endReverVideo();
        }
        return -1;
    }

    @Override
    public void endTalk(IResultCallback callback) {
        if (mMediaFetch == null) {
            callback.onError(-2, "未初始化");
            return;
        }
        int status = mMediaFetch.QueryCameraStatus();
        if (status != 2) {
            callback.onError(-3, "设备不在线");
            return;
        }
        // When no talk is active this still reports success without touching the device; mIsTalk
        // stays true after a failed endTalk, so a retry calls the device again.
        if (mIsTalk) {
            int result = mMediaFetch.endTalk();
            if (1 == result) {
                mIsTalk = false;
            } else {
                callback.onError(-4, "相机关闭对讲失败");
                return;
            }
        } else {
            mIsTalk = false;
        }

        callback.onSuccess();


    }

    @Override
    public void getAutoMaintenanceStatus(String uid, IAutoMaintenanceStatusCallback
            IAutoMaintenanceStatusCallback) {
        String[] uploadParamsDataType = new String[]{
                "auto_maintenance"
        };
        ZtLog.getInstance().d(TAG, "<getAutoMaintenanceStatus> uid=" + uid);
        getUploadParam(uid, uploadParamsDataType, new IDeviceUploadParamCallback() {

            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<getAutoMaintenanceStatus> cod=" + cod + ", error=" + error);
                IAutoMaintenanceStatusCallback.onError(cod, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getAutoMaintenanceStatus> res=" + res);
                // A missing auto_maintenance block yields 0 and empty strings, so callers cannot
                // tell "absent" from "disabled".
                int enable = res.getAuto_maintenance() != null ? res.getAuto_maintenance().getEnable() : 0;
                String starttime = res.getAuto_maintenance() != null ? res.getAuto_maintenance().getStarttime() : "";
                String endtime = res.getAuto_maintenance() != null ? res.getAuto_maintenance().getEndtime() : "";
                int cycle = res.getAuto_maintenance() != null ? res.getAuto_maintenance().getCycle() : 0;
                String lasttime = res.getAuto_maintenance() != null ? res.getAuto_maintenance().getLasttime() : "";

                AutoMaintenanceStatusModel autoMaintenanceStatusModel = new AutoMaintenanceStatusModel(enable, starttime, endtime, cycle, lasttime);
                IAutoMaintenanceStatusCallback.onSuccess(autoMaintenanceStatusModel);
            }
        });
    }

    @Override
    public void getBasicFunctionsStatus(String uid, IBaseicFunctonsStatusCallback IBaseicFunctonsStatusCallback) {
        // Only the keys listed here are requested from the device; a field read below whose key is
        // missing from this list comes back without a device value.
        String[] uploadParamsDataType = new String[]{
                "video_flip",
                "video_watermark",
                "dev_dormancy",
                "anti_flicker",
                "dev_volume",
                "dev_indicator",
                "battery_model",
                "normal_rec_mode",
                "dev_dormancy_timeout",
                "nightvision_mode",
                "battery_level",
                "soft_agc",
                "wifi_strength",
                "signal_strength",
                "motion_track",
                "dev_mute"
        };

        ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> uid=" + uid);
        getUploadParam(uid, uploadParamsDataType, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> cod=" + cod + ", error=" + error);
                IBaseicFunctonsStatusCallback.onError(cod, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> res=" + res);

                int videoFlip = res.getVideo_flip();
                int videoWatermark = res.getVideo_watermark();
                int devDormancy = res.getDev_dormancy();
                int antiFlicker = res.getAnti_flicker();
                int devVolume = res.getDev_volume();
                int devIndicator = res.getDev_indicator();
                int batteryModel = res.getBattery_model();
                int normalRecMode = res.getNormal_rec_mode();
                int devDormancyTimeout = res.getDev_dormancy_timeout();
                int nightVisionMode = res.getNightvision_mode();
                int batteryLevel = res.getBattery_level();
                int softAgc = res.getSoftAgc();
                int wifiStrength = res.getWifi_strength();
                int signalStrength = res.getSignal_strength();
                int motionTrack = res.getMotion_track();
                int devMute = res.getDevMute();

                // Arguments are positional; their order must match the BasicFunctionsStatusModel
                // constructor, as many of them share the int type.
                BasicFunctionsStatusModel basicFunctionsStatusModel =
                        new BasicFunctionsStatusModel(videoFlip, videoWatermark, devDormancy,
                                antiFlicker, devVolume, devIndicator,
                                batteryModel, normalRecMode, devDormancyTimeout,
                                nightVisionMode, batteryLevel, softAgc,
                                wifiStrength, signalStrength, motionTrack,devMute);
                IBaseicFunctonsStatusCallback.onSuccess(basicFunctionsStatusModel);
            }
        });
    }

    @Override
    public void getBatteryAndCruiseStatus(String uid, IBatteryAndCruiseStatusCallback IBatteryAndCruiseStatusCallback) {
        String[] uploadParamsDataType = new String[]{
                "cruise",
                "correction_voltage",
                "battery_level",
        };

        ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> uid=" + uid);
        getUploadParam(uid, uploadParamsDataType, new IDeviceUploadParamCallback() {

            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> cod=" + cod + ", error=" + error);
                IBatteryAndCruiseStatusCallback.onError(cod, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> res=" + res);

                // A missing cruise block defaults every cruise field to 0 or an empty string,
                // while the battery level is read directly.
                int cruise_enable = res.getCruise() != null ? res.getCruise().getCruise_enable() : 0;
                int cruise_mode = res.getCruise() != null ? res.getCruise().getCruise_mode() : 0;
                int cruise_time_mode = res.getCruise() != null ? res.getCruise().getCruise_time_mode() : 0;
                String cruise_time_start = res.getCruise() != null ? res.getCruise().getCruise_time_start() : "";
                String cruise_time_end = res.getCruise() != null ? res.getCruise().getCruise_time_end() : "";
                int batteryLevel = res.getBattery_level();

                BatteryAndCruiseStatusModel BatteryAndCruiseStatusModel =
                        new BatteryAndCruiseStatusModel(cruise_enable, cruise_mode, cruise_time_mode,
                                cruise_time_start, cruise_time_end, batteryLevel);
                IBatteryAndCruiseStatusCallback.onSuccess(BatteryAndCruiseStatusModel);
            }
        });
    }

    @Override
    public void getBatteryAndPowerThresholdStatus(String uid, IBatteryAndPowerThresholdCallback IBatteryAndPowerThresholdCallback) {
        String[] uploadParamsDataType = new String[]{
                "battery_model",
                "low_power_threshold",
                "high_power_threshold",
        };

        ZtLog.getInstance().d(TAG, "<getBatteryAndPowerThresholdStatus> uid=" + uid);
        getUploadParam(uid, uploadParamsDataType, new IDeviceUploadParamCallback() {

            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndPowerThresholdStatus> cod=" + cod + ", error=" + error);
                IBatteryAndPowerThresholdCallback.onError(cod, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndPowerThresholdStatus> res=" + res);

                int batteryModel = res.getBattery_model();
                int lowPowerThreshold = res.getLow_power_threshold();
                int highPowerThreshold = res.getHigh_power_threshold();

                BatteryAndPowerThresholdStatusModel BatteryAndPowerThresholdStatusModel =
                        new BatteryAndPowerThresholdStatusModel(batteryModel, lowPowerThreshold, highPowerThreshold);
                IBatteryAndPowerThresholdCallback.onSuccess(BatteryAndPowerThresholdStatusModel);
            }
        });
    }

    @Override
    public void getBatteryAndSingleStatus(String uid, int deviceType, IBatteryAndSingleStatusCallback IBatteryAndSingleStatusCallback) {
        ZtLog.getInstance().d(TAG, "<getBatteryAndSingleStatus> uid=" + uid + ",deviceType=" + deviceType);
        // The third requested key depends on deviceType; onSuccess reads the matching field with
        // the same test, so both must change together.
        String[] uploadParamsDataType = new String[]{
                "battery_level",
                "battery_status",
                deviceType == 1 ?
                        "wifi_strength" :
                        "signal_strength"
        };

        getUploadParam(uid, uploadParamsDataType, new IDeviceUploadParamCallback() {

            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndSingleStatus> cod=" + cod + ", error=" + error);
                IBatteryAndSingleStatusCallback.onError(cod, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndSingleStatus> res=" + res.toString());
                // deviceType 1 reads the Wi-Fi strength, any other value the signal strength.
                int strength = deviceType == 1 ?
                        res.getWifi_strength() :
                        res.getSignal_strength();
                int batteryLevel = res.getBattery_level();
                int batteryStatus = res.getBattery_status();
                IBatteryAndSingleStatusCallback.onSuccess(new BatteryAndSingleStatusModel(strength,
                        batteryLevel,
                        batteryStatus
                ));
            }
        });
    }

    @Override
    public void getBatteryStatus(String uid, IBatteryStatusCallback IBatteryStatusCallback) {
        ZtLog.getInstance().d(TAG, "<getBatteryStatus> uid=" + uid);
        String[] uploadParamsDataType = new String[]{
                "battery_level",
                "battery_status"
        };

        getUploadParam(uid, uploadParamsDataType, new IDeviceUploadParamCallback() {

            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<getBatteryStatus> cod=" + cod + ", error=" + error);
                IBatteryStatusCallback.onError(cod, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBatteryStatus> res=" + res.toString());
                int batteryLevel = res.getBattery_level();
                int batteryStatus = res.getBattery_status();
                IBatteryStatusCallback.onSuccess(new BatteryStatusModel(batteryLevel, batteryStatus));
            }
        });
    }

    @Override
    public void getBcImageList(IDeviceScreenBackgroundCallback callback) {
        ZtLog.getInstance().d(TAG, "<getBcImageList>");
        PlatformManager.getRequestService().getBcImageList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceScreenBackgroundRes>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull GetDeviceScreenBackgroundRes res) {
                        ZtLog.getInstance().d(TAG, "<getBcImageList> res=" + res);
                        // Only code 200 counts as success; any other code is passed to the caller
                        // with the server message.
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getBcImageList> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same guard codes as endAudio: -2 when not initialised, -3 when not online, otherwise the
     * result of UpdateView.
     */
    private int updateView(MultiViewParams viewParams) {

        if (null == mMediaFetch) {
            return -2;
        }
        if (mMediaFetch.QueryCameraStatus() != 2) {
            return -3;
        }

        return mMediaFetch.UpdateView(viewParams);
    }

}
