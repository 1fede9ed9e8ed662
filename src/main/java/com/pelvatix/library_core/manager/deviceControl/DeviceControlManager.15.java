package com.pelvatix.library_core.manager.deviceControl;
import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.IDeviceCallSettingCallback;
import com.pelvatix.library_core.callback.IDevicePresetListCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IMotionAndPersonDetectStatusCallback;
import com.pelvatix.library_core.callback.IPirStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IScrSaverOptStatusCallback;
import com.pelvatix.library_core.callback.ISoundAlertsConfigCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.pelvatix.library_core.manager.deviceControl.model.MotionAndPersonDetectStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.ScrSaverOptStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.SoundAlertsConfigModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.IpcTransmitForPostReq;
import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.PirData;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.ScrSaverOptData;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.SoundAlertsConfigData;
import com.selvenex.ipcam.MediaFetch;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;

/**
 * Device control entry point with two paths. Calls that go through mMediaFetch act on the live
 * camera connection and answer immediately on the caller's thread. Calls that go through
 * PlatformManager are asynchronous and answer on the main thread. Platform error codes are passed
 * through unchanged, and network failures map to 10191010.
 */
public class DeviceControlManager implements IDeviceControlManager {

    static final String TAG;

    /**
     * Live camera connection used by getOSDTime and preGo. When null, those calls report an error
     * instead of throwing.
     */
    MediaFetch mMediaFetch;

    /**
     * Source of the uid for getDevicePresetList. The other getters take uid as an argument and do
     * not read it.
     */
    GetDeviceListRes.CameraModel mCameraModel;

    @Override
    public GetDeviceListRes.CameraModel getCameraModel() {
        return mCameraModel;
    }

    @Override
    public MediaFetch getMediaFetch() {
        return mMediaFetch;
    }

    /**
     * Synchronous read from the live media connection. With no MediaFetch it reports -1 and an
     * empty message instead of throwing.
     */
    @Override
    public void getOSDTime(IIntCallback callback) {
        if (mMediaFetch != null) {
            int osdTime = mMediaFetch.GetOSDTime();
            callback.onSuccess(osdTime);
        } else {
            callback.onError(-1, "");
        }
    }

    /**
     * Requests the single key off_screen_cd and returns its int value. Failures from
     * getUploadParam pass through with their original code.
     */
    @Override
    public void getOffScreenCdStatus(String uid, IIntCallback callback) {
        String[] keyArray = {"off_screen_cd"};
        ZtLog.getInstance().d(TAG, "<getOffScreenCd> uid=" + uid);
        getUploadParam(uid, keyArray, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getOffScreenCd> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam data) {
                ZtLog.getInstance().d(TAG, "<getOffScreenCd> res=" + data);
                int offScreenCd = data.getOff_screen_cd();
                callback.onSuccess(offScreenCd);
            }
        });
    }

    /**
     * Requests the single key SpeechRecognition. Callers receive its int value unchanged.
     */
    @Override
    public void getCameraAiVoiceStatus(String uid, IIntCallback callback) {
        String[] keyArray = {"SpeechRecognition"};
        ZtLog.getInstance().d(TAG, "<getCameraAiStatus> uid=" + uid);
        getUploadParam(uid, keyArray, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getCameraAiStatus> code=" + code + ", error=" + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam data) {
                ZtLog.getInstance().d(TAG, "<getCameraAiStatus> res=" + data);
                int speechRecognition = data.getSpeechRecognition();
                callback.onSuccess(speechRecognition);
            }
        });
    }

    @Override
    public void getMotionAndPersonDetectStatus(String uid, IMotionAndPersonDetectStatusCallback callback) {
        // Only these keys are requested. Reading another field in onSuccess also requires adding
        // its key here.
        String[] keyArray = {"motion_detect",
                "motion_sensitivity",
                "alerts_interval",
                "person_detect",
                "person_detect_sensitivity",
                "motion_track",
                "sound_light_alerts_enable",
                "sound_light_alerts_mode"
        };
        ZtLog.getInstance().d(TAG, "<getMotionAndPersonDetectStatus> uid=" + uid);
        getUploadParam(uid, keyArray, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getMotionAndPersonDetectStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam data) {
                ZtLog.getInstance().d(TAG, "<getMotionAndPersonDetectStatus> res=" + data);
                int motion_detect = data.getMotion_detect();
                int motion_sensitivity = data.getMotion_sensitivity();
                int alerts_interval = data.getAlerts_interval();
                int person_detect = data.getPerson_detect();
                int person_detect_sensitivity = data.getPerson_detect_sensitivity();
                int motion_track = data.getMotion_track();
                int sound_light_alerts_enable = data.getSound_light_alerts_enable();
                int sound_light_alerts_mode = data.getSound_light_alerts_mode();
                // The model takes eight ints by position. Because every argument is an int,
                // swapping two of them still compiles but silently mislabels the values.
                MotionAndPersonDetectStatusModel model = new MotionAndPersonDetectStatusModel(
                        motion_detect,
                        motion_sensitivity,
                        alerts_interval,
                        person_detect,
                        person_detect_sensitivity,
                        motion_track,
                        sound_light_alerts_enable,
                        sound_light_alerts_mode
                );
                callback.onSuccess(model);
            }
        });
    }

    @Override
    public void getScrSaverOptStatus(String uid, IScrSaverOptStatusCallback callback) {
        String[] keyArray = {"scrsaver_opt"};
        ZtLog.getInstance().d(TAG, "<getScrSaverOptStatus> uid=" + uid);
        getUploadParam(uid, keyArray, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getScrSaverOptStatus> code=" + code + ", error=" + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam data) {
                ZtLog.getInstance().d(TAG, "<getScrSaverOptStatus> res=" + data);
                // The nested option object is handed to the model as returned, with no field
                // extraction here.
                ScrSaverOptData scrSaverOptData = data.getScrsaver_opt();
                ScrSaverOptStatusModel scrSaverOptStatusModel = new ScrSaverOptStatusModel(scrSaverOptData);
                callback.onSuccess(scrSaverOptStatusModel);
            }
        });
    }

    @Override
    public void getCameraSdStatusAndSdStorageMode(String uid, ICameraSDStatusAndSdStorageModelCallback callback) {
        // Only these four keys are requested. The sizes come back in megabytes, as the key names
        // say.
        String[] keyArray = {"sd_storage_mode", "sd_status", "sd_total_size_mb", "sd_free_size_mb"};
        ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> uid=" + uid);
        getUploadParam(uid, keyArray, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam data) {
                ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> res=" + data);
                int sd_status = data.getSd_status();
                int sd_storage_mode = data.getSd_storage_mode();
                int sd_total_size_mb = data.getSd_total_size_mb();
                int sd_free_size_mb = data.getSd_free_size_mb();
                // Arguments follow the constructor order (status, storage mode, total, free), not
                // the order of keyArray.
                callback.onSuccess(new CameraSDStatusAndSdStorageModel(sd_status, sd_storage_mode, sd_total_size_mb, sd_free_size_mb));
            }
        });
    }

    /**
     * Shared path for every key-based getter. The platform forwards the listed keys to the device
     * identified by uid and returns one DeviceUploadParam holding the answers. The network call
     * runs on the io scheduler, and both callbacks are delivered on the Android main thread.
     */
    @Override
    public void getUploadParam(String uid, String[] paramKey, IDeviceUploadParamCallback callback) {
        JSONArray array = getIpcPostJsonArray(paramKey);
        ZtLog.getInstance().d(TAG, "<getUploadParam> uid=" + uid + "paramKey=" + array);
        // The request carries the raw paramKey array. The JSONArray built above only feeds the log
        // line.
        PlatformManager.getRequestService().ipcTransmitForPost(new IpcTransmitForPostReq(uid, paramKey))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForPostRes>() {
                    // The Disposable is not kept, so the request cannot be cancelled from here.
                    // The callback runs even if the caller has gone away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForPostRes res) {
                        ZtLog.getInstance().d(TAG, "<getUploadParam> res=" + res.toString());
                        int code = res.getCode();
                        // Only a platform code of 200 counts as success. Any other code is passed
                        // through unchanged with the server message.
                        if (code == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getUploadParam> res=" + e);
                        // Transport and parse failures have no platform code, so they all report
                        // 10191010 with the exception text as the message.
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getPirStatus(String uid, IPirStatusCallback callback) {
        // Requests the PIR object together with battery, dormancy and record-mode thresholds in
        // one round trip, so the model is built from a single device snapshot.
        String[] keyArr = {
                "pir"
                , "pir_sound_alerts_enable"
                , "pir_sound_alerts_volume"
                , "pir_light_alerts_enable"
                , "motion_track"
                , "battery_level"
                , "battery_model"
                , "dev_dormancy_timeout"
                , "recordmode_low_threshold"
                , "recordmode_high_threshold"
                , "humanfilter_enable"
        };
        ZtLog.getInstance().d(TAG, "<getPirStatus> uid=" + uid);
        getUploadParam(uid, keyArr, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getPirStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam data) {
                ZtLog.getInstance().d(TAG, "<getPirStatus> res=" + data);
                PirData pir = data.getPir();
                int pir_sound_alerts_enable = data.getPir_sound_alerts_enable();
                int pir_sound_alerts_volume = data.getPir_sound_alerts_volume();
                int pir_light_alerts_enable = data.getPir_light_alerts_enable();
                int motion_track = data.getMotion_track();
                int battery_level = data.getBattery_level();
                int battery_model = data.getBattery_model();
                int dev_dormancy_timeout = data.getDev_dormancy_timeout();
                int recordmode_low_threshold = data.getRecordmode_low_threshold();
                int recordmode_high_threshold = data.getRecordmode_high_threshold();
                int humanfilter_enable = data.getHumanFilterEnable();
                // The PIR object comes first and the ten ints follow in keyArr order. As with the
                // motion model, a reordering among the ints is not caught by the compiler.
                PirStatusModel pirStatusModel = new PirStatusModel(
                        pir
                        , pir_sound_alerts_enable
                        , pir_sound_alerts_volume
                        , pir_light_alerts_enable
                        , motion_track
                        , battery_level
                        , battery_model
                        , dev_dormancy_timeout
                        , recordmode_low_threshold
                        , recordmode_high_threshold
                        , humanfilter_enable
                );
                callback.onSuccess(pirStatusModel);
            }
        });
    }

    @Override
    public void getSoundAlertsConfig(String uid, ISoundAlertsConfigCallback callback) {
        String[] keyArr = {
                "sound_alerts_config"
        };
        ZtLog.getInstance().d(TAG, "<getSoundAlertsConfig> uid=" + uid);
        getUploadParam(uid, keyArr, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getSoundAlertsConfig> code=" + code + ", error=" + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam data) {
                ZtLog.getInstance().d(TAG, "<getSoundAlertsConfig> res=" + data);
                // The whole nested config object is wrapped in the model as returned.
                SoundAlertsConfigData soundAlertsConfigData = data.getSoundAlertsConfig();
                SoundAlertsConfigModel soundAlertsConfigModel = new SoundAlertsConfigModel(soundAlertsConfigData);
                callback.onSuccess(soundAlertsConfigModel);
            }
        });
    }

    /**
     * Takes the uid from mCameraModel instead of a parameter, so mCameraModel must be set before
     * calling. A null model throws before any request is made.
     */
    @Override
    public void getDevicePresetList(IDevicePresetListCallback callback) {
        ZtLog.getInstance().d(TAG, "<getDevicePresetList> uid=" + mCameraModel.getUid());
        PlatformManager.getRequestService().getPresetPointList(mCameraModel.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPresetPointListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetPresetPointListRes res) {
                        ZtLog.getInstance().d(TAG, "<getDevicePresetList> res=" + res.toString());
                        int code = res.getCode();
                        if (code == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getDevicePresetList> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike the key-based getters, this request is scoped by app ids and app type instead of a
     * device uid. Results arrive on the main thread.
     */
    @Override
    public void getTheCallList(String appIds, String appType, IDeviceCallSettingCallback callback) {
        ZtLog.getInstance().d(TAG, "<getTheCallList>");
        PlatformManager.getRequestService().getTheCallList(appIds, appType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceCallSettingListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDeviceCallSettingListRes res) {
                        // The log reads res.getData() before the code check below.
                        ZtLog.getInstance().d(TAG, "<getTheCallList> res=" + res.getData().toString());
                        int code = res.getCode();
                        if (code == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getTheCallList> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Moves the live camera to a preset slot synchronously, on the caller's thread. Error codes:
     * -1 means the position is out of range, -2 means there is no MediaFetch or the camera is not
     * connected, -3 means the camera refused the move. The callback always fires exactly once.
     */
    @Override
    public void preGo(int position, IResultCallback callback) {
        int code = -1;
        String errorMsg;
        // Valid slots are 1 to 6 inclusive. 0 and 7 are rejected before the camera is touched.
        if (position < 1 || position > 6) {
            code = -1;
            errorMsg = "超出范围{1、2、3、4、5、6}";
            callback.onError(code, errorMsg);
            return;
        }
        // status 2: camera connected
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            // MediaFetch.preGo signals success only with 1. Any other return value, including 0,
            // counts as a failed move.
            if (1 == mMediaFetch.preGo(position)) {
                callback.onSuccess();
            } else {
                code = -3;
                errorMsg = "相机移动到预置位失败";
                callback.onError(code, errorMsg);
            }
        } else {
            code = -2;
            errorMsg = "相机为null或相机未连接";
            callback.onError(code, errorMsg);
        }
    }
}
